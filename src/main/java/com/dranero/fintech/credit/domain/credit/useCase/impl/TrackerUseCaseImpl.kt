/*
 * Sends a statement download event to Segment with the current account id and the statement's date
 * and vendor id. Each of these becomes an empty string when null.
 */
package com.dranero.fintech.credit.domain.credit.useCase.impl

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.runBlocking
import unnamed.StatementItem
import unnamed.TrackerUseCase

/** The legacy credit screen's Segment events, with the account they happen on. */
class TrackerUseCaseImpl(
    private val sdkTracking: SDKAnalyticsDI,
    private val userRepository: UserRepository,
) : TrackerUseCase {

    override fun trackStatementDownload(statementItem: StatementItem) {
        // runBlocking makes this call wait on its thread until the repository returns the account
        // id.
        val properties = hashMapOf<String, Any>(
            "account_id" to runBlocking { userRepository.getCurrentAccountId() }.orEmpty(),
            "statement_date" to statementItem.date.orEmpty(),
            "vendor_id" to statementItem.vendorId.orEmpty(),
        )
        // With no Segment client, the event is dropped.
        sdkTracking.segment()?.track("Credit Statement Downloaded", properties)
    }
}
