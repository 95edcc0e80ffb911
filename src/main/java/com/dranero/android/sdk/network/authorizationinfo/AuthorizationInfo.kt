/*
 * Holds the group entries and scope strings of an authorization, each empty by default.
 */
package com.dranero.android.sdk.network.authorizationinfo

data class AuthorizationInfo(
    var groups: List<GroupsInfo> = ArrayList(),
    var scope: List<String> = ArrayList()
)
