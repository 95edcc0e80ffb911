/*
 * Shows a RecyclerView list of components of type C, built by a factory that the caller supplies.
 * The caller must set the factory through renderWithComponent or renderWithHeader before render,
 * or render throws. render sets orientation, nesting and visibility, then updates the existing
 * ComponentAdapter in place or builds a new one. That adapter may be preceded by a header adapter
 * through ConcatAdapter. renderMultiples instead chains one ComponentAdapter per
 * MultiplesAdapterList entry. actions, style, listStyle and listActions are passed to each adapter
 * when it is built.
 */
package com.dranero.android.shopexcommons.shared_components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseProps
import unnamed.ComponentAdapter
import unnamed.ComponentView
import unnamed.HeaderAdapter
import unnamed.ListProps
import unnamed.ListStyle
import unnamed.StabilityHolder
import unnamed.StyleBase
import unnamed.ViewPadding

open class ListComponent<C: ComponentView<P, A, S>, P: BaseProps, A: StabilityHolder, S: StyleBase>(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs), ComponentView<ListProps<P>, ListActions<P>, ListStyle?> {

    var listStyle: ListStyle? = null
    var actions: A? = null
    var style: S? = null
    var viewListHeader: View? = null
    /**
     * Builds one cell view from a context, attributes and a style int, in the same shape as a view
     * constructor.
     */
    private lateinit var component: (Context, AttributeSet?, Int) -> C
    var listActions: ListActions<P> = ListActions()

    override fun applyStyles(style: ListStyle?) {
        style?.let {
            // The style's width and height dimension resources are used as horizontal and vertical
            // padding.
            val paddingH = context.resources.getDimension(it.width).toInt()
            val paddingV = context.resources.getDimension(it.height).toInt()
            ViewPadding.setPadding(this, paddingH, paddingV)
        }
        listStyle = style
    }

    /**
     * Each call builds a fresh adapter from the current fields, so changes to actions, style or
     * listActions made before this point are passed along. A null listStyle counts as vertical.
     */
    private fun bindAdapter(props: ListProps<P>) {
        var adapter: RecyclerView.Adapter<*> = ComponentAdapter(
            props.items,
            actions,
            style,
            listStyle?.isVertical ?: true,
            component,
            listActions
        )
        // The header adapter comes first in the ConcatAdapter, so the header scrolls as the list's
        // first row.
        viewListHeader?.let {
            val headerAdapter = HeaderAdapter(it)
            val concatAdapter = ConcatAdapter(headerAdapter, adapter)
            adapter = concatAdapter
        }
        this.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(props: ListProps<P>) {
        if (!::component.isInitialized) {
            throw Exception("Must initialize the component type for the List")
        }
        // An empty item list hides the whole list; the adapter is still updated below.
        visibility = if (props.items.isEmpty())View.GONE else View.VISIBLE
        // Only an explicit isVertical of false gives a horizontal layout; null or a missing style
        // gives a vertical one.
        layoutManager = LinearLayoutManager(
            context,
            if (listStyle?.isVertical != false) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        isNestedScrollingEnabled = props.isNestedScroll
        if (adapter == null) {
            bindAdapter(props)
        } else {
            // Rebuild the adapter when the current one can't be updated in place
            try {
                (adapter as ComponentAdapter<P>).updateItems(props.items)
                // The whole list is redrawn because updateItems reports no per-item changes.
                adapter?.notifyDataSetChanged()
            } catch (ex: Exception) {
                // When the adapter is not a ComponentAdapter, such as the ConcatAdapter set up for
                // a header or by renderMultiples, the cast fails. In that case a new adapter is
                // built, so every render with a header rebuilds.
                bindAdapter(props)
            }
        }
    }

    fun renderWithComponent(props: ListProps<P>, component: (Context, AttributeSet?, Int) -> C) {
        this.component = component
        render(props)
    }

    fun renderWithHeader(props: ListProps<P>, component: (Context, AttributeSet?, Int) -> C, header: View) {
        this.component = component
        viewListHeader = header
        render(props)
    }

    /**
     * The header, visibility and this view's actions and listActions are not used here; each entry
     * brings its own. Nested scrolling is always on. A later render would find a ConcatAdapter and
     * rebuild a single list.
     */
    fun renderMultiples(adapters: List<MultiplesAdapterList<BaseProps, ComponentView<BaseProps, StabilityHolder, StyleBase>, StabilityHolder, StyleBase>>) {
        layoutManager = LinearLayoutManager(
            context,
            if (listStyle?.isVertical != false) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        isNestedScrollingEnabled = true
        val processedAdapters = adapters.map { adapter ->
            ComponentAdapter(
                adapter.props,
                adapter.actions,
                style,
                listStyle?.isVertical ?: true,
                adapter.component,
                adapter.listActions
            )
        }
        val concatAdapter = ConcatAdapter(processedAdapters)
        this.adapter = concatAdapter
    }

    /**
     * A null value keeps the previous listActions. The new value takes effect only when an adapter
     * is next built.
     */
    override fun setActions(actions: ListActions<P>?) {
        actions?.let { this.listActions = it }
    }

}
