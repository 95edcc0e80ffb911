package com.dranero.android.tapwiser.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A yes/no question; a tap outside (or back) cancels it. The texts and the three actions are set by
 * createQuestionAlertDialog before the dialog is built.
 */
class QuestionDialogFragment : DialogFragment() {
    var title: String = ""
    var message: String = ""
    var yesTextButton: String = ""
    var noTextButton: String = ""
    var buttonYesOnClickListener: () -> Unit = {}
    var buttonNoOnClickListener: () -> Unit = {}
    var outsideOnClickListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yesTextButton) { _, _ -> buttonYesOnClickListener() }
            .setNegativeButton(noTextButton) { _, _ -> buttonNoOnClickListener() }
            .create()
            .apply { setCanceledOnTouchOutside(true) }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        outsideOnClickListener()
    }
}
