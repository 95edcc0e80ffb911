/*
 * Abstract step that turns one Value into another; subclasses define it.
 */
package unnamed

abstract class ValueTransformer {
    abstract fun transform(value: Value): Value
}
