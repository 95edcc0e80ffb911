/*
 * Merges a general config flag and a membership config flag into one Boolean, and treats any
 * failure as false.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.datasource.membershiphexadsm.repository.MembershipHexaDsmRepository

class HexaDsmConfigChecker(
    private val membershipHexaDsmRepository: MembershipHexaDsmRepository,
    private val generalRepository: GeneralRepository,
) {

    fun isHexaDsmPersonalInfoEnabled(): Boolean {
        // Because of &&, the membership configs are read only when hexaDsmEnabled is true.
        // runCatching turns an exception from either repository into false.
        return runCatching {
            generalRepository.getConfigs().hexaDsmEnabled && membershipHexaDsmRepository.configs.isHexaDsmAccountHubPersonalInformationEnabled
        }.getOrDefault(false)
    }
}
