package com.dranero.android.sdk.network

import java.io.IOException

/** The backend refused the session (HTTP 401); the user has to sign in again. */
class NetworkUnauthenticatedException(message: String? = null) : IOException(message)
