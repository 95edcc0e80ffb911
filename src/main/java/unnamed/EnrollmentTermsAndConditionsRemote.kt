package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * JsonName maps the documentURL JSON key onto the field.
 */
@Parcelize
data class EnrollmentTermsAndConditionsRemote(
    @field:JsonName("documentURL")
    val documentURL: String
) : Parcelable
