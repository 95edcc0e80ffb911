/*
 * Mutable settings read by DSMDialog; both dismiss flags default to false, so back presses and
 * outside taps don't close it.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog

data class DialogParameters(
    var header: String? = "",
    var description: String? = "",
    var closeButton: Boolean? = true,
    var destructive: Destructive? = Destructive.ON,
    var variant: Variant? = Variant.MODAL,
    var dismissOnBackPress: Boolean = false,
    var dismissOnClickOutside: Boolean = false,
)
