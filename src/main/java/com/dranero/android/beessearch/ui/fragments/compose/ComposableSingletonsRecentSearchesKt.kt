/*
 * Holds two composable lambdas for recent searches. The first is a styled title meant to run as a
 * lazy list item. The second calls RecentSearches with three fixed history entries, callbacks that
 * do nothing, and sample discovery information. Each lambda lives in a mutable field, with a
 * getter returning its current value.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.beessearch.R
import unnamed.DiscoveryInformation

object `ComposableSingletons$RecentSearchesKt` {

    /**
     * Every style value is read from resources, so text size, weight, color and padding can vary
     * per configuration without code changes. The weight is read as an integer and wrapped in
     * FontWeight, which accepts only values from 1 to 1000.
     */
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        val title = stringResource(R.string.recent_searches)
        val textSize = textSizeResource(R.dimen.recent_searches_text_size)
        val fontFamily = workSansFontFamily
        val fontWeight = FontWeight(integerResource(R.integer.recent_searches_font_weight))
        val color = colorResource(R.color.recent_searches_title)
        Text(
            text = title,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.recent_searches_padding))
                .testTag("Recent Searches Title"),
            color = color,
            fontSize = textSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    }

    /**
     * Both callbacks ignore their arguments, so nothing happens when RecentSearches invokes them
     * with this sample data.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        RecentSearches(
            listOf(
                SearchHistory(1, "Bud", "123", "456", 1675342800L),
                SearchHistory(2, "Skol", "123", "456", 1675346400L),
                SearchHistory(3, "Bra", "123", "456", 1675350000L)
            ),
            { _, _ -> },
            { },
            DiscoveryInformation("Title", listOf("A", "B", "C"))
        )
    }

    fun getLambda1(): @Composable LazyItemScope.() -> Unit = lambda1

    fun getLambda2(): @Composable () -> Unit = lambda2
}
