/*
 * Drives a Compose pagination sitting on page 1 of 3 and records every page it reports through the
 * callback in PaginationActions. The test clicks the right chevron, then types a page past the
 * last one and submits it with the IME action. currentPage stays fixed at 1 because the reported
 * pages are never fed back into the composition.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import com.dranero.android.beesdsm.components.hexadsm.pagination.PaginationActions
import com.dranero.android.beesdsm.components.hexadsm.pagination.compose.Pagination
import com.dranero.android.beesdsm.components.hexadsm.pagination.compose.State
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a pagination on its first page goes forward, not back, and caps a typed page at the last one`() {
        // Collects each reported page number in the order it arrives.
        val pages = mutableListOf<Int>()
        compose.setContent {
            Pagination(currentPage = 1, conjunction = "of", lastPage = 3, state = State.DEFAULT, actions = PaginationActions({ pages += it }))
        }

        // On page 1 the left chevron must be disabled. Both chevrons are found by content
        // description, so renaming those strings breaks the lookup.
        compose.onNodeWithContentDescription("CHEVRON_LEFT").assertIsNotEnabled()
        compose.onNodeWithContentDescription("CHEVRON_RIGHT").assertIsEnabled().performClick()
        // performTextReplacement replaces the whole field content with "7", which is above
        // lastPage 3.
        compose.onNodeWithTag("BasicTextField").performTextReplacement("7")
        // Only the IME action submits the typed page. Without it, the list would end after the
        // chevron click.
        compose.onNodeWithTag("BasicTextField").performImeAction()

        // Trace: the chevron click on page 1 reports 2, and the typed 7 is capped to lastPage 3,
        // giving [2, 3]. The disabled left chevron adds nothing.
        assertEquals(listOf(2, 3), pages)
    }
}
