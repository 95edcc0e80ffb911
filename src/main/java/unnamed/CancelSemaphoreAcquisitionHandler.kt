/*
 * Cancellation hook that ignores the cause and calls fillCell on the held segment at the held
 * index.
 */
package unnamed

class CancelSemaphoreAcquisitionHandler(
    private val segment: SemaphoreSegment,
    private val index: Int
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        segment.fillCell(index)
    }
    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
