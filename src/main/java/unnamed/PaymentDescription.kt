/*
 * Makes two nullable strings Parcelable by hand. writeToParcel writes title then description, and
 * CREATOR reads them back in that same order, so both must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PaymentDescription(
  val title: String?,
  val description: String?
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      writeString(title)
      writeString(description)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<PaymentDescription> {
      override fun createFromParcel(source: Parcel) = source.run {
        PaymentDescription(
          readString(),
          readString()
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PaymentDescription>(size)
    }
  }
}
