/*
 * Parcelable remote model whose single field Gson reads from the documentURL JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentTermsAndConditionsRemote(
    @field:SerializedName("documentURL")
    val documentURL: String
) : Parcelable
