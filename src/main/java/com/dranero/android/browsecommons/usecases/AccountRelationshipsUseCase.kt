package com.dranero.android.browsecommons.usecases

import kotlinx.coroutines.flow.firstOrNull
import unnamed.RelationshipItem
import unnamed.RelationshipSearchSource

/**
 * The current account's relationships with vendors (partner stores) and its registration status
 * with them.
 */
class AccountRelationshipsUseCase(
    private val relationshipSearchSource: RelationshipSearchSource
) {

    suspend fun hasAccountRelationships(): Boolean =
        relationshipSearchSource.searchRelationships().firstOrNull().orEmpty().isNotEmpty()

    /** The current account's relationship with its vendor (the first one found), null when it has none. */
    suspend fun getAccountRelationship(): RelationshipItem? =
        relationshipSearchSource.searchRelationships().firstOrNull()?.firstOrNull()

    /**
     * The registration status that a relationship type gives: no relationship asks to register, a
     * customer needs nothing, any other type is a registration still pending.
     */
    fun getRegisterStatus(type: String?): RegisterStatus = when (type) {
        null -> RegisterStatus.REGISTER
        CUSTOMER -> RegisterStatus.UNKNOWN
        else -> RegisterStatus.PENDING
    }

    enum class RegisterStatus {
        UNKNOWN,
        REGISTER,
        PENDING
    }

    private companion object {
        const val CUSTOMER = "CUSTOMER"
    }
}
