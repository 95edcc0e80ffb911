// Stand-in for the SMI sponsored-data SDK (not served by any registry): the listener of session state changes.
package com.lordatra.smi

fun interface SdStateChangeListener {
    fun onChange(smiResult: SmiResult?)
}
