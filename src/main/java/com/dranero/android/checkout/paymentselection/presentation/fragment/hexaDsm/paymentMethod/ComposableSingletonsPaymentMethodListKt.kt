package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.auxiliary.AuxiliaryMessageScreen
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.auxiliary.AuxiliaryScreen
import unnamed.R

/**
 * Each lambda is created once and reused, so the same instance is passed on every recomposition.
 */
internal object ComposableSingletonsPaymentMethodListKt {
    /**
     * Error state, where the message fills the whole area of the animated content.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        AuxiliaryMessageScreen(
            stringResource(R.string.payment_methods_error_message),
            Modifier.fillMaxSize()
        )
    }

    /**
     * State with no message text, also filling the whole area.
     */
    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        AuxiliaryScreen(Modifier.fillMaxSize())
    }

    /**
     * Empty-list state uses the same layout as the error state but a different string.
     */
    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        AuxiliaryMessageScreen(
            stringResource(R.string.payment_methods_empty_message),
            Modifier.fillMaxSize()
        )
    }

    /**
     * Header item of the lazy list, titled with the select-payment-method string.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        PaymentMethodTitle(
            Modifier.testTag("textSelectYourPaymentMethod"),
            stringResource(R.string.select_your_payment_method)
        )
    }
}
