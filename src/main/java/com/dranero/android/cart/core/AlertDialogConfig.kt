package com.dranero.android.cart.core

import androidx.appcompat.app.AlertDialog

/**
 * Default configuration applied to the alert dialog builder
 *
 * */
internal object AlertDialogConfig : (AlertDialog.Builder) -> Unit {

    /**
     * Leaves the builder unchanged
     *
     * */
    override fun invoke(builder: AlertDialog.Builder) {
    }
}
