// Stand-in for the OneTrust headless SDK (not served by any registry): the start parameters.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(
    val countryCode: String?,
    val regionCode: String?,
    val profileSyncParams: OTProfileSyncParams?,
) {
    class SdkParamsBuilder private constructor() {
        private var countryCode: String? = null
        private var regionCode: String? = null
        private var profileSyncParams: OTProfileSyncParams? = null

        /**
         * Ignored by this stub's startSDK; in OneTrust they choose which regional consent rules
         * apply.
         */
        fun setOTCountryCode(countryCode: String) = apply { this.countryCode = countryCode }
        fun setOTRegionCode(regionCode: String) = apply { this.regionCode = regionCode }
        fun setProfileSyncParams(params: OTProfileSyncParams) = apply { profileSyncParams = params }
        fun build() = OTSdkParams(countryCode, regionCode, profileSyncParams)

        companion object {
            @JvmStatic
            fun newInstance() = SdkParamsBuilder()
        }
    }
}
