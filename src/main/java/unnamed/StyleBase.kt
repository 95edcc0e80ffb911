package unnamed

/**
 * Base of the styles a component applies over its XML defaults.
 */
abstract class StyleBase
