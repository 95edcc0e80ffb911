/*
 * Plain Exception subclass that carries only a message, declared open so it can be subclassed.
 */
package com.dranero.android.tapwiser.exceptions

open class UnsupportedCountryException(message: String) : Exception(message)
