package com.dranero.android.orderhistory.core.actions

/** The app's actions the order history's screens hold (none of them is called here). */
interface OrderActions
