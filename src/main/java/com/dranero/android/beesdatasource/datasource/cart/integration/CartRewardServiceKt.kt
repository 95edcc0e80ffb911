package com.dranero.android.beesdatasource.datasource.cart.integration
