/*
 * Renders a rewards challenge section as a Compose column: an optional title, then a carousel, an
 * error or empty message, or nothing, depending on the section state. The main composable sends
 * carousel item and footer clicks to the private tracking helpers first and then to the caller's
 * navigation callbacks. Error and empty states share ShowError, which chooses between a
 * design-system empty state and a wrapped legacy Android view based on the layout type. The
 * challenge-as-offer feature flag decides which message string is shown.
 */
package com.dranero.android.rewards.ui.challenges.compose.challengeSection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.sectionlevel.EmptyStateSectionLevel
import com.dranero.android.rewards.R
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.custom_views.LegacyGenericErrorClubBSectionView
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.compose.components.common.TitleHub
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.LayoutType
import com.dranero.android.rewards.ui.challenges.ChallengesSectionComponentState

import java.util.Locale

import unnamed.ChallengeCarouselParameters
import unnamed.ChallengeSectionComponentConfig
import unnamed.FeatureFlag
import unnamed.R as CoreR
import unnamed.Spacing
import unnamed.UiText
import com.dranero.android.crs.common.extensions.show

@Composable
fun ChallengesSectionComponentCompose(
    challengeSectionComponentConfig: ChallengeSectionComponentConfig,
    challengesSectionComponentState: ChallengesSectionComponentState,
    locale: Locale,
    featureFlag: FeatureFlag,
    openChallengeList: () -> Unit,
    openChallengeDetails: (challenge: Challenge) -> Unit,
    shouldShowTitle: Boolean = true,
) {
    // Remembered without keys, so once an error or empty state sets this to false, no code here
    // sets it back. It gates the title's click and is also passed as the title's visibility flag.
    var shouldBeClickable by remember { mutableStateOf(true) }
    // Reseeded from shouldShowTitle whenever the section state changes. A loading state sets it to
    // false, so the title stays hidden only until the next state arrives.
    var showTitle by remember(challengesSectionComponentState) { mutableStateOf(shouldShowTitle) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("column_challenge_section"),
    ) {
        // Read once per composition to pick the error and empty strings. The carousel parameters
        // read the flag again on their own.
        val isChallengeAsOfferEnabled = featureFlag.isChallengeAsOfferEnabled()
        // showTitle is false only while a loading state is being shown, so the title is left out
        // until the next state arrives.
        if (showTitle) {
            TitleHub(
                onClick = {
                    if (shouldBeClickable) {
                        // Navigation goes through the caller's callback, and only while the
                        // section is still clickable.
                        openChallengeList()
                    }
                },
                titleLabel = challengeSectionComponentConfig.title.asString(),
                modifier = Modifier.testTag("challenge_title_section"),
                isTitleVisible = shouldBeClickable,
                testTag = "challenge_title",
            )
        }

        // Resolved here because stringResource is composable and cannot be called inside the
        // footer click lambda. The same text is then sent to analytics as the button label.
        val seeAllLabel = stringResource(CoreR.string.club_b_see_all_benefits_cta_text)
        with(challengesSectionComponentState) {
            when (this) {
                is ChallengesSectionComponentState.LoadedState -> {
                    // Each item click is tracked before the details screen opens. hubPosition
                    // clamps the challenge count against carouselSize. For example, with a
                    // carousel size of 5, three challenges give 3, while four or more give 5.
                    ChallengesCarousel(
                        ChallengeCarouselParameters(
                            challenges = challenges,
                            locale = locale,
                            lastCardSubtitle = challengeSectionComponentConfig.lastCardSubtitle.asString(),
                            onItemClicked = { challenge, itemPosition ->
                                challengeSectionComponentConfig.trackingEvent.trackChallengeItem(
                                    itemPosition,
                                    challenge.vendorId,
                                    challenges.size,
                                )
                                openChallengeDetails(challenge)
                            },
                            onFooterCardClicked = {
                                with(challengeSectionComponentConfig) {
                                    // Resolved with the config as receiver, so the helper reads
                                    // the config's trackingEvent and challengeSection directly.
                                    trackSeeAllClicked(seeAllLabel)
                                }
                                openChallengeList()
                            },
                            hubPosition = challenges.size.clampCarouselIndex(challengeSectionComponentConfig.carouselSize),
                            isChallengeAsOfferEnabled = featureFlag.isChallengeAsOfferEnabled(),
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(Spacing.sectionSpacing))
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .testTag("challenge_carousel")
                    )
                }

                is ChallengesSectionComponentState.ErrorState -> {
                    // Written during composition, which triggers another recomposition where the
                    // title loses its click and visibility. The error's layout comes from the
                    // state's errorType.
                    shouldBeClickable = false
                    ShowError(
                        textLabel = challengeTextResource(
                            isChallengeAsOfferEnabled,
                            challengeTextId = CoreR.string.challenges_error_message,
                            challengeAsOfferTextId = CoreR.string.challenge_as_offer_error_message
                        ),
                        layoutType = errorType,
                    )
                }
                is ChallengesSectionComponentState.EmptyState -> {
                    // Same effect as the error branch. Only the message ids differ.
                    shouldBeClickable = false
                    ShowError(
                        textLabel = challengeTextResource(
                            isChallengeAsOfferEnabled,
                            challengeTextId = CoreR.string.challenges_empty_message,
                            challengeAsOfferTextId = CoreR.string.challenge_as_offer_empty_message
                        ),
                        layoutType = errorType,
                    )
                }
                is ChallengesSectionComponentState.LoadingState -> showTitle = false
            }
        }
    }
}

@Composable
private fun ShowError(textLabel: Int, layoutType: LayoutType) {
    // Any layout type other than RESKIN falls through to the legacy view.
    if (layoutType == LayoutType.RESKIN) {
        EmptyStateSectionLevel(
            modifier = Modifier
                .testTag("challenge_error_empty_state_reskin")
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(Spacing.errorTopSpacing),
                    bottom = dimensionResource(Spacing.sectionSpacing),
                ),
            sectionParameters = SectionParameters(
                type = Type.CUSTOM,
                textDescription = UiText.Resource(textLabel).asString(),
            ),
            dsmImage = {
                Icon(
                    painter = painterResource(R.drawable.club_b_error_icon),
                    contentDescription = null
                )
            }
        )
    } else {
        // The factory builds the legacy view only once. The update block runs on later
        // recompositions, so the message is set again and the view is shown each time textLabel
        // changes.
        AndroidView(
            modifier = Modifier
                .testTag("challenge_error_type_legacy")
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(Spacing.errorTopSpacing),
                    bottom = dimensionResource(Spacing.sectionSpacing),
                ),
            factory = {
                LegacyGenericErrorClubBSectionView(it)
            },
            update = { view ->
                view.setMessage(textLabel)
                view.show()
            }
        )
    }
}

/**
 * Positions at or past the carousel's last slot map to the carousel size.
 */
private fun Int.clampCarouselIndex(carouselSize: Int): Int =
    if (this >= carouselSize - 1) carouselSize else this

/*
 * Challenge text is based on feature flag
 */
private fun challengeTextResource(
    isChallengeAsOfferEnabled: Boolean,
    challengeTextId: Int,
    challengeAsOfferTextId: Int,
) = when {
    // When the flag is on, the challenge-as-offer wording replaces the plain challenge wording.
    // Otherwise the plain challenge id is used.
    isChallengeAsOfferEnabled -> challengeAsOfferTextId
    else -> challengeTextId
}

/**
 * Extension on the tracker so the item click lambda can pass the position, vendor id and list size
 * in a single call.
 */
private fun AnalyticsTracker.trackChallengeItem(
    itemPosition: Int,
    vendorId: String?,
    challengesSize: Int,
) {
    // The position is shifted by one before it is reported, so a position of 0 is sent as 1. The
    // event is sent as a completed-challenge event with the fixed "Challenge Item" label, and
    // vendorId may be null.
    trackChallengeCompleted(itemPosition + 1, challengesSize, "Challenge Item", vendorId)
}

private fun ChallengeSectionComponentConfig.trackSeeAllClicked(
    buttonLabel: String
) {
    // Reports the visible button text, the config's challengeSection and the fixed "Rewards Hub"
    // screen name through the config's own tracking event.
    trackingEvent.buttonClicked(
        buttonLabel,
        challengeSection,
        "Rewards Hub"
    )
}
