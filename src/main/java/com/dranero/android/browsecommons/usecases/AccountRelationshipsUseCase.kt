package com.dranero.android.browsecommons.usecases

import kotlinx.coroutines.flow.firstOrNull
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

    enum class RegisterStatus {
        UNKNOWN,
        REGISTER,
        PENDING
    }
}
