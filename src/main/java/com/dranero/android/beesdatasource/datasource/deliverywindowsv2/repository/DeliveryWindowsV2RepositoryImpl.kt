package com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deliverywindowsv2.remote.DeliveryWindowsV2Service
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import java.time.LocalDate

/**
 * Reads the current account's delivery windows from the service; errors of the service reach the
 * caller.
 */
class DeliveryWindowsV2RepositoryImpl(
    private val service: DeliveryWindowsV2Service,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository
) : DeliveryWindowsV2Repository {

    /** The latest window's date; with no window, today (stock is then counted for today). */
    override suspend fun getLatestDeliveryDate(): String {
        val windows = service.getDeliveryWindows(
            browseFirebase.getEndpoints().deliveryWindows,
            userRepository.getCurrentAccountId().orEmpty()
        ).deliveryWindows.orEmpty()
        return windows.mapNotNull { it.deliveryDate?.let(LocalDate::parse) }.maxOrNull()?.toString()
            ?: LocalDate.now().toString()
    }
}
