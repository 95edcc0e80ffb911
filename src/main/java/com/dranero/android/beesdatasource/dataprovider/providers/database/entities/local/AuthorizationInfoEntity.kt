/*
 * The stored shape of a user's groups and scopes, kept as JSON by Converters.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local

data class AuthorizationInfoEntity(val groups: List<AuthorizationGroupEntity>?, val scope: List<String>?)

data class AuthorizationGroupEntity(val app: String?, val id: String?)
