/*
 * Mutable holder for an optional Float; clearValue sets it to null and returns Unit.
 */
package unnamed

class NullableFloatHolder {

    var value: Float? = null

    fun clearValue() =  Unit.also { value = null }
}
