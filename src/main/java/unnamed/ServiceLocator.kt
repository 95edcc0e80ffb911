/*
 * Builds each customer-support Retrofit service on request from the ServiceFactoryDI held by Koin,
 * and hands out Koin lookups as Suppliers. Nothing is cached here. Every accessor call goes back
 * through Koin and the factory, so Koin must be started before the first call.
 */
package unnamed

import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import java.util.function.Supplier
import kotlin.reflect.KClass
import org.koin.java.KoinJavaComponent

/**
 * The customer-support services, each built when asked for on the app's service factory
 * (base URL from the network settings).
 */
object ServiceLocator {

    /**
     * Resolves the factory at call time and tags the Retrofit with the interface's simple name;
     * for OrderApi the tag is "ServiceLocator-OrderApi".
     */
    private fun <T> service(type: Class<T>): T =
        KoinJavaComponent.get<ServiceFactoryDI>(ServiceFactoryDI::class.java)
            .getRetrofit(ServiceFactoryParameters(tag = "ServiceLocator-${type.simpleName}"))
            .create(type)

    /**
     * Returns the object itself, so Java callers can reach it through an instance accessor.
     */
    fun getInstance(): ServiceLocator = this

    /**
     * What the support modules (loaded from the app's start) bind for [type].
     */
    fun getProvider(type: KClass<*>): Supplier<Any> = Supplier { KoinJavaComponent.get<Any>(type.java) }

    /**
     * This accessor and each one below go through service() on every call.
     */
    fun ticketHistoryApi(): TicketHistoryApi = service(TicketHistoryApi::class.java)

    fun assetApi(): TicketFormAssetsApi = service(TicketFormAssetsApi::class.java)

    fun orderApi(): OrderApi = service(OrderApi::class.java)

    fun entityApi(): TicketFormApi = service(TicketFormApi::class.java)

    fun dynamicFormsApi(): DynamicFormsApi = service(DynamicFormsApi::class.java)

    fun dynamicFormsApiV2(): DynamicFormsApiV2 = service(DynamicFormsApiV2::class.java)

    fun multiContractApi(): MultiContractApi = service(MultiContractApi::class.java)

    fun salesRepresentativesApi(): SalesRepresentativesApi = service(SalesRepresentativesApi::class.java)

    fun orderTicketApi(): OrderApiService = service(OrderApiService::class.java)

    fun zendeskApi(): ZendeskApi = service(ZendeskApi::class.java)

    fun ticketDetailsApi(): TicketDetailsApi = service(TicketDetailsApi::class.java)

    fun ticketPublicCommentsApi(): TicketCommentService = service(TicketCommentService::class.java)
}
