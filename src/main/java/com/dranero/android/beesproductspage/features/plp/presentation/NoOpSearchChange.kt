/*
 * Two-string search-change callback that ignores both arguments and does nothing.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

private object NoOpSearchChange : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
        // NO-OP
    }

}
