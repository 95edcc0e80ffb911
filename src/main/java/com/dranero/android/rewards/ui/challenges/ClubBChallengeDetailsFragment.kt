/*
 * Shows the details screen for one challenge by feeding navigation arguments into
 * ChallengeDetailsViewModel and rendering what its LiveData streams emit. When a challenge
 * arrives, setupChallenge picks images and an optional product list by execution method, fills in
 * text, header and footer, and then either hides the loading state or handles a photo result left
 * in saved state. Alerts, errors, loading states and cart requests come back from the view model
 * through the observers registered in addObservers. Footer actions arrive through the
 * ChallengeActions overrides and are passed to the view model or to rewardsActions.
 */
package com.dranero.android.rewards.ui.challenges

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters as LoadingSpinnerParameters
import com.dranero.android.rewards.R
import com.dranero.android.rewards.base.extensions.hasSavedStateKey
import com.dranero.android.rewards.base.extensions.navigateUpIfAttached
import com.dranero.android.rewards.base.extensions.observeSingleLiveEvent
import com.dranero.android.rewards.base.extensions.popSavedStateValue
import com.dranero.android.rewards.base.extensions.setSavedStateValue
import com.dranero.android.rewards.compose.components.ChallengeFooterComponent.ChallengeFooterComponent as challengeFooterComponent
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeSectionEnum
import com.dranero.android.rewards.data.domain.model.DeeplinkMessageEnum
import com.dranero.android.rewards.data.domain.model.toDeeplinkMessage
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.PhotoChallengeResult
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.databinding.RewardsClubBChallengeDetailsFragmentBinding
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.ui.challenges.compose.ChallengeDetailsProductListComponent
import com.dranero.android.rewards.view_models.ChallengeDetailsViewModel
import com.dranero.android.rewards.view_models.LoadingState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CartEventListener
import unnamed.ChallengeActions
import unnamed.ChallengeDetailsFragmentArgs
import unnamed.ChallengeDetailsViewed
import unnamed.DeeplinkEvent
import unnamed.DialogFactory
import unnamed.ProductCardProperties
import unnamed.RewardsChallengeTracker
import unnamed.ErrorViewAttributesFactory.buildErrorAttributes
import unnamed.fragmentParams
import com.dranero.android.crs.common.extensions.hide
import unnamed.loadUrl
import unnamed.loadUrlWithCallbacks
import unnamed.loadUrlWithSuccessCallback
import com.dranero.android.crs.common.extensions.show

class ClubBChallengeDetailsFragment :
    BaseFragment<RewardsClubBChallengeDetailsFragmentBinding>(RewardsClubBChallengeDetailsFragmentBinding::inflate),
    ChallengeActions {

    override val showSubtitle: Boolean
        get() = false

    override val titleId: Int
        get() = R.string.challenge_details_toolbar_title

    /**
     * Carries either a full challenge or only its id, plus a source; onCreate acts on whichever of
     * the first two is non-null.
     */
    private val args: ChallengeDetailsFragmentArgs by navArgs()
    private val rewardsLogger: RewardsChallengeTracker by inject()

    internal val viewModel: ChallengeDetailsViewModel by viewModel()

    /**
     * Injected with fragmentParams(this) as its parameter; here it is used only to open the cart
     * when the view model asks for it.
     */
    private val rewardsIntegrationActions: CartEventListener by inject(parameters = {
        parametersOf(fragmentParams(this))
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If both a challenge and an id are present, both calls run, with the already-loaded
        // challenge handled first; if neither is present, only the source is set.
        args.challenge?.let {
            viewModel.handleChallengeLoaded(it)
        }
        args.challengeId?.let {
            viewModel.getChallenge(it)
        }
        viewModel.setSource(args.source)
    }

    override fun addObservers(owner: LifecycleOwner) {
        viewModel.challengeLiveData.observe(owner) { challenge ->
            setupChallenge(challenge)
        }
        // Null emissions are ignored. The old composition is disposed before new content is set,
        // so the cart-reset alert replaces whatever alert was shown, and closing it hides the view
        // and tells the view model to dismiss.
        viewModel.cartResetSignal.observe(owner) {
            it?.let {
                binding.challengeDetailsAlert.disposeComposition()
                setupChallengeDetailsAlert(
                    R.string.rewards_challenges_alert_cart_reset,
                    AlertType.INFO,
                    hasRightIconButton = true,
                    onCloseClick = { binding.challengeDetailsAlert.hide() },
                    onHideCallback = { viewModel.dismissAlert() }
                )
            }
        }
        // A null alert hides the alert view. A non-null one is shown with a fixed display time and
        // no close button.
        viewModel.alerts.observe(owner) { alert ->
            if (alert != null) {
                setupChallengeDetailsAlert(alert.message, alert.type, alertTime = AlertTime.Fixed)
            } else {
                binding.challengeDetailsAlert.hide()
            }
        }
        // Idle emissions are skipped here, so the screen keeps its current spinner and layout
        // visibility until a Show, Hide or other state arrives.
        viewModel.loadingFlag.observe(owner) { state ->
            if (state != LoadingState.Idle()) {
                showLoading(state)
            }
        }
        // Every error is tracked as a deeplink event first. A canceled challenge gets the error
        // view; any other error hides the spinner and shows a generic dialog.
        viewModel.errorType.observe(owner) { error ->
            val deeplinkParam = error.toDeeplinkMessage()
            rewardsLogger.track(DeeplinkEvent(deeplinkParam))
            if (error == RewardsErrorType.CANCELED_CHALLENGE) {
                onCanceledChallenge()
            } else {
                showLoading(LoadingState.Hide)
                showErrorDialog()
            }
        }
        // Tracks the not-found event and then leaves the screen.
        viewModel.challengeNotFoundSignal.observe(owner) {
            rewardsLogger.track(DeeplinkEvent(DeeplinkMessageEnum.CHALLENGE_NOT_FOUND.message))
            navigateUpIfAttached()
        }
        // Only a true value swaps the placeholder for the photo samples; false leaves both views
        // unchanged.
        viewModel.photoImagesLoaded.observe(owner) { imagesLoaded ->
            if (imagesLoaded) {
                binding.challengeCardImagePlaceholder.root.hide()
                binding.rewardsClubBPhotoChallengeContainer.challengePhotoSampleContainer.show()
            }
        }

        viewModel.imagePlaceholderLabelVisible.observe(owner) { labelVisible ->
            with(binding.challengeCardImagePlaceholder.label) {
                // INVISIBLE rather than GONE, so the placeholder keeps its layout space when the
                // label is hidden.
                visibility = if (labelVisible) View.VISIBLE else View.INVISIBLE
            }
        }

        // Each status update writes true under "LOAD_CHALLENGES" in saved state.
        viewModel.statusUpdated.observe(owner) {
            setSavedStateValue("LOAD_CHALLENGES", true)
        }

        // Uses the single-event observer, so each emission opens the cart once rather than on
        // every re-observation.
        viewModel.navigateToCart.observeSingleLiveEvent(owner, object : Observer<Unit> {
            override fun onChanged(it: Unit) {
                rewardsIntegrationActions.openCart()
            }
        })

        // Only one of the two footers is made visible, chosen by the dev flag, although
        // setupFooter binds content into both.
        if (viewModel.isDevFlagEnabled()) {
            binding.footerComponentComposeView.show()
        } else {
            binding.footerComponent.show()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach of this fragment, whatever caused it.
        viewModel.trackBackClick()
    }

    /**
     * The first callback hides the image placeholder; the second asks the view model to emit its
     * navigate-to-cart flag.
     */
    private fun loadChallengeImage(challenge: Challenge) {
        with(binding.challengeImage) {
            loadUrlWithCallbacks(challenge.imgUrl, {
                with(binding.challengeCardImagePlaceholder.root) {
                    visibility = View.GONE
                }
            }, {
                viewModel.emitNavigateToCartFlag()
            })
        }
    }

    /**
     * The bad sample reports as the second image and the good sample as the first. A failure emits
     * the navigate-to-cart flag. The same URL is then loaded again with the product placeholder
     * drawable.
     */
    private fun loadPhotoChallengeBadImage(challenge: Challenge) {
        binding.rewardsClubBPhotoChallengeContainer.badSampleImage.loadUrlWithSuccessCallback(
            challenge.badPhotoSample,
            onSuccess = { viewModel.markSecondImageLoaded() },
            onError = { viewModel.emitNavigateToCartFlag() }
        )
        binding.rewardsClubBPhotoChallengeContainer.badSampleImage.loadUrl(
            challenge.badPhotoSample, R.drawable.hexa_product_placeholder_img
        )
    }

    private fun loadPhotoChallengeGoodImage(challenge: Challenge) {
        binding.rewardsClubBPhotoChallengeContainer.goodSampleImage.loadUrlWithSuccessCallback(
            challenge.goodPhotoSample,
            onSuccess = { viewModel.markFirstImageLoaded() },
            onError = { viewModel.emitNavigateToCartFlag() }
        )
        binding.rewardsClubBPhotoChallengeContainer.goodSampleImage.loadUrl(
            challenge.goodPhotoSample, R.drawable.hexa_product_placeholder_img
        )
    }

    /**
     * Builds the canceled-challenge error attributes to get their description text, reports that
     * text to the view model, then leaves only the error view visible.
     */
    private fun onCanceledChallenge() {
        val attributes = RewardsErrorType.CANCELED_CHALLENGE.buildErrorAttributes(
            isChallengeAsOffer = featureFlag.isChallengeAsOfferEnabled(),
            buttonAction = {}
        )
        // Only the description resource is used from the built attributes. The button action
        // does not reach this screen.
        viewModel.onAlertClicked(getString(attributes.descriptionResId))
        // Idle falls into the else branch of showLoading: the spinner is cleared and the details
        // layout hidden, so only the error view remains.
        showLoading(LoadingState.Idle())
        // The reload action opens the suggested-challenges section instead of reloading this
        // challenge.
        showErrorView(RewardsErrorType.CANCELED_CHALLENGE, onReloadAction = ::goBack)
    }

    private fun processPhotoChallengeResult() {
        // Popping removes the value, so a stored result is handled once; with no value the method
        // returns and nothing changes.
        val photoChallengeResult =
            popSavedStateValue<PhotoChallengeResult>("PhotoChallengeResult")
                ?: return
        return when (photoChallengeResult) {
            PhotoChallengeResult.ON_CANCELED_CHALLENGE -> {
                onCanceledChallenge()
            }
            // Both failure outcomes show an alert and mark the challenge failed; they differ only
            // in which alert is shown.
            PhotoChallengeResult.ON_COMMON_HTTP_CODE -> {
                viewModel.showGenericErrorAlert()
                viewModel.markChallengeFailed()
            }
            PhotoChallengeResult.ON_NETWORK_UNAVAILABLE -> {
                viewModel.showStockErrorAlert()
                viewModel.markChallengeFailed()
            }
            // A successful upload and an already-uploaded photo both clear the alert and set the
            // challenge to pending; the duplicate case also shows a warning.
            PhotoChallengeResult.ON_CHALLENGE_COMPLETE_SUCCESS -> {
                viewModel.clearAlertAndSetPending()
            }
            PhotoChallengeResult.ON_PHOTO_ALREADY_UPLOADED -> {
                viewModel.clearAlertAndSetPending()
                viewModel.showWarningAlert()
            }
            else -> Unit
        }
    }

    /**
     * message is a string resource id resolved when the alert is composed. The close button
     * appears only when hasRightIconButton is true, and the container is shown only after content
     * is set.
     */
    private fun setupChallengeDetailsAlert(
        message: Int,
        type: AlertType,
        alertTime: AlertTime = AlertTime.Default,
        hasRightIconButton: Boolean = false,
        onCloseClick: () -> Unit = {},
        onHideCallback: () -> Unit = {}
    ) {
        binding.challengeDetailsAlert.setContent {
            Alert(
                parameters = Parameters(
                    type = type,
                    alertTime = alertTime,
                    text = getString(message),
                    onCloseClick = onCloseClick,
                    showCloseButton = hasRightIconButton
                ),
                onHideCallback = AlertOnHideCallback {
                    onHideCallback()
                }
            )
        }
        binding.challengeDetailsAlert.show()
    }

    /**
     * Called for each challenge emission, so every reload re-binds images, text and footer and
     * tracks the view again. For example, TAKE_PHOTO loads the two photo samples and no product
     * list, and an execution method not listed gets only text, header and footer.
     */
    fun setupChallenge(challenge: Challenge) {
        when (challenge.executionMethod) {
            ExecutionMethodEnum.MARK_COMPLETE -> {
                loadChallengeImage(challenge)
            }
            ExecutionMethodEnum.TAKE_PHOTO -> {
                loadPhotoChallengeGoodImage(challenge)
                loadPhotoChallengeBadImage(challenge)
            }
            ExecutionMethodEnum.PURCHASE, ExecutionMethodEnum.PURCHASE_MULTIPLE,
            ExecutionMethodEnum.PURCHASE_MULTIPLE_VOLUME_FIXED, ExecutionMethodEnum.PURCHASE_MULTIPLE_CURRENCY_FIXED -> {
                loadChallengeImage(challenge)
                // Product card properties are built by the view model from the challenge and the
                // fragment's resources.
                setupProductListView(viewModel.createProductListProperties(challenge, resources))
            }
            else -> {}
        }
        binding.challengeTitle.text = challenge.challengeTitle
        binding.challengeDescription.text = challenge.challengeDescription
        binding.challengeHeader.showPills(challenge, locale)
        setupFooter(challenge)
        rewardsLogger.trackChallengeViewed(challengeId = challenge.challengeId)
        // With no pending photo result the content is revealed at once. Otherwise the loading
        // state is left to the result handler, which changes it only for a canceled challenge.
        if (!hasSavedStateKey("PhotoChallengeResult")) {
            showLoading(LoadingState.Hide)
        } else {
            processPhotoChallengeResult()
        }
        rewardsLogger.track(ChallengeDetailsViewed)
    }

    /**
     * Both footers receive the same challenge, locale, listener and flags; addObservers decides
     * which one is visible.
     */
    private fun setupFooter(challenge: Challenge) {
        binding.footerComponentComposeView.setContent {
            challengeFooterComponent(
                challenge = challenge,
                locale = locale,
                challengeFooterListener = this,
                showQuantityRequired = viewModel.isPurchaseVolumeFixed(challenge),
                isChallengeAsOfferEnabled = featureFlag.isChallengeAsOfferEnabled()
            )
        }
        binding.footerComponent.bindChallenge(
            challenge,
            locale,
            this,
            viewModel.isPurchaseVolumeFixed(challenge),
            featureFlag.isChallengeAsOfferEnabled()
        )
    }

    private fun setupProductListView(properties: ProductCardProperties) {
        binding.productListComposeView.setContent {
            ChallengeDetailsProductListComponent(
                modifier = Modifier.padding(16.dp),
                properties = properties
            )
        }
    }

    /**
     * When the fragment has no context, no dialog is shown.
     */
    private fun showErrorDialog() {
        context?.let { context ->
            DialogFactory.createAlertDialog(context,
                getString(R.string.rewards_something_went_wrong),
                getString(R.string.rewards_dialog_ok)).show()
        }
    }

    /**
     * Hide shows the content without a spinner, Show shows the spinner over hidden content, and
     * any other state, such as Idle, hides both.
     */
    private fun showLoading(it: LoadingState) {
        when (it) {
            LoadingState.Hide -> {
                showLoading(false)
                binding.challengeDetailsLayout.show()
            }
            is LoadingState.Show -> {
                showLoading(true)
                binding.challengeDetailsLayout.hide()
            }
            else -> {
                showLoading(false)
                binding.challengeDetailsLayout.hide()
            }
        }
    }

    private fun goBack() {
        // Navigates to the suggested-challenges section rather than popping the back stack.
        rewardsActions.openSection(ChallengeSectionEnum.SUGGESTED_CHALLENGE)
    }

    /**
     * Opens the camera first, then logs the button click with fixed name and screen labels.
     */
    override fun takePhoto(challenge: Challenge) {
        rewardsActions.openCamera(challenge)

        trackingEvent.buttonClicked(
            buttonLabel = getString(R.string.rewards_open_camera),
            buttonName = "open-camera",
            screenName = "Challenge Details"
        )
    }

    override fun addAllProductsToCart(challenge: Challenge) {
        // Only the challenge's SKU list and vendor id are passed, not the challenge itself.
        viewModel.addAllItemsToCart(challenge.skuList, challenge.vendorId)
    }

    override fun markAsComplete(challenge: Challenge) {
        viewModel.completeChallenge(challenge)
    }

    override fun acceptChallenge(challenge: Challenge) {
        viewModel.acceptChallenge(challenge)
    }

    /**
     * Recomposes the loading view on each call; with false the content is empty, which removes any
     * spinner shown earlier.
     */
    private fun showLoading(showProgress: Boolean) {
        binding.loadingComposeView.setContent {
            if (showProgress) {
                LoadingSpinner(
                    parameters = LoadingSpinnerParameters(
                        size = Size.LARGE,
                        buzz = Buzz.BUZZ,
                        color = Color.MONO
                    )
                )
            }
        }
    }
}
