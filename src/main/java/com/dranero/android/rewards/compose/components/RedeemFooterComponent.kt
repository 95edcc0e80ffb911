/*
 * Draws the redeem footer as one semibold line. Its text and colour both come from the footer
 * value object, and the line fills the width with the default padding. The test tag lets UI tests
 * find the points text.
 */
package com.dranero.android.rewards.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.RedeemFooterComponentVO

/** The redeem list's footer in Compose: the points its chosen rewards cost of those the account has. */
object RedeemFooterComponent {

    @Composable
    fun RedeemFooterComposable(footer: RedeemFooterComponentVO) {
        // pointsColor is a colour resource id resolved here, so the value object carries an id
        // rather than a colour.
        Text(
            text = footer.pointsText.asString(),
            color = colorResource(footer.pointsColor),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.paddingDefault))
                .testTag("redeem_footer_points")
        )
    }
}
