/*
 * One breadcrumb entry, parcelled as its type, then its name, id and level strings, and read back
 * in that same order.
 */
package com.dranero.android.browsecommons.breadcrumbs.model

import android.os.Parcel
import android.os.Parcelable

data class BreadcrumbsItem(
    val type: BreadcrumbsType,
    val name: String,
    val id: String,
    val level: String
) : Parcelable { 
    override fun describeContents() = 0 
    override fun writeToParcel(out: Parcel, flags: Int) { 
        // writeParcelable records the concrete type's class name, so the read finds that
        // subclass's CREATOR through the class loader.
        out.writeParcelable(type, flags)
        out.writeString(name)
        out.writeString(id)
        out.writeString(level)
    } 
    companion object { 
        @JvmField val CREATOR = object : Parcelable.Creator<BreadcrumbsItem> {
            // A null string or type in the parcel makes the non-null assertions throw.
            override fun createFromParcel(parcel: Parcel) =
                BreadcrumbsItem(
                    parcel.readParcelable<BreadcrumbsType>(BreadcrumbsItem::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<BreadcrumbsItem?>(size)
        }
    } 
}
