// Backend stand-in (the app's REST services have no server here): signed single-sign-on URLs of outside pages.
package backend

import com.google.gson.JsonObject
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * - POST /sso/external          signs a page's URL for the signed-in caller (Authorization header; body redirectPath, params)
 * - GET  /sso/pages/{path}?…    opens a signed page while its signature holds and it has not expired
 */
internal class SsoPages(private val baseUrl: () -> String, private val clock: () -> Long = System::currentTimeMillis) {

    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }

    fun sign(authorization: String?, body: JsonObject): JsonObject {
        if (authorization.isNullOrBlank() || !authorization.startsWith("Bearer ")) {
            throw BackendStandIn.HttpError(401, "sign in first")
        }
        val redirectPath = body["redirectPath"]?.takeIf { !it.isJsonNull }?.asString?.trim('/')
        if (redirectPath.isNullOrEmpty()) throw BackendStandIn.HttpError(400, "redirectPath is required")
        val params = body["params"]?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.associate { it.key to it.value.asString }.orEmpty()
        val query = (params + ("expires" to (clock() + VALID_MILLIS).toString()))
            .entries.joinToString("&") { "${encode(it.key)}=${encode(it.value)}" }
        val signed = "sso/pages/$redirectPath?$query"
        return JsonObject().apply { addProperty("url", baseUrl() + signed + "&signature=" + signature(signed)) }
    }

    fun open(path: List<String>, rawQuery: String?): JsonObject {
        val query = rawQuery.orEmpty()
        val signature = query.substringAfterLast("&signature=", "")
        val unsigned = "${path.joinToString("/")}?${query.substringBeforeLast("&signature=")}"
        if (signature.isEmpty() || !MessageDigest.isEqual(signature.toByteArray(), signature(unsigned).toByteArray())) {
            throw BackendStandIn.HttpError(403, "bad signature")
        }
        val params = query.substringBeforeLast("&signature=").split('&').associate {
            val (name, value) = it.split('=', limit = 2)
            name to URLDecoder.decode(value, "UTF-8")
        }
        if (params.getValue("expires").toLong() < clock()) throw BackendStandIn.HttpError(403, "the link has expired")
        return JsonObject().apply {
            addProperty("page", path.drop(2).joinToString("/"))
            add("params", JsonObject().apply { (params - "expires").forEach { (name, value) -> addProperty(name, value) } })
        }
    }

    private fun signature(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    companion object {
        const val VALID_MILLIS = 5 * 60 * 1000L
    }
}
