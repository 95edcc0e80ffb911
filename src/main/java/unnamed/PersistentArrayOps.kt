/*
 * Builds new arrays for a hash-trie node whose array holds key/value pairs in adjacent slots ahead
 * of its child nodes. The public wrappers forward to private copy extensions that add an entry,
 * drop an entry or node, turn an entry into a node, or turn a node back into an entry.
 * indexAtLevel takes 5 bits of an index for each trie level.
 */
package unnamed

fun insertEntry(
    array: Array<Any?>,
    keyIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> {
    return array.copyWithInsertedEntry(keyIndex, key, value)
}

fun removeEntry(
    array: Array<Any?>,
    keyIndex: Int
): Array<Any?> {
    return array.copyWithoutEntry(keyIndex)
}

fun removeNode(
    array: Array<Any?>,
    nodeIndex: Int
): Array<Any?> {
    return array.copyWithoutNode(nodeIndex)
}

fun replaceEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    node: TrieNode<*, *>
): Array<Any?> {
    return array.copyWithReplacedNode(keyIndex, nodeIndex, node)
}

fun insertEntryShifted(
    array: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: Any?,
    value: Any?
): Array<Any?> {
    return array.copyWithInsertedEntryShifted(nodeIndex, keyIndex, key, value)
}

// 5-bit segment of the index at the given shift
fun indexAtLevel(
    index: Int,
    shift: Int
): Int {
    // Results range from 0 to 31. Example: index 45 at shift 0 gives 45 and 31 = 13, and at shift
    // 5 it gives 1.
    return (index shr shift) and 0x1F
}

private fun <K, V> Array<Any?>.copyWithInsertedEntry(
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(size + 2)
    copyInto(newArray, 0, 0, keyIndex)
    // Everything from keyIndex onward moves right by two slots to open the gap for the pair, so a
    // keyIndex equal to size appends.
    copyInto(newArray, keyIndex + 2, keyIndex, size)
    newArray[keyIndex] = key
    newArray[keyIndex + 1] = value
    return newArray
}

private fun Array<Any?>.copyWithoutEntry(
    keyIndex: Int
): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(size - 2)
    copyInto(newArray, 0, 0, keyIndex)
    copyInto(newArray, keyIndex, keyIndex + 2, size)
    return newArray
}

private fun Array<Any?>.copyWithoutNode(
    nodeIndex: Int
): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(size - 1)
    copyInto(newArray, 0, 0, nodeIndex)
    copyInto(newArray, nodeIndex, nodeIndex + 1, size)
    return newArray
}

// Drops the key/value pair at keyIndex and puts the node just before the old nodeIndex
private fun Array<Any?>.copyWithReplacedNode(
    keyIndex: Int,
    nodeIndex: Int,
    node: TrieNode<*, *>
): Array<Any?> {
    // Removing the pair pulls the slots between it and nodeIndex left by two, so the node lands at
    // nodeIndex - 2 and the array shrinks by one. Example: size 6, keyIndex 0, nodeIndex 4 gives
    // size 5, with old slots 2 and 3 at 0 and 1, the node at 2, and old slots 4 and 5 at 3 and 4.
    val entryIndex = nodeIndex - 2
    val newArray = arrayOfNulls<Any?>(size - 2 + 1)
    copyInto(newArray, 0, 0, keyIndex)
    copyInto(newArray, keyIndex, keyIndex + 2, nodeIndex)
    newArray[entryIndex] = node
    copyInto(newArray, entryIndex + 1, nodeIndex, size)
    return newArray
}

// Removes the node at nodeIndex and inserts the key/value pair at keyIndex
private fun <K, V> Array<Any?>.copyWithInsertedEntryShifted(
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    val newArray = this.copyOf(size + 1)
    // The tail after the removed node must move first, because the next copy writes into slot
    // nodeIndex + 1, where that tail starts. Example: [k,v,N1,N2,N3] with keyIndex 2 and nodeIndex
    // 3 becomes [k,v,K,V,N1,N3].
    newArray.copyInto(destination = newArray, destinationOffset = nodeIndex + 2, startIndex = nodeIndex + 1, endIndex = size)
    newArray.copyInto(destination = newArray, destinationOffset = keyIndex + 2, startIndex = keyIndex, endIndex = nodeIndex)
    newArray[keyIndex] = key
    newArray[keyIndex + 1] = value
    return newArray
}
