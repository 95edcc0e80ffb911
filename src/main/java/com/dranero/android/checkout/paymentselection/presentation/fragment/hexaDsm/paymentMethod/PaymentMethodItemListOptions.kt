/*
 * Renders the payment method list as one option-select block inside a lazy list item. The list is
 * converted to option items with the FAQ link handler attached. Selecting an option reports back
 * the PaymentMethodItem at the same position, so the option order must match paymentMethodList.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentMethodItem

/**
 * Item block lambda for PaymentMethodItemList - Payment methods options
 *
 * @param paymentMethodList List of payment methods
 * @param onFaqLinkClicked Lambda to handle FAQ link clicks
 * @param onPaymentMethodSelected Lambda to handle payment method selection
 */
internal class PaymentMethodItemListOptions(
    private val paymentMethodList: List<PaymentMethodItem>,
    private val onFaqLinkClicked: (url: String, title: String) -> Unit,
    private val onPaymentMethodSelected: (PaymentMethodItem) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // This conversion runs on every recomposition because it is not remembered. The FAQ
        // handler is passed in so that link clicks inside an option reach onFaqLinkClicked.
        val items = paymentMethodList.toOptionItemsList(onFaqLinkClicked)
        val parameters = OptionSelectParameters(items)
        // Top and horizontal padding both use optionSelectSpacing, applied as two padding calls,
        // and the bottom spacing goes on optionSelectModifier. In onSelect, the position indexes
        // straight into paymentMethodList, so position 2 selects the third payment method.
        OptionSelect(
            modifier = Modifier
                .padding(
                    top = dimensionResource(Dimens.optionSelectSpacing)
                )
                .padding(
                    horizontal = dimensionResource(Dimens.optionSelectSpacing)
                ),
            optionSelectModifier = Modifier.padding(
                bottom = dimensionResource(Dimens.optionSelectBottomSpacing)
            ),
            parameters = parameters,
            onSelect = { position ->
                onPaymentMethodSelected(paymentMethodList[position])
            }
        )
    }
}
