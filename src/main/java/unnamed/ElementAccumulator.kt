package unnamed

/**
 * Holds either nothing (`null`), a single element, or an [ArrayList] of elements,
 * so that no list is allocated while there is at most one element.
 *
 * @param holder the current content of the accumulator.
 */
@JvmInline
value class ElementAccumulator<E>(private val holder: Any? = null) {
    /**
     * Adds [element] to the accumulator.
     *
     * @param element the element to put in the accumulator
     * @return if the holder is
     * - `null`, an accumulator holding just [element]
     * - an [ArrayList], that list after [element] was [ArrayList.add]ed to it
     * - something other than `null` and [ArrayList], a new [ArrayList] with a capacity
     *   of 4 holding both the previous element and [element]
     */
    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: E): ElementAccumulator<E> {
        return when (holder) {
            // A null element is stored as null, so it looks the same as an empty accumulator.
            null -> ElementAccumulator(element)
            is ArrayList<*> -> {
                // The list is changed in place, so every accumulator sharing this holder also sees
                // the new element.
                val mutableElements = holder as ArrayList<E>
                mutableElements.add(element)
                ElementAccumulator(holder)
            }
            else -> {
                // Reached while exactly one element is held; capacity 4 leaves room for two more
                // adds before growing.
                val list = ArrayList<E>(4)
                list.add(holder as E)
                list.add(element)
                ElementAccumulator(list)
            }
        }
    }
}
