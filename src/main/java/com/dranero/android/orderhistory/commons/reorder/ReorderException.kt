/*
 * Exception carrying only a message, used for failures in reorder handling.
 */
package com.dranero.android.orderhistory.commons.reorder

class ReorderException(message: String) : Exception(message)
