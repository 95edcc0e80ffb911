/*
 * Room type converters that store the nested values of the account and user rows as JSON text in a
 * single column and read them back. Each "from" method writes its value with one shared Gson
 * instance, and its "to" partner parses the text through the reified fromJson helper. A null value
 * on either side passes through as null and is never written as the text "null". Room picks a pair
 * by matching the Kotlin type, so each stored type needs both directions here.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.database

import androidx.room.TypeConverter
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.DefaultVendorEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationInfoEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractBillingAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractDeliveryAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractTaxIdEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The nested parts of the account rows, kept as JSON text.
 */
class Converters {

    /**
     * One Gson instance serves every converter, since it keeps no per-call state.
     */
    private val gson = Gson()

    /**
     * Because T is reified, the anonymous TypeToken captures the full generic type at each call
     * site. For example, List<LiquorLicenseEntity> is parsed into LiquorLicenseEntity objects
     * rather than into Gson's untyped maps.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        json?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    /**
     * Backs UserEntity.accountIds; a list of "a" and "b" is stored as the text ["a","b"].
     */
    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toStringList(json: String?): List<String>? = fromJson(json)

    @TypeConverter
    fun fromDeliveryAddress(value: MultiContractDeliveryAddressEntity?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toDeliveryAddress(json: String?): MultiContractDeliveryAddressEntity? = fromJson(json)

    @TypeConverter
    fun fromBillingAddress(value: MultiContractBillingAddressEntity?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toBillingAddress(json: String?): MultiContractBillingAddressEntity? = fromJson(json)

    @TypeConverter
    fun fromStoreInfo(value: StoreInfoEntity?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toStoreInfo(json: String?): StoreInfoEntity? = fromJson(json)

    /**
     * Whole lists are stored as one JSON array, so a single license cannot be queried by column.
     */
    @TypeConverter
    fun fromLiquorLicenses(value: List<LiquorLicenseEntity>?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toLiquorLicenses(json: String?): List<LiquorLicenseEntity>? = fromJson(json)

    @TypeConverter
    fun fromAuthorizationInfo(value: AuthorizationInfoEntity?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toAuthorizationInfo(json: String?): AuthorizationInfoEntity? = fromJson(json)

    @TypeConverter
    fun fromDefaultVendor(value: DefaultVendorEntity?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toDefaultVendor(json: String?): DefaultVendorEntity? = fromJson(json)

    @TypeConverter
    fun fromTaxIds(value: List<MultiContractTaxIdEntity>?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toTaxIds(json: String?): List<MultiContractTaxIdEntity>? = fromJson(json)
}
