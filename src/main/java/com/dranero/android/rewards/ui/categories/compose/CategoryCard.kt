/*
 * Shows one reward category as a clickable card, 160dp wide, with its image above its title. A tap
 * first passes the category to the caller's callback, then sends a promotion event to the
 * analytics tracker with the card's title, image, store id and the caller-supplied position. The
 * card holds no state; all content comes from the category passed in.
 */
package com.dranero.android.rewards.ui.categories.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.ClubBCategory

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles as PovTextStyles

/**
 * Both opt-ins are needed: Card with onClick is experimental Material API, and
 * testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CategoryCard(
    category: ClubBCategory,
    onCategoryClicked: (ClubBCategory) -> Unit,
    modifier: Modifier = Modifier,
    trackingEvent: AnalyticsTracker,
    position: Int
) {
    // testTagsAsResourceId exposes the "category_card" tag as a resource id for UI Automator-style
    // tests; fillMaxHeight lets cards in a row match the parent's height.
    Card(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .width(160.dp)
            .fillMaxHeight()
            .testTag(tag = "category_card"),
        shape = RoundedCornerShape(16.dp),
        elevation = 8.dp,
        onClick = {
            onCategoryClicked(category)
            trackingEvent.trackPromotionViewed(
                promotionName = category.title,
                promotionImage = category.image,
                promotionStoreId = category.storeId,
                promotionPosition = position
            )
        }
    ) {
        Column {
            // Width comes from the 160dp card, so the 16:9 ratio gives a 160x90dp box; the bottom
            // padding is applied inside that box, leaving 82dp for the cropped image.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(bottom = 8.dp),
                model = category.image,
                contentScale = ContentScale.Crop,
                contentDescription = "category_card"
            )
            // Padding comes after the fixed height, so the title gets 128x33dp (160-32 wide, 41-8
            // tall) inside a 41dp row, centered.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(41.dp)
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Long titles stop at two lines and end with an ellipsis rather than growing the
                // card.
                Text(
                    text = category.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = PovTextStyles.cardTitle
                )
            }
        }
    }
}
