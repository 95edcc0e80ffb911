/*
 * Tracks an account-update flow. A non-null selection reports success to the listener.
 * updateLoading either shows a non-cancelable progress dialog or tears it down, and a counting
 * idling resource marks that busy period for Espresso tests. The dialog is created lazily, reused
 * while loading, then dismissed and dropped so the next show builds a fresh one.
 */
package unnamed

import android.content.Context
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.tapwiser.argentina.R

class AccountSelectionInteractor(
    private val accountDidUpdate: AccountSelectionListener,
) {

    /**
     * Null until first requested, and reset to null once loading ends.
     */
    private var loadingDialog: LoadingDialog? = null

    private val idlingResource: CountingIdlingResource = CountingIdlingResource("AccountSelectionInteractor", false)

    // region Selection

    fun onAccountSelected(accountSelected: SelectedAccount?) {
        // A null selection is ignored, so the listener hears nothing.
        if (accountSelected != null) accountDidUpdate.accountUpdatedSuccessfully()
    }

    // endregion

    // region Loading

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialog ?: LoadingDialog().also { loadingDialog = it }
    }

    fun showUpdatingAlert(context: Context) {
        getLoadingDialog().setUp(
            context = context,
            progressMessage = context.getString(
                R.string.alerts_alertUpdating,
                context.getString(com.dranero.android.beerrecommender.R.string.bees_app_name)
            ),
            isCancelable = false
        )
        getLoadingDialog().show()
    }

    fun updateLoading(showLoading: Boolean, context: Context) {
        if (showLoading) {
            idlingResource.increment()
            showUpdatingAlert(context = context)
        } else {
            // The guard keeps the counter from going below zero, which CountingIdlingResource
            // rejects with an exception, when loading is turned off more often than on.
            if (!idlingResource.isIdleNow) {
                idlingResource.decrement()
            }
            accountDidUpdate.onLoadingDismissed()
            getLoadingDialog().dismiss()
            // Dropping the reference makes the next getLoadingDialog call build a new dialog.
            loadingDialog = null
        }
    }

    // endregion

    interface AccountSelectionListener {
        fun onLoadingDismissed()

        fun accountUpdatedSuccessfully()
    }
}
