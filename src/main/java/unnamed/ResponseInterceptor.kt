/*
 * An OkHttp interceptor that reads query parameters, passes the request on and reports each call
 * to the repository. A 200 body goes to the subclass's handleSuccess, while other codes and thrown
 * exceptions are recorded as failed attempts.
 */
package unnamed

import com.dranero.android.browsedata.deals.promofusionv2.interceptor.InterceptorRepository

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal abstract class ResponseInterceptor(private val repository: InterceptorRepository) : Interceptor {

    abstract fun handleSuccess(body: String, type: String, page: Int?, hasFilters: Boolean, isPdp: Boolean)

    private fun handleFailure(type: String, pdp: Boolean) {
        repository.recordAttempt(type, 0, 0, true, false, pdp)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val type = url.queryParameter("types").orEmpty()
        // The page is parsed as a double and then truncated, so "2.0" gives 2 and a non-numeric
        // value gives null.
        val page = url.queryParameter("page")?.toDoubleOrNull()?.toInt()
        val pdp = (url.queryParameter("comboId") ?: url.queryParameter("promotionId")) != null
        return try {
            val response = chain.proceed(request)
            // peekBody copies the body without consuming it, so the caller can still read the
            // returned response.
            val body = response.peekBody(Long.MAX_VALUE).string()
            if (response.code == 200) {
                // Facets default to on. For example, a missing value gives hasFilters false, while
                // facets=false gives true.
                val useFacets = url.queryParameter("facets")?.toBoolean() ?: true
                handleSuccess(body, type, page, !useFacets, pdp)
            } else handleFailure(type, pdp)
            return response
        } catch (ex: Exception) {
            handleFailure(type, pdp)
            // Any exception, including one from handleSuccess, becomes a synthetic 400 response
            // instead of propagating.
            Response.Builder()
                .code(400)
                .message("")
                .request(request)
                .protocol(Protocol.HTTP_1_0)
                .body("400".toResponseBody()).build()
        }
    }
}
