/*
 * Offers two layouts of the carousel's closing card and a shared link text. The standard card
 * stacks a large icon, title, body and link. The compact card puts a smaller icon beside the title
 * and leaves out the body. Both make the whole column one click target through ViewMoreCardActions
 * and style their text with WorkSansTextStyles. Spacing and icon sizes come from dimension
 * resources.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewmorecard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beerrecommender.R
import unnamed.WorkSansTextStyles

/** The carousel's last card: an icon, a title, a body and the link that opens the whole list. */
data class ViewMoreCardProps(
    @DrawableRes val icon: Int,
    val title: String,
    val body: String,
    val link: String
)

/** A tap anywhere on the last card. */
data class ViewMoreCardActions(
    val onCardClicked: () -> Unit = {}
)

/** The standard last card: icon, title and body stacked over the link. */
@Composable
fun ViewMoreCard(
    modifier: Modifier = Modifier,
    props: ViewMoreCardProps,
    actions: ViewMoreCardActions
) {
    // clickable comes before padding, so the padded area also takes the tap.
    Column(
        modifier = modifier
            .clickable { actions.onCardClicked() }
            .padding(dimensionResource(id = R.dimen.bz_space_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2))
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Image(
            modifier = Modifier.size(dimensionResource(id = R.dimen.bz_space_10)),
            painter = painterResource(id = props.icon),
            contentDescription = null
        )
        Text(text = props.title, style = WorkSansTextStyles.titleMedium)
        Text(text = props.body, style = WorkSansTextStyles.bodyMedium)
        // The link is plain text with no click handler of its own; tapping it triggers the card's
        // clickable.
        ViewMoreLink(props.link)
    }
}

/** The compact last card (DTaaS): the icon beside the title, then the link. */
@Composable
fun ViewMoreCardCompact(
    modifier: Modifier = Modifier,
    props: ViewMoreCardProps,
    actions: ViewMoreCardActions
) {
    // Uses bz_space_2 padding, tighter than the standard card's bz_space_4.
    Column(
        modifier = modifier
            .clickable { actions.onCardClicked() }
            .padding(dimensionResource(id = R.dimen.bz_space_2)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2))
    ) {
        // CenterVertically lines the small icon up with the title's text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2))
        ) {
            // Sized at bz_space_6, smaller than the standard card's bz_space_10.
            Image(
                modifier = Modifier.size(dimensionResource(id = R.dimen.bz_space_6)),
                painter = painterResource(id = props.icon),
                contentDescription = null
            )
            Text(text = props.title, style = WorkSansTextStyles.titleMedium)
        }
        // props.body is not displayed in this layout.
        ViewMoreLink(props.link)
    }
}

/**
 * Shared by both cards, so the link keeps one style, color and test tag.
 */
@Composable
private fun ViewMoreLink(link: String) {
    Text(
        modifier = Modifier.testTag("view_more_card_link"),
        text = link,
        style = WorkSansTextStyles.labelLarge,
        fontWeight = FontWeight.Medium,
        color = colorResource(id = R.color.bz_color_semantic_info_text)
    )
}
