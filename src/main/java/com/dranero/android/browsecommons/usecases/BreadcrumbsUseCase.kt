/*
 * Builds the breadcrumb trail shown while browsing categories, held as an immutable
 * BreadcrumbsData that each step replaces with a modified copy. getBreadCrumbsListDetail starts
 * from createData, reads the first list the repository emits for a platform and category, and may
 * put a home entry at the front. It then adds each category through appendItem, which enforces the
 * feature flag and the rule that a trail is shown only with two or more entries. truncateToItem
 * later cuts a trail back to an entry the user selected.
 */
package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.breadcrumbs.repository.BreadcrumbsRepository
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsType
import unnamed.AnalyticsLogger
import unnamed.BrowseFlags
import kotlinx.coroutines.flow.firstOrNull

class BreadcrumbsUseCase(
    private val browseFlags: BrowseFlags,
    private val breadcrumbsRepository: BreadcrumbsRepository,
    private val sdkLog: AnalyticsLogger,
    private val accountUseCase: AccountUseCase
) {
    /**
     * Empty, hidden data with no tile name; used as the starting point before any entry is added.
     */
    fun createData(
        state: BreadcrumbsState = BreadcrumbsState.HIDDEN
    ): BreadcrumbsData = BreadcrumbsData(
        state = state,
        tileName = "",
        items = emptyList()
    )

    /**
     * Example: home visible and categories A then B give home (level "-1"), A (level "1"), B
     * (level "2"), tileName "A" and LOADED. If the flow emits nothing the result is hidden. On an
     * exception the error is logged and the state is set to hidden, while entries added so far
     * stay in the list.
     */
    suspend fun getBreadCrumbsListDetail(categoryId: String, platformId: String): BreadcrumbsData {
        var data = createData()
        // Counts only entries that have both a name and a categoryId, so skipped entries take no
        // level and levels stay consecutive from 1.
        var id = 1
        try {
            breadcrumbsRepository.findBreadcrumbs(
                platformId,
                categoryId
            ).firstOrNull()?.let { list ->
                if (!accountUseCase.isHomeHidden() && accountUseCase.getHomeName().isNotEmpty()) {
                    data = appendItem(
                        BreadcrumbsItem(
                            type = BreadcrumbsType.Home(false),
                            name = accountUseCase.getHomeName(),
                            id = accountUseCase.getHomeSubtitle(),
                            level = "-1"
                        ), data
                    )
                }

                list.forEach { item ->
                    item.name?.let { name ->
                        item.categoryId?.let { tileId ->
                            data = appendItem(
                                BreadcrumbsItem(
                                    BreadcrumbsType.Category,
                                    name = name,
                                    id = tileId,
                                    level = (id).toString()
                                ), data
                            )
                            // The tile name is the name of the first category kept, not the home
                            // entry.
                            if (id == 1) {
                                data = data.copy(tileName = name)
                            }
                            id++
                        }
                    }
                }
            } ?: run { data = data.copy(state = BreadcrumbsState.HIDDEN) }
        } catch (e: Exception) {
            sdkLog.logError(BreadcrumbsUseCase::class.java.name, e.message, e)
            data = data.copy(state = BreadcrumbsState.HIDDEN)
        }
        return data
    }

    fun appendItem(breadcrumbsItem: BreadcrumbsItem, breadcrumbsData: BreadcrumbsData): BreadcrumbsData {
        // With breadcrumbs disabled, every append is a no-op, so getBreadCrumbsListDetail returns
        // empty, hidden data.
        if (!browseFlags.isBreadcrumbsEnabled) {
            return breadcrumbsData
        }

        // A lone entry stays hidden; for example, one category and no home gives HIDDEN.
        val result = breadcrumbsData.items + breadcrumbsItem
        return breadcrumbsData.copy(
            state = if (result.size >= 2) BreadcrumbsState.LOADED else BreadcrumbsState.HIDDEN,
            tileName = breadcrumbsData.tileName,
            items = result
        )
    }

    /**
     * Matching uses ==, and the copy stops at the first equal entry. If nothing matches, the whole
     * list is kept and the selected entry is added at its end.
     */
    fun truncateToItem(breadcrumbsItem: BreadcrumbsItem, breadcrumbsData: BreadcrumbsData): BreadcrumbsData {
        val items = mutableListOf<BreadcrumbsItem>()
        // Keep the items in front of the selected one, then end with the selected one
        for (item in breadcrumbsData.items) {
            if (item == breadcrumbsItem) {
                break
            }
            items.add(item)
        }

        items.add(breadcrumbsItem)

        return breadcrumbsData.copy(
            state = if (items.size >= 2) BreadcrumbsState.LOADED else BreadcrumbsState.HIDDEN,
            tileName = breadcrumbsData.tileName,
            items = items
        )
    }
}
