// Stand-in for FullStory's InstrumentInjector (not served by any registry): no session recording here; the instrumented calls do their plain Android work (an OkHttp client gets no FullStory interceptor).
package com.fullstory.instrumentation

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient

object InstrumentInjector {

    @JvmStatic
    fun init(application: Application, base: Context?) {
        // Nothing to set up: there is no session recording.
    }

    @JvmStatic
    fun okhttp_addNetworkInterceptor(builder: OkHttpClient.Builder) {
        // FullStory's network capture is not part of this build; the builder is left as it is.
    }

    @JvmStatic
    fun Resources_setImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun Resources_getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun typefaceCreateFromAsset(assets: AssetManager, path: String): Typeface = Typeface.createFromAsset(assets, path)

    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    @JvmStatic
    fun trackWebView(webView: WebView) {
        // No web-view capture without FullStory.
    }

    @JvmStatic @JvmOverloads
    fun log_d(tag: String?, message: String, throwable: Throwable? = null): Int = Log.d(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun log_i(tag: String?, message: String, throwable: Throwable? = null): Int = Log.i(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun log_w(tag: String?, message: String, throwable: Throwable? = null): Int = Log.w(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun log_e(tag: String?, message: String, throwable: Throwable? = null): Int = Log.e(tag, message, throwable)
}
