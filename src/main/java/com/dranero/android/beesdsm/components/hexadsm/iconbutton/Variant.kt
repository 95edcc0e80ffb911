package com.dranero.android.beesdsm.components.hexadsm.iconbutton

/** PRIMARY: ink circle; SECONDARY: outlined; TERTIARY: light grey circle; INHERIT: no background, the parent's colours. */
enum class Variant { PRIMARY, SECONDARY, TERTIARY, INHERIT }
