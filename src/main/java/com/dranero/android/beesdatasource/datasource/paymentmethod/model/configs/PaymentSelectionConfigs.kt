package com.dranero.android.beesdatasource.datasource.paymentmethod.model.configs

import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * The payment-selection configs block of remote config.
 */
class PaymentSelectionConfigs : Configs
