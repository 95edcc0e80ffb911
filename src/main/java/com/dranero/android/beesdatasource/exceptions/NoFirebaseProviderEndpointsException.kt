/*
 * Open message-only subclass of DatasourceException, so one catch of the base covers it too.
 */
package com.dranero.android.beesdatasource.exceptions

open class NoFirebaseProviderEndpointsException(message: String) : DatasourceException(message)
