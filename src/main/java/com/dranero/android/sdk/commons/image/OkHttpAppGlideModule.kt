/*
 * Makes Glide fetch GlideUrl models as InputStreams through an OkHttp client. registerComponents
 * builds that client, and createOkHttpClient pairs a TLSv1.2 SSLContext with the platform-default
 * X509TrustManager from createTrustManager. When that lookup fails, the error is reported and the
 * builder keeps OkHttp's own TLS setup.
 */
package com.dranero.android.sdk.commons.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import unnamed.ErrorReporter

@GlideModule
class OkHttpAppGlideModule : AppGlideModule() {

    private val tag = "OkHttpAppGlideModule"
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops Glide's other GlideUrl-to-InputStream loaders, so these requests all go
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(createOkHttpClient()))
    }

    private fun createTrustManager(): X509TrustManager? {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            trustManagerFactory.trustManagers[0] as X509TrustManager
        } catch (t: Throwable) {
            // If Koin isn't started or no ErrorReporter is bound, the error is dropped and null
            // still comes back.
            GlobalContext.getOrNull()?.getOrNull<ErrorReporter>()?.report(tag, t.message.orEmpty(), t)
            null
        }
    }

    private fun createOkHttpClient(): OkHttpClient {
        val trustAllCerts = SSLContext.getInstance("TLSv1.2")

        // Null key and trust managers make the context use the platform defaults.
        trustAllCerts.init(null, null, SecureRandom())

        val builder = OkHttpClient.Builder()

        // OkHttp takes the socket factory together with its trust manager; with none, neither is
        // set.
        createTrustManager()?.let {
            builder.sslSocketFactory(trustAllCerts.socketFactory, it)
        }

        return builder.build()
    }
}
