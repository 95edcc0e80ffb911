package com.dranero.android.sdk.analytics.di

/** What the analytics SDK asks of the app. */
interface SDKAnalyticsActions {
    fun restartApp()
}
