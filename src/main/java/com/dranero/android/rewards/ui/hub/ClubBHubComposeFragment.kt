/*
 * Draws the rewards hub in Compose from the view model's LiveData and routes the hub's taps and
 * events to the navigator, tracking and cart listener. setupView sets the Compose content once.
 * observeAsState then redraws it whenever the hub, the action state or a section's state changes.
 * addObservers joins the lifecycle and the view model: each resume is reported, one-shot section
 * events open a challenge list, and an error state swaps the content for the error page. reload
 * undoes that swap and asks the view model to refresh, so it is only needed after an error page
 * has been shown.
 */
package com.dranero.android.rewards.ui.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.databinding.RewardsMainFragmentBinding
import com.dranero.android.rewards.ui.bank.BeesBankSectionComponent
import com.dranero.android.rewards.ui.categories.compose.CategoriesComposeSectionComponent
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.ui.challenges.ChallengesSectionComponentState
import com.dranero.android.rewards.ui.challenges.compose.challengeSection.ChallengesSectionComponentCompose
import com.dranero.android.rewards.ui.header.compose.ClubBHeaderSectionComponentCompose
import com.dranero.android.rewards.ui.redeem.compose.RedeemSection
import com.dranero.android.rewards.view_models.ActionState
import com.dranero.android.rewards.view_models.ClubBHubViewModel
import com.dranero.android.rewards.view_models.Section
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CartEventListener
import unnamed.CategoriesSectionAttributesCompose
import unnamed.RewardsLogger
import unnamed.fragmentParams
import unnamed.HeaderViewData
import unnamed.RedeemSection as RedeemSectionState

/**
 * The rewards hub (the main graph's `clubBHubComposeFragment`, opened by the rewards entry): the
 * account's tier and points, whose button opens the points history, then the carousels of the
 * account's challenges and of those on offer (a card opens its details, the title and the closing
 * card the section's list), then the redeem section where the flags turn it on (the redeemables'
 * carousel, or a tile, opening the redeem list), the categories (a card opens the category's products) and the
 * Bees Bank banner (its button opens the bank's store page). The hub loads again each time the screen comes back.
 */
class ClubBHubComposeFragment : BaseFragment<RewardsMainFragmentBinding>(RewardsMainFragmentBinding::inflate) {

    /**
     * Koin supplies the view model, scoped to this fragment, so the LiveData read here and in
     * addObservers belong to the same instance.
     */
    private val viewModel by viewModel<ClubBHubViewModel>()
    /**
     * Resolved lazily on first use, with parameters built from this fragment; only the categories'
     * click handler uses it.
     */
    private val rewardsIntegrationActions: CartEventListener by inject { parametersOf(fragmentParams(this)) }

    override fun setupView() {
        // Each LiveData read inside this lambda is observed through observeAsState, so a new hub
        // or section state recomposes just the parts that read it.
        binding.composeView.setContent {
            val hub by viewModel.hub.observeAsState()
            // Starting from Loading makes the first frame show the spinner before the LiveData has
            // emitted anything.
            val actionState by viewModel.actionState.observeAsState(ActionState.Loading)
            // Copied into a local because a property delegated with `by` cannot be smart-cast, and
            // the branches below need a non-null hub.
            val loaded = hub
            // The spinner shows only while nothing has loaded yet: a later Loading with a hub
            // already present keeps the old content on screen. With no hub and a state other than
            // Loading nothing is drawn here; errors are shown by the observer in addObservers.
            if (actionState == ActionState.Loading && loaded == null) {
                LoadingSpinner(parameters = Parameters(size = Size.LARGE, buzz = Buzz.BUZZ, color = Color.MONO))
            } else if (loaded != null) {
                // The trailing lambda is the sections slot, which ClubBHubContent places below the
                // tier and the points header.
                ClubBHubContent(loaded, onHistoryClick = ::openHistory) {
                    // Each carousel observes its own LiveData; a null state leaves that carousel
                    // out, as ChallengesSection returns early.
                    ChallengesSection(isSuggestedChallenge = false, viewModel.yourChallenges.observeAsState().value)
                    ChallengesSection(isSuggestedChallenge = true, viewModel.suggestedChallenges.observeAsState().value)
                    // Until this LiveData has a value the redeem section is absent; once present,
                    // its state is built with the screen's tracker and the navigator's redeem-list
                    // call as the click target.
                    viewModel.redeemSection.observeAsState().value?.let { section ->
                        RedeemSection(state = RedeemSectionState.create(section, trackingEvent, rewardsNavigator::navigateToRedeemList))
                    }
                    // A category tap is first reported to the view model as CATEGORIES, then
                    // handed to the cart listener with the category's id, its store id as text,
                    // its title and false.
                    CategoriesComposeSectionComponent(
                        CategoriesSectionAttributesCompose(
                            categories = loaded.categories,
                            trackingEvent = trackingEvent,
                            layoutType = viewModel.layoutType(),
                            onCategoryClicked = { category ->
                                viewModel.onSectionTapped(Section.CATEGORIES)
                                rewardsIntegrationActions.onItemChanged(category.id, category.storeId.toString(), category.title, false)
                            },
                            emptySectionParameters = viewModel.emptyStateParameters(resources),
                            imageParameters = viewModel.imageParameters()
                        )
                    )
                    // Last in the column; it draws nothing unless the hub carries a complete bank
                    // entry.
                    BeesBankSection(loaded)
                }
            }
        }
    }

    /**
     * Everything here is bound to the owner's lifecycle, so the observers stop when that owner is
     * destroyed.
     */
    override fun addObservers(owner: LifecycleOwner) {
        // onResume fires on every resume, the first one included, so the view model hears of each
        // return to the screen.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = viewModel.onResumeChanged(true)
        })
        // Navigation happens only when consume() returns a value, so a repeated delivery of the
        // same event wrapper does not open the list again.
        viewModel.yourChallengesSectionLive.observe(owner) { it.consume()?.let { openChallenges(false) } }
        viewModel.suggestedChallengesSectionLive.observe(owner) { it.consume()?.let { openChallenges(true) } }
        // Only Error states act here; Loading and Loaded are handled by the Compose content.
        viewModel.actionState.observe(owner) { state ->
            if (state is ActionState.Error) {
                // Without network the page's button loads the hub again; else it leaves the hub.
                showErrorView(state.type, if (state.type == RewardsErrorType.NETWORK_UNAVAILABLE) ::reload else null)
            }
        }
    }

    /**
     * The click is tracked before navigating, with the same string resource that labels the
     * header's button.
     */
    private fun openHistory() {
        trackingEvent.buttonClicked(
            getString(R.string.rewards_view_transaction_history), "Rewards Transaction History", "Rewards Hub"
        )
        rewardsNavigator.navigateToClubBHubHistory()
    }

    /** A challenges carousel; its title and closing card open the section's list. */
    @Composable
    private fun ChallengesSection(isSuggestedChallenge: Boolean, state: ChallengesSectionComponentState?) {
        // No state yet means no carousel at all, not an empty one.
        state ?: return
        // Opening the list is not done here: the tap is reported as a section, and navigation to a
        // list only happens in openChallenges, driven by the section LiveData observed in
        // addObservers.
        ChallengesSectionComponentCompose(
            challengeSectionComponentConfig = viewModel.challengeConfig(isSuggestedChallenge),
            challengesSectionComponentState = state,
            locale = viewModel.locale(),
            featureFlag = viewModel.featureFlag(),
            openChallengeList = {
                viewModel.onSectionTapped(if (isSuggestedChallenge) Section.SUGGESTED_CHALLENGES else Section.YOUR_CHALLENGES)
            },
            openChallengeDetails = { challenge: Challenge -> rewardsActions.onChallengeTapped(challenge) }
        )
    }

    /** The Bees Bank banner, where the hub has one; it shows once its image has loaded. */
    @Composable
    private fun BeesBankSection(hub: ClubBHub) {
        // The banner needs all three values; if the hub has no bank, or the bank lacks an image or
        // a store link, nothing is drawn.
        val bank = hub.beesBank ?: return
        val image = bank.imageUrl ?: return
        val link = bank.storeLink ?: return
        // The factory runs when the view is first created in this composition, so BANK is reported
        // at that moment rather than on a tap. setViewData gets the values captured then; later
        // recompositions do not rebuild the view.
        AndroidView(factory = {
            viewModel.onSectionTapped(Section.BANK)
            BeesBankSectionComponent(it).apply { setViewData(image, link, trackingEvent, get<RewardsLogger>()) }
        })
    }

    /**
     * The view model maps the suggested/own flag to the section the navigator opens the hub list
     * with.
     */
    private fun openChallenges(isSuggestedChallenge: Boolean) {
        rewardsNavigator.navigateToClubBHub(viewModel.sectionFor(isSuggestedChallenge))
    }

    /** The error page makes way for the hub again, which reloads. */
    private fun reload() {
        (binding.root as android.view.ViewGroup).apply {
            // The compose view is still a child of the root; a view that already has a parent
            // cannot be added again, so the root is emptied first.
            removeAllViews()
            addView(binding.composeView)
        }
        // The refresh is requested after the content view is back, so the new load state lands on
        // visible content.
        viewModel.onRefreshChanged(true)
    }
}

/**
 * One scrolling column: tier text, points header, then whatever the caller puts in the sections
 * slot, all sharing the default vertical padding.
 */
@Composable
private fun ClubBHubContent(hub: ClubBHub, onHistoryClick: () -> Unit, sections: @Composable () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = dimensionResource(id = R.dimen.paddingDefault))
    ) {
        // The tier is formatted into the string resource; the test tag lets UI tests find this
        // text.
        Text(
            text = stringResource(R.string.rewards_hub_tier, hub.tier),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.paddingDefault),
                    end = dimensionResource(id = R.dimen.paddingDefault),
                    bottom = dimensionResource(id = R.dimen.paddingSmall)
                )
                .testTag("CLUB_B_HUB_TIER_TAG")
        )
        // The header's image is given as the fallback drawable's resource id in text form, and its
        // points are the hub's balance.
        ClubBHeaderSectionComponentCompose(
            headerViewData = HeaderViewData(
                imageUrl = R.drawable.community_fallback.toString(),
                points = hub.balance,
                buttonText = stringResource(R.string.rewards_view_transaction_history)
            ),
            onButtonClick = onHistoryClick
        )
        // Sections come last, so they scroll together with the tier and the header.
        sections()
    }
}
