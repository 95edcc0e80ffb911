package unnamed

/**
 * The privacy-consent state the support feature's flags are read under; nothing in the tree reads a
 * member of it yet.
 */
class ConsentStateProvider
