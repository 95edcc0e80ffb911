/*
 * Shows a yes/no question dialog from an activity, setting its texts and wiring all three
 * listeners so each dismisses the dialog before running its matching optional callback.
 */
package com.dranero.android.tapwiser.ui

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.createQuestionAlertDialog(
    title: String,
    message: String,
    yesButtonText: String,
    noButtonText: String,
    yesFunction: (() -> Unit)?,
    noFunction: (() -> Unit)?,
    outsideFunction: (() -> Unit)?
) {
    val fragment = QuestionDialogFragment()

    fragment.show(supportFragmentManager, QuestionDialogFragment::class.java.simpleName)
    fragment.title = title
    fragment.message = message
    fragment.yesTextButton = yesButtonText
    fragment.noTextButton = noButtonText
    // A null callback still dismisses the dialog; the safe call on dialog skips dismissal when
    // none exists.
    fragment.buttonYesOnClickListener = {
        fragment.dialog?.dismiss()
        yesFunction?.invoke()
    }
    fragment.buttonNoOnClickListener = {
        fragment.dialog?.dismiss()
        noFunction?.invoke()
    }
    fragment.outsideOnClickListener = {
        fragment.dialog?.dismiss()
        outsideFunction?.invoke()
    }
}
