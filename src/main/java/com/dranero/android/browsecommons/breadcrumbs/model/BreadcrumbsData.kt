/*
 * Breadcrumb trail state that is written to and rebuilt from an Android Parcel: first the state
 * enum by name, then the tile name, then a count-prefixed list of items, each using
 * BreadcrumbsItem's own parcel code.
 */
package com.dranero.android.browsecommons.breadcrumbs.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.browsecommons.breadcrumbs.enum_.BreadcrumbsState

data class BreadcrumbsData(
    val state: BreadcrumbsState,
    val tileName: String,
    val items: List<BreadcrumbsItem>
) : Parcelable { 
    override fun describeContents() = 0 
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state.name)
        out.writeString(tileName)
        // The count tells the reader how many items follow, so a list of three writes 3 and then
        // three items.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }
    companion object { 
        @JvmField val CREATOR = object : Parcelable.Creator<BreadcrumbsData> {
            override fun createFromParcel(parcel: Parcel): BreadcrumbsData {
                // Fields are read in the order they were written, and an unknown state name makes
                // valueOf throw.
                val state = BreadcrumbsState.valueOf(parcel.readString()!!)
                val tileName = parcel.readString()!!
                val size = parcel.readInt()
                val items = ArrayList<BreadcrumbsItem>(size)
                for (i in 0 until size) {
                    items.add(BreadcrumbsItem.CREATOR.createFromParcel(parcel))
                }
                return BreadcrumbsData(state, tileName, items)
            }

            override fun newArray(size: Int) = arrayOfNulls<BreadcrumbsData?>(size)
        }
    } 
}
