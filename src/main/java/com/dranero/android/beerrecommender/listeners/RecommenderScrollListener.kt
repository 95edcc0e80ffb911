/*
 * Sends a card-viewed analytics event for each list item as it becomes completely visible in a
 * RecyclerView. The first onScrolled call reports every completely visible position. After that, a
 * call reports only the edge item that has just appeared: the top one when scrolling up, the
 * bottom one when scrolling down, and only if that edge position changed. The onScrollListener
 * object keeps the previous edge positions between calls.
 */
package com.dranero.android.beerrecommender.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel

class RecommenderScrollListener(
    val layoutManager: LinearLayoutManager,
    val viewModel: RecommenderViewModel?,
    val viewModelOOSReplacement: RecommendationOOSReplacementViewModel?,
    val recommendationItems: ArrayList<ASItemModel> = arrayListOf(),
    val analyticsHandler: AnalyticsHandler,
    val getRecommenderTypeForSegment: () -> ASUseCaseEnum,
    val isCellHeader: () -> Boolean
) {

    val onScrollListener = object : RecyclerView.OnScrollListener() {

        // These hold the edge positions from the previous onScrolled call and are compared against
        // the current ones to detect a newly revealed item.
        private var firstPositionVisible = 0
        private var lastPositionVisible = 0

        // This flag is cleared on the first onScrolled call, so the full visible range is reported
        // only once.
        private var first = true

        private fun sendMessageForItemVisible(position: Int) {
            // With a header cell, adapter positions are shifted by one. For example, position 3
            // maps to item 2, and position 0 maps to -1, which is skipped.
            val adjustedPosition = if (isCellHeader.invoke()) position - 1 else position
            // This check drops the header, the -1 that the layout manager returns when nothing is
            // completely visible, and positions past the item list.
            if (adjustedPosition >= 0 && adjustedPosition < recommendationItems.size) {
                analyticsHandler.trackCardViewed(
                    SegmentTracking
                        .logCardViewedEvent(
                            recommendationItems[adjustedPosition],
                            getRecommenderTypeForSegment.invoke(),
                            CardLocation.LIST,
                            viewModelOOSReplacement?.let {
                                recommendationItems[adjustedPosition].getPostOffPrice()
                            },
                            null
                        )
                )
            }
        }

        private fun sendMessageForItemsVisible(firstPosition: Int, lastPosition: Int) {

            // The range is inclusive and is empty when firstPosition exceeds lastPosition.
            for (position in firstPosition..lastPosition) {
                sendMessageForItemVisible(position)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

            if (first) {
                first = false
                sendMessageForItemsVisible(
                    firstVisibleItem, lastVisibleItem
                )
            } else if (dy < 0 && firstPositionVisible != firstVisibleItem) {
                sendMessageForItemVisible(firstVisibleItem)
            } else if (dy > 0 && lastPositionVisible != lastVisibleItem) {
                sendMessageForItemVisible(lastVisibleItem)
            }

            // The edge positions are stored after every call, including calls that report nothing.
            lastPositionVisible = lastVisibleItem
            firstPositionVisible = firstVisibleItem
        }
    }
}
