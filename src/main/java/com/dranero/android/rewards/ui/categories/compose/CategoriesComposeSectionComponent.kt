/*
 * Draws the categories section with Compose inside a white column. It shows the categories title,
 * then the category carousel or the error view, chosen by the same tests as the view-based
 * section. Unlike that section, the empty case draws nothing at all. The title condition and the
 * carousel/error choice repeat the same tests, so they must be changed together, or the title
 * could appear above nothing.
 */
package com.dranero.android.rewards.ui.categories.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.compose.components.common.TitleHub
import com.dranero.android.rewards.data.domain.model.LayoutType
import unnamed.CategoriesSectionAttributesCompose
import unnamed.Spacing

@Composable
fun CategoriesComposeSectionComponent(categoriesSectionAttributes: CategoriesSectionAttributesCompose) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is shown whenever the carousel or the error view is shown, and is worked out
        // again on each composition, so it reappears when categories arrive later.
        val isTitleVisible = !categoriesSectionAttributes.categories.isNullOrEmpty() ||
            (categoriesSectionAttributes.layoutType == LayoutType.RESKIN && categoriesSectionAttributes.categories == null)

        if (isTitleVisible) {
            // The onClick is an empty lambda, so tapping the title does nothing here.
            TitleHub(
                onClick = { },
                titleLabel = stringResource(R.string.rewards_categories_title),
                modifier = Modifier.padding(bottom = dimensionResource(Spacing.titleBottomSpacing)),
                false,
                testTag = "category_title"
            )
        }

        // takeIf turns an empty list into null, so both null and empty lists fall through to the
        // elvis branch. let returns the carousel call's Unit, which is non-null, so the elvis
        // branch never runs after a carousel is drawn.
        categoriesSectionAttributes.categories?.takeIf { it.isNotEmpty() }?.let {
            CategoryCarousel(
                uiCategories = it,
                modifier = Modifier.testTag("category_component_section"),
                onCategoryClicked = categoriesSectionAttributes.onCategoryClicked,
                trackingEvent = categoriesSectionAttributes.trackingEvent
            )
        } ?: if (categoriesSectionAttributes.layoutType == LayoutType.RESKIN && categoriesSectionAttributes.categories == null) {
            // This is reached only for RESKIN with a null list. For example, a null list with any
            // other layout type draws neither the carousel nor the error view.
            ErrorCategory(
                emptySectionAttributes = categoriesSectionAttributes.emptySectionParameters,
                imageParameters = categoriesSectionAttributes.imageParameters,
                modifier = Modifier.testTag("category_component_section_error")
            )
        } else {
            // Nothing to show in the section, so the title was left out above as well
        }
    }
}
