/*
 * Declares a change callback, item-listener registration, and shape and modifier setters.
 */
package unnamed

interface CallbackHolder {

    fun onChange(call: () -> Unit)

    fun setShape(shape: Modifier2)

    fun addListener(listener: ItemListener)

    fun removeListener(listener: ItemListener)

    fun setModifier(modifier: Modifier2)

}
