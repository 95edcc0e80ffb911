/*
 * Converts a list of StateDTO entries, in the same order, into a new FieldModel using toState.
 */
package com.dranero.android.crs.model.dynamicforms

import unnamed.StateDTO
import unnamed.toState

class FieldModelDTO : ArrayList<StateDTO>() {
    fun toDomain(): FieldModel = FieldModel().also {
        this.forEach { si ->
            it.add(si.toState())
        }
    }
}
