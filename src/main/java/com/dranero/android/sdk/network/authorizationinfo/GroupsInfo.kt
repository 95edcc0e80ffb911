/*
 * Pairs an optional app value with an optional id, both null by default.
 */
package com.dranero.android.sdk.network.authorizationinfo

data class GroupsInfo(
    var app: String? = null,
    var id: String? = null
)
