/*
 * Describes one section for ListComponent.renderMultiples: the section's items, the factory for
 * its cell views, and its own actions and tap callback.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import unnamed.BaseProps
import unnamed.ComponentView
import unnamed.StabilityHolder
import unnamed.StyleBase

data class MultiplesAdapterList<P: BaseProps, C: ComponentView<P, A, S>, A: StabilityHolder, S: StyleBase>(
    val props: List<P>,
    val component: (Context, AttributeSet?, Int) -> C,
    val actions: A? = null,
    val listActions: ListActions<P> = ListActions { _, _ -> }
)
