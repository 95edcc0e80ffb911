package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The icon of an enrolment benefit: the address of its image. */
@Parcelize
data class EnrollmentIcon(
    @SerializedName("url")
    val url: String
) : Parcelable
