package com.dranero.android.sdk.network

/**
 * The backend the services call. Set before the app starts (the start and the tests point it at
 * the backend stand-in on loopback); the system property "backend.baseUrl" gives its first value.
 */
object NetworkSettings {
    @Volatile
    var baseUrl: String = System.getProperty("backend.baseUrl") ?: "http://localhost/"
}
