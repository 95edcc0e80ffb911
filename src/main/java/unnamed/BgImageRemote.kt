/*
 * Gson-mapped holder for a background image whose JSON key "mobile" fills the nullable mobile
 * field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BgImageRemote(
    @SerializedName("mobile") var mobile: String?
)
