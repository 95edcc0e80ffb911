package com.dranero.android.sdk.commons.network

import java.io.IOException

/** A request was made while the device had no network. */
class NetworkUnavailableException : IOException("Network unavailable")
