package com.dranero.android.sdk.network

/** The Retrofit service and method a request came from. */
data class InvocationPath(val classPackage: String, val function: String)
