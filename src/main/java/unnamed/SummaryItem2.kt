/*
 * HelpItem that adds a list of sub-items and supports Parcelable. Equality and hashCode cover all
 * six fields, and subItems are compared as lists. writeToParcel writes the five scalar fields,
 * then the sub-item count and each sub-item. CREATOR reads them back in exactly that order, so
 * both sides must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SummaryItem2(
    override val sort: Int = 0,
    override val text: String = "",
    override val value: String = "",
    override val faq: String = "",
    override val type: String = "",
    val subItems: List<HelpItem> = listOf()
) : HelpItem(sort, text, value, faq, type) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryItem2) return false

        if (sort != other.sort) return false
        if (text != other.text) return false
        if (value != other.value) return false
        if (faq != other.faq) return false
        if (type != other.type) return false
        return subItems == other.subItems
    }

    override fun hashCode(): Int {
        var result = sort
        result = 31 * result + text.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + faq.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "SummaryItem(sort=$sort, text=$text, value=$value, faq=$faq, type=$type, subItems=$subItems)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(sort)
            writeString(text)
            writeString(value)
            writeString(faq)
            writeString(type)
            // The count goes before the items so the reader knows how many readParcelable calls to
            // make.
            writeInt(subItems.size)
            subItems.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SummaryItem2> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SummaryItem2 {
                // The !! assertions hold for parcels written by writeToParcel, because it always
                // writes these four strings from non-null fields.
                return SummaryItem2(
                    sort = parcel.readInt(),
                    text = parcel.readString()!!,
                    value = parcel.readString()!!,
                    faq = parcel.readString()!!,
                    type = parcel.readString()!!,
                    subItems = parcel.readInt().let { size ->
                        ArrayList<HelpItem?>(size).apply {
                            for (i in 0 until size) {
                                // Each sub-item's class is resolved with this class's class
                                // loader.
                                add(parcel.readParcelable(SummaryItem2::class.java.classLoader))
                            }
                        }
                    } as List<HelpItem>
                )
            }
            // The Parcelable framework calls this to allocate typed arrays, and every entry starts
            // as null.
            override fun newArray(size: Int): Array<SummaryItem2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
