/*
 * Shows a Material bottom sheet whose content is a Compose LeaveAppModal built from a
 * LeaveAppModel, and passes the user's choice to an optional LeaveAppListener. The companion
 * factories build the model from string resources for either a register-email prompt or a payment
 * prompt. The primary button calls primaryButtonClick. The secondary button and cancelling the
 * sheet both call secondaryButtonClick with the fragment tag, so the listener can tell which shown
 * sheet answered.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment.component

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.dranero.android.fintech.invoice.utils.BeesTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.LeaveAppListener
import unnamed.LeaveAppModel
import com.dranero.android.fintech.invoice.R

class LeaveAppBottomSheet(
    private val listener: LeaveAppListener?,
    private val leaveAppModel: LeaveAppModel
) : BottomSheetDialogFragment() {

    /**
     * The system recreates the sheet through this constructor after a rotation or a process
     * restore; the recreated sheet has no listener and empty texts.
     */
    constructor() : this(null, LeaveAppModel(title = "", description = "", primaryButton = ""))

    override fun getTheme(): Int = R.style.bottom_sheet_theme

    /**
     * Cancelling the sheet, for example by a back press or a tap outside it, is reported as the
     * secondary choice with the tag the sheet was shown under. When the listener is null, nothing
     * is reported.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.secondaryButtonClick(tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The tag is read once into a local when the view is created. The secondary-click lambda
        // then passes that captured value.
        val tag = this.tag

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle owner, so it is disposed when that
            // lifecycle is destroyed rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    LeaveAppModal(
                        leaveAppModel = leaveAppModel,
                        primaryClick = {
                            listener?.primaryButtonClick()
                        },
                        secondaryClick = {
                            listener?.secondaryButtonClick(tag)
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The context is used only to resolve the title, description and primary button texts. The
         * listener is passed through unchanged to the constructor.
         */
        fun createRegisterEmailDialog(
            listener: LeaveAppListener,
            context: Context
        ): LeaveAppBottomSheet {

            val leaveAppModel = LeaveAppModel(
                title = context.getString(R.string.register_email_title),
                description = context.getString(R.string.register_email_description),
                primaryButton = context.getString(R.string.register_email_btn)
            )
            return LeaveAppBottomSheet(listener, leaveAppModel)
        }

        fun createPaymentDialog(
            listener: LeaveAppListener,
            context: Context
        ): LeaveAppBottomSheet {

            val leaveAppModel = LeaveAppModel(
                title = context.getString(R.string.payment_dialog_title),
                description = context.getString(R.string.payment_dialog_description),
                primaryButton = context.getString(R.string.payment_dialog_primary_btn)
            )
            return LeaveAppBottomSheet(listener, leaveAppModel)
        }
    }
}
