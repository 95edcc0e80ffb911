package com.dranero.android.beesdsm.components.hexadsm.table.cell

import kotlin.jvm.internal.Lambda

import unnamed.s2b
import unnamed.u2b

/**
 * Stateless singleton, so one shared instance always passes the label "cell box".
 */
internal object CellBoxSemantics : Lambda<Unit>(1), Function1<u2b, Unit> {
    override operator fun invoke(receiver: u2b) {
        s2b.P(receiver, "cell box")
    }
}
