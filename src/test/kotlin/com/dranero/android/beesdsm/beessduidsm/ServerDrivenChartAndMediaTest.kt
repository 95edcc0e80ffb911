/*
 * Turns server JSON into composables through the ComposeComponentUseCase taken from Koin, and
 * checks a comparison bar chart and two media players. Koin starts before each test with the
 * logging, media and design-system modules and stops after it, so every test resolves its use case
 * from a fresh context. render blocks on the first component the use case emits. Each test then
 * sets that component as content with a delegate that records every Action it receives, and
 * compares those actions' types and parameters.
 */
package com.dranero.android.beesdsm.beessduidsm

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.domain.ComposeComponentUseCase
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.sdk.media.di.SDKMediaModuleDI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDrivenChartAndMediaTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Filled by delegate.onEvent in arrival order; a null action is kept as a null entry.
     */
    private val events = mutableListOf<Action?>()
    private val delegate = object : UIDelegate {
        override fun onEvent(action: Action?) {
            events.add(action)
        }
    }

    @Before
    fun startDesignSystem() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(listOf(SdkLogsModuleDI.module) + SDKMediaModuleDI.get() + BeesDsmDI.modules)
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Blocks the test thread until the flow from getComponents emits, then keeps only that first
     * component.
     */
    private fun render(json: String): UIComponent<UIDelegate> = runBlocking {
        KoinJavaComponent.get<ComposeComponentUseCase>(ComposeComponentUseCase::class.java).getComponents(json).first()
    }

    @Test
    fun `a comparison bar chart read from JSON selects its last group and sends the action of a tapped one`() {
        // Builds the JSON for one group. "$$last" yields a dollar sign followed by the number, so
        // 80.0 shows as "$80.0". A null current becomes the JSON literal null, which the chart is
        // expected to draw as a no-data bar.
        fun group(month: String, last: Double, current: Double?) =
            """{"axisLabel": "$month", "valueAccessibility": "$month", "titleLabel": "1-28 $month",
                "items": [{"value": $last, "datasetLabel": "Last year", "formattedValue": "$$last", "color": "bz-color-interface-datavis-1"},
                          {"value": $current, "datasetLabel": "This year", "formattedValue": "$$current", "color": "bz-color-interface-datavis-2"}],
                "action": {"type": "month", "url": null, "parameters": {"month": "$month"}}}"""
        val screen = render(
            """{"type": "barChartComparison", "nodeId": "sales",
                "header": {"title": "Your purchases", "description": "Last year against this year"},
                "groups": [${group("Jan", 90.0, 130.0)}, ${group("Feb", 80.0, null)}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Your purchases").assertExists()
        compose.onNodeWithText("This year").assertExists()
        compose.onNodeWithText("$80.0").assertExists()
        // Only Feb's current value is null, so exactly one no-data bar is expected.
        compose.onAllNodesWithTag("bar-chart-no-data-bar").assertCountEquals(1)
        // The first ordinary bar belongs to Jan. Tapping it is expected to show Jan's title label
        // and send Jan's action with its month parameter.
        compose.onAllNodesWithTag("bar-chart-bar")[0].assertIsEnabled().performClick()
        compose.onNodeWithText("1-28 Jan").assertExists()
        assertEquals(listOf("month" to mapOf("month" to "Jan")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `a media player read from JSON shows the error badge for a media the catalogue lacks, and plays one it has`() {
        // The property key ends in the mediaId of the second player, and it is set before either
        // player is rendered.
        System.setProperty("brightcove.video.found", "file:///sdcard/clip.mp4")
        val missing = render("""{"type": "mediaPlayer", "accountId": "1", "policyKey": "p", "mediaId": "lost"}""")
        val found = render("""{"type": "mediaPlayer", "accountId": "1", "policyKey": "p", "mediaId": "found"}""")
        compose.setContent {
            Column {
                missing.CreateView(delegate)
                found.CreateView(delegate)
            }
        }

        // Across both players, one error badge, one outlined button and one media player are
        // expected, so the two mediaIds must render differently.
        compose.onAllNodesWithTag("Badge Error Status").assertCountEquals(1)
        compose.onAllNodesWithTag("Outlined Button").assertCountEquals(1)
        compose.onAllNodesWithTag("Media Player").assertCountEquals(1)
    }
}
