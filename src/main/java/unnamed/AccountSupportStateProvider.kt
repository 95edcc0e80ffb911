/*
 * Builds a CustomerSupportState from the current configs of three repositories. It hands them to
 * the mapper only when both the my-account and the account-info configs are non-null, and
 * otherwise returns a default state.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.accountinfo.repository.AccountInfoRepository
import com.dranero.android.beesdatasource.datasource.customersupport.repository.CustomerSupportRepository
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository

class AccountSupportStateProvider(
    configRepository: MyAccountRepository,
    accountConfigsRepository: AccountInfoRepository,
    customerSupportConfigsMapper: CustomerSupportConfigsMapper,
    customerSupportRepository: CustomerSupportRepository,
) {

    private val myAccountRepository = configRepository
    private val accountInfoRepository = accountConfigsRepository
    private val customerSupportConfigsMapper = customerSupportConfigsMapper
    private val customerSupportRepository = customerSupportRepository

    fun mapState(): CustomerSupportState {
        // All three configs are read fresh on each call, so the result reflects the repositories
        // at that moment.
        val myAccountConfigs = myAccountRepository.configs
        val accountInfoConfigsState = accountInfoRepository.getConfigs()
        val configsStateConfigurations = customerSupportRepository.configs

        // The customer-support configs are not part of this check, so the mapper receives them
        // whatever they hold.
        return if (myAccountConfigs != null && accountInfoConfigsState != null) {
            customerSupportConfigsMapper.map(
                myAccountConfigs,
                accountInfoConfigsState,
                configsStateConfigurations
            )

        } else {
            CustomerSupportState()
        }
    }
}
