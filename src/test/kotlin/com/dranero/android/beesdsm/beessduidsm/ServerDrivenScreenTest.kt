/*
 * Drives the render SDK's RenderUIUseCase with JSON screens built from this design system's
 * components, and checks what each screen shows and which Actions it sends. Before each test, Koin
 * starts with the logging and design-system modules plus a TokenManager single, and the
 * ComponentFactory resolved from Koin is handed the component classes the JSON types rely on. Each
 * test renders, sets the result as content with a recording delegate, taps or types, and then
 * compares the recorded actions as (type, parameters) pairs. Some tests also post partial updates
 * that swap a node by its nodeId.
 */
package com.dranero.android.beesdsm.beessduidsm

import android.app.Application
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.brisafen.sdk.renderui.data.factory.ComponentFactory
import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEventManager
import com.brisafen.sdk.renderui.data.usecase.RenderUIUseCase
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.components.ColumnUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ContainerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.DialogUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.PageUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.carousel.CarouselUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.inputtext.InputTextUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.optionselect.OptionSelectItemUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.optionselect.OptionSelectUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.topnavigation.TopNavigationUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.QuantityAddUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.QuantifierUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.LazyListUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.RowUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.button.ButtonUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.padding.PaddingUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.text.TextUIComponent
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Parameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelectItem
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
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
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDrivenScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Every Action passed to onEvent, in order. Tests compare it as (type, parameters) pairs, so a
     * null action would show as (null, null).
     */
    private val events = mutableListOf<Action?>()
    private val delegate = object : UIDelegate {
        override fun onEvent(action: Action?) {
            events.add(action)
        }
    }

    @Before
    fun startDesignSystem() {
        // startKoin throws if a Koin context is already running, which is why stop ends the
        // context after every test.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // SDUIDSMModule's TokenManager definition: that module comes in with ComposeComponentUseCaseImpl.
            modules(listOf(SdkLogsModuleDI.module, module { single { TokenManager(get(), get()) } }) + BeesDsmDI.modules)
        }
        // Runs after startKoin, since the factory is resolved from the Koin context started just
        // above.
        KoinJavaComponent.get<ComponentFactory>(ComponentFactory::class.java).registerExternalComponents(
            listOf(
                ColumnUIComponent::class.java,
                RowUIComponent::class.java,
                ContainerUIComponent::class.java,
                TextUIComponent::class.java,
                ButtonUIComponent::class.java,
                LazyListUIComponent::class.java,
                PaddingUIComponent::class.java,
                DialogUIComponent::class.java,
                QuantityAddUIComponent::class.java,
                PageUIComponent::class.java,
                TopNavigationUIComponent::class.java,
                OptionSelectUIComponent::class.java,
                OptionSelectItemUIComponent::class.java,
                InputTextUIComponent::class.java,
                CarouselUIComponent::class.java,
                QuantifierUIComponent::class.java,
            )
        )
    }

    /**
     * Stops Koin so the next test's startKoin begins from an empty context.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Waits on the first emission of getComponents and returns that one component; later emissions
     * are not read.
     */
    private fun render(json: String): UIComponent<UIDelegate> = runBlocking {
        KoinJavaComponent.get<RenderUIUseCase>(RenderUIUseCase::class.java).getComponents(json).first()
    }

    @Test
    fun `a screen read from JSON shows its texts, sends its button's action and takes a partial update`() {
        // A column holding a container with the greeting text, and a row with one button whose
        // action carries sku 42.
        val screen = render(
            """
            {"type": "column", "nodeId": "page", "children": [
              {"type": "container", "nodeId": "box", "child": {"type": "text", "nodeId": "greeting", "text": "Hello"}},
              {"type": "row", "nodeId": "actions", "children": [
                {"type": "button", "nodeId": "buy", "text": "Buy", "action": {"type": "addToCart", "url": null, "parameters": {"sku": "42"}}}
              ]}
            ]}
            """
        )
        // CreateView receives the recording delegate, which is how taps on rendered components
        // become entries in events.
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Hello").assertExists()
        compose.onNodeWithText("Buy").assertIsEnabled().performClick()
        // Exactly one event is expected: the button's action, with its JSON parameters as a string
        // map.
        assertEquals(listOf("addToCart" to mapOf("sku" to "42")), events.map { it?.type to it?.parameters })

        // Replaces the node whose nodeId is greeting with a text that says Bye.
        PartialUpdateEventManager.postUpdate(
            """[{"targetNodeId": "greeting", "widget": {"type": "text", "nodeId": "greeting", "text": "Bye"}}]"""
        )
        // The old text is expected to be gone rather than shown beside the new one, so the update
        // swaps the node instead of adding one.
        compose.onNodeWithText("Bye").assertExists()
        compose.onNodeWithText("Hello").assertDoesNotExist()
    }

    @Test
    fun `an unknown component type is drawn as nothing outside debug builds`() {
        // The first child has a type with no registered component. The padded text after it must
        // still render, and no not-found message may appear.
        val screen = render(
            """{"type": "lazyList", "children": [{"type": "hologram"}, {"type": "padding", "padding": "bz-space-4", "child": {"type": "text", "text": "Still here"}}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Still here").assertExists()
        compose.onNodeWithText("Component hologram not found").assertDoesNotExist()
    }

    @Test
    fun `a dialog read from JSON shows its header and sends its button's action`() {
        // Unlike the other JSON types here, the dialog's fields, nodeId included, sit inside a
        // parameters object.
        val screen = render(
            """{"type": "dialog", "parameters": {"nodeId": "confirm", "header": "Remove item?", "description": "It leaves your cart.",
               "primaryButtonLabel": "Remove", "primaryButtonOnPressed": {"type": "removeItem", "url": null, "parameters": {"sku": "7"}}}}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Remove item?").assertExists()
        compose.onNodeWithText("It leaves your cart.").assertExists()
        // The primary button label comes from primaryButtonLabel, and its tap is expected to send
        // the action given in primaryButtonOnPressed.
        compose.onNodeWithText("Remove").assertIsEnabled().performClick()
        assertEquals(listOf("removeItem" to mapOf("sku" to "7")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `a quantity add sends the applied quantity with the old one when its button is pressed`() {
        val screen = render(
            """{"type": "quantityAdd", "nodeId": "q", "end": 5, "hType": "sku", "identifier": "42", "addButtonText": "Add",
               "onAddPressed": {"type": "addToCart", "url": null, "parameters": {}}}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        // Two taps on plus and then Add are expected to send addToCart with the JSON's hType and
        // identifier, plus quantity 2 and oldQuantity 1, in place of the JSON's empty parameters
        // map.
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithTag("TapQuantifier_PlusButton").assertIsEnabled().performClick()
        compose.onNodeWithText("Add").assertIsEnabled().performClick()

        assertEquals(
            listOf("addToCart" to mapOf("hType" to "sku", "identifier" to "42", "quantity" to "2", "oldQuantity" to "1")),
            events.map { it?.type to it?.parameters },
        )
    }

    @Test
    fun `a page read from JSON shows its top navigation and body, and its search sends the typed query`() {
        // The appBar is a topNavigation with search turned on and a search action whose parameters
        // are empty; body is a list of components shown under it.
        val screen = render(
            """{"type": "page", "nodeId": "home",
               "appBar": {"type": "topNavigation", "title": "My store", "searchEnabled": true,
                          "searchAction": {"type": "search", "url": null, "parameters": {}}},
               "body": [{"type": "text", "nodeId": "hello", "text": "Today's offers"}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("My store").assertExists()
        // A brandImage node is expected in the top navigation even though the JSON names no image.
        compose.onNodeWithTag("brandImage").assertExists()
        compose.onNodeWithText("Today's offers").assertExists()
        compose.onNodeWithTag("Search Text Field").performTextInput("lager")
        // The search action is expected to fire on the IME action, carrying the typed text under
        // query although the JSON gave it no parameters.
        compose.onNodeWithTag("Search Text Field").performImeAction()
        assertEquals(listOf("search" to mapOf("query" to "lager")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `an option select read from JSON sends the action of the option tapped, not of a disabled one`() {
        // Tuesday is disabled. The expected list holds only Wednesday's action, so the tap on
        // Tuesday must send nothing.
        val screen = render(
            """{"type": "optionSelect", "nodeId": "delivery", "children": [
                 {"type": "optionSelectItem", "action": {"type": "pick", "url": null, "parameters": {"day": "mon"}}, "child": {"type": "text", "text": "Monday"}},
                 {"type": "optionSelectItem", "disabled": true, "action": {"type": "pick", "url": null, "parameters": {"day": "tue"}}, "child": {"type": "text", "text": "Tuesday"}},
                 {"type": "optionSelectItem", "action": {"type": "pick", "url": null, "parameters": {"day": "wed"}}, "child": {"type": "text", "text": "Wednesday"}}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Tuesday").assertIsEnabled().performClick()
        compose.onNodeWithText("Wednesday").assertIsEnabled().performClick()
        assertEquals(listOf("pick" to mapOf("day" to "wed")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `an option select item that a partial update enables takes taps`() {
        // The disabled item sits inside a container and carries nodeId mon, which the update below
        // targets.
        val screen = render(
            """{"type": "container", "nodeId": "box", "child":
                 {"type": "optionSelectItem", "nodeId": "mon", "disabled": true, "action": {"type": "pick", "url": null, "parameters": {"day": "mon"}}, "child": {"type": "text", "text": "Monday"}}}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        // The update replaces the disabled item with the same item minus the disabled flag. The
        // tap after it is expected to send Monday's pick.
        PartialUpdateEventManager.postUpdate(
            """[{"targetNodeId": "mon", "widget": {"type": "optionSelectItem", "nodeId": "mon", "action": {"type": "pick", "url": null, "parameters": {"day": "mon"}}, "child": {"type": "text", "text": "Monday"}}}]"""
        )
        compose.onNodeWithText("Monday").assertIsEnabled().performClick()
        assertEquals(listOf("pick" to mapOf("day" to "mon")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `a list option select item that turns enabled takes taps`() {
        // Snapshot state read inside setContent, so setting it to true later recomposes
        // OptionSelectItem with isItemEnabled true before the tap.
        var enabled by mutableStateOf(false)
        val clicked = mutableListOf<Boolean>()
        compose.setContent {
            OptionSelectItem(
                parameters = Parameters(),
                isItemEnabled = enabled,
                isItemSelected = remember { mutableStateOf(false) },
                onItemClicked = { clicked.add(it) }
            ) { Text("Monday") }
        }

        enabled = true
        compose.onNodeWithText("Monday").assertIsEnabled().performClick()
        // One click on the now-enabled item is expected to report true exactly once.
        assertEquals(listOf(true), clicked)
    }

    @Test
    fun `a quantifier caps a typed number at 9999`() {
        val screen = render("""{"type": "quantifier", "nodeId": "q", "value": 1200}""")
        compose.setContent { screen.CreateView(delegate) }

        // Inserting a 0 into 1200 gives a five-digit value such as 12000, above 9999, so the field
        // is expected to show the cap instead.
        compose.onNodeWithTag("TapQuantifier_TextField").performTextInput("0")
        compose.onNodeWithTag("TapQuantifier_TextField").assertTextEquals("9999")
    }

    @Test
    fun `an input text read from JSON sends each change with the typed text`() {
        val screen = render(
            """{"type": "inputText", "nodeId": "po", "label": "Purchase order", "onChanged": {"type": "setPo", "url": null, "parameters": {}}}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Purchase order", substring = true).assertExists()
        // performTextInput enters PO-77 as one edit, so a single setPo action is expected, with
        // the whole text under value.
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("PO-77")
        assertEquals(listOf("setPo" to mapOf("value" to "PO-77")), events.map { it?.type to it?.parameters })
    }

    @Test
    fun `a carousel read from JSON pages its children and shows one dot a page`() {
        val screen = render(
            """{"type": "carousel", "nodeId": "banners", "children": [
                 {"type": "text", "text": "First banner"}, {"type": "text", "text": "Second banner"}, {"type": "text", "text": "Third banner"}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("First banner").assertExists()
        // Three children give three indicator items, one per page; only the first page's text is
        // checked as shown.
        compose.onAllNodesWithTag("carouselPagerIndicatorItem").assertCountEquals(3)
    }
}
