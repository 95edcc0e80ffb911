/*
 * Shows paged items in a vertical RecyclerView, building its adapter once and reusing it for later
 * data. The first createAdapter call, made while no adapter is attached, builds a
 * PagingItemAdapter from the current actions, style and listActions tap handler. It wraps that
 * adapter in a ConcatAdapter with a load-state footer and the optional header, then submits the
 * data. Later calls only submit new data, so actions, style, viewListHeader and listActions must
 * be set before the first call.
 */
package com.dranero.android.browsecommons.shared_components.paging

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
import com.dranero.android.shopexcommons.shared_components.ListActions
import unnamed.StabilityHolder
import unnamed.StyleBase

open class PagingListComponent<C, P : BaseProps, A : StabilityHolder, S : StyleBase,
        DP : DiffUtil.ItemCallback<P>>(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) where C : ComponentView<P, A, S>, C : View {

    var actions: A? = null
    var style: S? = null
    var viewListHeader: View? = null
    var listActions: ListActions<P>? = null
    private var pagingAdapter: PagingItemAdapter<C, P, A, S, DP>? = null

    suspend fun createAdapter(
        items: PagingData<P>,
        component: (Context, AttributeSet?, Int) -> C,
        diffProps: () -> DP
    ) {
        if (adapter == null) {
            PagingItemAdapter<C, P, A, S, DP>(
                this.actions,
                this.style,
                component,
                diffProps,
                this.listActions?.onTap,
            ).let {
                this.pagingAdapter = it
                layoutManager = LinearLayoutManager(context, VERTICAL, false)
                visibility = VISIBLE
                isNestedScrollingEnabled = true
                // Falls back to the footer-only adapter when there is no header
                val concatAdapter: ConcatAdapter = viewListHeader?.let { header ->
                    it.withCustomLoadStateFooterAndHeader(header)
                } ?: it.withCustomLoadStateFooter()
                adapter = concatAdapter
                it.submitData(items)
            }
        } else {
            // If an adapter was attached some other way, pagingAdapter is still null and this
            // submit is skipped while the view is still made visible.
            pagingAdapter?.submitData(items)
            visibility = VISIBLE
        }
    }
}
