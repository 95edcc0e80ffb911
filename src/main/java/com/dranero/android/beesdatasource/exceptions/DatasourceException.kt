/*
 * Open base exception carrying only a message, so catching it also catches its subclasses.
 */
package com.dranero.android.beesdatasource.exceptions

open class DatasourceException(message: String): Exception(message)
