// Stand-in for FullStory's InstrumentInjector (not served by any registry): no session recording here; the instrumented calls do their plain Android work (an OkHttp client gets no FullStory interceptor).
package com.fullstory.instrumentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import okhttp3.OkHttpClient

object InstrumentInjector {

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

    /** FullStory's start hook for the application; there is no recording to start here. */
    @JvmStatic
    fun init(application: android.app.Application, base: Context?) {}
}
