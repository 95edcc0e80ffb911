/*
 * Inflates the add-all confirmation layout, shows it in a new dialog built from the receiver's
 * context, and wires two buttons: close only dismisses, while the other asks the listener to open
 * the cart and then dismisses.
 */
package com.dranero.android.beerrecommender.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beerrecommender.databinding.DialogConfirmationAddAllBinding
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener

/**
 * Method to create add all confirmation dialog
 *
 * return Alert Dialog
 */
@JvmSynthetic
internal fun AlertDialog.Builder.createDialogConfirmationAddAll(actionsRecommenderListener: ActionsRecommenderListener?): AlertDialog {
    val binding = DialogConfirmationAddAllBinding.inflate(LayoutInflater.from(context))

    // show() runs before the click listeners are set, so both lambdas can capture the shown dialog
    // and dismiss it.
    val alertDialog = AlertDialog.Builder(context).apply {
        setView(binding.root)
    }.show()

    binding.run {
        dialogConfirmationAddAllClose.setOnClickListener {
            alertDialog.dismiss()
        }

        dialogConfirmationAddAllTrunk.setOnClickListener {
            actionsRecommenderListener?.openCart()
            alertDialog.dismiss()
        }
    }

    return alertDialog
}
