package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** The icon's form: LEADING, or SOCIAL (a sign-in brand's); either is drawn before the label, when there is one. */
enum class IconType { LEADING, SOCIAL }
