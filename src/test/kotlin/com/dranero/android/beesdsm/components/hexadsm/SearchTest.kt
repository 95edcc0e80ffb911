/*
 * Exercises two kinds of Compose search. The input kind is hoisted: the test keeps the text in
 * remembered state and passes it back through SearchParameters, so the field shows only what
 * onValueChange stored. Typing reports the text, and the clear glyph must both report an empty
 * string and call onClear once. The button kind takes no typing and reports taps through onClick.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dranero.android.beesdsm.components.hexadsm.search.SearchParameters
import com.dranero.android.beesdsm.components.hexadsm.search.TypeSearch
import com.dranero.android.beesdsm.components.hexadsm.search.compose.SEARCH_TEXT_FIELD
import com.dranero.android.beesdsm.components.hexadsm.search.compose.Search
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `typing reports the text and the clear glyph empties it`() {
        val reported = mutableListOf<String>()
        var cleared = 0
        compose.setContent {
            // This state closes the loop: onValueChange writes it, and the next recomposition
            // passes it back in as the field's text.
            var text by remember { mutableStateOf("") }
            Search(
                parameters = SearchParameters(text = text, placeHolderText = "Search products"),
                onValueChange = { text = it; reported.add(it) },
                onClear = { cleared++ },
            )
        }

        // With the text still empty, the placeholder is expected to be visible.
        compose.onNodeWithText("Search products").assertExists()
        // The field is found by the tag constant exported with the component, so a tag change
        // stays in sync.
        compose.onNodeWithTag(SEARCH_TEXT_FIELD).performTextInput("beer")
        // The clear glyph is tapped after text exists, so the test does not cover clearing an
        // empty field.
        compose.onNodeWithTag("deleteSearch").assertIsEnabled().performClick()

        // Order matters: "beer" comes from typing, then "" from the clear. Together with cleared
        // being 1, this shows the clear both resets the text through onValueChange and calls
        // onClear.
        assertEquals(listOf("beer", ""), reported)
        assertEquals(1, cleared)
    }

    @Test
    fun `a button search takes no text and reports taps`() {
        var taps = 0
        compose.setContent {
            Search(
                parameters = SearchParameters(type = TypeSearch.BUTTON, placeHolderText = "Search products"),
                onClick = { taps++ },
            )
        }

        // The tap targets the row tag, since the BUTTON type is driven by taps rather than typing.
        compose.onNodeWithTag("rowInputText").assertIsEnabled().performClick()

        assertEquals(1, taps)
    }
}
