/*
 * Passes the receiver String to a block only when it is non-empty.
 */
package com.dranero.android.beesdsm.beescustomerdsm.extensions

fun String.letIfNotEmpty(block: (String) -> Unit) {
    if(this.isNotEmpty())
        block(this)
}
