/*
 * Wraps a standalone "clear all" text link in an Android view so it can be used from layouts. The
 * click handler lives in a Compose state field that setClearAllAction fills, and the link's click
 * lambda reads that field at click time. As a result, a click before any action is set does
 * nothing.
 */
package com.dranero.android.rewards.compose.generic

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum
import com.dranero.android.rewards.R

class GenericTextLink(context: Context, attributeSet: AttributeSet) :
    AbstractComposeView(context, attributeSet) {

    /**
     * Held as snapshot state, so assigning a new action after the view is composed takes effect
     * without rebuilding the view.
     */
    var clearAllButtonAction by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        TextLink(
            parameters = getClearAllLinkParameters()
        )
    }

    fun setClearAllAction(action: () -> Unit){
        clearAllButtonAction = action
    }

    /**
     * The link text comes from the clear_all string resource through the view's context, and the
     * size and link type are fixed.
     */
    private fun getClearAllLinkParameters(): Parameters {
        return Parameters(
            size = Size.MEDIUM,
            text = context.getString(R.string.clear_all),
            textLink = TextLinkTypeEnum.STANDALONE
        ) {
            // The field is read at click time rather than when the parameters are built, so the
            // newest action runs, and a null action is skipped.
            this.clearAllButtonAction?.let { it() }
        }
    }
}
