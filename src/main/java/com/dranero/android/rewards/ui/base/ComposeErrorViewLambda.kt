/*
 * Wraps fixed error-view attributes in a callable object, so invoking it inside composition
 * renders ErrorViewComponent with those attributes.
 */
package com.dranero.android.rewards.ui.base

import androidx.compose.runtime.Composable
import com.dranero.android.rewards.data.domain.model.ErrorViewAttributes
import com.dranero.android.rewards.ui.error.ErrorViewComponent

internal class ComposeErrorViewLambda(private val attributes: ErrorViewAttributes) {
    @Composable
    operator fun invoke() {
        ErrorViewComponent(attributes)
    }
}
