package com.dranero.fintech.wallet.onboarding.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the wallet web view opens: its address, or null for the wallet's own start page.
 */
@Parcelize
data class WebviewFragmentArguments(
    val url: String?
) : Parcelable
