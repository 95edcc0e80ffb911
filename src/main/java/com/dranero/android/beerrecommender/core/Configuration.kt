/*
 * Holds app-wide recommender settings in one lazily created shared object reached through
 * instance. The settings cover item limits per surface, parameter maps, a layout version, the
 * account and vendor ids, the locale and several feature switches. Every property can be read
 * publicly but changed only through the setter methods, and most of them return the same object so
 * calls can be chained. Values are stored as given, with maps kept by reference, so callers decide
 * what is set and in what order, and readers see whatever was stored last.
 */
package com.dranero.android.beerrecommender.core

import java.io.Serializable
import java.util.HashMap
import java.util.Locale

class Configuration private constructor() : Serializable {
    var inCartParams: Map<String, String> = HashMap()
        private set

    var buildType: String = Debug.name
        private set

    var maxItemInPopup: Int = 10
        private set

    var pdpParams: Map<String, String> = HashMap()
        private set

    var maxItemInCartCarousel: Int = 20
        private set

    var popupParams: Map<String, String> = HashMap()
        private set

    var maxItemInPdp: Int = 20
        private set

    var maxItemOnCarousel: Int = 9
        private set

    var accountID: String = ""
        private set

    var quickOrderLayoutVersion: String = "2.0"
        private set

    var params: Map<String, String> = HashMap()
        private set

    var maxItemQuantity: Int = 9999
        private set

    /**
     * Private with no getter in this class, so the title stored by setViewEntireOrderTitle can't
     * be read from outside.
     */
    private var viewEntireOrderTitle = ""

    var quickOrderLoaded = false
        private set

    /**
     * Stays null until setVendorIds receives a non-null id, and never holds more than one entry.
     */
    var vendorIds: List<String>? = null
        private set

    var rebranding = false
        private set

    var isOOSReplacementEnabled = false
        private set

    var isModulePerVendorEnabled = false
        private set

    var isPostOffPriceEnabled = false
        private set

    var isPricePerSellableEnabled = false
        private set

    var isHexaDsmEnabled = false
        private set

    var onCardClickedViewEntireOrderToPdp = false
        private set

    var isSortFilterViewEntireOrderEnabled = false
        private set

    var isDealsMessageEnabled: Boolean = false
        private set

    /**
     * Takes the JVM default locale when the object is created, which happens on the first access
     * to instance. RecommendationInfoConverter compares this value with Locale.US.
     */
    var locale: Locale = Locale.getDefault()
        private set

    fun setAccountID(accountID: String): Configuration {
        this.accountID = accountID
        return this
    }

    fun setBuildType(buildType: String): Configuration {
        this.buildType = buildType
        return this
    }

    /**
     * Written with apply, like setupLocale, so it returns this Configuration just as the explicit
     * setters do.
     */
    fun setDealsMessageEnabled(isDealEnabled: Boolean) = apply {
        isDealsMessageEnabled = isDealEnabled
    }

    fun setupLocale(locale: Locale) = apply {
        this.locale = locale
    }

    fun setInCartParams(inCartParams: Map<String, String>): Configuration {
        this.inCartParams = inCartParams
        return this
    }

    fun setMaxItemInCartCarousel(maxItemInCartCarousel: Int): Configuration {
        this.maxItemInCartCarousel = maxItemInCartCarousel
        return this
    }

    fun setMaxItemInPdp(maxItemInPdp: Int): Configuration {
        this.maxItemInPdp = maxItemInPdp
        return this
    }

    fun setMaxItemInPopup(maxItemInPopup: Int): Configuration {
        this.maxItemInPopup = maxItemInPopup
        return this
    }

    fun setMaxItemOnCarousel(maxItemOnCarousel: Int): Configuration {
        this.maxItemOnCarousel = maxItemOnCarousel
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it can only end a chain, not sit in the
     * middle of one.
     */
    fun setOnCardClickedViewEntireOrderToPdp(combosAsSingle: Boolean) {
        onCardClickedViewEntireOrderToPdp = combosAsSingle
    }

    fun setPdpParams(pdpParams: Map<String, String>): Configuration {
        this.pdpParams = pdpParams
        return this
    }

    fun setPopupParams(popupParams: Map<String, String>): Configuration {
        this.popupParams = popupParams
        return this
    }

    fun setQuickOrderLayoutVersion(quickOrderLayoutVersion: String): Configuration {
        this.quickOrderLayoutVersion = quickOrderLayoutVersion
        return this
    }

    fun setQuickOrderLoaded(quickOrderLoaded: Boolean): Configuration {
        this.quickOrderLoaded = quickOrderLoaded
        return this
    }

    /**
     * A null id sets vendorIds to null rather than to an empty list; any other id becomes a
     * one-item list.
     */
    fun setVendorIds(vendorID: String?): Configuration {
        vendorIds = vendorID?.let { listOf(it) }
        return this
    }

    fun setViewEntireOrderTitle(viewEntireOrderTitle: String): Configuration {
        this.viewEntireOrderTitle = viewEntireOrderTitle

        return this
    }

    fun setParams(params: Map<String, String>): Configuration {
        this.params = params
        return this
    }

    fun setRebranding(rebranding: Boolean): Configuration {
        this.rebranding = rebranding
        return this
    }

    fun setOOSReplacementEnabled(isEnabled: Boolean): Configuration {
        isOOSReplacementEnabled = isEnabled
        return this
    }

    fun setModulePerVendorEnabled(modulePerVendorEnabled: Boolean): Configuration {
        isModulePerVendorEnabled = modulePerVendorEnabled
        return this
    }

    /**
     * getAdjBasePrice checks this flag together with a US locale.
     */
    fun setPostOffPriceEnabled(isOOSPricePEnabled: Boolean): Configuration {
        isPostOffPriceEnabled = isOOSPricePEnabled
        return this
    }

    fun setPricePerSellableEnabled(isPricePerSellableEnabled: Boolean): Configuration {
        this.isPricePerSellableEnabled = isPricePerSellableEnabled
        return this
    }

    fun setHexaDsmEnabled(isHexaDsmEnabled: Boolean): Configuration {
        this.isHexaDsmEnabled = isHexaDsmEnabled
        return this
    }

    fun setSortFilterViewEntireOrderEnabled(isSortFilterViewEntireOrderEnabled: Boolean): Configuration {
        this.isSortFilterViewEntireOrderEnabled = isSortFilterViewEntireOrderEnabled
        return this
    }

    companion object {
        /**
         * Backing slot for the shared object; instance fills it on first use and returns the same
         * object afterwards.
         */
        private var configuration: Configuration? = null
        val instance: Configuration
            get() {
                // On first access the object is created with the default values declared above.
                if (configuration == null) {
                    configuration = Configuration()
                }
                // The cast can't fail, because the branch above assigns an object whenever the
                // slot was null.
                return configuration as Configuration
            }
    }
}
