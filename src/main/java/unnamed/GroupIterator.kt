/*
 * Walks the groups of a SlotTable from start up to end, yielding one SlotGroup per step and
 * failing fast if the table's version changes.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class GroupIterator(val table: SlotTable, start: Int, private val end: Int) :
    Iterator<Group> {
    private var index = start
    private val version = table.version

    init {
        if (table.containsMark) throw ConcurrentModificationException()
    }

    override fun hasNext() = index < end
    override fun next(): Group {
        checkForComodification()
        val index = index
        // Advances by the size groupSize reports for this group; e.g. index 4 with size 3 makes
        // the next visited index 7.
        this.index += table.groups.groupSize(index)
        return SlotGroup(table, index, version)
    }

    private fun checkForComodification() {
        if (table.version != version) throw ConcurrentModificationException()
    }
}
