/*
 * ViewModel that forwards payment web view events to an optional tracker and does nothing when
 * that tracker is null. The locale is read once at construction. The success and failure calls
 * each stamp their event with that locale, formatted by the LocaleFormatter.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import java.util.Locale

internal class PaymentTrackingViewModel(
    private val dateFormatProvider: LocaleFormatter,
    beesConfigurationRepository: BeesConfigurationRepository,
    private val paymentTracker: WebViewPaymentTracker?
) : ViewModel() {

    /**
     * Read only once, so a later locale change in the repository does not reach events tracked by
     * this instance.
     */
    private val locale: Locale = beesConfigurationRepository.getLocale()

    /**
     * Every event passed here is tracked as a web view cancellation.
     */
    fun trackPaymentEvent(category: String?, action: String?, label: String?, country: String?) {
        paymentTracker?.trackWebViewCanceled(category, action, label, country)
    }

    fun trackPaymentSuccess(
        paymentOption: String?,
        paymentProvider: String,
        total: Double?,
        screenName: String?,
        referrer: String?,
        url: String?
    ) {
        // A success is reported through the tracker's web view start event, with the formatted
        // locale passed just before url.
        paymentTracker?.trackWebViewStarted(
            paymentOption,
            total,
            paymentProvider,
            screenName,
            referrer,
            dateFormatProvider.formatLocale(locale),
            url
        )
    }

    fun trackPaymentFailed(
        paymentOption: String?,
        paymentProvider: String,
        total: Double?,
        failureReason: String?,
        screenName: String?,
        referrer: String?,
        url: String?
    ) {
        // Failure fields are bundled into a PaymentGatewayRequestFailedParams, with the formatted
        // locale placed between referrer and url.
        paymentTracker?.trackWebViewRequestFailed(
            PaymentGatewayRequestFailedParams(
                paymentOption,
                paymentProvider,
                total,
                failureReason,
                screenName,
                referrer,
                dateFormatProvider.formatLocale(locale),
                url
            )
        )
    }
}
