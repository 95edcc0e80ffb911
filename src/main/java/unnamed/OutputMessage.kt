/*
 * Parcelable, value-compared message with nullable text, type and module. writeToParcel writes the
 * fields in the order text, type, module. CREATOR reads them back in that same order, so the two
 * must change together. equals and hashCode cover all three fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum

class OutputMessage(
    val text: String?,
    val type: String?,
    val module: ModuleMessageEnum?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutputMessage) return false

        return text == other.text &&
                type == other.type &&
                module == other.module
    }

    override fun hashCode(): Int {
        // A null field contributes 0 before the next multiply by 31.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (module?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OutputMessages(text=$text, type=$type, module=$module)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(type)
        // The module is read back with OutputMessage's class loader.
        out.writeParcelable(module, flags)
    }

    /**
     * Named CREATOR because Android looks up the parcel creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<OutputMessage> {
        override fun createFromParcel(parcel: Parcel) =
            OutputMessage(
                text = parcel.readString(),
                type = parcel.readString(),
                module = parcel.readParcelable(OutputMessage::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<OutputMessage?> {
            return arrayOfNulls(size)
        }

    }
}
