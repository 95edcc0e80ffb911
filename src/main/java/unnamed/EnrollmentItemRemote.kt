package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation; icon is the only nullable field.
 */
@Parcelize
data class EnrollmentItemRemote(
    @s3b("description")
    val description: String,
    @s3b("icon")
    val icon: EnrollmentIcon?,
    @s3b("id")
    val id: String,
    @s3b("position")
    val position: Int,
    @s3b("title")
    val title: String
) : Parcelable
