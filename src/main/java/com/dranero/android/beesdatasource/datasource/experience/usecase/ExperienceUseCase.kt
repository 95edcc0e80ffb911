package com.dranero.android.beesdatasource.datasource.experience.usecase

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/**
 * Turns a link to an experience (a banner's or a deeplink's `?target=…&path=…`) into the address of
 * the experience's page, which the app opens in its web view.
 */
interface ExperienceUseCase {
    fun getExperienceUrl(link: String): Flow<Uri>
}
