/*
 * Either idle, or a success carrying the hexaDsmEnabled flag.
 */
package unnamed

sealed class DsmState {
    object Idle : DsmState()
    data class Success(val hexaDsmEnabled: Boolean) : DsmState()
}
