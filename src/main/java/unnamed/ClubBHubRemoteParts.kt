/*
 * Gson shapes for parts of the rewards hub response: the terms document link, bank store link and
 * image, banner text and header title, all nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TermsAndConditionsRemote(
    @SerializedName("documentURL") val documentURL: String?
)

data class BankRemote(
    @SerializedName("storeLink") val storeLink: String?,
    @SerializedName("imageUrl") val imageUrl: String? = null
)

data class BenefitsBannerRemote(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)

data class HubHeaderRemote(
    @SerializedName("title") val title: String?
)
