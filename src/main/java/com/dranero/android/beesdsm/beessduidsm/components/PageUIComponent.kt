/*
 * Renders a page described by data: the constructor fields are read from JSON, with the
 * "backgroundColor" key filling the token field, and CreateView turns them into a Material
 * Scaffold. An app bar that is a TopNavigationUIComponent supplies a scroll behavior, which
 * becomes a nested-scroll modifier on the Scaffold so the bar can react to body scrolling. Each
 * body component is wrapped with its index, and that one list feeds both a visibility detector and
 * a keyed LazyColumn. A null or empty body draws a tagged empty Box instead.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dranero.android.beesdsm.beessduidsm.components

import org.koin.core.component.get

import org.koin.core.component.KoinComponent

import com.squareup.moshi.Json

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.beessduidsm.components.topnavigation.TopNavigationUIComponent
import com.dranero.android.beesdsm.beessduidsm.utils.IndexFlowLazyVisibleItem
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.beessduidsm.utils.composableOrNoop
import com.dranero.android.beesdsm.components.hexadsm.visibility.VisibilityDetectorLazyList
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate


/**
 * Page component: an optional app bar above a lazily listed body,
 * drawn on a background color resolved from a token.
 */
@RegisterComponent(name = PAGE_COMPONENT_NAME)
class PageUIComponent(
    val appBar: UIComponent<UIDelegate>? = null,
    @Json(name = "backgroundColor")
    val backgroundColorToken: String? = null,
    val body: List<UIComponent<UIDelegate>>? = null,
    override val nodeId: String? = null
) : UIComponent<UIDelegate>, KoinComponent {

    /**
     * Resolved from Koin on first read rather than at construction, and synchronized so concurrent
     * first reads initialize it only once.
     */
    private val tokenManager: TokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<TokenManager>()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Any other app bar type, or no app bar, leaves this null, so
        // convertScrollBehaviourIntoModifier adds no nested scroll.
        val scrollBehavior = if (appBar is TopNavigationUIComponent) appBar.getScrollBehavior(delegate) else null

        val backgroundColor =
            tokenManager.getComposeColorByTokenOrUnspecified(token = backgroundColorToken)

        // Rebuilt only when the body reference changes. The index is the component's position, so
        // the second body item gets index 1. A null body gives an empty list, which selects the
        // fallback Box.
        val gridComponents = remember(body) {
            body?.mapIndexed { index, component ->
                IndexFlowLazyVisibleItem(index, component)
            } ?: emptyList()
        }

        Scaffold(
            modifier = Modifier
                .convertScrollBehaviourIntoModifier(scrollBehavior)
                .fillMaxSize()
                .testTag(PAGE_COMPONENT_NAME)
                .semantics { testTagsAsResourceId = true },
            topBar = appBar.composableOrNoop(delegate),
            content = { innerPadding ->
                if (gridComponents.isEmpty()) {
                    // Fills the page and ignores innerPadding. The tag lets UI tests detect an
                    // empty body.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(PAGE_FALLBACK_BODY_TAG)
                    )
                } else {
                    // The detector creates the LazyListState used by the LazyColumn, so it tracks
                    // the same list it was given.
                    VisibilityDetectorLazyList(visibleItems = gridComponents) { lazyListState ->
                        LazyColumn(
                            modifier = Modifier.padding(innerPadding),
                            state = lazyListState
                        ) {
                            // Keys must be unique within the list. Stable identity keys let
                            // Compose keep each item's state when items move.
                            items(
                                items = gridComponents,
                                key = { gridComponent ->
                                    gridComponent.identityKey
                                }
                            ) { gridComponent ->
                                gridComponent.data.CreateView(delegate)
                            }
                        }
                    }
                }
            },
            backgroundColor = backgroundColor
        )
    }
}
