/*
 * Manages one recommender view model per use case and decides whether the contextual cross-sell
 * popup should open. requestData gets or creates a model through getViewModel, which caches it by
 * use case, then starts loading recommendations and records it as the current model. clearData
 * clears a cached model and removes it. shouldDisplayPopupForEvent reads the account id from the
 * shared Configuration and checks a per-account date kept in preferences. It then checks the event
 * trigger and whether the recommendation is valid, and only then asks the listener to open the
 * popup and saves today's date. getAccount blocks to read the current account, using the
 * multi-contract source when that flag is on.
 */
package com.dranero.android.beerrecommender.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beerrecommender.data.dto.ASAccountDTO
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASAccountModel
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import com.dranero.android.beerrecommender.extensions.getTriggerValue
import com.dranero.android.beerrecommender.extensions.isValidRecommendation
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.prefs.RecommenderPrefsHelper
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.DateFormatter
import unnamed.FeatureFlagProvider
import java.util.Date
import java.util.HashMap

class DataManager(
    private val recommenderViewModelFactory: RecommenderViewModelFactory,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    private val userRepository: UserRepository,
    private val sdkFeatureFlagsDI: FeatureFlagProvider
) {

    /**
     * Keyed by use case, with at most one view model for each. getViewModelsMap exposes this same
     * mutable map, not a copy.
     */
    private var viewModels = HashMap<ASUseCaseEnum, RecommenderViewModel>()

    val getViewModelsMap: HashMap<ASUseCaseEnum, RecommenderViewModel>
        get() = viewModels

    /**
     * Only requestData sets this, so reading getCurrentViewModel before the first requestData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentViewModel: RecommenderViewModel

    val getCurrentViewModel: RecommenderViewModel
        get() = currentViewModel

    private fun checkIfShouldDisplayPopup(
        validRecommendation: ASRecommendationModel?,
        context: Context,
        accountId: String
    ) {
        // A null recommendation does nothing. Otherwise the popup is opened first and then the
        // normalized current date is saved for the account; checkDateForCurrentAccount compares
        // against that saved date later.
        validRecommendation?.let {
            actionsRecommenderListener.openContextualPopup()
            RecommenderPrefsHelper(context).saveDatePopupDisplayed(
                accountId,
                DateFormatter.normalizeDate(Date(), Date(System.currentTimeMillis()))
            )
        }
    }

    private fun checkTriggerForEvent(
        recommendation: ASRecommendationModel,
        eventId: String,
        eventTrigger: Int
    ): Boolean {
        val recommendationTrigger = recommendation.getTriggerValue(eventId)
        // A recommendation trigger of 0 never passes. For example, a trigger of 3 passes for an
        // eventTrigger of 3 or 5 and fails for 2.
        return (eventTrigger >= recommendationTrigger && recommendationTrigger != 0)
    }

    /**
     * Normalizes both the stored date and the current time, then returns true only when
     * DateFormatter.isAfter puts the current date after the stored one.
     */
    internal fun checkDateForCurrentAccount(context: Context, accountId: String): Boolean {
        val dateDisplayedFromPrefs = RecommenderPrefsHelper(context).getLastDatePopupDisplayed(accountId)
        val lastDateDisplayed = DateFormatter.normalizeDate(Date(), dateDisplayedFromPrefs)
        val currentDate = Date(System.currentTimeMillis())

        val dateToCompare = DateFormatter.normalizeDate(Date(), currentDate)
        return DateFormatter.isAfter(dateToCompare, lastDateDisplayed)
    }

    /**
     * The cache is cleared before the model leaves the map. A use case with no cached model only
     * triggers a remove that has no effect.
     */
    fun clearData(useCaseType: ASUseCaseEnum) {
        viewModels[useCaseType]?.clearCache()

        viewModels.remove(useCaseType)
    }

    @Throws(InterruptedException::class)
    fun getAccount(): ASAccountModel {
        val multiContractIsEnabled =
            sdkFeatureFlagsDI.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
        // runBlocking holds the calling thread until the chosen account flow emits its first
        // value, which is then mapped through ASAccountDTO.
        return runBlocking {
            if (multiContractIsEnabled) {
                ASAccountDTO().toDomain(userRepository.getCurrentMultiContractAccount().first())
            } else {
                ASAccountDTO().toDomain(userRepository.getCurrentAccount().first())
            }
        }
    }

    fun requestData(activity: FragmentActivity, useCaseType: ASUseCaseEnum, forceClearData: Boolean) {
        PerformanceTrace.sendCustomInteraction(useCaseType)
        PerformanceTrace.sendCustomEvent("AlgoSelling", useCaseType.convertToCustomEvent("Initialize"))
        val viewModel = getViewModel(activity, useCaseType)
        // When forceClearData is set, the cached data is dropped before the fetch below.
        if (forceClearData) {
            viewModel.clearCache()
        }
        // Removes this activity's observers from data and status before fetching, so observers it
        // attached on an earlier request are not left attached.
        viewModel.data.removeObservers(activity)
        viewModel.status.removeObservers(activity)
        viewModel.getRecommendations()

        // Set after the fetch has started; this is the model getCurrentViewModel returns.
        currentViewModel = viewModel
    }

    fun getViewModel(activity: FragmentActivity, useCaseType: ASUseCaseEnum): RecommenderViewModel {
        val viewModel = viewModels[useCaseType]
            ?: recommenderViewModelFactory.getViewModel(useCaseType, activity)

        // The model is stored only when none was cached, so one made by the factory is reused by
        // later calls for the same use case.
        if (!viewModels.containsKey(useCaseType)) {
            viewModels[useCaseType] = viewModel
        }

        return viewModel
    }

    fun shouldDisplayPopupForEvent(
        context: Context,
        eventId: String,
        eventTrigger: Int,
        recommendation: ASRecommendationModel?
    ) {
        RecommenderLog.debug("DataManager: shouldDisplayPopupForEvent")
        val accountId = Configuration.instance.accountID

        // Returns early unless today is after the date saved for this account.
        if (!checkDateForCurrentAccount(context, accountId)) {
            RecommenderLog.debug("DataManager: User saw CSUP for current date")
            return
        }
        // Only the cross-sell/up-sell model is consulted; if none has been created yet, the method
        // does nothing.
        val viewModel = viewModels[ASUseCaseEnum.CROSS_SELL_UP_SELL]

        RecommenderLog.debug("DataManager: checkDateForCurrentAccount")

        viewModel?.let {
            // A recommendation passed in takes precedence over the model's current data; if both
            // are null the method returns.
            val validRecommendation = recommendation ?: viewModel.data.value ?: return
            // The trigger check and isValidRecommendation must both pass before the popup is
            // considered.
            if (!checkTriggerForEvent(validRecommendation, eventId, eventTrigger) || !validRecommendation.isValidRecommendation()) {
                RecommenderLog.debug("DataManager: validation failed")
                return
            }
            checkIfShouldDisplayPopup(validRecommendation, context, accountId)
        }
    }

    fun updateViewModel(viewModel: RecommenderViewModel, useCaseType: ASUseCaseEnum) {
        // Replaces the model only for a use case that is already in the map; a use case not yet in
        // the map is ignored rather than added.
        viewModels[useCaseType]?.let { viewModels[useCaseType] = viewModel }
    }

    companion object {
        const val KEY_UNIQUE_SKUS = "UNIQUE_SKUS"
        internal const val EVENT_PRODUCT_ADDED = "PRODUCT_ADDED"
    }
}
