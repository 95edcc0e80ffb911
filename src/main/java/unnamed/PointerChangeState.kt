package unnamed

/** Describes the nature of the pointer state change. */
internal class PointerChangeState(
  /** Indicates if the position has changed in the data. */
  var positionChange: Boolean,

  /** Indicates if the down state has changed in the data. */
  var downChange: Boolean
)
