package com.dranero.fintech.credit.presentation.credit.interfaces.impl

import android.os.Handler
import android.os.Looper
import unnamed.CreditNavigator
import unnamed.JavascriptInterface

/**
 * The credit web page's bridge: the WebView calls it off the main thread, so each call is posted
 * to the main looper before the navigator moves.
 */
class JavascriptInterfaceImpl(private val navigator: CreditNavigator) : JavascriptInterface {

    private fun onMain(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    @android.webkit.JavascriptInterface
    override fun show(deepLink: String) = onMain { navigator.show(deepLink) }

    @android.webkit.JavascriptInterface
    override fun dismiss() = onMain { navigator.dismiss() }

    @android.webkit.JavascriptInterface
    override fun retry() = onMain { navigator.retry() }

    @android.webkit.JavascriptInterface
    override fun refresh() = onMain { navigator.refresh() }

    @android.webkit.JavascriptInterface
    override fun close() = onMain { navigator.close() }

    @android.webkit.JavascriptInterface
    override fun goToCredit(deepLink: String?) = onMain { navigator.goToCredit(deepLink) }
}
