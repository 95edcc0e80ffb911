package com.dranero.fintech.credit.presentation.root.viewmodel

import com.dranero.fintech.credit.utils.enum_.CreditFlow

/** The credit root's state: loading, no credit to show, or the flow to open. */
sealed class ScreenState {
    object Loading : ScreenState()
    object Empty : ScreenState()
    data class Navigate(val flow: CreditFlow) : ScreenState()
}
