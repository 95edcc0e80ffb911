/*
 * Footer data read from JSON through the Gson names textButton and buttonStyle, made Parcelable by
 * hand. writeToParcel writes the two strings in order, and the creator reads them back in that
 * same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentFooterRemote(
    @SerializedName("textButton") val textButton: String,
    @SerializedName("buttonStyle") val footerStyle: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textButton)
        dest.writeString(footerStyle)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentFooterRemote> = EnrollmentFooterRemoteCreator()
    }

    class EnrollmentFooterRemoteCreator : Parcelable.Creator<EnrollmentFooterRemote> {
        /**
         * Both reads use !!, so a parcel that holds a null string throws here.
         */
        override fun createFromParcel(inParcel: Parcel) =
            EnrollmentFooterRemote(inParcel.readString()!!, inParcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<EnrollmentFooterRemote>(size)
    }
}
