package com.dranero.android.tapwiser.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranero.android.accessmanagement.iam.business.country.CountryUseCase
import com.dranero.android.beesdatasource.datasource.common.zendesk.ZendeskMessageRepository
import unnamed.AccountInviteAction
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.commons.extensions.IntentSenderForResultStarterParameters
import com.dranero.android.tapwiser.core.integrations.firebase.FirebaseRemoteConfigFetcher
import com.dranero.android.tapwiser.core.update.BeesUpdate
import com.dranero.android.tapwiser.ui.compose.BeesSplashScreen
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AnalyticsLogger
import unnamed.ApiKeyProvider
import unnamed.ConsentManager
import unnamed.DeeplinkState
import com.google.android.play.core.common.IntentSenderForResultStarter
import unnamed.SplashViewModel

/**
 * The launcher. Shows the loading splash, picks the app flow (country selection first on a global
 * build without a chosen country), sets the SDKs up (remote config, update check, consent,
 * messaging) and hands over to sign-in, or to an account invitation opened by a deeplink.
 */
class SplashActivity : AppCompatActivity() {

    internal val viewModel: SplashViewModel by lazy(SplashViewModelProvider(this, null, null, null, null))
    internal val sdkLogs: AnalyticsLogger by lazy(InjectAnalyticsLogger(this, null, null))
    internal val countryUseCase: CountryUseCase by lazy(InjectCountryUseCase(this, null, null))
    internal val baseAppActions: BaseAppActions by lazy(InjectBaseAppActions(this, null, null))
    internal val deeplinkState: DeeplinkState by inject()
    private val apiKeyProvider: ApiKeyProvider by lazy(InjectApiKeyProvider(this, null, null))
    private val consentManager: ConsentManager by lazy(InjectConsentManager(this, null, null))
    private val zendeskMessageRepository: ZendeskMessageRepository by lazy(InjectZendeskMessageRepository(this, null, null))
    private val remoteConfigFetcher: FirebaseRemoteConfigFetcher by lazy(
        InjectFirebaseRemoteConfigFetcher(this, null) { parametersOf(lifecycleScope) }
    )
    private val intentSenderStarter =
        IntentSenderForResultStarter { intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
            startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
        }
    private val beesUpdate: BeesUpdate by lazy(
        InjectBeesUpdate(this, null, IntentSenderForResultStarterParameters(intentSenderStarter))
    )
    private val accountInviteAction: AccountInviteAction by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deeplink that opened the app is kept until the main screen has handled it.
        intent?.data?.let { deeplinkState.uri = it }
        setContent { BeesSplashScreen() }
        setupObservers()
        SplashActivityOnCreateAction(this).invoke()
    }

    private fun setupObservers() {
        val flowHandler = SplashActivitySetupObserversFlowHandler(this, lifecycleScope)
        lifecycleScope.launch {
            viewModel.appFlow.collect { flowHandler(it) }
        }
    }

    /**
     * Remote config first (its values drive the rest), then the update check and the data
     * preferences, then messaging; the app flow goes on whether the fetch succeeded or not.
     */
    internal fun setupSDKS() {
        remoteConfigFetcher.fetchAndActivate(onComplete = {
            beesUpdate.checkForUpdate { continueAppFlow() }
        })
    }

    private fun continueAppFlow() {
        try {
            if (consentManager.isConsentRequired()) {
                consentManager.showPreferenceCenterUI(this)
            }
            zendeskMessageRepository.initialize(apiKeyProvider.zendeskMessageApiKey())
            // An account invitation opened from outside goes to its own flow instead of sign-in.
            ContinueAppFlowResultHandler(this).invoke(accountInvitationTemplate() == null)
        } catch (exception: Exception) {
            ContinueAppFlowErrorHandler(this).invoke(exception)
        }
    }

    internal fun accountInvitationDeepLink() {
        accountInvitationTemplate()?.let { accountInviteAction.openDeeplinkAccountInvite(it) }
    }

    private fun accountInvitationTemplate(): String? =
        deeplinkState.uri?.takeIf { it.path?.contains(ACCOUNT_INVITATION_PATH) == true }
            ?.getQueryParameter(TEMPLATE_PARAMETER)

    companion object {
        private const val ACCOUNT_INVITATION_PATH = "account-invitation"
        private const val TEMPLATE_PARAMETER = "template"
    }
}
