/*
 * Shows paged items in a RecyclerView by creating one component view per row through a factory,
 * binding each item with shared actions and styles, and reporting row taps to a list callback.
 * Item equality comes from the DiffUtil callback that diffProps builds once, at construction. The
 * two wrapper methods put the adapter in a ConcatAdapter with retry rows that follow the refresh
 * and append load states.
 */
package com.dranero.android.browsecommons.shared_components.paging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseProps
import unnamed.ComponentView
import unnamed.ComponentViewHolder
import unnamed.HeaderAdapter as HeaderViewAdapter
import unnamed.PagingListActions
import unnamed.LoadStateRetryAdapter
import unnamed.StabilityHolder
import unnamed.StyleBase

/**
 * Adapter for PagingData that binds each item to a component view.
 *
 * @param actions Actions passed to every bound component.
 */
class PagingItemAdapter<C, P, A, S, DP>(
    private val actions: A?,
    private val styles: S?,
    private val component: (Context, AttributeSet?, Int) -> C,
    diffProps: () -> DP,
    private val listActions: PagingListActions<P>
) : PagingDataAdapter<P, ComponentViewHolder<C, P, A, S>>(
    diffProps()
)
        where C : View, C : ComponentView<P, A, S>, P : BaseProps,
              A : StabilityHolder, S: StyleBase,
            DP : DiffUtil.ItemCallback<P> {

    override fun onBindViewHolder(holder: ComponentViewHolder<C, P, A, S>, position: Int) {
        // getItem returns null for a placeholder, so nothing is bound and the earlier click
        // listener stays on the view.
        getItem(position)?.let { item ->
            holder.bind(item, actions, styles)
            holder.itemView.setOnClickListener {
                // The position is read at click time, not at bind time, because rows can move
                // after binding; NO_POSITION means the holder is no longer tied to an item, so the
                // tap is dropped.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) listActions?.invoke(item, currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComponentViewHolder<C, P, A, S> {
        // viewType is ignored, so every row is the same component, built with no attributes and
        // default style 0.
        val componentView = component(parent.context, null, 0)
        // Rows fill the parent's width and take their content's height.
        componentView.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return ComponentViewHolder(componentView)
    }

    /**
     * The row above the items follows the refresh state and the row below follows the append
     * state; both retry through this adapter. Each call adds one more load state listener.
     */
    fun withCustomLoadStateFooter(): ConcatAdapter {
        val topAdapter = LoadStateRetryAdapter(::retry)
        val bottomAdapter = LoadStateRetryAdapter(::retry)
        addLoadStateListener { loadState ->
            topAdapter.loadState = loadState.refresh
            bottomAdapter.loadState = loadState.append
        }
        return ConcatAdapter(topAdapter, this, bottomAdapter)
    }

    /**
     * Order is header view, refresh-state row, items, then append-state row.
     */
    fun withCustomLoadStateFooterAndHeader(view: View): ConcatAdapter {
        val topAdapter = HeaderViewAdapter(view)
        val bodyAdapter = LoadStateRetryAdapter(::retry)
        val bottomAdapter = LoadStateRetryAdapter(::retry)
        addLoadStateListener { loadState ->
            bodyAdapter.loadState = loadState.refresh
            bottomAdapter.loadState = loadState.append
        }
        return ConcatAdapter(topAdapter, bodyAdapter, this, bottomAdapter)
    }
}
