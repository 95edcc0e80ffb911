/*
 * Renders a card of four account rows (name, phone, email, password), each with a heading, the
 * current value, an optional divider and a text link at the right edge. PersonalInformation takes
 * one StateFlow per live field and hands the same click callback to every PersonalInformationItem.
 * Each item collects its own flow, so a new emission recomposes just that row. The password row
 * gets a flow that holds a fixed string resource instead of live data. It is also the only row
 * with its divider turned off. Tapping either the link's box or the link itself reports that row's
 * enum to the caller.
 */
package com.dranero.account_info.ui.personal_information.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.dranero.account_info.model.PersonalInformationEnum
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size as TextLinkSize
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color as PColor
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as PSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import unnamed.Colors
import unnamed.Dimens
import unnamed.Strings

/**
 * Each default is a MutableStateFlow holding an empty string, so a call with no arguments shows
 * every live row with an empty value and the empty-value link label.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PersonalInformation(
    nameFlow: StateFlow<String> = MutableStateFlow(""),
    emailFlow: StateFlow<String> = MutableStateFlow(""),
    phoneFlow : StateFlow<String> = MutableStateFlow(""),
    onOptionClicked: (PersonalInformationEnum) -> Unit = {},
) {
    // Setting testTagsAsResourceId exposes the test tags in this subtree as resource ids to UI
    // automation, which is why the nested modifiers repeat it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id= Dimens.screenPadding))
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        // The card's test tag lets UI tests locate the whole block before they query individual
        // rows.
        GenericCard(
            modifier = Modifier
                .testTag("personal_information_card"),
            borderColor = Colors.cardBorder,
            content = {
                Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .semantics { testTagsAsResourceId = true }
                            .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rows appear as name, phone, email, password, which is not the order of the
                    // parameters. Each row gets its own pair of tags so tests can tell the rows
                    // and their links apart.
                    PersonalInformationItem(
                        personalInfoEnum = PersonalInformationEnum.NAME,
                        flow = nameFlow,
                        composeTestTag = "name_item",
                        textLinkTestTag = "update_name",
                        onOptionClicked = onOptionClicked,
                    )
                    PersonalInformationItem(
                        personalInfoEnum = PersonalInformationEnum.PHONE,
                        flow = phoneFlow,
                        composeTestTag = "phone_item",
                        textLinkTestTag = "update_phone",
                        onOptionClicked = onOptionClicked,
                    )
                    PersonalInformationItem(
                        personalInfoEnum = PersonalInformationEnum.EMAIL,
                        flow = emailFlow,
                        composeTestTag = "email_item",
                        textLinkTestTag = "update_email",
                        onOptionClicked = onOptionClicked,
                    )
                    // The password text is wrapped in a flow only to fit the item's flow
                    // parameter. Nothing ever emits into it, so the row shows only that resource
                    // string. The divider is off because this is the last row in the card.
                    PersonalInformationItem(
                        personalInfoEnum = PersonalInformationEnum.PASSWORD,
                        flow = MutableStateFlow(
                            stringResource(
                                id = Strings.passwordValue
                            )
                        ),
                        composeTestTag = "password_item",
                        textLinkTestTag = "update_password",
                        onOptionClicked = onOptionClicked,
                        showDivider = false
                    )
                }
            }
        )
    }
}

/**
 * BoxWithConstraints stacks three layers in one box: the text column at the top start, the divider
 * pinned to the bottom, and the link pinned to the centre end. maxWidth from its constraints sizes
 * the column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PersonalInformationItem(
    personalInfoEnum: PersonalInformationEnum = PersonalInformationEnum.NAME,
    showDivider: Boolean = true,
    flow: StateFlow<String> = MutableStateFlow(""),
    composeTestTag: String = "",
    textLinkTestTag: String = "",
    onOptionClicked : (PersonalInformationEnum) -> Unit = {},
) {

    // Spacing resources are read once here and reused for the divider padding and the link's
    // vertical offset.
    val dimension12Dp = dimensionResource(id= Dimens.spacing12)
    val dimension4Dp = dimensionResource(id= Dimens.spacing4)
    val dimension2Dp = dimensionResource(id= Dimens.spacing2)

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { this.testTagsAsResourceId = true }) {

        // collectAsState subscribes to the flow for as long as the row is composed. Each new
        // string triggers recomposition with the new value.
        val value = flow.collectAsState().value

        // Subtracting 75.dp reserves room on the right for the link, so long values wrap before
        // they reach it. For example, a 360.dp row leaves a 285.dp text column.
        Column(
            modifier = Modifier
                .width(maxWidth - 75.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag(composeTestTag),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The heading text comes from the enum's resourceId, so each enum entry supplies its
            // own title.
            DSMHeading(
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("title"),
                parameters = Parameters(
                    text = stringResource(
                        id = personalInfoEnum.resourceId
                    ),
                    size = Size.H5
                )
            )

            Spacer(
                modifier = Modifier
                    .height(dimension4Dp)
                    .semantics { testTagsAsResourceId = true }
            )

            // The value is shown as a small secondary paragraph. An empty string still composes
            // the paragraph, but with no text.
            Paragraph(
                parameters = com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters(
                    text = value,
                    color = PColor.SECONDARY,
                    weight = Weight.NORMAL,
                    size = PSize.SMALL
                ),
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("value")
            )

            // This spacer exists only when a divider is drawn. It pushes the box's bottom edge
            // down so the divider, aligned to that edge, does not overlap the value text.
            if (showDivider) {
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = Dimens.itemBottomSpacing))
                        .semantics { testTagsAsResourceId = true }
                )
            }
        }

        // The divider box gets 12dp spacing above and below and is aligned to the bottom centre of
        // the row, under the text column.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimension12Dp, top = dimension12Dp)
                    .semantics { testTagsAsResourceId = true }
                    .testTag("divider")
            ) {
                DSMDivider(
                    parameters = DividerParameters(
                        orientation = Orientation.HORIZONTAL,
                        color = colorResource(id = Colors.divider)
                    )
                )
            }
        }

        // The text link is recreated whenever the shown value changes
        key(value) {
            // Centre-end alignment places the link against the full box height, so the offset
            // shifts it upward. The shift is spacing12 when the divider's bottom padding makes the
            // box taller, and only spacing2 for the last row.
            Box(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag(textLinkTestTag)
                    .align(Alignment.CenterEnd)
                    .offset(
                        y = if (showDivider) {
                            (-dimension12Dp)
                        } else {
                            (-dimension2Dp)
                        }
                    )
                    .clickable {
                        onOptionClicked(personalInfoEnum)
                    }
            ) {
                TextLink(
                    parameters = com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters(
                        size = TextLinkSize.MEDIUM,
                        text = stringResource(
                            id = if (value.isNotEmpty()) {
                                Strings.linkLabelWithValue
                            } else {
                                Strings.linkLabelWithoutValue
                            }
                        ),
                        textLink = TextLinkTypeEnum.STANDALONE,
                        onTextLinkClicked = {
                            onOptionClicked(personalInfoEnum)
                        }
                    )
                )
            }
        }
    }
}
