package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import unnamed.CellPropsBase
import unnamed.ComponentRenderer
import unnamed.StabilityHolder
import unnamed.StyleBase
import unnamed.TypedFunction

/**
 * One renderMultiples section: items, cell factory and callbacks; default listActions ignore taps.
 */
data class MultiplesAdapterList<P: CellPropsBase, C: ComponentRenderer<P, A, S>, A: StabilityHolder, S: StyleBase>(
    val props: List<P>,
    val component: TypedFunction<Context, AttributeSet?, Int, C>,
    val actions: A? = null,
    val listActions: ListActions<P> = ListActions { _, _ -> }
)
