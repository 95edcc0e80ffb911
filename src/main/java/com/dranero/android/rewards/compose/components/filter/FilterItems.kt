/*
 * Draws a vertical list of filters with one row per entry, and a horizontal divider after each
 * row. Each row has a tappable title, an optional badge with the selection count and a chevron
 * button. Tapping the title or the chevron calls onItemClicked with that row's filter. Test tags
 * include the row index, so UI tests can find each row's parts separately.
 */
package com.dranero.android.rewards.compose.components.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Parameters
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.Size
import com.dranero.android.beesdsm.components.hexadsm.badge.badgecounter.compose.BadgeCounter
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import unnamed.Spacing
import com.dranero.android.rewards.R

/**
 * onItemClicked defaults to a no-op, so a caller that leaves it out gets rows that draw normally
 * but do nothing when tapped.
 */
@Composable
fun FilterItems(
    filterList: List<Filter>,
    onItemClicked: (Filter) -> Unit = { _ -> }
) {
    // An empty filterList gives an empty Column with no rows and no dividers.
    Column {
        // The index is used only to build test tags. For filters at positions 0 and 1, the titles
        // get filter_item_title_0 and filter_item_title_1, so the tags stay distinct even when two
        // filters have the same title.
        filterList.forEachIndexed { index, filter ->
            Row {
                // weight(1f) gives the title all the width left after the badge and the button,
                // which pushes them to the row's end. clickable comes before padding, so the
                // padded area also responds to taps.
                Text(
                    modifier = Modifier
                        .clickable { onItemClicked(filter) }
                        .weight(1f)
                        .padding(dimensionResource(Spacing.itemSpacing))
                        .testTag("filter_item_title_$index"),
                    text = filter.title,
                    style = TextStyles.p2,
                )

                // The badge appears only when countSelectItem() returns a non-null value. A null
                // result leaves out the whole Box, and the weighted title widens to fill the
                // space.
                filter.countSelectItem()?.let { countSelected ->
                    Box(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(Spacing.itemSpacing),
                                end = dimensionResource(Spacing.badgeSpacing)
                            )
                            .testTag("filter_item_badge_$index")
                    ) {
                        BadgeCounter(
                            Parameters(countSelected, Size.LARGE)
                        )
                    }
                }

                // The chevron calls the same onItemClicked as the title, so both targets lead to
                // one action. Its top and end padding match the title's spacing so that it lines
                // up with the text.
                IconButton(
                    Modifier
                        .padding(
                            top = dimensionResource(Spacing.itemSpacing),
                            end = dimensionResource(Spacing.itemSpacing)
                        )
                        .testTag("filter_item_icon_$index"),
                    IconButtonParameters(
                        Variant.INHERIT,
                        IconButtonSize.TINY,
                        Elevation.FLAT,
                        IconParameters(
                            IconSize.MEDIUM,
                            Name.CHEVRON_RIGHT,
                        ),
                    ),
                    { true },
                    { onItemClicked(filter) },
                )

            }
            // A divider follows every row, including the last one, so a non-empty list always ends
            // with a line.
            DSMDivider(
                Modifier.testTag("filter_item_divider_$index"),
                DividerParameters(
                    Orientation.HORIZONTAL,
                    colorResource(id = R.color.divider)
                )
            )
        }
    }
}
