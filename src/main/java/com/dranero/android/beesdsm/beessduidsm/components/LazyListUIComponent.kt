/*
 * Draws a server-driven list node as a lazy row or column of its child components, each child
 * drawing itself with the same delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate
import com.dranero.android.beesdsm.beessduidsm.models.LazyListParameters

/**
 * The comparison ignores case, so "Horizontal" also gives a row; any other orientation value gives
 * a column.
 */
private const val HORIZONTAL = "horizontal"

/** A lazy list of children; its children can be replaced by partial updates. */
@RegisterComponent(name = "lazyList")
class LazyListUIComponent(private val parameters: LazyListParameters) : UIComponent<UIDelegate>, UIPartialUpdate {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The children drawn are the ones returned by registerComponentsInStateList, which is
        // given this component and the parsed children, not the parameters' list itself.
        val children = registerComponentsInStateList(this, parameters.children)
        if (parameters.orientation.equals(HORIZONTAL, ignoreCase = true)) {
            // Both branches use the same test tag, so tests find the list whichever orientation it
            // takes.
            LazyRow(modifier = Modifier.testTag("lazyList")) {
                items(children) { it.CreateView(delegate) }
            }
        } else {
            LazyColumn(modifier = Modifier.testTag("lazyList")) {
                items(children) { it.CreateView(delegate) }
            }
        }
    }
}
