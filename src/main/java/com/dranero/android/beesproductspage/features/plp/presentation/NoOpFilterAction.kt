/*
 * Stateless filter callback that does nothing, held as one shared object.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

private object NoOpFilterAction : () -> Unit {
    override fun invoke() {
        // NO-OP
    }

}
