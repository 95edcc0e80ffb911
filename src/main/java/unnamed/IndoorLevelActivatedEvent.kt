/*
 * Data class event under IndoorEvent holding one LifecycleOwner2 building value.
 */
package unnamed

data class IndoorLevelActivatedEvent(
    val building: LifecycleOwner2
) : IndoorEvent()
