/*
 * Builds the URL for the credit web view and hands it to the screen one step at a time through a
 * LiveData of UrlResult. load runs on the IO context and builds the credit URL from the account
 * id, versionName and the query of url. It puts that URL in a shared queue, and when SSO is
 * enabled and the config fetch succeeds it puts an SSO URL in front of it. emitNextUrl then takes
 * URLs from the head of the queue one by one. loadVersionName should run before load, because load
 * reads versionName when it builds the URL.
 */
package com.dranero.fintech.credit.presentation.credit.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import unnamed.AccountUseCase
import unnamed.CreditWebViewRepository
import unnamed.MutableStateLiveData
import unnamed.SSOState
import unnamed.StateLiveDataMapper
import unnamed.UrlResult
import unnamed.buildSsoUrl
import kotlinx.coroutines.SupervisorJob

/**
 * queueInitialization is the FIFO that load and emitNextUrl share, and a caller may pass one that
 * already holds entries. load appends the credit URL at the tail, and an SSO URL goes to the head,
 * ahead of anything already in the list.
 */
internal class CreditWebViewViewModel(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val creditWebViewUseCase: CreditWebViewRepository,
    private val accountUseCase: AccountUseCase,
    private val queueInitialization: LinkedList<String> = LinkedList(),
) : ViewModel(), CoroutineScope, KoinComponent {

    /**
     * The main context is added last, so it replaces any dispatcher with the same key from
     * SupervisorJob().
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(coroutineContextProvider.getMainContext())

    /**
     * Read once when the view model is built, so later changes in the repository are not seen
     * here.
     */
    val isCreditWebViewEnabled: Boolean = creditWebViewUseCase.isCreditWebViewEnabled()

    /**
     * Fixed at construction, and load uses it to decide whether to fetch the SSO config before
     * emitting.
     */
    private val creditWebViewSsoEnabled = creditWebViewUseCase.isCreditWebViewSSOEnabled()

    private val mutableState = MutableStateLiveData<UrlResult>()

    val state: LiveData<UrlResult> = StateLiveDataMapper.asLiveData(mutableState)

    /**
     * Stays empty until loadVersionName runs, so calling load first sends an empty version to the
     * repository.
     */
    var versionName = ""
        private set

    /**
     * Set from outside, and only its query part is used, through getQueryParameters.
     */
    var url = ""

    // Query string of [url] with '?' turned into '&', so it can be appended to another url
    fun getQueryParameters(): String {
        val queryParameters = Regex("(\\?.*)").find(url)?.groupValues?.get(1) ?: ""
        return if (queryParameters.isNotEmpty()) queryParameters.replace("?", "&") else ""
    }

    fun load() {
        // Emitted at once, before the background work starts, so observers hold this value until
        // the coroutine emits a result.
        mutableState.emit(UrlResult.Failure)
        viewModelScope.launch {
            withContext(coroutineContextProvider.getIoContext()) {
                val urlPath = creditWebViewUseCase.getCreditWebViewUrl(
                    accountUseCase().accountId,
                    versionName,
                ) + getQueryParameters()
                // This branch is taken only when both the repository URL and the query part are
                // empty, and nothing is queued.
                if (urlPath.isEmpty()) {
                    mutableState.emit(UrlResult.Idle)
                } else
                    if (!creditWebViewSsoEnabled) {
                        queueInitialization.add(urlPath)
                        emitNextUrl()
                    } else {
                        queueInitialization.add(urlPath)
                        // The credit URL is queued before the config fetch. On any result other
                        // than Success it stays queued while Idle is emitted, so a later
                        // emitNextUrl would still emit it.
                        when (val configResult = creditWebViewUseCase.fetchCreditWebViewConfig()) {
                            is SSOState.Success -> {
                                // The SSO url is queued ahead of the credit url
                                queueInitialization.addFirst(buildSsoUrl(configResult.value))
                                emitNextUrl()
                            }
                            else -> {
                                mutableState.emit(UrlResult.Idle)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Each call removes the head of the queue. After an SSO success, the call made by load emits
     * the SSO URL and the next call emits the credit URL. Once the queue is empty, every call
     * emits Loading.
     */
    fun emitNextUrl() {
        val nextUrl = queueInitialization.poll()
        if (nextUrl != null) {
            mutableState.emit(UrlResult.Success(nextUrl))
        } else {
            mutableState.emit(UrlResult.Loading)
        }
    }

    fun loadVersionName(context: Context) {
        // Falls back to "" when the package manager, package info or versionName is null, or when
        // the package name is not found.
        versionName = try {
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        } catch (ignored: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
