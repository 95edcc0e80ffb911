/*
 * Runs a block only when the receiver Boolean is true.
 */
package com.dranero.android.beesdsm.beescustomerdsm.extensions

inline fun Boolean.letIfTrue(block: () -> Unit) {
    if(this)
        block()
}
