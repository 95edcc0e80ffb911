/*
 * Shows a one-line goal label: a localized prefix followed by the goal value in bold. The
 * execution method chooses both the prefix wording and how the number is formatted.
 */
package com.dranero.android.rewards.ui.challenges.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.sdk.commons.extensions.formatCurrency

import java.util.Locale

import com.dranero.android.beesdsm.beescustomerdsm.extensions.TextStyles
import com.dranero.android.rewards.R

@Composable
internal fun QuantityRequiredLabel(
    modifier: Modifier = Modifier,
    goal: Double,
    locale: Locale,
    executionMethodEnum: ExecutionMethodEnum
) {
    Row(modifier = modifier) {
        Text(
            text = when(executionMethodEnum) {
                // Only the fixed multiple-currency method uses the currency wording; every other
                // method uses the generic label. The trailing space separates the prefix from the
                // value.
                ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED ->  stringResource(R.string.quantityRequiredCurrencyLabel) + " "
                else -> stringResource(R.string.quantityRequiredLabel) + " "
            },
            style = TextStyles.workSansBodyMedium,
        )

        Text(
            text = when(executionMethodEnum) {
                // Currency goals use the locale's currency formatting. Other goals are truncated
                // rather than rounded, so 12.7 displays as "12".
                ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> locale.formatCurrency(goal)
                else -> goal.toInt().toString()
            },
            fontWeight = FontWeight.Bold,
            style = TextStyles.workSansBodyMedium,
        )
    }
}
