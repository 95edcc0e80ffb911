/*
 * Turns one-off UI events from the home view model into changes on the fragment. These cover the
 * progress bar and network error, switching to other views, and the visibility of the categories,
 * banners and partner sections. Each branch changes only the sections it names. The final layout
 * therefore depends on the order in which events arrive.
 */
package com.dranero.android.beeshome.ui.fragments

import android.view.View
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HomeViewEffectCollector(private val fragment: HomeFragment) :
    FlowCollector<HomeViewModel.UiEvent> {

    override suspend fun emit(event: HomeViewModel.UiEvent) {
        when (event) {
            is HomeViewModel.UiEvent.RefreshStarted -> {
                // Refresh start and content loaded both clear any network error first. They differ
                // only in the progress bar flag.
                fragment.hideNetworkError()
                fragment.setProgressBarVisibility(true)
            }
            HomeViewModel.UiEvent.ContentLoaded -> {
                fragment.hideNetworkError()
                fragment.setProgressBarVisibility(false)
            }
            is HomeViewModel.UiEvent.ShowStoreSelector -> {
                // The store selector event is handled by showing the top deals view.
                fragment.showTopDealsView()
            }
            is HomeViewModel.UiEvent.ShowQuickOrderView -> {
                fragment.showQuickOrderView(event.accountId)
            }
            is HomeViewModel.UiEvent.ShowParTiles -> {
                fragment.showParTileView()
            }
            HomeViewModel.UiEvent.ShowCategories -> {
                // Showing categories leaves the partner categories section unchanged.
                fragment.binding.categoriesSection.visibility = View.VISIBLE
            }
            HomeViewModel.UiEvent.HideCategories -> {
                // Hiding categories also hides the partner section, so a later ShowCategories
                // alone does not show partner categories again.
                fragment.binding.partnerCategoriesSection.visibility = View.GONE
                fragment.binding.categoriesSection.visibility = View.GONE
            }
            HomeViewModel.UiEvent.ShowPartnerCategories -> {
                fragment.binding.partnerCategoriesSection.visibility = View.VISIBLE
            }
            HomeViewModel.UiEvent.ShowDefaultHome -> {
                // Returning to the default home hides only partner categories. The regular
                // categories section keeps its current visibility.
                fragment.binding.partnerCategoriesSection.visibility = View.GONE
            }
            HomeViewModel.UiEvent.ShowBanners -> {
                fragment.binding.bannersSection.visibility = View.VISIBLE
            }
            is HomeViewModel.UiEvent.ClearBanners -> {
                // Clearing banners only hides the section. No banner content is removed here.
                fragment.binding.bannersSection.visibility = View.GONE
            }
            HomeViewModel.UiEvent.HidePartnerBanner -> {
                fragment.binding.partnerStoreBannerSection.visibility = View.GONE
            }
            is HomeViewModel.UiEvent.ShowPartnerStoreBanner -> {
                fragment.binding.partnerStoreBannerSection.visibility = View.VISIBLE
                // The section is made visible before the banner is built from the event's URL.
                fragment.buildPartnerStoreBanner(event.partnerStoreBannerUrl)
            }
            HomeViewModel.UiEvent.ShowSkeleton -> {
                // The skeleton event is handled by setting up the partner store carousel section.
                fragment.setupPartnerStoreCarouselSection()
            }
        }
    }
}
