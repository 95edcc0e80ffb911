/*
 * Turns a diff computed over the data items of two placeholder-padded lists into update events for
 * the whole list, placeholders included. dispatchDiff replays the diff into
 * PlaceholderAwareCallback, which shifts each data position by the current leading placeholder
 * count. For inserts and removes at the head or tail, it turns neighbouring placeholders into
 * items, or items into placeholders, with change events instead of inserting or removing rows.
 * Running counts of leading placeholders, trailing placeholders and data size move with every
 * event, and dispatchUpdates then settles what is left of the placeholder counts against the new
 * list.
 */
package unnamed

import androidx.paging.DiffingChangePayload

object DiffDispatcher {

    /**
     * The diff must be replayed first. dispatchUpdates reads the counts that the replay leaves
     * behind, and run alone it would compare the new list with the untouched old counts.
     */
    fun <T> dispatchDiff(
        oldList: PaddedList<T>,
        newList: PaddedList<T>,
        callback: UpdateCallback,
        diffResult: PaddedDiffResult,
    ) {
        val placeholderCallback = PlaceholderAwareCallback(oldList, newList, callback)
        diffResult.diff.dispatchUpdatesTo(placeholderCallback)
        placeholderCallback.dispatchUpdates()
    }

    class PlaceholderAwareCallback<T>(
        private val oldList: PaddedList<T>,
        private val newList: PaddedList<T>,
        private val callback: UpdateCallback
    ) : UpdateCallback {
        /**
         * These three start from the old list and change with every dispatched event, so later
         * positions are translated against the list as the wrapped callback already sees it.
         */
        private var oldLeadingNulls: Int = oldList.leadingPlaceholderCount
        private var oldTrailingNulls: Int = oldList.trailingPlaceholderCount
        private var oldSize: Int = oldList.dataCount

        // tracks whether the leading / trailing placeholders were already used for additions or removals
        private var leadingState: Int = UNUSED
        private var trailingState: Int = UNUSED

        /**
         * The tail is tried before the head, so when there are no data items an insert at 0 uses
         * the trailing placeholders first. A mid-list insert is only shifted: with 3 leading
         * placeholders, an insert at data position 2 reaches the callback at 5.
         */
        override fun onInserted(position: Int, count: Int) {
            if (!insertIntoTail(position, count)) {
                if (!insertIntoHead(position, count)) {
                    callback.onInserted(position + oldLeadingNulls, count)
                }
            }
            oldSize += count
        }

        override fun onRemoved(position: Int, count: Int) {
            if (!removeFromTail(position, count)) {
                if (!removeFromHead(position, count)) {
                    // Only call the wrapped callback if the remove was a pure data remove.
                    // If it was related to placeholders, it'll be dispatched above.
                    callback.onRemoved(position + oldLeadingNulls, count)
                }
            }
            oldSize -= count
        }

        /**
         * Changes and moves never touch placeholders; they are only shifted by the current leading
         * count.
         */
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            val e = position + oldLeadingNulls
            callback.onChanged(e, count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            callback.onMoved(fromPosition + oldLeadingNulls, toPosition + oldLeadingNulls)
        }

        /**
         * Applies only to inserts at or past the end of the data. Example: 2 leading, 5 items, 3
         * trailing, insert at 5 of count 4 gives onChanged(7, 3, PLACEHOLDER_TO_ITEM), trailing
         * drops to 0, then onInserted(10, 1). Returning true stops onInserted from dispatching
         * again.
         */
        fun insertIntoTail(position: Int, count: Int): Boolean {
            if (position < oldSize) {
                // not adding at the tail
                return false
            } else if (trailingState == USED_FOR_REMOVAL) {
                // trailing placeholders were already used for removals
                return false
            }

            val placeholdersToDiffAdd = minOf(count, oldTrailingNulls)
            if (placeholdersToDiffAdd > 0) {
                oldTrailingNulls -= placeholdersToDiffAdd
                trailingState = USED_FOR_ADDITION
                val offset = oldLeadingNulls + position
                callback.onChanged(
                    offset,
                    placeholdersToDiffAdd,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM,
                )
            }
            val placeholdersToAdd = count - placeholdersToDiffAdd
            if (placeholdersToAdd > 0) {
                callback.onInserted(position + placeholdersToDiffAdd + oldLeadingNulls, placeholdersToAdd)
            }
            return true
        }

        /**
         * The leading count is lowered before the offset is taken, so the placeholders nearest the
         * data become items. Example: 3 leading, insert at 0 of count 5 sets leading to 0, sends
         * onChanged(0, 3, PLACEHOLDER_TO_ITEM), then onInserted(0, 2).
         */
        fun insertIntoHead(position: Int, count: Int): Boolean {
            if (position > 0) {
                // not adding at the head
                return false
            } else if (leadingState == USED_FOR_REMOVAL) {
                // leading placeholders were already used for removals
                return false
            }

            val placeholdersToDiffAdd = minOf(count, oldLeadingNulls)
            if (placeholdersToDiffAdd > 0) {
                oldLeadingNulls -= placeholdersToDiffAdd
                leadingState = USED_FOR_ADDITION
                val offset = oldLeadingNulls
                callback.onChanged(
                    offset,
                    placeholdersToDiffAdd,
                    DiffingChangePayload.PLACEHOLDER_TO_ITEM,
                )
            }
            val placeholdersToAdd = count - placeholdersToDiffAdd
            if (placeholdersToAdd > 0) {
                callback.onInserted(oldLeadingNulls, placeholdersToAdd)
            }
            return true
        }

        /**
         * Applies when the removed range reaches the end of the data. Only as many rows as the new
         * list has extra trailing placeholders become placeholders, clamped to 0 through count.
         * Example: no leading, 10 items, 0 trailing, new list with 2 trailing, remove at 7 of
         * count 3 gives onChanged(7, 2, ITEM_TO_PLACEHOLDER), then onRemoved(9, 1).
         */
        fun removeFromTail(position: Int, count: Int): Boolean {
            if (position + count < oldSize) {
                // not removing from the tail
                return false
            } else if (trailingState == USED_FOR_ADDITION) {
                // trailing placeholders were already used for additions
                return false
            }

            // first remove items via null change, then remove from null items
            val placeholdersToDiffRemove = maxOf(0, minOf(newList.trailingPlaceholderCount - oldTrailingNulls, count))
            val placeholdersToRemove = count - placeholdersToDiffRemove
            if (placeholdersToDiffRemove > 0) {
                trailingState = USED_FOR_REMOVAL
                val offset = oldLeadingNulls + position
                callback.onChanged(offset, placeholdersToDiffRemove, DiffingChangePayload.ITEM_TO_PLACEHOLDER)
                oldTrailingNulls += placeholdersToDiffRemove
            }
            if (placeholdersToRemove > 0) {
                callback.onRemoved(position + placeholdersToDiffRemove + oldLeadingNulls, placeholdersToRemove)
            }
            return true
        }

        /**
         * Unlike the tail case, rows are removed before the rest are changed, and both events
         * target the index just after the current leading placeholders. Example: 1 leading, new
         * list with 3, remove at 0 of count 5 gives onRemoved(1, 3), onChanged(1, 2,
         * ITEM_TO_PLACEHOLDER), and leading becomes 3.
         */
        fun removeFromHead(position: Int, count: Int): Boolean {
            if (position > 0) {
                // not removing if we're not removing from the first position
                return false
            } else if (leadingState == USED_FOR_ADDITION) {
                // leading placeholders were already used for additions
                return false
            }

            // first remove items via null change, then remove from null items
            val placeholdersToDiffRemove = maxOf(0, minOf(newList.leadingPlaceholderCount - oldLeadingNulls, count))
            val placeholdersToRemove = count - placeholdersToDiffRemove
            if (placeholdersToRemove > 0) {
                callback.onRemoved(0 + oldLeadingNulls, placeholdersToRemove)
            }
            if (placeholdersToDiffRemove > 0) {
                leadingState = USED_FOR_REMOVAL
                callback.onChanged(0 + oldLeadingNulls, placeholdersToDiffRemove, DiffingChangePayload.ITEM_TO_PLACEHOLDER)
                oldLeadingNulls += placeholdersToDiffRemove
            }
            return true
        }

        /**
         * previousLeadingNulls counts the original leading placeholders that are still
         * placeholders. They get PLACEHOLDER_POSITION_CHANGE because rows are inserted before them
         * or removed ahead of them. Example: 4 original and 4 current, new list with 1 gives
         * onRemoved(0, 3), then onChanged(0, 1).
         */
        fun updateLeading() {
            val previousLeadingNulls: Int = minOf(
                oldList.leadingPlaceholderCount,
                oldLeadingNulls
            )

            val leadingNullsDelta = newList.leadingPlaceholderCount - oldLeadingNulls
            if (leadingNullsDelta > 0) {
                if (previousLeadingNulls > 0) {
                    callback.onChanged(0, previousLeadingNulls, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
                callback.onInserted(0, leadingNullsDelta)
            } else if (leadingNullsDelta < 0) {
                callback.onRemoved(0, -leadingNullsDelta)

                val change = previousLeadingNulls + leadingNullsDelta
                if (change > 0) {
                    callback.onChanged(0, change, DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE)
                }
            }

            oldLeadingNulls = newList.leadingPlaceholderCount
        }

        /**
         * Leading goes first because updateTrailing computes end indexes from oldLeadingNulls,
         * which updateLeading has already set to the new list's count.
         */
        fun dispatchUpdates() {
            updateLeading()
            updateTrailing()
        }

        /**
         * placeholdersChanged compares where the surviving original trailing placeholders start
         * now with where they started in the old list. Example: no leading, 5 items, 3 trailing
         * (size 8), 2 items inserted mid-list, same trailing count: delta is 0, the start is 7
         * instead of 5, so onChanged(7, 3, PLACEHOLDER_POSITION_CHANGE) is sent.
         */
        fun updateTrailing() {
            var previousTrailingNulls = minOf(oldList.trailingPlaceholderCount, oldTrailingNulls)

            val trailingNullsDelta = newList.trailingPlaceholderCount - oldTrailingNulls

            val previousLastIndex = oldLeadingNulls + oldSize + oldTrailingNulls
            val firstTrailingIndex = previousLastIndex - previousTrailingNulls
            val placeholdersChanged = firstTrailingIndex != oldList.size - previousTrailingNulls
            if (trailingNullsDelta > 0) {
                callback.onInserted(previousLastIndex, trailingNullsDelta)
            } else if (trailingNullsDelta < 0) {
                callback.onRemoved(previousLastIndex + trailingNullsDelta, -trailingNullsDelta)
                previousTrailingNulls += trailingNullsDelta
            }

            if (previousTrailingNulls > 0 && placeholdersChanged) {
                // the remaining trailing placeholders moved, so dispatch a change for them
                callback.onChanged(
                    firstTrailingIndex,
                    previousTrailingNulls,
                    DiffingChangePayload.PLACEHOLDER_POSITION_CHANGE,
                )
            }

            oldTrailingNulls = newList.trailingPlaceholderCount
        }

        /**
         * These are the values of leadingState and trailingState. A side used for addition refuses
         * removals for the rest of the dispatch, and the reverse holds too.
         */
        companion object {
            const val UNUSED = 1
            const val USED_FOR_REMOVAL = 2
            const val USED_FOR_ADDITION = 3
        }
    }
}
