/*
 * Renders the top of the enroll screen: a square, full-width image followed by a centered title
 * and subtitle, all taken from the header VO. With a null VO it emits nothing. The title and
 * subtitle colors come from VO fields converted with Color, and the spacing uses the shared
 * contentPadding dimension.
 */
package com.dranero.android.rewards.ui.enrollDynamic.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.EnrollDynamicHeaderVO

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.rewards.R

@Composable
public fun EnrollHeader(enrollDynamicHeaderVO: EnrollDynamicHeaderVO?) {
    // A null VO means no header: nothing is emitted, so the caller's layout gives it no space.
    if (enrollDynamicHeaderVO == null) {
        return
    }
    // Applying aspectRatio(1.0f) makes the image square, with its height equal to the full width.
    DSMImage(
        Modifier.aspectRatio(1.0f).fillMaxWidth().testTag("enroll_header_image"),
        Parameters(image = enrollDynamicHeaderVO.image),
    )
    // The title gets contentPadding on all four sides.
    Text(
        text = enrollDynamicHeaderVO.title,
        color = Color(enrollDynamicHeaderVO.titleColor),
        style = TextStyles.headerTitle,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.contentPadding),
            vertical = dimensionResource(R.dimen.contentPadding),
        ).testTag("enroll+title_text"),
    )

    // The subtitle is padded at the sides and bottom but not the top, so the gap above it comes
    // only from the title's bottom padding.
    Text(
        text = enrollDynamicHeaderVO.subtitle,
        color = Color(enrollDynamicHeaderVO.subtitleColor),
        style = TextStyles.headerSubtitle,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(R.dimen.contentPadding),
            end = dimensionResource(R.dimen.contentPadding),
            bottom = dimensionResource(R.dimen.contentPadding),
        ).testTag("enroll_sub_title_text"),
    )
}
