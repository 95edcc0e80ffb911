package unnamed

import com.dranero.android.crs.model.type.StatusEnum

/**
 * The statuses a ticket's details show as one group: the ticket is finished (closed, solved or
 * resolved).
 */
object StatusGroups {
    val statuses = listOf(StatusEnum.CLOSED.status, StatusEnum.SOLVED.status, StatusEnum.RESOLVED.status)
}
