package com.dranero.android.beesdsm.components.hexadsm.button.attrs

import com.dranero.android.beesdsm.components.hexadsm.icon.Icon

/** What a design-system button shows and how. */
data class Parameters(
    val text: String = "",
    val variant: ButtonVariant = ButtonVariant.PRIMARY,
    val size: Size = Size.LARGE,
    val state: State = State.DEFAULT,
    val width: ButtonWidth = ButtonWidth.CONTAINED,
    val elevation: Elevation = Elevation.FLAT,
    val icon: Icon? = null,
    val iconType: IconType = IconType.LEADING,
    val destructive: Destructive = Destructive.OFF,
    val contentDescription: String? = null,
    val buttonId: String? = null,
)
