/*
 * Maps each ticket request card state to the Android resource IDs that style it: a status label
 * string, background and indicator colors, and button text. The Ints are R.string and R.color
 * identifiers, not resolved values, so callers must look them up through resources before showing
 * them.
 */
package com.dranero.android.crs.model.dynamicforms

import com.dranero.android.crs.R.color as ColorRes
import com.dranero.android.crs.R.string as StringRes

/**
 * ColorRes and StringRes here are aliases for R.color and R.string, not the androidx annotations
 * with similar names.
 */
enum class TicketRequestCardStatus(
    val status: Int,
    val backgroundColor: Int,
    val indicatorColor: Int,
    val spannableButton: Int
) {
    /**
     * PROCESSING and OPEN share spannableButtonPending, so on a card they differ only in label and
     * colors.
     */
    PROCESSING(
        status = StringRes.statusProcessing,
        backgroundColor = ColorRes.backgroundProcessing,
        indicatorColor = ColorRes.indicatorProcessing,
        spannableButton = StringRes.spannableButtonPending
    ),

    OPEN(
        status = StringRes.statusOpen,
        backgroundColor = ColorRes.backgroundOpen,
        indicatorColor = ColorRes.indicatorOpen,
        spannableButton = StringRes.spannableButtonPending
    ),

    ERROR(
        status = StringRes.statusError,
        backgroundColor = ColorRes.backgroundError,
        indicatorColor = ColorRes.indicatorError,
        spannableButton = StringRes.spannableButtonError
    ),

    ACTION_REQUIRED(
        status = StringRes.statusActionRequired,
        backgroundColor = ColorRes.backgroundActionRequired,
        indicatorColor = ColorRes.indicatorActionRequired,
        spannableButton = StringRes.spannableButtonActionRequired
    ),

    NEW_MESSAGE(
        status = StringRes.statusNewMessage,
        backgroundColor = ColorRes.backgroundNewMessage,
        indicatorColor = ColorRes.indicatorNewMessage,
        spannableButton = StringRes.spannableButtonNewMessage
    ),

    COMPLETED(
        status = StringRes.statusCompleted,
        backgroundColor = ColorRes.backgroundCompleted,
        indicatorColor = ColorRes.indicatorCompleted,
        spannableButton = StringRes.spannableButtonCompleted
    )
}
