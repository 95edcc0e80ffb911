package com.dranero.android.beesdsm.beessduidsm

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brisafen.sdk.renderui.data.factory.ComponentFactory
import com.brisafen.sdk.renderui.data.partialupdate.PartialUpdateEventManager
import com.brisafen.sdk.renderui.data.usecase.RenderUIUseCase
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.components.ColumnUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.ContainerUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.LazyListUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.RowUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.button.ButtonUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.padding.PaddingUIComponent
import com.dranero.android.beesdsm.beessduidsm.components.text.TextUIComponent
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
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
            // SDUIDSMModule's TokenManager definition: that module comes in with ComposeComponentUseCaseImpl.
            modules(listOf(SdkLogsModuleDI.module, module { single { TokenManager(get(), get()) } }) + BeesDsmDI.modules)
        }
        KoinJavaComponent.get<ComponentFactory>(ComponentFactory::class.java).registerExternalComponents(
            listOf(
                ColumnUIComponent::class.java,
                RowUIComponent::class.java,
                ContainerUIComponent::class.java,
                TextUIComponent::class.java,
                ButtonUIComponent::class.java,
                LazyListUIComponent::class.java,
                PaddingUIComponent::class.java,
            )
        )
    }

    @After
    fun stop() = stopKoin()

    private fun render(json: String): UIComponent<UIDelegate> = runBlocking {
        KoinJavaComponent.get<RenderUIUseCase>(RenderUIUseCase::class.java).getComponents(json).first()
    }

    @Test
    fun `a screen read from JSON shows its texts, sends its button's action and takes a partial update`() {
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
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Hello").assertExists()
        compose.onNodeWithText("Buy").performClick()
        assertEquals(listOf("addToCart" to mapOf("sku" to "42")), events.map { it?.type to it?.parameters })

        PartialUpdateEventManager.postUpdate(
            """[{"targetNodeId": "greeting", "widget": {"type": "text", "nodeId": "greeting", "text": "Bye"}}]"""
        )
        compose.onNodeWithText("Bye").assertExists()
        compose.onNodeWithText("Hello").assertDoesNotExist()
    }

    @Test
    fun `an unknown component type is drawn as nothing outside debug builds`() {
        val screen = render(
            """{"type": "lazyList", "children": [{"type": "hologram"}, {"type": "padding", "padding": "bz-space-4", "child": {"type": "text", "text": "Still here"}}]}"""
        )
        compose.setContent { screen.CreateView(delegate) }

        compose.onNodeWithText("Still here").assertExists()
        compose.onNodeWithText("Component hologram not found").assertDoesNotExist()
    }
}
