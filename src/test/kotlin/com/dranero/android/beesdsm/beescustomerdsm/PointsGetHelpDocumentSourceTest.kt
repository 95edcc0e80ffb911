/*
 * Composes PointsToBeEarned, GetHelp and the document-source bottom sheet content, and checks
 * their texts and callbacks. The GetHelp tests show that items stay hidden until the header is
 * clicked, and that the click also calls onExpand. A phone item is rendered by a TextLink view
 * inside the composition. That test therefore walks the Android view tree from LocalView to reach
 * the link and reads it after a state change.
 */
package com.dranero.android.beesdsm.beescustomerdsm

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetphotohandlerdialog.BottomSheetDocumentHandlerDialogContent
import com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetphotohandlerdialog.BottomSheetDocumentHandlerParams
import com.dranero.android.beesdsm.beescustomerdsm.components.gethelp.GetHelp
import com.dranero.android.beesdsm.beescustomerdsm.components.gethelp.GetHelpItem
import com.dranero.android.beesdsm.beescustomerdsm.components.gethelp.GetHelpItemType
import com.dranero.android.beesdsm.beescustomerdsm.components.gethelp.GetHelpParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.pointstobeearned.PointsToBeEarned
import com.dranero.android.beesdsm.beescustomerdsm.components.pointstobeearned.PointsToBeEarnedProps
import com.dranero.android.beesdsm.components.hexadsm.textlink.TextLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PointsGetHelpDocumentSourceTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `points to be earned shows its title and the points with the order's amount`() {
        compose.setContent {
            // 1200 points and 1000.0 with Locale.US are expected to render as "1,200" and
            // "$1,000", with grouping and no cents for the whole amount.
            PointsToBeEarned(props = PointsToBeEarnedProps(points = 1200, amountSpent = 1_000.0, locale = Locale.US))
        }

        compose.onNodeWithText("Points to be earned").assertExists()
        compose.onNodeWithText("Earn 1,200 points with this order of $1,000").assertExists()
    }

    @Test
    fun `get help opens on its header and lists the schedule and the WhatsApp number`() {
        val expanded = mutableListOf<Unit>()
        compose.setContent {
            GetHelp(
                parameters = GetHelpParameters(
                    title = "Need help?",
                    listItem = listOf(
                        GetHelpItem(key = "Monday to Friday, 8 to 18", type = GetHelpItemType.SCHEDULE),
                        GetHelpItem(key = "WhatsApp:", value = "+54 11 5555 0000", type = GetHelpItemType.WHATS)
                    ),
                    getHelpId = "help"
                ),
                onLinkClicked = { _, _ -> },
                onExpand = { expanded.add(Unit) }
            )
        }
        // The number is absent before the header is clicked, so the panel starts collapsed.
        compose.onNodeWithText("+54 11 5555 0000").assertDoesNotExist()

        compose.onNodeWithText("Need help?").assertIsEnabled().performClick()

        // The schedule item's tag is getHelpId followed by "_Schedule_text".
        compose.onNodeWithTag("help_Schedule_text").assertExists()
        compose.onNodeWithText("+54 11 5555 0000").assertExists()
        // onExpand must run exactly once for one header click.
        assertEquals(1, expanded.size)
    }

    @Test
    fun `get help's phone link shows and reports the number it is given now`() {
        // phone is Compose state read inside setContent, so assigning it later recomposes GetHelp
        // with the new number.
        var phone by mutableStateOf("+54 11 5555 0000")
        val clicked = mutableListOf<Pair<String, String>>()
        lateinit var root: View
        compose.setContent {
            root = LocalView.current
            GetHelp(
                parameters = GetHelpParameters(
                    title = "Need help?",
                    listItem = listOf(GetHelpItem(key = "Call:", value = phone, type = GetHelpItemType.PHONE))
                ),
                onLinkClicked = { type, value -> clicked.add(type to value) }
            )
        }
        // The panel is expanded first so that the phone row and its link are composed.
        compose.onNodeWithText("Need help?").performClick()
        compose.waitForIdle()

        phone = "+54 11 5555 1111"
        compose.waitForIdle()

        // Depth-first search that returns the first TextLink found, recursing only into
        // ViewGroups. It returns null when the tree holds none, which requireNotNull turns into a
        // failure.
        fun View.textLink(): TextLink? =
            this as? TextLink ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).textLink() } }
        val link = requireNotNull(root.textLink())
        // The link must show the updated number, so the view is updated on recomposition and not
        // left with the first value.
        assertEquals("+54 11 5555 1111", link.text.toString())
        assertTrue(link.isEnabled)
        // The click touches a View, so it runs on the UI thread. The callback must receive the
        // type "PHONE" and the current number, not the original one.
        compose.runOnUiThread { link.performClick() }
        assertEquals(listOf("PHONE" to "+54 11 5555 1111"), clicked)
    }

    @Test
    fun `a document source row reports its id when tapped`() {
        val picked = mutableListOf<String>()
        compose.setContent {
            BottomSheetDocumentHandlerDialogContent(
                listOf(BottomSheetDocumentHandlerParams("camera", R.string.photoSourceDescription, R.drawable.photoSourceIcon)),
                onItemClicked = { picked.add(it) }
            )
        }

        // The row's label comes from R.string.photoSourceDescription, which is expected to read
        // "Take a photo". The click reports the row's id, "camera".
        compose.onNodeWithText("Take a photo").assertIsEnabled().performClick()

        assertEquals(listOf("camera"), picked)
    }
}
