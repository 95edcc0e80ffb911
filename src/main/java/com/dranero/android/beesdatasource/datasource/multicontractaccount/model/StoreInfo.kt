package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The stores of an account, the default one and the one the user shops in now.
 */
data class StoreInfo(
    var currentStore: Store? = null,
    val defaultStore: Store? = null,
    val storeList: List<Store>? = null
) : Parcelable {

    /** The user shops in the account's default store (the main brewer's), not a partner's. */
    fun isAbiStore(): Boolean = currentStore == null || currentStore?.id == defaultStore?.id

    /** The current store as the store list details it (with its configurations). */
    fun getCurrentStoreDetails(): Store? = storeList?.firstOrNull { it.id == currentStore?.id } ?: currentStore

    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            val currentStore = if (parcel.readInt() == 0) null else Store.createFromParcel(parcel)
            val defaultStore = if (parcel.readInt() == 0) null else Store.createFromParcel(parcel)
            val storeList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Store.createFromParcel(parcel) }
            return StoreInfo(currentStore, defaultStore, storeList)
        }

        override fun newArray(size: Int): Array<StoreInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        writeStore(out, currentStore, flags)
        writeStore(out, defaultStore, flags)
        val stores = storeList
        if (stores == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stores.size)
            stores.forEach { it.writeToParcel(out, flags) }
        }
    }

    private fun writeStore(out: Parcel, store: Store?, flags: Int) {
        if (store == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            store.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0
}
