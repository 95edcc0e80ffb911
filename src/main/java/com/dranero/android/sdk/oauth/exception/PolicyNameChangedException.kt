/*
 * Defines an exception type signalling that a policy name changed.
 */
package com.dranero.android.sdk.oauth.exception

class PolicyNameChangedException(message: String) : IllegalStateException(message)
