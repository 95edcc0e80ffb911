package com.dranero.android.beesdsm.components.hexadsm.button.attrs

/** Where the icon goes: before the label, or (SOCIAL) alone in place of it. */
enum class IconType { LEADING, SOCIAL }
