/*
 * A zero-argument function object tied to one ButtonListView, whose invoke reads that view's
 * binding.
 */
package com.dranero.android.crs.customview

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda
import unnamed.ButtonListView

// Lazy initializer for the list's RecyclerView.
internal class CSButtonListViewRecyclerView2(
    private val listView: ButtonListView
) : Lambda<RecyclerView>(0), () -> RecyclerView {
    override fun invoke(): RecyclerView {
        ButtonListView.getBinding(listView)
        throw NullPointerException()
    }
}
