/*
 * Observer that rebinds the switch with each emitted Boolean, always passing true second.
 */
package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.shopexcommons.shared_components.SwitchComponent
import unnamed.SwitchProps

internal val SwitchComponent.palletizationObserver: (Boolean) -> Unit
    get() = {
        bindProps(SwitchProps(it, true))
    }
