/*
 * Draws the footer card of a challenge, choosing what fills it from the challenge status and
 * execution method. ChallengeFooterComponent holds three pieces of Compose state that decide
 * whether the quantity label and the status text show. Completed, pending and some accepted
 * challenges get a status view. Other cases get an action button whose click goes to the listener.
 * CustomButton is the one wrapper that every button here uses.
 */
package com.dranero.android.rewards.compose.components.ChallengeFooterComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.ui.challenges.ChallengeStatusInfoComponent
import com.dranero.android.rewards.ui.challenges.compose.QuantityRequiredLabel
import androidx.compose.ui.viewinterop.AndroidView

import java.util.Locale

import unnamed.ChallengeActions as ChallengeFooterListener

/**
 * Renders a footer section for a challenge card.
 * 
 * @param challenge Challenge data wrapper
 * @param locale Locale for formatting
 * @param challengeFooterListener Listener for footer interactions
 * @param showQuantityRequired Whether to show quantity required label
 * @param isChallengeAsOfferEnabled Whether challenge offer is enabled
 */
@Composable
fun ChallengeFooterComponent(
    challenge: Challenge,
    locale: Locale,
    challengeFooterListener: ChallengeFooterListener,
    showQuantityRequired: Boolean = false,
    isChallengeAsOfferEnabled: Boolean = false
) {
    // This starts from showQuantityRequired but is remembered without a key, so a later change to
    // that parameter is ignored. It is only ever set to false, when a status view is chosen below.
    var quantityRequiredLabelIsVisible by remember { mutableStateOf(showQuantityRequired) }
    var textIsVisible by remember { mutableStateOf(false) }
    // This flag is the key of the effect below. It is a separate state so that the text appears
    // through the effect rather than being set directly in the status branches.
    var shouldUpdateTextIsVisible by remember { mutableStateOf(false) }

    // The effect restarts whenever the key changes. Once the key is true it sets textIsVisible,
    // and nothing here sets it back to false. So the status text appears on a recomposition after
    // the branch below first sets the flag.
    LaunchedEffect(shouldUpdateTextIsVisible) {
        if (shouldUpdateTextIsVisible) {
            textIsVisible = true
        }
    }

    // Only the top corners are rounded (24dp) and the bottom corners stay square, with 8dp
    // elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .testTag("challenge_footer_card"),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Calls the private overload below, which shows nothing unless the visibility state is
            // still true.
            QuantityRequiredLabel(challenge, quantityRequiredLabelIsVisible, locale)

            if (textIsVisible) {
                ChallengeStatusText(isChallengeAsOfferEnabled = isChallengeAsOfferEnabled)
            }

            // The state writes in these branches happen during composition. They cause another
            // pass in which the quantity label is hidden and the effect can reveal the status
            // text.
            when (challenge.challengeStatus) {
                ChallengeStatusEnum.COMPLETED, ChallengeStatusEnum.PENDING -> {
                    ChallengeBottom(challenge, locale, isChallengeAsOfferEnabled)
                    shouldUpdateTextIsVisible = true
                    quantityRequiredLabelIsVisible = false
                }
                ChallengeStatusEnum.ACCEPTED -> {
                    // Only plain PURCHASE gets the add-all button. Every other method, including
                    // the PURCHASE_MULTIPLE variants, shows the status view when the challenge is
                    // ACCEPTED.
                    if (challenge.executionMethod != ExecutionMethodEnum.PURCHASE) {
                        ChallengeBottom(challenge, locale, isChallengeAsOfferEnabled)
                        shouldUpdateTextIsVisible = true
                        quantityRequiredLabelIsVisible = false
                    } else {
                        AddAllToTruckButton(challenge, challengeFooterListener)
                    }
                }
                else -> ChallengeExecutionMethodButton(
                    challenge,
                    challengeFooterListener,
                    isChallengeAsOfferEnabled
                )
            }
        }
    }
}

@Composable
private fun QuantityRequiredLabel(
    challenge: Challenge,
    isVisible: Boolean,
    locale: Locale
) {
    // When this is false, nothing is emitted, not even the Box or its test tag.
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("quantity_required_label"),
            contentAlignment = Alignment.Center
        ) {
            // Because of the named arguments goal and executionMethodEnum, Kotlin resolves this
            // call to the imported QuantityRequiredLabel and not to this private function. It is
            // therefore not recursive.
            QuantityRequiredLabel(
                goal = challenge.progression.goal,
                locale = locale,
                executionMethodEnum = challenge.executionMethod
            )
        }
    }
}

@Composable
private fun ChallengeStatusText(
    isChallengeAsOfferEnabled: Boolean
) {
    // The family is built from R.font.regular on each composition of this text.
    val roboto_regularFamily = FontFamily(
        Font(R.font.regular)
    )
    Text(
        text = if (isChallengeAsOfferEnabled) {
            stringResource(R.string.challenges_status_accepted_info)
        } else {
            stringResource(R.string.challenges_status_info)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .testTag("challenge_status_text"),
        color = colorResource(id = R.color.v2_completed_green),
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = roboto_regularFamily,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun AddAllToTruckButton(challenge: Challenge, challengeFooterListener: ChallengeFooterListener) {
    // The click passes the whole challenge to addAllProductsToCart. The button uses the secondary
    // style, unlike the primary action button.
    CustomButton(
        text = stringResource(R.string.challenge_add_all_truck),
        onClick = { challengeFooterListener.addAllProductsToCart(challenge) },
        variant = ButtonVariant.SECONDARY,
        buttonWidth = ButtonWidth.FULL_WIDTH
    )
}

@Composable
private fun ChallengeExecutionMethodButton(
    challenge: Challenge,
    challengeFooterListener: ChallengeFooterListener,
    isChallengeAsOfferEnabled: Boolean = false
) {
    // MARK_COMPLETE and TAKE_PHOTO get their own labels. Every other method, purchase or not, gets
    // the accept label, worded for an offer or a challenge by the flag.
    val buttonText = when (challenge.executionMethod) {
        ExecutionMethodEnum.MARK_COMPLETE -> stringResource(R.string.discount_label_text)
        ExecutionMethodEnum.TAKE_PHOTO -> stringResource(R.string.take_photo)
        else -> {
            if (isChallengeAsOfferEnabled) {
                stringResource(R.string.accept_offer)
            } else {
                stringResource(R.string.accept_challenge)
            }
        }
    }

    CustomButton(
        text = buttonText,
        onClick = {
            when (challenge.executionMethod) {
                // All four purchase methods map to acceptChallenge. Methods not listed reach the
                // empty else branch, so their button shows the accept label but calls no listener
                // method.
                ExecutionMethodEnum.PURCHASE,
                ExecutionMethodEnum.PURCHASE_MULTIPLE,
                ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED,
                ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> {
                    challengeFooterListener.acceptChallenge(challenge)
                }
                ExecutionMethodEnum.MARK_COMPLETE -> {
                    challengeFooterListener.markAsComplete(challenge)
                }
                ExecutionMethodEnum.TAKE_PHOTO -> {
                    challengeFooterListener.takePhoto(challenge)
                }
                else -> {}
            }
        },
        variant = ButtonVariant.PRIMARY,
        buttonWidth = ButtonWidth.FULL_WIDTH
    )
}

@Composable
fun CustomButton(
    text: String,
    onClick: () -> Unit,
    variant: ButtonVariant,
    buttonWidth: ButtonWidth
) {
    // Every button built here gets the same "custom_button" test tag, full width and 8dp vertical
    // padding. The width in Parameters comes from the caller.
    Button(
        Parameters(
            width = buttonWidth,
            text = text,
            variant = variant
        ),
        onClick,
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .testTag("custom_button")
    )
}

/**
 * The status of a completed, pending or taken challenge under its card: the card footer's label or
 * progress bar.
 */
@Composable
fun ChallengeBottom(challenge: Challenge, locale: Locale, isChallengeAsOfferEnabled: Boolean) {
    // The factory builds the view once per slot, and update runs after creation and again on
    // recompositions with new arguments. This lets bindChallenge refresh the view with the current
    // challenge, locale and offer flag.
    AndroidView(
        factory = { ChallengeStatusInfoComponent(it) },
        update = { it.bindChallenge(challenge, locale, isChallengeAsOfferEnabled) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("challenge_bottom")
    )
}
