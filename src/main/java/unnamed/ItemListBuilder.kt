/*
 * Collects conversation events in insertion order by running its configuration block during
 * construction; snapshot returns a copy, so later adds do not change an earlier snapshot.
 */
package unnamed

private class ItemListBuilder(block: ItemListBuilder.() -> Unit) {
    private val items = mutableListOf<ConversationEvent>()

    init {
        this.block()
    }

    fun <T> addIfNotNull(data: T?, block: (T) -> ConversationEvent) {
        // Null data adds nothing, and block is not called.
        if (data == null) return
        items.add(block(data))
    }

    fun add(block: () -> ConversationEvent) {
        items.add(block())
    }

    fun snapshot(): List<ConversationEvent> = items.toList()
}
