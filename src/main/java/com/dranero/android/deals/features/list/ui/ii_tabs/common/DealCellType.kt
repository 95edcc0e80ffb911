package com.dranero.android.deals.features.list.ui.ii_tabs.common

import com.dranero.android.browsecommons.shared_components.DealCellActions
import com.dranero.android.browsecommons.shared_components.DealCellComponent
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent
import unnamed.BrowseItemDiffCallback
import unnamed.CellStyle

/** A legacy deals tab's paging list: deal cells of the tab's deals. */
typealias DealCellType = PagingComponent<DealCellComponent, DealCellProps, DealCellActions, CellStyle, BrowseItemDiffCallback>
