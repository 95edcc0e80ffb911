package com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose

import androidx.compose.ui.tooling.preview.Preview

/** The design system's preview set: the default look and a large font scale. */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Large font", showBackground = true, fontScale = 1.5f)
annotation class BZPreviews
