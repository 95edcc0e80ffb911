/*
 * Maps each ticket status string to the HistoryStatusResources for it, with every resource created
 * once from the factory when the enum class is initialised.
 */
package com.dranero.android.crs.model.type

import unnamed.HistoryStatusResources
import unnamed.HistoryStatusResourcesFactory

enum class StatusEnum(val status: String, val historyResources: HistoryStatusResources) {
    OPEN("OPEN", HistoryStatusResourcesFactory.open()),
    CLOSED("CLOSED", HistoryStatusResourcesFactory.closed()),
    /**
     * CLOSED, SOLVED and RESOLVED all take their resources from closed(), so these three statuses
     * share one kind of resources.
     */
    SOLVED("SOLVED", HistoryStatusResourcesFactory.closed()),
    RESOLVED("RESOLVED", HistoryStatusResourcesFactory.closed()),
    PROCESSING("PROCESSING", HistoryStatusResourcesFactory.processing()),
    NEW_MESSAGE("NEW_MESSAGE", HistoryStatusResourcesFactory.newMessage()),
    PENDING("PENDING", HistoryStatusResourcesFactory.pending()),
    ERROR("ERROR", HistoryStatusResourcesFactory.error());
}
