/*
 * Converts the user, its current account and its current multi-contract account between database
 * entities and domain models, in both directions. The conversions nest: the user's pair calls the
 * account and multi-contract pairs, and those call the private store pair. An account's vendor,
 * liquor licence and representatives are kept as Gson JSON strings and parsed back on load. The
 * multi-contract account's nested parts are instead copied field by field into matching entity
 * classes. Apart from its Gson instance, the object holds no state, so its calls do not depend on
 * order.
 */
package com.dranero.android.beesdatasource.datasource.user.mapper

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.DefaultVendorEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.UserEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationGroupEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.AuthorizationInfoEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.LiquorLicenseEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractBillingAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractDeliveryAddressEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.MultiContractTaxIdEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract.StoreInfoEntity
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.model.LiquorLicense
import com.dranero.android.beesdatasource.datasource.account.model.SalesRepresentative
import com.dranero.android.beesdatasource.datasource.account.model.Vendor
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.DefaultVendorModel
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractBillingAddress
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractDeliveryAddress
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractTaxIdModel
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.sdk.network.authorizationinfo.GroupsInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Between the user, account and multi-contract account rows and their models.
 */
object UserEntityMapper {

    /**
     * One Gson with default settings, so the stored JSON follows the field names of the nested
     * account classes. Renaming such a field makes older rows parse it as missing.
     */
    private val gson = Gson()

    /**
     * The ::toEntity references pick the Account or MultiContractAccount overload by property
     * type, and a null current account stays null.
     */
    fun toEntity(user: User) = UserEntity(
        userId = user.userID,
        email = user.email,
        phone = user.phone,
        name = user.name,
        firstName = user.firstName,
        lastName = user.lastName,
        username = user.username,
        country = user.country,
        accountIds = user.accountIds,
        currentAccount = user.currentAccount?.let(::toEntity),
        currentMultiContractAccount = user.currentMultiContractAccount?.let(::toEntity)
    )

    /**
     * Mirrors toEntity field by field. A field added in only one direction is lost on a
     * save-and-load round trip.
     */
    fun toModel(entity: UserEntity) = User(
        userID = entity.userId,
        email = entity.email,
        phone = entity.phone,
        name = entity.name,
        firstName = entity.firstName,
        lastName = entity.lastName,
        username = entity.username,
        country = entity.country,
        accountIds = entity.accountIds,
        currentAccount = entity.currentAccount?.let(::toModel),
        currentMultiContractAccount = entity.currentMultiContractAccount?.let(::toModel)
    )

    /**
     * The four nested objects go into text columns as JSON. Because let skips null, a missing
     * object is stored as null, not as the text "null".
     */
    fun toEntity(account: Account) = AccountEntity(
        accountId = account.accountId,
        name = account.name,
        customerAccountId = account.customerAccountId,
        deliveryCenterId = account.deliveryCenterId,
        segment = account.segment,
        subSegment = account.subSegment,
        taxId = account.taxId,
        vendorAccountId = account.vendorAccountId,
        vendorId = account.vendorId,
        vendor = account.vendor?.let(gson::toJson),
        liquorLicense = account.liquorLicense?.let(gson::toJson),
        salesRepresentative = account.salesRepresentative?.let(gson::toJson),
        representatives = account.representatives?.let(gson::toJson)
    )

    /**
     * Parses the JSON columns back by model class. Malformed text makes Gson throw
     * JsonSyntaxException out of this call.
     */
    fun toModel(entity: AccountEntity) = Account(
        accountId = entity.accountId,
        name = entity.name,
        customerAccountId = entity.customerAccountId,
        deliveryCenterId = entity.deliveryCenterId,
        segment = entity.segment,
        subSegment = entity.subSegment,
        taxId = entity.taxId,
        vendorAccountId = entity.vendorAccountId,
        vendorId = entity.vendorId,
        vendor = entity.vendor?.let { gson.fromJson(it, Vendor::class.java) },
        liquorLicense = entity.liquorLicense?.let { gson.fromJson(it, LiquorLicense::class.java) },
        salesRepresentative = entity.salesRepresentative?.let { gson.fromJson(it, SalesRepresentative::class.java) },
        representatives = entity.representatives?.let {
            // The TypeToken keeps List<SalesRepresentative> past erasure. With a raw List, Gson
            // would fill the list with generic maps instead.
            gson.fromJson(it, object : TypeToken<List<SalesRepresentative>>() {}.type)
        }
    )

    /**
     * Each nested part is converted only when present. Lists map element by element, so null stays
     * null and an empty list stays empty.
     */
    fun toEntity(account: MultiContractAccount) = MultiContractAccountEntity(
        accountId = account.accountId,
        taxId = account.taxId,
        displayName = account.displayName,
        legalName = account.legalName,
        nickname = account.nickname,
        segment = account.segment,
        creatorId = account.creatorId,
        createdAt = account.createdAt,
        updatedAt = account.updatedAt,
        deliveryAddress = account.deliveryAddress?.run {
            // The arguments are positional, address through zipcode, and must follow the entity
            // constructor's order. Swapping two fields of the same type would still compile but
            // store them wrong.
            MultiContractDeliveryAddressEntity(address, address2, address3, city, latitude, longitude, state, zipcode)
        },
        billingAddress = account.billingAddress?.run {
            MultiContractBillingAddressEntity(address, address2, address3, city, latitude, longitude, state, zipcode)
        },
        storeInfo = account.storeInfo?.run {
            // The current and default stores are converted apart from storeList, each through the
            // private store converter.
            StoreInfoEntity(currentStore?.let(::toEntity), defaultStore?.let(::toEntity), storeList?.map(::toEntity))
        },
        liquorLicense = account.liquorLicense?.map { LiquorLicenseEntity(it.number, it.expirationDate) },
        authorization = account.authorizationInfoModel?.run {
            // Keeps each group's app and id, and the scope.
            AuthorizationInfoEntity(groups?.map { AuthorizationGroupEntity(it.app, it.id) }, scope)
        },
        defaultVendor = account.defaultVendor?.run { DefaultVendorEntity(customerAccountId, id) },
        taxIds = account.taxIds?.map { MultiContractTaxIdEntity(it.type, it.value) }
    )

    /**
     * Reverses toEntity(MultiContractAccount). The parts map the same way, except the billing
     * address.
     */
    fun toModel(entity: MultiContractAccountEntity) = MultiContractAccount(
        accountId = entity.accountId,
        taxId = entity.taxId,
        displayName = entity.displayName,
        nickname = entity.nickname,
        legalName = entity.legalName,
        segment = entity.segment,
        creatorId = entity.creatorId,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        deliveryAddress = entity.deliveryAddress?.run {
            // The delivery address keeps its null fields as null.
            MultiContractDeliveryAddress(address, address2, address3, city, latitude, longitude, state, zipcode)
        },
        billingAddress = entity.billingAddress?.run {
            // Each null billing field becomes an empty string, so a loaded billing address has no
            // null parts, unlike the delivery address.
            MultiContractBillingAddress(
                address.orEmpty(), address2.orEmpty(), address3.orEmpty(), city.orEmpty(),
                latitude.orEmpty(), longitude.orEmpty(), state.orEmpty(), zipcode.orEmpty()
            )
        },
        storeInfo = entity.storeInfo?.run {
            // Rebuilds the store info through the private store converter, in the order current,
            // default, list.
            StoreInfo(currentStore?.let(::toModel), defaultStore?.let(::toModel), storeList?.map(::toModel))
        },
        liquorLicense = entity.liquorLicense?.map { LiquorLicense(it.number, it.expirationDate) },
        authorizationInfoModel = entity.authorization?.run {
            // Groups become the network SDK's GroupsInfo, app then id.
            AuthorizationInfoModel(groups?.map { GroupsInfo(it.app, it.id) }, scope)
        },
        defaultVendor = entity.defaultVendor?.run { DefaultVendorModel(customerAccountId, id) },
        taxIds = entity.taxIds?.map { MultiContractTaxIdModel(it.type, it.value) }
    )

    /**
     * Copies the six store fields in order: id, vendorId, name, displayName, thumbnailUrl,
     * configurations. configurations is passed without conversion.
     */
    private fun toEntity(store: Store) =
        StoreEntity(store.id, store.vendorId, store.name, store.displayName, store.thumbnailUrl, store.configurations)

    /**
     * The reverse positional copy; a field added to Store needs the same place in both
     * constructors.
     */
    private fun toModel(store: StoreEntity) =
        Store(store.id, store.vendorId, store.name, store.displayName, store.thumbnailUrl, store.configurations)
}
