/*
 * Draws one full-width row per enrolment item, in list order, directly into the calling layout,
 * with no column or list of its own. Each row's background, title color and description color come
 * from the item's own color values. A test tag built from the item's id marks each row. An empty
 * list draws nothing.
 */
package com.dranero.android.rewards.ui.enrollDynamic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.EnrollDynamicItemVO

/** The benefits of joining, one row each: the icon when there is one, the title and the description. */
@Composable
fun EnrollList(items: List<EnrollDynamicItemVO>) {
    // Not lazy: every item is composed at once. Two items with the same id get the same test tag.
    items.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(item.bgColor))
                .padding(dimensionResource(R.dimen.contentPadding))
                .testTag("enroll_item_${item.id}"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, the row starts straight with the text column, which still keeps its
            // start padding.
            item.icon?.let { icon ->
                DSMImage(Modifier.size(40.dp), Parameters(image = icon))
            }
            // Start padding separates the text from the 40 dp icon and uses the same dimension as
            // the row's own padding.
            Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.contentPadding))) {
                Text(text = item.title, color = Color(item.titleTextColor), style = TextStyles.workSansSubHeader)
                Text(text = item.description, color = Color(item.descriptionTextColor), style = TextStyles.workSansBodyMedium)
            }
        }
    }
}
