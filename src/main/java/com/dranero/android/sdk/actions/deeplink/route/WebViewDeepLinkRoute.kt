/*
 * Resolves web-view deep links to an experience URL and shows it. handle starts a coroutine on the
 * IO context that collects the URL flow from ExperienceUseCase into a BrowseUriCollector. For each
 * URL, that collector either opens it in a browse web view or calls back into openTapwiser. A link
 * matches only when its scheme matches and it carries every required query parameter. The route
 * reports the Browse menu tab.
 */
package com.dranero.android.sdk.actions.deeplink.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dranero.android.beesdatasource.datasource.experience.usecase.ExperienceUseCase
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DeepLinkResult
import unnamed.IntentFactory
import unnamed.RequiredQueryParams
import unnamed.matchesScheme

internal class WebViewDeepLinkRoute(
    private val scope: CoroutineScope,
    private val coroutineProvider: CoroutineContextProvider,
    private val experienceUseCase: ExperienceUseCase,
) : DeepLinkResult {
    override val path: String
        get() = "/webview"

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_BROWSE

    /**
     * Returns at once, and the launched job lives in the injected scope. The whole deep link
     * string goes to the use case, and every Uri the flow emits is passed separately to the
     * collector's emit.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        scope.launch(coroutineProvider.getIoContext()) {
            experienceUseCase.getExperienceUrl(deeplink.toString()).collect(
                BrowseUriCollector(
                    activity = activity,
                    route = this@WebViewDeepLinkRoute,
                )
            )
        }
    }

    override fun canHandle(deeplink: Uri) = matchesScheme(deeplink) && hasRequiredQueryParams(deeplink)

    /**
     * Extra parameters are allowed. If names() is empty, all() returns true, so any URI passes
     * this check.
     */
    fun hasRequiredQueryParams(uri: Uri): Boolean {
        return RequiredQueryParams.names().all {
            uri.queryParameterNames.contains(it)
        }
    }

    /**
     * Does nothing when activity is null. Otherwise it starts an intent built from the package
     * name plus ".tapwiser.open" and then finishes the current activity. The flags assignment
     * replaces any existing flags with FLAG_ACTIVITY_CLEAR_TOP rather than adding to them.
     */
    fun openTapwiser(activity: Activity?) {
        activity?.also {
            val intent = IntentFactory.createPackageIntent(it, "${it.packageName}.tapwiser.open")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            it.startActivity(intent)
        }
        activity?.finish()
    }

}
