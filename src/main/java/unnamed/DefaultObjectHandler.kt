/*
 * Declares a FlowCollector that accepts values of any type.
 */
package unnamed

class DefaultObjectHandler : FlowCollector<Any>
