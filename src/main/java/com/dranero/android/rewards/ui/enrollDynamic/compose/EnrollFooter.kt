/*
 * Renders a bottom card holding a terms checkbox, an inline link to the terms and an apply button
 * that is enabled only while the checkbox is ticked. The tick lives in one remembered
 * MutableState<Boolean> that starts false. The checkbox listener writes it through
 * setTermsAccepted, and both the checkbox and the button read it through the private getters, so
 * one tick recomposes both. Link and button taps go straight to the caller's callbacks, and the
 * footer VO supplies only the button label.
 */
package com.dranero.android.rewards.ui.enrollDynamic.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxOption
import com.dranero.android.beesdsm.components.hexadsm.checkbox.DSMCheckBoxState
import com.dranero.android.beesdsm.components.hexadsm.checkbox.Variant
import com.dranero.android.beesdsm.components.hexadsm.checkbox.compose.DSMCheckbox
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLink
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.EnrollDynamicFooterVO

import com.dranero.android.rewards.R.string as ColorTokens
import com.dranero.android.rewards.R

/**
 * Reads the state during composition, which subscribes the calling composable so it recomposes
 * when the value changes.
 */
private fun getCheckedValue(isChecked: MutableState<Boolean>): Boolean {
    return isChecked.value
}


/**
 * Writing the value schedules recomposition of every composable that read it, which is how the
 * button's enabled state follows the checkbox.
 */
private fun setCheckedValue(isChecked: MutableState<Boolean>, value: Boolean) {
    isChecked.value = value
}


/**
 * Terms acceptance is exactly the checkbox state; there is no separate flag.
 */
private fun isTermsAccepted(isChecked: MutableState<Boolean>): Boolean {
    return getCheckedValue(isChecked)
}


/**
 * Delegates to setCheckedValue, so accepting the terms and ticking the box are the same write.
 */
private fun setTermsAccepted(isChecked: MutableState<Boolean>, value: Boolean) {
    setCheckedValue(isChecked, value)
}


@Composable
public fun EnrollFooter(
    enrollDynamicFooterVO: EnrollDynamicFooterVO,
    onTermsClick: () -> Unit,
    onApplyButtonClick: () -> Unit,
) {
    // remember keeps the state across recompositions; without it every recomposition would reset
    // it to false, unticking the box and disabling the button again. It is lost when this
    // composable leaves the composition.
    val isChecked = remember {
        mutableStateOf(false)
    }
    // Built anew on every composition with id "1" and an empty label; the checkbox's shown state
    // comes from DSMCheckBoxState below, not from this option.
    val checkboxOption = DSMCheckBoxOption("1", "")
    // A full-width card with only the top corners rounded at 24dp and an 8dp shadow.
    Card(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 0.dp,
            vertical = 0.dp,
        ).testTag("challenge_footer_card"),
        shape = RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.contentPadding)),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The listener sets the option's own flag and also the remembered state. Only the
                // state write triggers recomposition, which redraws the box and re-evaluates the
                // button state.
                DSMCheckbox(
                    state = DSMCheckBoxState(
                        variant = Variant.DEFAULT,
                        isChecked = getCheckedValue(isChecked),
                    ),
                    option = checkboxOption,
                    modifier = Modifier.testTag("enroll_terms_check"),
                    onCheckedChangeListener = { option, checked ->
                        option.isChecked = checked
                        setTermsAccepted(isChecked, checked)
                    },
                )
                // The shown text is the agreement format string with the terms-and-conditions
                // string substituted into it; a tap calls onTermsClick.
                TextLink(
                    modifier = Modifier.testTag("enroll_terms_text_link"),
                    parameters = Parameters(
                        text = stringResource(
                            ColorTokens.termsAgreementFormat,
                            stringResource(ColorTokens.termsAndConditions),
                        ),
                        textLink = TextLinkTypeEnum.INLINE,
                        onTextLinkClicked = { onTermsClick() },
                    ),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.contentPadding)),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Example: on first show the state is false, so the button is DISABLED; after a
                // tick it is true and the button is DEFAULT; unticking disables it again. The
                // click callback is passed positionally as the second argument.
                Button(
                    com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(
                        state = (
                            if (isTermsAccepted(isChecked = isChecked)) {
                                State.DEFAULT
                            } else {
                                State.DISABLED
                            }
                            ),
                        size = Size.LARGE,
                        width = ButtonWidth.CONTAINED,
                        text = enrollDynamicFooterVO.textButton,
                    ),
                    onApplyButtonClick,
                    modifier = Modifier.testTag("enroll_terms_button"),
                )
            }
        }
    }
}
