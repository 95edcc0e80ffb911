package unnamed

import com.dranero.android.crs.model.type.StatusEnum

/**
 * The statuses of a ticket that waits for support's answer: its card shows when the answer is
 * expected (the requester's SLA).
 */
fun slaAsyncStatuses(): List<String> = listOf(StatusEnum.OPEN.status, StatusEnum.PROCESSING.status)

/**
 * The statuses of a ticket that support has answered or settled: its card shows when it was last
 * updated.
 */
fun updatedAsyncStatuses(): List<String> = listOf(
    StatusEnum.NEW_MESSAGE.status,
    StatusEnum.PENDING.status,
    StatusEnum.SOLVED.status,
    StatusEnum.RESOLVED.status,
    StatusEnum.CLOSED.status,
)
