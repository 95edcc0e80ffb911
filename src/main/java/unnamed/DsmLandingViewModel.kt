package unnamed

import androidx.lifecycle.ViewModel
import com.dranero.android.accessmanagement.iam.IAMActions

/** The view model of the DSM sign-in landing screen, over the sign-in actions. */
class DsmLandingViewModel(
    private val iamActions: IAMActions,
    private val sdkLogs: AnalyticsLogger,
) : ViewModel()
