package unnamed

import com.dranero.android.beesdatasource.datasource.accountinfo.models.firebaseremoteconfig.AccountInfoConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import org.koin.java.KoinJavaComponent
import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportConfigs as SupportRemoteConfigs

/**
 * The app's remote configs as the support feature's session takes them. The settings: the ratings'
 * base URL is the my-account config's BFF host; the app's configs hold no help-center, contact or
 * hours values, so those stay unset (the feature's defaults). The flags: the session's flags are
 * kept under lost names (CustomerSupportState); the screens read the other support flags by name from
 * the remote config (FeatureToggles). P (the review's new design) and Aa (the Hexa attach buttons) are
 * the forms' Hexa design, the support configuration's hexaDsmEnabled.
 */
class CustomerSupportConfigsMapper {

    private val myAccountConfigs: MyAccountConfigs
        get() = KoinJavaComponent.get<MyAccountRepository>(MyAccountRepository::class.java).configs

    fun map(
        myAccountConfigs: MyAccountConfigs,
        accountInfoConfigs: AccountInfoConfigs,
        customerSupportConfigs: SupportRemoteConfigs
    ): CustomerSupportState = CustomerSupportState(
        enabledP = customerSupportConfigs.hexaDsmEnabled,
        enabledAa = customerSupportConfigs.hexaDsmEnabled
    )

    operator fun invoke(): CustomerSupportConfigs =
        CustomerSupportConfigs(ratingBaseUrl = myAccountConfigs.bffHostUrl)
}
