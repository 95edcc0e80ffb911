/*
 * Lays out a section title as a full-width row with the text first and an optional arrow after it.
 * isTitleVisible controls both the click and the arrow, so a row that cannot be tapped shows no
 * arrow. The test tag is set on the text, not on the row.
 */
package com.dranero.android.rewards.compose.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag

/**
 * A hub section's title. While [isTitleVisible] it shows the arrow to the section's page and a tap
 * calls [onClick]; otherwise it is the plain title.
 */
@Composable
fun TitleHub(
    onClick: () -> Unit,
    titleLabel: String,
    modifier: Modifier = Modifier,
    isTitleVisible: Boolean = true,
    testTag: String
) {
    // clickable comes before padding, so the padded area takes taps too. When isTitleVisible is
    // false, onClick is never called.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isTitleVisible, onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.paddingDefault)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text only the space the arrow leaves. A long title therefore wraps
        // to two lines and then ends in an ellipsis instead of pushing the arrow off the row.
        Text(
            text = titleLabel,
            style = TextStyles.headerTitle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .testTag(testTag)
        )
        if (isTitleVisible) {
            // A null contentDescription marks the arrow as decorative, so screen readers read only
            // the title.
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
