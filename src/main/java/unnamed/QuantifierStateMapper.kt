package unnamed

/**
 * Bound by the browse commons' module; no caller reads a member of it yet.
 */
class QuantifierStateMapper
