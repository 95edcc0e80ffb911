package unnamed

/** **None** selection. */
object NoneSelection : Selection()
