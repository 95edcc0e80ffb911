/*
 * Renders the paging composables with the Compose test rule under Robolectric, then checks their
 * visible text and their click callbacks. Each test counts clicks in a local var that the callback
 * lambda captures. It then asserts that one performClick raised the count to exactly 1.
 */
package com.dranero.android.browsecommons

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadError
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadMoreItems
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingComponent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingComponentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a page of items ends with the count and a button that asks for the next page`() {
        var loads = 0
        compose.setContent {
            // Each item is drawn by the trailing lambda, which ignores the index and shows the
            // item as text. The footer slot holds the load-more footer.
            PagingComponent(
                items = listOf("Lager", "Stout"),
                footer = { FooterLoadMoreItems(index = 2, totalIndex = 30, onLoadMoreClicked = { loads++ }) }
            ) { _, item -> Text(item) }
        }

        compose.onNodeWithText("Stout").assertExists()
        // index 2 and totalIndex 30 produce the footer's count text.
        compose.onNodeWithText("Showing 2 of 30 items").assertExists()
        compose.onNodeWithText("Load more").assertIsEnabled().performClick()
        assertEquals(1, loads)
    }

    @Test
    fun `a failed page offers to try again`() {
        var retries = 0
        compose.setContent { FooterLoadError(onTryAgainClicked = { retries++ }) }

        compose.onNodeWithText("We could not load more items.").assertExists()
        // The retry button is found by its test tag instead of its label.
        compose.onNodeWithTag("footer_component_btn_try_again").assertIsEnabled().performClick()
        assertEquals(1, retries)
    }
}
