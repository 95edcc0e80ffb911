package com.dranero.android.tapwiser

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers

/** Holds paged items as a list screen's paging adapter would, on the main thread; items are told apart by equality. */
fun <T : Any> pagingDiffer(): AsyncPagingDataDiffer<T> = AsyncPagingDataDiffer(
    diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    },
    updateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    },
    mainDispatcher = Dispatchers.Main,
    workerDispatcher = Dispatchers.Main
)
