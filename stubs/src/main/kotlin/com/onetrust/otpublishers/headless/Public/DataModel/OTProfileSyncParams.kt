// Stand-in for the OneTrust headless SDK (not served by any registry): the profile-sync parameters.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTProfileSyncParams private constructor(
    val syncProfile: String?,
    val syncProfileAuth: String?,
    val identifier: String?,
) {
    class OTProfileSyncParamsBuilder private constructor() {
        private var syncProfile: String? = null
        private var syncProfileAuth: String? = null
        private var identifier: String? = null

        /**
         * This stub's startSDK reads only the identifier; OneTrust uses the sync settings to sync
         * the consent profile.
         */
        fun setSyncProfile(syncProfile: String) = apply { this.syncProfile = syncProfile }
        fun setSyncProfileAuth(auth: String) = apply { syncProfileAuth = auth }
        fun setIdentifier(identifier: String) = apply { this.identifier = identifier }
        fun build() = OTProfileSyncParams(syncProfile, syncProfileAuth, identifier)

        companion object {
            @JvmStatic
            fun newInstance() = OTProfileSyncParamsBuilder()
        }
    }
}
