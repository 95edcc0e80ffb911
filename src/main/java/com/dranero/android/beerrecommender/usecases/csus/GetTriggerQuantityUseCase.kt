/*
 * Looks up the UNIQUE_SKUS value that a trigger list holds for one CSUS trigger and returns it as
 * an Int.
 */
package com.dranero.android.beerrecommender.usecases.csus

import com.dranero.android.beerrecommender.data.model.ASTriggerModel
import com.dranero.android.beerrecommender.enums.CSUSTrigger

class GetTriggerQuantityUseCase {

    operator fun invoke(triggers: List<ASTriggerModel>?, csusTrigger: CSUSTrigger?): Int {
        var ticketTimeWindow = 0
        triggers?.forEach { asTriggerModel ->
            if (asTriggerModel.eventName == csusTrigger?.name && asTriggerModel.keyName == "UNIQUE_SKUS"
            ) {
                // There is no break, so the last matching entry wins; with no match or a null
                // list, 0 is returned.
                ticketTimeWindow = asTriggerModel.value.toInt()
            }
        }
        return ticketTimeWindow
    }
}
