/*
 * Carries a multi-contract account, copies it to and from an Android Parcel by hand, and can map
 * it to a single-contract Account. writeToParcel and CREATOR.createFromParcel must agree field for
 * field, each handling exactly what the other does in the same sequence, so adding, removing or
 * reordering a property means changing both together. A nullable nested object travels behind an
 * int flag, 0 for absent and 1 for present, and a list travels behind a flag followed by its size.
 * The three leading strings are always expected to be present.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.model.LiquorLicense
import com.dranero.android.beesdatasource.datasource.account.model.Vendor
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel

/**
 * Only accountId, taxId and displayName are required; every other property defaults to null and is
 * then written to a parcel as absent.
 */
data class MultiContractAccount(
    val accountId: String,
    val taxId: String,
    val displayName: String,
    var nickname: String? = null,
    val legalName: String? = null,
    val segment: String? = null,
    val creatorId: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deliveryAddress: MultiContractDeliveryAddress? = null,
    val billingAddress: MultiContractBillingAddress? = null,
    var storeInfo: StoreInfo? = null,
    val liquorLicense: List<LiquorLicense>? = null,
    var authorizationInfoModel: AuthorizationInfoModel? = null,
    var defaultVendor: DefaultVendorModel? = null,
    val taxIds: List<MultiContractTaxIdModel>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiContractAccount> {
        override fun createFromParcel(parcel: Parcel): MultiContractAccount {
            // These three reads use !!, so a parcel carrying null in any of them throws
            // NullPointerException here instead of building an account.
            val accountId = parcel.readString()!!
            val taxId = parcel.readString()!!
            val displayName = parcel.readString()!!
            val nickname = parcel.readString()
            val legalName = parcel.readString()
            val segment = parcel.readString()
            val creatorId = parcel.readString()
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            // Each nested object is preceded by the flag from writeToParcel, and the nested reader
            // runs only for a nonzero flag; a 0 means nothing else was written for that object.
            val deliveryAddress: MultiContractDeliveryAddress? =
                if (parcel.readInt() == 0) null else
                    MultiContractDeliveryAddress.CREATOR.createFromParcel(parcel)
            val billingAddress: MultiContractBillingAddress? =
                if (parcel.readInt() == 0) null else
                    MultiContractBillingAddress.CREATOR.createFromParcel(parcel)
            val storeInfo: StoreInfo? =
                if (parcel.readInt() == 0) null else
                    StoreInfo.CREATOR.createFromParcel(parcel)
            // A list is read as a flag, then a count, then that many items. A null list was
            // written as a lone 0 and an empty list as 1 then 0, so an empty list comes back empty
            // rather than null; two licenses appear as 1, 2, then both licenses in list order.
            var liquorLicense: ArrayList<LiquorLicense>? = null
            if (parcel.readInt() != 0) {
                val sizeLiquorLicense = parcel.readInt()
                liquorLicense = ArrayList<LiquorLicense>(sizeLiquorLicense)
                for (i in 0 until sizeLiquorLicense) {
                    liquorLicense.add(
                        LiquorLicense.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val authorizationInfoModel: AuthorizationInfoModel? =
                if (parcel.readInt() == 0) null else
                    AuthorizationInfoModel.CREATOR.createFromParcel(parcel)
            // The value is read into defaultVendorModel but lands in the defaultVendor property,
            // because the constructor call below passes it by position.
            val defaultVendorModel: DefaultVendorModel? =
                if (parcel.readInt() == 0) null else
                    DefaultVendorModel.CREATOR.createFromParcel(parcel)
            var taxIds: ArrayList<MultiContractTaxIdModel>? = null
            if (parcel.readInt() != 0) {
                val sizeTaxIds = parcel.readInt()
                taxIds = ArrayList<MultiContractTaxIdModel>(sizeTaxIds)
                for (i in 0 until sizeTaxIds) {
                    taxIds.add(
                        MultiContractTaxIdModel.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // The arguments are positional, so their order must follow the constructor's parameter
            // order exactly.
            return MultiContractAccount(
                accountId,
                taxId,
                displayName,
                nickname,
                legalName,
                segment,
                creatorId,
                createdAt,
                updatedAt,
                deliveryAddress,
                billingAddress,
                storeInfo,
                liquorLicense,
                authorizationInfoModel,
                defaultVendorModel,
                taxIds
            )
        }

        override fun newArray(size: Int): Array<MultiContractAccount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The three required strings are written without a flag, and the six nullable strings rely on
     * Parcel's own null handling for strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(taxId)
        out.writeString(displayName)
        out.writeString(nickname)
        out.writeString(legalName)
        out.writeString(segment)
        out.writeString(creatorId)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        if (deliveryAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryAddress.writeToParcel(out, flags)
        }
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        if (storeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // storeInfo is a var, so the compiler cannot smart-cast it after the null check and !!
            // is needed; the same holds for authorizationInfoModel and defaultVendor below.
            storeInfo!!.writeToParcel(out, flags)
        }
        if (liquorLicense == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the items so that createFromParcel knows how many to
            // consume.
            out.writeInt(liquorLicense.size)
            for (item in liquorLicense) {
                item.writeToParcel(out, flags)
            }
        }
        if (authorizationInfoModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            authorizationInfoModel!!.writeToParcel(out, flags)
        }
        if (defaultVendor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultVendor!!.writeToParcel(out, flags)
        }
        if (taxIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taxIds.size)
            for (item in taxIds) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The single-contract account of this POC, with the vendor of its current store. */
    fun toAccount(): Account {
        // When storeInfo or its currentStore is null, both vendorId and vendor in the result are
        // null; otherwise vendor is built from the store's id, vendorId, name, displayName and
        // thumbnailUrl.
        val store = storeInfo?.currentStore
        return Account(
            accountId = accountId,
            name = displayName,
            taxId = taxId,
            segment = segment,
            vendorId = store?.vendorId,
            vendor = store?.let { Vendor(it.id, it.vendorId, it.name, it.displayName, it.thumbnailUrl) }
        )
    }
}
