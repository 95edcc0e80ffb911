package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Creates [EnrollmentContentRemote] class., represents enrollment content details
 * like text colors, background colors, items.
 *
 * @property bgColor it represents the background color for enrollment content
 * @property descriptionTextColor it represents the text color for enrollment description
 * @property items it represents list of [EnrollmentItemRemote]
 * @property titleTextColor it represents the text color for enrollment title
 */
class EnrollmentContentRemote(
    @field:SerializedName("bgColor")
    val bgColor: String,
    @field:SerializedName("descriptionTextColor")
    val descriptionTextColor: String,
    @field:SerializedName("items")
    val items: List<EnrollmentItemRemote>,
    @field:SerializedName("titleTextColor")
    val titleTextColor: String,
): Parcelable
{
    // 0 means the contents hold no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        when {
            (this === other) -> return true
            (other !is EnrollmentContentRemote) -> return false
        }
        // All four fields must match; items compares the lists element by element.
        if (bgColor != other.bgColor) return false
        if (descriptionTextColor != other.descriptionTextColor) return false
        if (items != other.items) return false
        if (titleTextColor != other.titleTextColor) return false
        return true
    }

    // Uses the same four fields as equals, combined with the usual multiplier 31, so equal objects
    // hash equally.
    override fun hashCode(): Int {
        var result = bgColor.hashCode()
        result = 31 * result + descriptionTextColor.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + titleTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnrollmentContentRemote(bgColor=$bgColor, descriptionTextColor=$descriptionTextColor, " +
                "items=$items, titleTextColor=$titleTextColor)"
    }

    // Order is bgColor, descriptionTextColor, item count, each item, then titleTextColor;
    // createFromParcel must read in exactly this order, or every later field is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bgColor)
        parcel.writeString(this.descriptionTextColor)
        // The count goes before the items so the reader knows how many to read back; two items
        // write 2, then both items.
        parcel.writeInt(this.items.size)
        for (item in this.items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.titleTextColor)
    }

    /**
     * Creates [EnrollmentContentRemote] instances from a [Parcel], reading the
     * properties in the order written by [writeToParcel].
     */
    class ParcelCreator : Parcelable.Creator<EnrollmentContentRemote> {
        /**
         * Create a new [EnrollmentContentRemote] from a parcel.
         *
         * @return a new [EnrollmentContentRemote] created from the data in the delivered parcel.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentContentRemote {
            // Each readString()!! throws if the parcel holds null at that position, which happens
            // when read and write orders drift apart.
            return EnrollmentContentRemote(
                bgColor = parcel.readString()!!,
                descriptionTextColor = parcel.readString()!!,
                items = List(parcel.readInt()) {
                    // Each item is read with the item's own creator, once per counted entry,
                    // before titleTextColor is read.
                    parcelableCreator<EnrollmentItemRemote>().createFromParcel(parcel)
                },
                titleTextColor = parcel.readString()!!
            )
        }

        /**
         * Create a new empty array of size objects.
         *
         * @param size the length of the array to create.
         * @return a new array with a length of size.
         */
        override fun newArray(size: Int): Array<EnrollmentContentRemote?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Provide a way for {@link Parcel} to create a {@link EnrollmentContentRemote}
     * instance.
     *
     * This will be the name of the constant referenced from parcelable.
     */
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
