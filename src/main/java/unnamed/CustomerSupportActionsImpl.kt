package unnamed

import android.app.Activity
import androidx.core.os.bundleOf
import com.dranero.android.beesdatasource.datasource.customersupport.repository.MyAccountRepository
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import com.dranero.android.ratings.config.RatingService
import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.enums.EntryMethod

/**
 * The app's side of the customer-support actions: a ticket is rated through the app's rating
 * service, on the rating host of the my-account configs.
 */
class CustomerSupportActionsImpl(private val accountRepository: MyAccountRepository) : CustomerSupportActions {

    override fun rateService(activity: Activity, serviceId: String, subject: String, origin: String) {
        RatingService.initRatingService(
            bundleOf(
                "base_url" to accountRepository.configs.bffHostUrl.orEmpty(),
                "useCaseType" to UseCaseType.TICKET,
                "useCaseId" to serviceId,
                "entryMethod" to EntryMethod.findByType(origin)
            )
        )
    }
}
