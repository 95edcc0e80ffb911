/*
 * Semantics block that turns on testTagsAsResourceId, so test tags in the modified subtree are
 * exposed as resource ids to UI testing tools such as UiAutomator.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object ShoppingListScreenContentTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
