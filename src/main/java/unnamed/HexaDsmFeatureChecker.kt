/*
 * Reads two feature flags from repositories, treating any exception as disabled.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository.MembershipHexaDsmRepository

class HexaDsmFeatureChecker(
    private val membershipHexaDsmRepository: MembershipHexaDsmRepository,
    private val generalRepository: GeneralRepository,
) {
    val isHexaDsmEnabled
        get() = runCatching { generalRepository.getConfigs().hexaDsmEnabled }.getOrDefault(false) && isAccountHubEnabled

    val isAccountHubEnabled
        get() = runCatching { membershipHexaDsmRepository.configs.isHexaDsmAccountHubServicesEnabled }.getOrDefault(false)
}
