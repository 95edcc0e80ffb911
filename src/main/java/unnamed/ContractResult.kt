/*
 * Immutable holder of nullable contract identifiers plus an optional completion callback.
 */
package unnamed

data class ContractResult(
    val isAbiPoc: Boolean?,
    val deliveryCenterId: String?,
    val vendorId: String?,
    val segmentId: String?,
    val onFinish: (() -> Unit)?,
)
