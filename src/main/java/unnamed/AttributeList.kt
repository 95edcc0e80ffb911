/*
 * Collects name-value Attribute pairs in insertion order and iterates over them through
 * ObservableValue.
 */
package unnamed

import java.util.ArrayList

class AttributeList() : ObservableValue<Attribute> {
    val attributes: MutableList<Attribute> = ArrayList()

    /**
     * Add an attribute to the list
     */
    fun addAttribute(
        name: String,
        value: Any?
    ): Unit {
        // Names are not checked for duplicates, so each call appends a new entry.
        attributes.add(Attribute(name, value))
    }

    override fun iterator(): Iterator<Attribute> {
        return attributes.iterator()
    }
}
