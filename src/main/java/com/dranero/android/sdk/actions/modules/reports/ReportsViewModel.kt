/*
 * Passes the signed-URL, cookie and locale lookups through to the UI, and builds a cookie header
 * from the configured locale's language and the cookie path.
 */
package com.dranero.android.sdk.actions.modules.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonCookies
import kotlinx.coroutines.launch
import java.util.Locale

class ReportsViewModel(
    private val getSignedUrlUseCase: GetSignedUrlUseCase,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : ViewModel() {

    fun getSignedUrl(onSuccess: (String) -> Unit, onError: () -> Unit) {
        // Both the launch and the scope given to the use case are viewModelScope, so clearing the
        // ViewModel cancels this coroutine.
        viewModelScope.launch {
            getSignedUrlUseCase.getSignedUrl(
                scope = viewModelScope,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }

    fun getCookies(): RedirectButtonCookies = getSignedUrlUseCase.getCookies()

    fun getLocale(): Locale = beesConfigurationRepository.getLocale()

    fun buildCookieHeader(): String {
        val cookies = getCookies()
        // Keeps only the language part of the locale: en_US gives "en", while a language-only
        // locale such as "pt" stays "pt".
        val language = getLocale().toString().split("_").first()
        // When the repository config fails, getCookies returns empty cookies, which gives a header
        // such as "language=en; path=".
        val path = cookies.path

        return "language=$language; path=$path"
    }
}
