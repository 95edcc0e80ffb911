package com.dranero.android.beesdsm.components.hexadsm.emptystate

/** DEFAULT draws the design system's own image; CUSTOM draws the image the caller passes. */
enum class Type { DEFAULT, CUSTOM }

enum class Description { ON, OFF }

enum class Header { ON, OFF }

/** How many action buttons a page-level empty state shows. */
enum class CallToAction { NONE, SINGLE, DOUBLE }

/** The two kinds of failed loads that have their own empty state. */
enum class ConnectionErrorType { CONNECTION_ERROR, TIMEOUT }
