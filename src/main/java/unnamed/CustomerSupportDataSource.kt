package unnamed

import com.dranero.android.beesadapter.data.provider.DatasourceProvider

/**
 * Where the support feature gets its session from the host: the support adapter loads it from the
 * app (user, address, locale, settings, flags, token) and hands it to the feature.
 */
class CustomerSupportDataSource(private val provider: DatasourceProvider) {

    suspend fun load(): CustomerSupport = provider.load()
}
