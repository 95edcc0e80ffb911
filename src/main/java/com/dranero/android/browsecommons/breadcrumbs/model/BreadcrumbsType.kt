/*
 * Breadcrumb kinds, each Parcelable with its own CREATOR so readParcelable can rebuild the
 * concrete subclass: Home carries a flag, and the two singleton kinds carry no data.
 */
package com.dranero.android.browsecommons.breadcrumbs.model

import android.os.Parcel
import android.os.Parcelable

sealed class BreadcrumbsType: Parcelable {
    data class Home(
        val isABI: Boolean
    ): BreadcrumbsType() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The flag is stored as 1 or 0, and on read any non-zero value counts as true.
            out.writeInt(if (isABI) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Home> {
                override fun createFromParcel(parcel: Parcel) =
                    Home(parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Home?>(size)
            }
        }
    }

    object Category: BreadcrumbsType() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int is written so that the matching read in CREATOR consumes the same
            // bytes.
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // The read discards the placeholder and returns the single instance, so parcelling
                // never creates a second Category.
                parcel.readInt()
                return Category
            }

            override fun newArray(size: Int) = arrayOfNulls<Category?>(size)
        }
    }

    object CategoryList: BreadcrumbsType() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CategoryList> {
            override fun createFromParcel(parcel: Parcel) : CategoryList {
                // This is the same placeholder read as in Category, and it returns the single
                // CategoryList.
                parcel.readInt()
                return CategoryList
            }

            override fun newArray(size: Int) = arrayOfNulls<CategoryList?>(size)
        }
    }
}
