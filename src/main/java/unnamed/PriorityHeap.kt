package unnamed

/**
 * Binary heap in which every node knows its index in the heap array,
 * so that [remove] does not have to search for the node.
 */
internal open class PriorityHeap<T>
        where T : IndexedSlot, T : Comparable<T> {
    /**
     * Created lazily on the first add and stays null until then.
     */
    private var a: Array<T?>? = null
    @Volatile
    private var _size = 0
    public var size: Int
        get() = _size
        private set(value) {
            _size = value
        }

    public val isEmpty: Boolean get() = size == 0

    public fun peek(): T? {
        val a = a
        // Returns the smallest node, or null when nothing was ever added.
        return a?.get(0)
    }

    public fun peekSynchronized(): T? = synchronized(this) { peek() }

    // ensures that it fits new size, returns array
    private fun ensureCapacity(): Array<T?> {
        val a = a
        if (a == null) { // create new arena
            // The first allocation holds four slots, and the array doubles each time it fills (4,
            // 8, 16).
            this.a = arrayOfNulls<IndexedSlot?>(4) as Array<T?>
            return this.a!!
        } else if (size >= a.size) { // grow capacity
            val b = a.copyOf(size * 2)
            this.a = b
            return b
        } else
            return a
    }

    public fun addOrUpdate(node: T) {
        // Marks the node as belonging to this heap so that remove can recognise it later.
        node.current = this
        val a = ensureCapacity()
        val i = size++
        a[i] = node
        node.index = i
        siftUp(i)
    }

    public fun remove(node: T): Boolean = synchronized(this) {
        // A node that is not in a heap has current null, and it is left untouched.
        if (node.current == null) {
            false
        } else {
            removeAtSynchronized(node.index)
            true
        }
    }

    public fun removeFirstOrNull(): T? = synchronized(this) {
        if (size > 0) removeAtSynchronized(0) else null
    }

    /**
     * Assumes the heap is non-empty and the index is valid; callers in this class hold the lock.
     */
    public fun removeAtSynchronized(index: Int): T {
        val a = a!!
        size--
        if (index < size) {
            // move the last node into the freed slot, then sift it up or down
            swap(index, size)
            val pi = (index - 1) / 2
            // The moved last node may be smaller than its parent, e.g. at index 5 the parent is
            // index 2.
            if (index > 0 && a[index]!! < a[pi]!!) {
                swap(index, pi)
                siftUp(pi)
            } else
                siftDown(index)
        }
        val result = a[size]!!
        // Clears the ownership and index so that a later remove of this node returns false.
        result.current = null
        result.index = -1
        a[size] = null
        return result
    }

    private tailrec fun siftUp(index: Int) {
        if (index <= 0) return
        val a = a!!
        val pi = (index - 1).div(2)
        if (a[pi]!! <= a[index]!!) return
        swap(index, pi)
        siftUp(pi) // continues until it fits in place
    }

    private tailrec fun siftDown(index: Int) {
        var i = index * 2 + 1
        if (i >= size) return
        val a = a!!
        // Picks the smaller child so the parent ends up no greater than both children.
        if (i + 1 < size && a[i + 1]!! < a[i]!!)
            i++
        if (a[index]!! <= a[i]!!) return
        swap(index, i)
        siftDown(i) // continue siftDown
    }

    private fun swap(i: Int, j: Int) {
        val a = a!!
        val ni = a[j]!! // new value for i
        val nj = a[i]!! // new value for j
        a[i] = ni
        a[j] = nj
        // Keeps each node's stored index equal to its slot, which remove relies on.
        ni.index = i
        nj.index = j
    }
}
