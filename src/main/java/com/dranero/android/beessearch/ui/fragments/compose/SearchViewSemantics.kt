/*
 * Semantics block that sets testTagsAsResourceId, so test tags in this subtree are exposed as
 * resource ids to UI testing tools.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal object SearchViewSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        `$this$semantics`.testTagsAsResourceId = true
    }

}
