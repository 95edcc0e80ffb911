/*
 * Lays out a header row and a row of two cells, then reads each text back by content description
 * in the unmerged tree. One cell has only text, and the other also has secondText. The test
 * expects the second cell to render as a double cell with first and second texts instead of the
 * single cell text. The weights 0.3 and 0.7 are passed in but not checked.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertCountEquals
import com.dranero.android.beesdsm.components.hexadsm.table.cell.Cell
import com.dranero.android.beesdsm.components.hexadsm.table.header.Header
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a table row shows its header, a cell's text, and a double cell's two texts`() {
        compose.setContent {
            Column {
                // Each table piece is placed inside a Row, and the Cell weights are given to the
                // component itself.
                Row { Header(text = "Product") }
                Row {
                    Cell(text = "1", weight = 0.3f)
                    Cell(text = "Lager", secondText = "6-pack", weight = 0.7f)
                }
            }
        }

        compose.onNodeWithContentDescription("header text", useUnmergedTree = true).assertTextEquals("Product")
        // Only one node carries "cell text", so a cell with secondText is expected to use the
        // double descriptions instead.
        compose.onNodeWithContentDescription("cell text", useUnmergedTree = true).assertTextEquals("1")
        compose.onNodeWithContentDescription("double cell first text", useUnmergedTree = true).assertTextEquals("Lager")
        compose.onNodeWithContentDescription("double cell second text", useUnmergedTree = true).assertTextEquals("6-pack")
        // Both the single and the double cell carry "cell box", giving 2. The header does not add
        // to this count.
        compose.onAllNodesWithContentDescription("cell box", useUnmergedTree = true).assertCountEquals(2)
    }
}
