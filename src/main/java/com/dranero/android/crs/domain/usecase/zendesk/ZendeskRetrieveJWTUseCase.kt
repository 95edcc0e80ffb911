package com.dranero.android.crs.domain.usecase.zendesk

import com.dranero.android.crs.repository.zendesk.ZendeskRepository

/**
 * The chat's sign-in token of an account, from the support's token service.
 */
class ZendeskRetrieveJWTUseCase(private val zendeskRepository: ZendeskRepository) {

    suspend fun retrieveJWT(accountId: String): String = zendeskRepository.zendeskApi.getAuthToken(accountId).token
}
