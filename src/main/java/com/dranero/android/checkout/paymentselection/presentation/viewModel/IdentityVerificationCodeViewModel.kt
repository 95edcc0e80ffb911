package com.dranero.android.checkout.paymentselection.presentation.viewModel

import androidx.lifecycle.ViewModel

/**
 * The payment web view's identity-verification step (no member of it is called yet).
 */
class IdentityVerificationCodeViewModel : ViewModel()
