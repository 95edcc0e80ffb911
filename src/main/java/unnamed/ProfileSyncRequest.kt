package unnamed

import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams

/**
 * The sync flag reaches the OneTrust builder as the string "true" or "false", not a boolean.
 */
class ProfileSyncRequest(
    val shouldSyncProfile: Boolean,
    val token: String,
    val userID: String
) {
    /**
     * Converts this request to OneTrust sync parameters
     *
     * @return OTProfileSyncParams ready for OneTrust SDK
     */
    fun toSyncParams(): OTProfileSyncParams = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
        .setSyncProfile(if (shouldSyncProfile) "true" else "false")
        .setSyncProfileAuth(token)
        .setIdentifier(userID)
        .build()
}
