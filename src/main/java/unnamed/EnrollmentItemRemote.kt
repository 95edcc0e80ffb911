/*
 * Parcelable enrollment item read by Gson; each property maps to the JSON key of its own name, and
 * icon may be null.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentItemRemote(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: EnrollmentIcon?,
    @SerializedName("id")
    val id: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String
) : Parcelable
