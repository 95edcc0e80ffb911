package unnamed

import com.dranero.android.tapwiser.BuildConfig

/**
 * The zone is the market this build is made for (its flavor).
 */
class ZoneProviderImpl : ZoneProvider {
    override fun getZone(): String = BuildConfig.FLAVOR
}
