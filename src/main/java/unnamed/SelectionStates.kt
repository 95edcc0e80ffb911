/*
 * Holds named marker objects for selection states and one shared sequence counter.
 */
package unnamed

object SelectionStates {
    val NOT_SELECTED: Any = Marker("NOT_SELECTED")

    val ALREADY_SELECTED: Any = Marker("ALREADY_SELECTED")

    val UNDECIDED: Any = Marker("UNDECIDED")

    val RESUMED: Any = Marker("RESUMED")

    val stateLock: SequenceCounter = SequenceCounter()
}
