/*
 * Renders a collapsible help panel whose body lists help items in order, choosing one of four row
 * builders by each item's type. GetHelp keeps the expanded flag in saveable state and passes it
 * back into ExpandableSection as the initial visibility. Each builder gets a test-tag base made
 * from the panel's getHelpId plus a type suffix. The builders then apply their own tag helpers.
 * Phone items become clickable links that report to onLinkClicked. Other items show only text.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.gethelp

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.beescustomerdsm.R
import com.dranero.android.beesdsm.components.hexadsm.buildTextId
import com.dranero.android.beesdsm.components.hexadsm.buildTextLinkId
import com.dranero.android.beesdsm.components.hexadsm.buildTextTitleId
import com.dranero.android.beesdsm.components.hexadsm.expandablesection.compose.ExpandableSection
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.textlink.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun GetHelp(
    modifier: Modifier = Modifier, parameters: GetHelpParameters, onLinkClicked: (String, String) -> Unit,
    onExpand: () -> Unit = { }
) {
    // rememberSaveable keeps the flag across recomposition and saved-state restoration, so a
    // reopened screen keeps the panel open or closed; it starts collapsed (false).
    var initialVisibility = rememberSaveable { mutableStateOf(false) }
    // The onExpand lambda stores the reported state before calling the caller's onExpand. The
    // caller's callback takes no argument, so it learns that ExpandableSection reported a change
    // but not whether the panel opened or closed.
    ExpandableSection(
        title = parameters.title,
        initialVisibility = initialVisibility.value,
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(bottom = 16.dp),
        showArrow = true,
        onExpand = { show ->
            initialVisibility.value = show
            onExpand()
        },
        useIconBackGround = true
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items render top to bottom in list order. The when picks the builder and the tag
            // suffix for each type handled here.
            parameters.listItem.forEach { getHelpItem ->
                when (getHelpItem.type) {
                    // TITLE passes the bare getHelpId. SCHEDULE, PHONE and WHATS append a suffix,
                    // so "help" becomes "help_Schedule" before buildTextId adds its own part.
                    GetHelpItemType.TITLE -> buildTextTitle(getHelpItem, parameters.getHelpId)
                    GetHelpItemType.SCHEDULE -> buildText(
                        getHelpItem,
                        getHelpId = parameters.getHelpId + "_Schedule"
                    )

                    GetHelpItemType.PHONE -> buildWithLink(
                        getHelpItem,
                        onLinkClicked,
                        getHelpId = parameters.getHelpId + "_Phone"
                    )

                    // WHATS shows its value as styled plain text through buildWithoutLink, not as
                    // a clickable TextLink like PHONE.
                    GetHelpItemType.WHATS -> buildWithoutLink(
                        getHelpItem,
                        getHelpId = parameters.getHelpId + "_Whats"
                    )
                }
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun buildText(getHelpItem: GetHelpItem, getHelpId: String?) {
    // This fully qualified call is the same material Text that is imported. Color, size, weight,
    // family and alignment all come from the item. When getHelpId is null, the test tag is an
    // empty string.
    androidx.compose.material.Text(
        getHelpItem.key, modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag(getHelpId?.buildTextId() ?: ""),
        color = getHelpItem.color,
        fontSize = getHelpItem.fontSize,
        fontWeight = getHelpItem.fontWeight,
        fontFamily = getHelpItem.fontFamily,
        textAlign = getHelpItem.textAlign
    )
}

@SuppressLint("ComposableNaming")
@Composable
fun buildTextTitle(getHelpItem: GetHelpItem, getHelpId: String?) {
    // This matches buildText except for the tag helper, buildTextTitleId, which keeps title tags
    // apart from body-text tags that share the same base id.
    Text(
        getHelpItem.key, modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag(getHelpId?.buildTextTitleId() ?: ""),
        color = getHelpItem.color,
        fontSize = getHelpItem.fontSize,
        fontWeight = getHelpItem.fontWeight,
        fontFamily = getHelpItem.fontFamily,
        textAlign = getHelpItem.textAlign
    )
}

@SuppressLint("ComposableNaming")
@Composable
fun buildWithLink(
    getHelpItem: GetHelpItem, onLinkClicked: (String, String) -> Unit,
    getHelpId: String?,
) {
    // The test tag sits on the whole Row, not on the label or the link. The key label uses Text
    // defaults rather than the item's style fields.
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag(getHelpId?.buildTextLinkId() ?: ""),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            getHelpItem.key, modifier = Modifier
                .padding(end = 4.dp)
        )
        // The factory runs once; the update block gives the TextLink the current value and
        // callback on each recomposition. A click reports the type name (for example "PHONE") and
        // the value, or an empty string when value is null.
        AndroidView(
            factory = { context ->
                TextLink(
                    context,
                    Parameters(
                        size = Size.MEDIUM,
                        text = getHelpItem.value ?: "",
                        textLinkType = TextLinkTypeEnum.INLINE,
                        onClickListener = { onLinkClicked(getHelpItem.type.name, getHelpItem.value ?: "") })
                )
            },
            update = { textLink ->
                textLink.text = getHelpItem.value ?: ""
                textLink.setOnClickListener { onLinkClicked(getHelpItem.type.name, getHelpItem.value ?: "") }
            }
        )
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun buildWithoutLink(getHelpItem: GetHelpItem, getHelpId: String?) {
    // The tag uses buildTextId, the same helper SCHEDULE uses. The two types' tags differ only
    // through the "_Schedule" and "_Whats" suffixes added by GetHelp.
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag(getHelpId?.buildTextId() ?: ""),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The key label uses Text defaults, as in buildWithLink, and ignores the item's style
        // fields.
        Text(
            getHelpItem.key, modifier = Modifier
                .padding(end = 4.dp)
        )
        // The value's style comes from app resources (color, font-size dimension, integer weight)
        // and the Work Sans family, not from the item. A null value renders as empty text.
        Text(
            getHelpItem.value ?: "", modifier = Modifier
                .padding(end = 4.dp),
            color = colorResource(R.color.text_color),
            fontSize = textSizeResource(R.dimen.font_size),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight(integerResource(R.integer.font_weight))
        )
    }
}
