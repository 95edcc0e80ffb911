package com.dranero.android.orderhistory.ui.orderdetails.hexa.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * The order details' previews, at a small and a large font scale.
 */
@Preview(name = "Default font", fontScale = 1f)
@Preview(name = "Large font", fontScale = 1.5f)
annotation class MultiothecaPreview
