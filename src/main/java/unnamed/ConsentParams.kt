package unnamed

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams

/** The user's language and country for the consent platform, and whether it keeps a profile per user. */
data class ConsentParams(
    val language: String,
    val country: String,
    val isAddIdentifier: Boolean,
) {
    fun toSdkParamsBuilder(): OTSdkParams.SdkParamsBuilder =
        OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode(country)

    /** The language code that the platform's start takes beside its parameters. */
    fun toSdkParams(): String = language
}
