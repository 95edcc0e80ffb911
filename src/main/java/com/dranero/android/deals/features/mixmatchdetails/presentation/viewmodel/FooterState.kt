package com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel

/** The mix & match list's footer: nothing more to load ([Idle]) or a next page to load ([LoadMore]). */
sealed class FooterState {
    object Idle : FooterState()
    object LoadMore : FooterState()
}
