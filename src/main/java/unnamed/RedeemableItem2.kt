/*
 * Carries a redeemable product's details and points between Android components through a Parcel,
 * writing and reading the fields in one fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

data class RedeemableItem2(
    val productId: String = "",
    val productType: ProductType,
    val productName: String = "",
    val imageUrl: String = "",
    val points: Int = 0,
    val quantity: Int = 0,
    val totalPoints: Int = 0,
    val warningMessage: String = ""
) : Parcelable {
    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel exactly; a reordered or added
     * field would make every later value read back wrong.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeParcelable(productType, flags)
        out.writeString(productName)
        out.writeString(imageUrl)
        out.writeInt(points)
        out.writeInt(quantity)
        out.writeInt(totalPoints)
        out.writeString(warningMessage)
    }

    /**
     * Prints the label RedeemableItem rather than the class name, followed by every field.
     */
    override fun toString(): String {
        return "RedeemableItem(id=" + productId + ", type=" + productType + ", name=" + productName + ", image=" + imageUrl +
            ", points=" + points + ", quantity=" + quantity + ", totalPoints=" + totalPoints +
            ", warningMessage=" + warningMessage + ")"
    }

    companion object CREATOR : Parcelable.Creator<RedeemableItem2> {
        override fun createFromParcel(parcel: Parcel): RedeemableItem2 {
            // Each non-null assertion throws if the parcel gives back null for that string or for
            // the product type.
            return RedeemableItem2(
                productId = parcel.readString()!!,
                productType = parcel.readParcelable(RedeemableItem2::class.java.classLoader)!!,
                productName = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                points = parcel.readInt(),
                quantity = parcel.readInt(),
                totalPoints = parcel.readInt(),
                warningMessage = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RedeemableItem2?> {
            return arrayOfNulls(size)
        }
    }
}
