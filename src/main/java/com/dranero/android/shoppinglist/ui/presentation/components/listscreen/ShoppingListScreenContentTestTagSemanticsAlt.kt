/*
 * Semantics block that sets testTagsAsResourceId to true, exposing the test tags of the modified
 * subtree as resource ids for UI automation tools.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object ShoppingListScreenContentTestTagSemanticsAlt : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
