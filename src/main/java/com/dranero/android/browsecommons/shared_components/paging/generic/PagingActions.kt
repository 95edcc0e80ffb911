/*
 * Holds a paged list's callbacks: item clicks with position, and a load-state flow hook, both
 * defaulting to no-ops.
 */
package com.dranero.android.browsecommons.shared_components.paging.generic

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import unnamed.BaseProps
import unnamed.StabilityHolder

data class PagingActions<P: BaseProps>(
    val onClick: (P, Int) -> Unit = { _, _ -> },
    val onStateFlow: (Flow<CombinedLoadStates?>) -> Unit = { },
) : StabilityHolder()
