package com.dranero.android.deals.features.combodetails.presentation.viewmodel

import unnamed.ComboDetailsScreenProps

/** The combo details screen: loading, failed, or the combo loaded as its screen props. */
internal sealed class ComboDetailsViewState {
    object Loading : ComboDetailsViewState()
    object Error : ComboDetailsViewState()
    data class Loaded(val screenProps: ComboDetailsScreenProps) : ComboDetailsViewState()
}
