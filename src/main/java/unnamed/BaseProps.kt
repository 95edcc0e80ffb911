package unnamed

/**
 * Base of the data a component renders (a cell of a list, a label, a price …).
 */
abstract class BaseProps
