/*
 * Shows paged items in a vertical RecyclerView with optional static header and footer views.
 * submitItems configures the view and runs setupAndSubmit only while no adapter is attached.
 * setupAndSubmit builds a PagedComponentAdapter from actions, style and listActions, chains
 * header, paged adapter and footer in a ConcatAdapter, passes the adapter's load-state flow to
 * listActions.onStateFlow, then submits data. Later submits go straight to the stored
 * pagingAdapter.
 */
package com.dranero.android.browsecommons.shared_components.paging.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseProps
import unnamed.ComponentView
import unnamed.PagedComponentAdapter
import unnamed.StabilityHolder
import unnamed.HeaderAdapter as StaticViewAdapter
import unnamed.StyleBase

open class PagingComponent<C, P, A, S, DP>(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) where
        C : ComponentView<P, A, S>,
        C : View,
        P : BaseProps,
        A : StabilityHolder,
        S : StyleBase,
        DP : DiffUtil.ItemCallback<P> {
    var actions: A? = null
    var style: S? = null
    var viewListHeader: View? = null
    var viewListFooter: View? = null
    // Assigned only in setupAndSubmit; snapshotItems checks isInitialized, but getItem,
    // notifyItemChangedAt and retry throw UninitializedPropertyAccessException if called before
    // setup.
    lateinit var pagingAdapter: PagedComponentAdapter<C, P, A, S, DP>

    var listActions = PagingActions<P>()

    suspend fun setupAndSubmit(
        items: PagingData<P>,
        component: (Context, AttributeSet?, Int) -> C,
        diffProps: () -> DP
    ) {
        pagingAdapter = PagedComponentAdapter(
            this.actions,
            this.style,
            component,
            diffProps,
            listActions,
        )
        // The list order is the display order: header first, then paged items, then footer; a null
        // header or footer adds no adapter.
        ConcatAdapter(
            buildList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> {
                viewListHeader?.also {
                    add(StaticViewAdapter(it))
                }
                add(pagingAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                viewListFooter?.also {
                    add(StaticViewAdapter(it))
                }
            }
        ).also {
            adapter = it
        }

        // The flow is handed over before submitData, so the callback is registered before any data
        // is submitted.
        listActions.onStateFlow(pagingAdapter.loadStateFlow)

        pagingAdapter.submitData(items)
    }

    fun snapshotItems() = if (this::pagingAdapter.isInitialized) {
        pagingAdapter.snapshot()
    } else {
        null
    }

    fun getItem(position: Int): P? = pagingAdapter.getItemAt(position)
    fun notifyItemChangedAt(position: Int) = pagingAdapter.notifyItemChanged(position)

    suspend fun submitItems(
        items: PagingData<P>,
        component: (Context, AttributeSet?, Int) -> C,
        diffProps: () -> DP,
    ) {
        if (adapter == null) {
            visibility = VISIBLE
            layoutManager = LinearLayoutManager(context, VERTICAL, false)
            isNestedScrollingEnabled = true
            setupAndSubmit(items, component, diffProps)
        } else {
            pagingAdapter.submitData(items)
        }
    }

    suspend fun submitWithHeaderFooter(
        items: PagingData<P>,
        component: (Context, AttributeSet?, Int) -> C,
        diffProps: () -> DP,
        viewHeader: View?,
        viewFooter: View?,
    ) {
        // These views are used only if submitItems finds no adapter attached; otherwise they are
        // stored but not shown.
        viewListHeader = viewHeader
        viewListFooter = viewFooter
        submitItems(items, component, diffProps)
    }

    fun retry() {
        pagingAdapter.retry()
    }
}
