package unnamed

import android.content.Context
import org.koin.java.KoinJavaComponent

/**
 * Starts the support feature before its home is shown: the context it keeps, and its session (user,
 * address, locale, settings, flags, token), which the host's support adapter loads from the app and
 * puts in CheckoutCache (CustomerSupportDataSource).
 */
suspend fun initCustomerSupport(context: Context) {
    AppContextHolder.init(context)
    KoinJavaComponent.get<CustomerSupportDataSource>(CustomerSupportDataSource::class.java).load()
}
