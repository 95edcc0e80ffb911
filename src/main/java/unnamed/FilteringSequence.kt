package unnamed

// Yields the elements of [sequence] as long as [predicate] holds; stops at the first element that fails it.
internal class FilteringSequence<T>(
    private val sequence: ObservableValue<T>,
    private val predicate: (T) -> Boolean
) : ObservableValue<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // Once the state is 0 it stays 0, so no later element is pulled or tested.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun calcNext() {
            // An exhausted source and a failing element both end the sequence.
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextState = 1
                    nextItem = item
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (!hasNext())
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Resetting to unknown makes the next hasNext pull a fresh element rather than return
            // this one again.
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
