package com.dranero.android.beesdsm.beessduidsm.components.topnavigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.models.topnavigation.TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.TopNavigationHome

/**
 * The page's top navigation bar. A page reads its scroll behaviour (through [getScrollBehavior])
 * so the bar collapses as the page's body scrolls. The selector sends its action; a search sends
 * the search action with the typed text as its "query" parameter.
 */
@RegisterComponent(name = "topNavigation")
internal class TopNavigationUIComponent(private val parameters: TopNavigationParameters) : UIComponent<UIDelegate> {

    override val nodeId: String? = parameters.nodeId

    private var hexaParameters: Parameters? = null

    /** The bar's parameters, built once per delegate so the bar and the page share one scroll behaviour. */
    private fun parametersFor(delegate: UIDelegate): Parameters =
        hexaParameters ?: parameters.toParameters(delegate).also { hexaParameters = it }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun getScrollBehavior(delegate: UIDelegate): TopAppBarScrollBehavior = parametersFor(delegate).getScrollBehavior()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val hexa = remember(delegate) { parametersFor(delegate) }
        TopNavigationHome(
            parameters = hexa,
            headerAction = parameters.selectorAction?.let { action -> { delegate.onEvent(action) } },
            onSearchedValue = parameters.searchAction?.let { action ->
                { query -> delegate.onEvent(action.withQuery(query)) }
            },
        )
    }

    private fun Action.withQuery(query: String) = copy(parameters = parameters.orEmpty() + ("query" to query))
}
