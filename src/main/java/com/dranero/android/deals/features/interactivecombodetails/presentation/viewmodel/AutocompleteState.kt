/*
 * Sealed set of states for combo item quantity input and screen navigation. Four of them carry a
 * quantity and the product cell props of the item concerned, one carries the screen args, and the
 * rest hold no data.
 */
package com.dranero.android.deals.features.interactivecombodetails.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.deals.features.details.interactivecombodetails.v1.InteractiveComboDetailsArgs
import unnamed.CrossDiscountItem

public sealed class AutocompleteState {

    public object Idle : AutocompleteState()

    /**
     * OnValueChanged, OnValueTyped, OnValueUp and OnValueDown have the same two fields. Only the
     * subtype tells them apart, so a `when` over this class must match each one.
     */
    public data class OnValueChanged(
        public val quantity: Int,
        public val props: ProductCellProps<CrossDiscountItem>,
    ) : AutocompleteState()

    public data class OnValueTyped(
        public val quantity: Int,
        public val props: ProductCellProps<CrossDiscountItem>,
    ) : AutocompleteState()

    public data class OnValueUp(
        public val quantity: Int,
        public val props: ProductCellProps<CrossDiscountItem>,
    ) : AutocompleteState()

    public data class OnValueDown(
        public val quantity: Int,
        public val props: ProductCellProps<CrossDiscountItem>,
    ) : AutocompleteState()

    /**
     * Reset, Idle and BreadcrumbClicked are singletons, so they are matched by identity and carry
     * no payload.
     */
    public object Reset : AutocompleteState()

    public data class OnPreLoad(public val args: InteractiveComboDetailsArgs) : AutocompleteState()

    public object BreadcrumbClicked : AutocompleteState()
}
