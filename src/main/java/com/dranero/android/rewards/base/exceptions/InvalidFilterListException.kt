/*
 * Plain Exception subclass that carries only a message about an invalid filter list.
 */
package com.dranero.android.rewards.base.exceptions

class InvalidFilterListException(msg: String) : Exception(msg)
