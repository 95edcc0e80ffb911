/*
 * Draws a recommendation's title and optional subtitle as a Compose column. Each part is emitted
 * only when its text is non-null. The title uses the design system's heading at the props' size.
 * The subtitle is a plain Text whose font size comes from a dimension resource. Test tags let UI
 * tests find each part.
 */
package com.dranero.android.beerrecommender.ui.components.compose.recommenderheader

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters

/**
 * A recommendation's header: its title at [titleSize] and, when there is one, its subtitle in
 * [subtitleFontSize]. [isDtaaS] marks a recommendation of products the account is not sold.
 */
data class RecommenderHeaderProps(
    val title: String?,
    val subtitle: String? = null,
    val titleSize: Size = Size.H3,
    @DimenRes val subtitleFontSize: Int = R.dimen.bz_font_size_2,
    val isDtaaS: Boolean = false
)

/**
 * When both title and subtitle are null, this draws an empty column that still applies the given
 * modifier.
 */
@Composable
fun RecommenderHeader(
    modifier: Modifier = Modifier,
    props: RecommenderHeaderProps
) {
    /**
     * spacedBy adds the bz_space_1 gap only between children, so the gap appears only when both
     * texts are present.
     */
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_1))
    ) {
        props.title?.let {
            DSMHeading(
                modifier = Modifier.testTag("recommender_header_title"),
                parameters = Parameters(text = it, size = props.titleSize)
            )
        }
        props.subtitle?.let {
            // The resource is read as Dp and converted to sp through the current density's font
            // scale, so the subtitle renders at the resource's dp size.
            val fontSize = with(LocalDensity.current) { dimensionResource(id = props.subtitleFontSize).toSp() }
            Text(
                modifier = Modifier.testTag("recommender_header_subtitle"),
                text = it,
                style = TextStyle(fontSize = fontSize)
            )
        }
    }
}
