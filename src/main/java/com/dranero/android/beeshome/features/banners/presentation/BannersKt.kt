/*
 * Shows the banners held by a view model as a horizontal carousel of image cards, or shows an
 * empty-state section when the view model reports an error. The view model supplies the banner
 * list, the error flag and a stream of navigation events. The composable turns each banner into a
 * Card view and sends clicks, views and carousel swipes back to the view model as intents or
 * tracking calls.
 */
package com.dranero.android.beeshome.features.banners.presentation

import com.dranero.android.beeshome.R

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters
import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel.Intent
import com.dranero.android.browsecommons.compose.EmptyStateSection
import com.dranero.android.browsecommons.compose.carouselcomponent.ContentType
import com.dranero.android.browsecommons.shared_components.ImageComponent
import unnamed.DeeplinkActions as BrowseCommonsActions
import unnamed.CategoryNavigator
import unnamed.ImageProps
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border

/**
 * External links go to launchUrl, internal links go to browseCommonsActions and web-view links go
 * to browseListener together with the current context.
 */
@Composable
fun Banners(
    dsmBannersViewModel: DsmBannersViewModel,
    browseListener: CategoryNavigator,
    launchUrl: (String) -> Unit,
    browseCommonsActions: BrowseCommonsActions
) {
    // This one context is used both to build the Card views and to open URIs. Keying the
    // LaunchedEffect below on Unit starts event collection once, when the composable enters
    // composition, and recomposition does not restart it.
    val context = LocalContext.current
    // Routes the navigation events emitted by the view model to the matching handler.
    LaunchedEffect(key1 = Unit, block = {
        dsmBannersViewModel.getEvents().collect { event ->
            when (event) {
                is DsmBannersViewModel.Event.OpenExternalLink -> launchUrl(event.bannerLink)
                is DsmBannersViewModel.Event.OpenInternalLink -> browseCommonsActions.navigateTo(event.bannerLink)
                is DsmBannersViewModel.Event.OpenWebView -> browseListener.openUri(event.bannerLink, context)
            }
        }
    })
    // Card width is the screen width minus 48dp. For example, a 360dp screen gives 312dp, which is
    // also the base for the carousel height.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - 48.dp
    // The State object is kept and not delegated, so the click and view lambdas read .value when
    // they fire and get the latest banner list at that moment.
    val carouselBannersInfo = dsmBannersViewModel.getBannersInfo().collectAsState()
    // Read through `by`, so getErrorState must return a Compose State of Boolean.
    val errorState by dsmBannersViewModel.getErrorState()
    // One Card is built per banner index on every recomposition. With no banners the list is
    // empty, and nothing is drawn unless the error flag is set.
    val dsmCardList = (0 until carouselBannersInfo.value.banners.size).map { pos ->
        Card(
            context = context,
            parameters = Parameters(
                cornerRadius = if (dsmBannersViewModel.isBrowseFlagEnabled()) CornerRadius.RADIUS_2 else CornerRadius.RADIUS_4,
                border = Border.NONE
            )
        ).apply {
            // The image fills the card, and FIT_XY stretches it to the card's bounds without
            // keeping its aspect ratio.
            addView(ImageComponent(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                render(ImageProps(carouselBannersInfo.value.banners[pos].bannerImage))
                scaleType = ImageView.ScaleType.FIT_XY
            })
            // A click sends OnClickBanner first and then TrackBannerClicked. The tracked position
            // is 1-based, so the third banner (pos 2) is reported as 3 of the list size.
            setOnClickListener {
                dsmBannersViewModel.onIntent(Intent.OnClickBanner(carouselBannersInfo.value.banners[pos]))
                dsmBannersViewModel.onIntent(
                    Intent.TrackBannerClicked(
                        carouselBannersInfo.value.banners[pos],
                        pos + 1,
                        carouselBannersInfo.value.banners.size
                    )
                )
            }
        }
    }
    when {
        // The error check comes first, so an error shows the empty state even when banners exist.
        errorState -> {
            EmptyStateSection()
        }
        // When there is no error and no cards, neither branch matches and nothing is rendered.
        dsmCardList.isNotEmpty() -> {
            Row(
                modifier = Modifier
                    .testTag("banner_test_tag")
                    .padding(bottom = dimensionResource(id = R.dimen.banner_bottom_padding)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With the browse flag on, the height is width / 3.5 (312dp gives about 89.1dp).
                // With it off, the height is width / 2 (156dp). Sizes are passed as raw dp floats.
                // onItemViewed passes the carousel index unchanged, while onItemChanged only calls
                // trackCarouselInteraction.
                com.dranero.android.browsecommons.compose.carouselcomponent.compose.CarouselBrowse(
                    parameters = com.dranero.android.browsecommons.compose.carouselcomponent.Parameters(
                        cardList = dsmCardList,
                        contentType = ContentType.CARD,
                        height = (if (dsmBannersViewModel.isBrowseFlagEnabled()) (screenWidth / 3.5f) else (screenWidth / 2)).value,
                        width = screenWidth.value,
                        spacing = 8.dp.value
                    ),
                    onItemViewed = {
                        dsmBannersViewModel.onIntent(
                            Intent.TrackBannerViewed(
                                carouselBannersInfo.value.banners[it],
                                it,
                                carouselBannersInfo.value.banners.size
                            )
                        )
                    },
                    onItemChanged = {
                        dsmBannersViewModel.trackCarouselInteraction()
                    }
                )
            }
        }
    }
}
