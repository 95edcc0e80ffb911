/*
 * Min-heap of ints in which each insert returns a stable handle that can later remove that entry
 * from wherever it has moved. heapValues and heapHandles are parallel arrays ordered as a binary
 * heap. links maps each live handle to its current heap index, and for free handles it holds the
 * next free handle. Every swap rewrites links for both moved entries, so a handle always finds its
 * entry after sifting.
 */
package unnamed

internal class IndexedHeap {

    private var heapValues = IntArray(DEFAULT_CAPACITY)

    private var heapHandles = IntArray(DEFAULT_CAPACITY)

    // Free handles form a linked list: each free slot points to the next one
    private var links = IntArray(DEFAULT_CAPACITY) { it + 1 }
    private var freeHead = 0

    private var size = 0

    fun insert(value: Int): Int {
        // Grows only the two heap arrays, since links grows separately in allocateHandle.
        ensureCapacity(size + 1)
        val unusedIdx = size++
        val handle = allocateHandle()
        heapValues[unusedIdx] = value
        heapHandles[unusedIdx] = handle
        // The handle's link now records the heap position instead of a free-list pointer.
        links[handle] = unusedIdx
        siftUp(unusedIdx)
        return handle
    }

    private fun allocateHandle(): Int {
        // When freeHead equals links.size, every existing slot has been used. For example, once
        // handles 0..15 are taken, freeHead is 16.
        if (freeHead >= links.size) {
            val prevSize = links.size
            val newSize = prevSize * 2
            // New slots chain to their successors (16 to 17, 17 to 18, and so on), which extends
            // the free list past the copied prefix.
            val newLinks = IntArray(newSize) { idx ->
                idx + 1
            }
            links.copyInto(newLinks, 0, 0, prevSize)
            links = newLinks
        }

        val head = freeHead
        freeHead = links[head]

        return head
    }

    private fun ensureCapacity(neededCapacity: Int) {
        val currentCapacity = heapValues.size
        if (neededCapacity <= currentCapacity) {
            return
        }
        // Doubling once is enough because insert only ever asks for size + 1.
        var newCapacity = currentCapacity * 2
        var newHeapVals = IntArray(newCapacity)
        var newHandVals = IntArray(newCapacity)
        heapValues.copyInto(newHeapVals, 0, 0, currentCapacity)
        heapHandles.copyInto(newHandVals, 0, 0, currentCapacity)
        heapValues = newHeapVals
        heapHandles = newHandVals
    }

    private fun freeHandle(handle: Int) {
        // The freed handle is pushed onto the front of the free list, so it is the next handle
        // insert returns.
        links[handle] = freeHead
        freeHead = handle
    }

    fun peekOrDefault(default: Int): Int {
        return if (size > 0) {
            heapValues[0]
        } else {
            default
        }
    }

    fun remove(handle: Int) {
        val idx = links[handle]
        // Moves the last entry into the vacated slot and shrinks the heap. Its value may be
        // smaller or larger than its new neighbours, so both sift directions run, and at most one
        // of them moves it.
        swap(idx, --size)
        siftUp(idx)
        siftDown(idx)
        freeHandle(handle)
    }

    private fun siftUp(idx: Int) {
        val heapValuesLocal = heapValues
        var idx = idx
        val key = heapValuesLocal[idx]
        while (idx > 0) {
            // Parent of a 0-based index. For example, idx 4 gives (5 ushr 1) - 1 = 1, and idx 5
            // gives 2.
            val parentIdx = (idx + 1 ushr 1) - 1
            val parent = heapValuesLocal[parentIdx]
            if (parent <= key) {
                break
            }
            swap(idx, parentIdx)
            idx = parentIdx
        }
    }

    private fun siftDown(idx: Int) {
        var idx = idx
        val heapValuesLocal = heapValues
        // Only indices below size/2 have a left child. For example, with size 5 only indices 0 and
        // 1 do.
        val half = size ushr 1
        while (idx < half) {
            val leftIdx = (idx shl 1) + 1
            val left = heapValuesLocal[leftIdx]
            val rightIdx = leftIdx + 1
            // The right child is chosen only if it exists and is strictly smaller than the left,
            // so ties go to the left child.
            if (rightIdx < size && heapValuesLocal[rightIdx] < left) {
                val right = heapValuesLocal[rightIdx]
                val key = heapValuesLocal[idx]
                if (right < key) {
                    swap(rightIdx, idx)
                    idx = rightIdx
                } else {
                    break
                }
            } else if (left < heapValuesLocal[idx]) {
                swap(leftIdx, idx)
                idx = leftIdx
            } else {
                break
            }
        }
    }

    private fun swap(srcIdx: Int, dstIdx: Int) {
        heapValues[srcIdx] = heapValues[dstIdx].also {
            heapValues[dstIdx] = heapValues[srcIdx]
        }
        heapHandles[srcIdx] = heapHandles[dstIdx].also {
            heapHandles[dstIdx] = heapHandles[srcIdx]
        }
        // Keeps links pointing at the new positions of both handles, which remove relies on.
        links[heapHandles[srcIdx]] = srcIdx
        links[heapHandles[dstIdx]] = dstIdx
    }

    companion object {
        private const val DEFAULT_CAPACITY = 16
    }
}
