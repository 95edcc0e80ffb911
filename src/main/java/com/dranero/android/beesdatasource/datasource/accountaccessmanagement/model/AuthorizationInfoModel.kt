/*
 * A Parcelable holding a user's groups and scopes on one account. The parcel layout is an int flag
 * for groups (0 for null, 1 if present), then the group count, then an app and id string pair for
 * each group. That is followed by a flag for scope and then the scope string list.
 * createFromParcel reads back in exactly this order.
 */
package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.sdk.network.authorizationinfo.AuthorizationInfo
import com.dranero.android.sdk.network.authorizationinfo.GroupsInfo

/**
 * The user's groups (app, id) and scopes on one account.
 */
data class AuthorizationInfoModel(
    val groups: List<GroupsInfo>? = null,
    val scope: List<String>? = null
) : Parcelable {

    /**
     * Null groups or scope become empty lists for the SDK's AuthorizationInfo.
     */
    fun toAuthorizationInfo(): AuthorizationInfo = AuthorizationInfo(groups.orEmpty(), scope.orEmpty())

    companion object CREATOR : Parcelable.Creator<AuthorizationInfoModel> {
        override fun createFromParcel(parcel: Parcel): AuthorizationInfoModel {
            // The first readInt is the null flag and the second is the size. For example, two
            // groups are written as 1, 2, app, id, app, id.
            val groups = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                GroupsInfo(parcel.readString(), parcel.readString())
            }
            // createStringArrayList is the reading counterpart of writeStringList below.
            val scope = if (parcel.readInt() == 0) null else parcel.createStringArrayList()
            return AuthorizationInfoModel(groups, scope)
        }

        override fun newArray(size: Int): Array<AuthorizationInfoModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (groups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groups.size)
            groups.forEach {
                out.writeString(it.app)
                out.writeString(it.id)
            }
        }
        if (scope == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeStringList(scope)
        }
    }

    override fun describeContents(): Int = 0
}
