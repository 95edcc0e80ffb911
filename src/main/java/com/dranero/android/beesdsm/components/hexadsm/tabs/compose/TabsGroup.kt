/*
 * Emits one Material Tab per TabsParameters entry, all tied to a PagerState that the caller
 * supplies. Each tab's selected flag, text color and font weight come from pagerState.currentPage,
 * so they follow the pager whether the page changes by a tap or by some other means. A tap starts
 * an animated scroll to that page and reports the index through onSelectIndex. The tabs are
 * emitted straight into the caller's layout with no container, so the caller decides what kind of
 * row holds them.
 */
package com.dranero.android.beesdsm.components.hexadsm.tabs.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.tabs.TabsParameters
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

// Função que gera todas as tabs a partir de uma lista
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsGroup(
    tabsParameters: Array<TabsParameters>,
    pagerState: PagerState,
    onSelectIndex: (index: Int) -> Unit
) {
    // onClick is not composable, so the scroll needs this scope. The scope is cancelled when
    // TabsGroup leaves composition, which stops any scroll animation still running.
    val scope = rememberCoroutineScope()
    // The array index doubles as the page number, so the array order must match the pager's page
    // order. onSelectIndex runs right after the launch, before the animation ends, while
    // currentPage may still hold the old page.
    tabsParameters.forEachIndexed { index, tabsParameter ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = {
                scope.launch { pagerState.animateScrollToPage(index) }
                onSelectIndex(index)
            },
            text = {
                Text(
                    text = tabsParameter.titles,
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_space_2)),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = when (index) {
                            // For example, with three tabs and currentPage 1, tab 1 gets the
                            // primary color and tabs 0 and 2 get the secondary color.
                            pagerState.currentPage -> colorResource(id = R.color.bz_color_interface_label_primary)
                            else -> colorResource(id = R.color.bz_color_interface_label_secondary)
                        },
                        fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
                        fontWeight = when (index) {
                            // The weight follows the same rule as the color: medium for the
                            // current page and normal for every other tab.
                            pagerState.currentPage -> FontWeight(integerResource(id = R.integer.bz_font_weight_medium))
                            else -> FontWeight(integerResource(id = R.integer.bz_font_weight_normal))
                        },
                        fontFamily = workSansFontFamily,
                        lineHeight = textSizeResource(resource = R.dimen.bz_font_size_3)
                    )
                )
            }
        )
    }
}
