/*
 * Supplies the fixed pieces around the payment method list: full-size error and empty messages, a
 * text-less idle screen and the section header. None takes parameters, and each reads its text
 * from string resources.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.auxiliary.AuxiliaryMessageScreen
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.auxiliary.AuxiliaryScreen
import com.dranero.android.checkout.R

@Composable
internal fun PaymentMethodsError() {
    // The error and empty screens differ only in the string resource passed here.
    AuxiliaryMessageScreen(
        stringResource(R.string.payment_methods_error_message),
        Modifier.fillMaxSize()
    )
}

/**
 * State with no message text (the methods not yet loaded), also filling the whole area.
 */
@Composable
internal fun PaymentMethodsIdle() {
    AuxiliaryScreen(Modifier.fillMaxSize())
}

@Composable
internal fun PaymentMethodsEmpty() {
    AuxiliaryMessageScreen(
        stringResource(R.string.payment_methods_empty_message),
        Modifier.fillMaxSize()
    )
}

@Composable
internal fun PaymentMethodsHeader() {
    // PaymentMethodTitle appends this same tag to its own modifier, so the text carries it
    // whatever modifier is passed.
    PaymentMethodTitle(
        Modifier.testTag("textSelectYourPaymentMethod"),
        stringResource(R.string.select_your_payment_method)
    )
}
