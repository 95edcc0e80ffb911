/*
 * Fetches server-driven pages and a configuration over OkHttp and keeps the configuration's
 * routes, skeletons and offline page in memory. loadConfiguration fills these caches and returns
 * the configuration's payload action, and the getters return null or nothing until it has run.
 * getData resolves and requests a page through the same helpers and splits off the page's
 * payloadAction. clearCache empties the caches, so the next loadConfiguration fetches again.
 */
package com.dranero.serverdriven.orchestrator.keeper

import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Route
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.serverdriven.orchestrator.keeper.model.ScreenModel
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

private const val CONFIGURATION_PATH = "sdui/configuration"
private const val PAYLOAD_ACTION = "payloadAction"

class KeeperRepositoryImpl(
    private val client: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher,
    private val gson: Gson = Gson()
) : KeeperRepository {

    /**
     * Null means the configuration is not loaded. It is set after skeletons and offlinePage, so
     * once it is non-null those two are filled too.
     */
    @Volatile
    private var routes: Map<String, Route>? = null
    private var skeletons: Map<String, String> = emptyMap()
    private var offlinePage: String? = null

    override suspend fun getData(
        url: String,
        requestMethod: String,
        parameters: Map<String, String>,
        headers: Map<String, String>
    ): ScreenModel? {
        // A blank body gives null. A non-2xx answer throws IOException from request.
        val body = request(resolve(url), requestMethod, parameters, headers) ?: return null
        val page = JsonParser.parseString(body).asJsonObject
        val payloadAction = page.remove(PAYLOAD_ACTION)?.let { gson.fromJson(it, PayloadAction::class.java) }
        // Removing payloadAction first keeps it out of json, so a body holding only payloadAction
        // gives json null.
        return ScreenModel(json = page.takeIf { it.size() > 0 }?.toString(), payloadAction = payloadAction)
    }

    override suspend fun loadConfiguration(): PayloadAction? {
        // Once the configuration is loaded, this returns null without a request, so its payload
        // action is returned only by the load that fetches it.
        if (routes != null) return null
        val body = request(resolve(CONFIGURATION_PATH), "get", emptyMap(), emptyMap())
            ?: throw IOException("empty server-driven configuration")
        val configuration = JsonParser.parseString(body).asJsonObject
        skeletons = configuration.getAsJsonObject("skeletons")?.entrySet()?.associate { it.key to it.value.toString() }.orEmpty()
        offlinePage = configuration.get("offlinePage")?.takeIf { it.isJsonObject }?.toString()
        // A missing routes array gives an empty map, which still counts as loaded. Of two routes
        // with the same path, the later one wins.
        routes = configuration.getAsJsonArray("routes")?.map { it.asJsonObject }?.associate { route ->
            val path = route["path"].asString
            val url = route["url"].asString
            path to Route(path, url, route.string("skeleton"), resolve(url))
        }.orEmpty()
        return configuration.get(PAYLOAD_ACTION)?.let { gson.fromJson(it, PayloadAction::class.java) }
    }

    override fun getRoute(path: String): Route? = routes?.get(path)

    override fun getSkeleton(name: String): String? = skeletons[name]

    override fun getOfflinePage(): String? = offlinePage

    override fun clearCache() {
        routes = null
        skeletons = emptyMap()
        offlinePage = null
    }

    /**
     * A relative path is resolved against the base URL. With a base ending in /api/,
     * sdui/configuration becomes .../api/sdui/configuration, but with a base ending in /api it
     * becomes .../sdui/configuration.
     */
    private fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else NetworkSettings.baseUrl.toHttpUrl().resolve(url)?.toString() ?: url

    private suspend fun request(
        url: String,
        requestMethod: String,
        parameters: Map<String, String>,
        headers: Map<String, String>
    ): String? = withContext(ioDispatcher) {
        // OkHttp rejects a body on GET and needs one on POST, so GET sends no body and its
        // parameters are not sent. Other methods send the parameters as a JSON object.
        val method = requestMethod.uppercase()
        val body = if (method == "GET") null
        else gson.toJson(parameters).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url).method(method, body).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body?.string()?.takeIf { it.isNotBlank() }
        }
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
