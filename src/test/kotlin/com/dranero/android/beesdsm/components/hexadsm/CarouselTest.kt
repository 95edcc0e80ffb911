/*
 * Renders a five-item Carousel under Robolectric and checks which items are on screen and how many
 * pager dots of each kind exist. The single test builds the content lambdas, puts them in
 * Parameters at two items a page, and then queries the item texts and the indicator tags the
 * carousel module exports.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beesdsm.components.hexadsm.carousel.Parameters
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.CAROUSEL_PAGE_INDICATOR_TAG
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.Carousel
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PAGER_INDICATOR_DOT_TAG
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PAGER_INDICATOR_SELECTED_DOT_TAG
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselTest {

    /**
     * createComposeRule hosts setContent in a test activity, and the get: target puts the
     * annotation on the getter, where JUnit looks for rules on a Kotlin property.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the carousel shows its first page's items and a dot a page, the first one selected`() {
        // Each item ignores the DpSize it is handed, so the test depends only on the texts "Item
        // 0" to "Item 4".
        val items = List(5) { index -> @Composable { _: DpSize -> Text("Item $index") } }
        compose.setContent {
            Carousel(parameters = Parameters(contentList = items, height = 100f, width = 120f, perPage = 2))
        }

        compose.onNodeWithText("Item 0").assertExists()
        compose.onNodeWithText("Item 1").assertExists()
        compose.onNodeWithTag(CAROUSEL_PAGE_INDICATOR_TAG).assertExists()
        // Five items at two a page make three pages, ceil(5/2) = 3, so the indicator has one
        // selected dot and two plain dots.
        compose.onAllNodesWithTag(PAGER_INDICATOR_SELECTED_DOT_TAG, useUnmergedTree = true).assertCountEquals(1)
        compose.onAllNodesWithTag(PAGER_INDICATOR_DOT_TAG, useUnmergedTree = true).assertCountEquals(2)
    }
}
