/*
 * Plain Exception subclass that carries only a message; it is open so other types can extend it.
 */
package com.dranero.android.tapwiser.exceptions

open class DuplicateDeeplinkPathException(message: String) : Exception(message)
