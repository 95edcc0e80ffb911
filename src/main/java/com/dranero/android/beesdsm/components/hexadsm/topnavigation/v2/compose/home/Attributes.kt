package com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home

/** SIMPLE: a one-row bar; SLIVER: a bar with a flexible space under it that collapses on scroll. */
enum class Type { SIMPLE, SLIVER }

/** ON: the bar stays (collapsing at most its flexible space); OFF: it hides on scroll down. */
enum class Persistent { ON, OFF }
