package unnamed

/**
 * Base of the objects that a component keeps between renders: its actions (the callbacks it
 * reports to) and its view model.
 */
abstract class StabilityHolder
