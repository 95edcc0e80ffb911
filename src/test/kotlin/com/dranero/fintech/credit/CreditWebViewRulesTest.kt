/*
 * Tests the credit web view's rules at two levels. CreditWebViewUseCaseImpl runs over a
 * CreditWebviewRepository with fixed page templates and configs, and CreditWebViewViewModel runs
 * over a CreditWebViewRepository with a fixed sign-on state, URL and switches. Each view model is
 * loaded, and next idles the main looper until the state moves, so the emitted URLs can be
 * compared. A user repository that fails on any call shows that the use case builds these results
 * without asking for a user.
 */
package com.dranero.fintech.credit

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs
import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditSSOConfigs
import com.dranero.android.beesdatasource.datasource.credit.domain.repository.CreditWebviewRepository
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode
import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.fintech.credit.domain.credit.model.SSOData
import com.dranero.fintech.credit.domain.credit.useCase.webview.impl.CreditWebViewUseCaseImpl
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditWebViewViewModel
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountUseCase
import unnamed.CreditWebViewRepository
import unnamed.SSOState
import unnamed.UrlResult

/**
 * The credit web view's rules: which sign-on journey the page gets, what opens first (the sign-on
 * page only where sign-on is on and its data resolves), and nothing to open without a page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditWebViewRulesTest {

    /**
     * Returns fixed credit and sign-on page templates and the given configs, and gives the same
     * verification code for any user.
     */
    private class Pages(private val configs: CreditConfigs, private val webview: String = "https://credit.test/page") : CreditWebviewRepository {
        override fun getWebviewURL() = webview
        /**
         * The sign-on data fills these placeholders, as traced in the second test.
         */
        override fun getSSOURL() = "https://sso.test/{sso_journey}?hint={id_token_hint}"
        override fun getConfigs() = configs
        override suspend fun getVerificationCode(userId: String) = IdentifyVerificationCode("123456")
    }

    /** No user is asked for on these paths. */
    private val noUser = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, _, _ ->
        error("no user")
    } as UserRepository

    /**
     * Gives back the given sign-on state and credit URL whatever the account or version; the page
     * is always enabled, and sign-on follows signOn.
     */
    private class WebView(
        private val sso: SSOState,
        private val url: String = "https://credit.test/page?accountId=acc-1",
        private val signOn: Boolean = true
    ) : CreditWebViewRepository {
        override suspend fun fetchCreditWebViewConfig() = sso
        override fun getCreditWebViewUrl(accountId: String, appVersion: String) = url
        override fun isCreditWebViewEnabled() = true
        override fun isCreditWebViewSSOEnabled() = signOn
    }

    /**
     * Supplies account acc-1, whose id already sits in the credit URL used below.
     */
    private val account = object : AccountUseCase {
        override suspend fun invoke() = UnifiedAccountInfo("acc-1", "Bar", null, false, true)
    }

    /**
     * Waits until the state differs from its value before the call and is not Failure, idling in
     * 20 ms steps for at most 5 seconds. It then returns the state as it is, even if that is
     * Failure or unchanged.
     */
    private fun CreditWebViewViewModel.next(): UrlResult {
        val before = state.value
        val end = System.currentTimeMillis() + 5_000
        while ((state.value == before || state.value == UrlResult.Failure) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return state.value!!
    }

    @Test
    fun `the basic journey signs on without a code, and a journey missing gives no sign-on`() {
        // With basic as the chosen journey, the sign-on data carries that journey and no
        // verification code.
        val basic = CreditWebViewUseCaseImpl(Pages(CreditConfigs(sso = CreditSSOConfigs(false, "full", "basic"))), noUser)
        val sso = runBlocking { basic.fetchCreditWebViewConfig() } as SSOState.Success
        assertEquals("basic", sso.value.ssoSignin)
        assertEquals(null, sso.value.ssoVerificationCode)

        // A missing journey gives Idle instead of sign-on data.
        val none = CreditWebViewUseCaseImpl(Pages(CreditConfigs(sso = CreditSSOConfigs(false, "full", null))), noUser)
        assertEquals(SSOState.Idle, runBlocking { none.fetchCreditWebViewConfig() })
        // An empty page comes back as an empty string, not replaced by any default.
        assertEquals("", CreditWebViewUseCaseImpl(Pages(CreditConfigs(), webview = ""), noUser).getCreditWebViewUrl("acc-1", "1.0"))
    }

    @Test
    fun `with sign-on the sign-on page opens first, then the credit page with the deep link's query, without it the credit page`() {
        // Holds the sign-on page template, the journey full, the code 123456 and the hint token.
        val data = SSOData("https://sso.test/{sso_journey}?hint={id_token_hint}", "full", "123456", "token")
        val viewModel = CreditWebViewViewModel(CoroutineContextProvider(), WebView(SSOState.Success(data)), account)
        // Sets a deep link whose query should reach the credit page.
        viewModel.url = "bees://credit?tab=statements"

        viewModel.load()

        // The journey placeholder becomes full and the hint placeholder becomes token, and the
        // code is appended as a verificationCode parameter.
        assertEquals(UrlResult.Success("https://sso.test/full?hint=token&verificationCode=123456"), viewModel.next())
        // After the sign-on page, the next URL emitted is the credit page.
        viewModel.emitNextUrl()
        // The deep link's tab query is appended after the account id already in the URL.
        assertEquals(UrlResult.Success("https://credit.test/page?accountId=acc-1&tab=statements"), viewModel.state.value)

        // With sign-on off, the credit page opens first; no deep link is set here, so nothing is
        // appended.
        val withoutSignOn = CreditWebViewViewModel(CoroutineContextProvider(), WebView(SSOState.Success(data), signOn = false), account)
        withoutSignOn.load()
        assertEquals(UrlResult.Success("https://credit.test/page?accountId=acc-1"), withoutSignOn.next())
    }

    @Test
    fun `sign-on that does not resolve, or no page at all, opens nothing`() {
        // An Idle sign-on state means sign-on did not resolve, and the view model stays Idle
        // instead of opening the credit page.
        val failed = CreditWebViewViewModel(CoroutineContextProvider(), WebView(SSOState.Idle), account)
        failed.load()
        assertEquals(UrlResult.Idle, failed.next())

        // An empty credit URL also leaves the view model Idle.
        val noPage = CreditWebViewViewModel(CoroutineContextProvider(), WebView(SSOState.Idle, url = ""), account)
        noPage.load()
        assertEquals(UrlResult.Idle, noPage.next())
    }
}
