package com.dranero.android.beesdsm.beessduidsm.extension

import com.brisafen.sdk.renderui.ui.models.Action

private const val CLOSE_MODAL_ACTION = "closeModal"
private const val POP_SCREEN_ACTION = "popScreen"

/** True for the action that closes the modal (tray, dialog) on display. */
fun Action?.isCloseModal(): Boolean = this?.type == CLOSE_MODAL_ACTION

/** True for the action that leaves the current screen. */
fun Action?.isPopScreenAction(): Boolean = this?.type == POP_SCREEN_ACTION

/**
 * Adds the quantity change to the action's parameters, so its handler reads which item (hType,
 * identifier) went from which quantity to which. Parameters read from JSON are a mutable map; an
 * action without parameters is left as it is.
 */
fun Action.addQuantityParameters(hType: String?, identifier: String?, quantity: Int?, oldQuantity: Int?) {
    @Suppress("UNCHECKED_CAST")
    val target = parameters as? MutableMap<String, String> ?: return
    hType?.let { target["hType"] = it }
    identifier?.let { target["identifier"] = it }
    quantity?.let { target["quantity"] = it.toString() }
    oldQuantity?.let { target["oldQuantity"] = it.toString() }
}
