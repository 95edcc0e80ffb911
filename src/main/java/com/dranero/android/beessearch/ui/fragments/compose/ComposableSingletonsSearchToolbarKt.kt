/*
 * Holds one composable lambda that shows SearchToolbar above two lines of placeholder text in a
 * Column.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object `ComposableSingletons$SearchToolbarKt` {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        val searchText = remember { mutableStateOf("") }
        Column {
            SearchToolbar("Search", searchText, {}, {}, {}, true)
            Text("Lorem ipsum")
            Text("Dolor sit amet")
        }
    }

    fun getLambda1(): @Composable () -> Unit = lambda1
}
