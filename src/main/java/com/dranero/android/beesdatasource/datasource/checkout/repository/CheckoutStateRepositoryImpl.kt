/*
 * Holds checkout choices in memory, one State per (vendorId, accountId) pair in a concurrent map.
 * Reads take the pair explicitly and store nothing, so an unknown pair gets a fresh default State.
 * Saves block on the user repository to find the current vendor and account, then change that
 * pair's State in place, creating it first if needed. Each interface property is a lambda, so
 * callers invoke it like a function, e.g. termsOfSales(vendorId, accountId).
 */
package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one [State] per vendor and account. A save goes to the current account (and its vendor)
 * that [UserRepository] reads; with no signed-in account it is dropped.
 */
class CheckoutStateRepositoryImpl(private val userRepository: UserRepository) : CheckoutStateRepository {

    /**
     * The fields are mutable so save can change one of them without replacing the map entry. The
     * defaults are what a read returns before any save, such as showUpcomingOrderPopup being true.
     */
    private data class State(
        var termsOfSales: Boolean = false,
        var confirmProceedToCheckoutWithoutDate: Boolean = false,
        var poNumber: String? = null,
        var poDate: Long? = null,
        var deliveryInstructions: String = "",
        var deliveryRange: String = "",
        var deliveryWindowId: String = "",
        // No delivery date chosen yet: -1, as the checkout reads it.
        var deliveryWindow: Long = -1L,
        var showUpcomingOrderPopup: Boolean = true,
        var pickupLocation: Location? = null,
        var pickupDate: PickupDate? = null,
        var paymentMethods: List<PaymentMethod> = emptyList()
    )

    private val states = ConcurrentHashMap<Pair<String, String>, State>()

    @Volatile
    private var orderCompleted = false

    /**
     * Example: after a save for (v1, a1), read(v1, a1) sees the change, while read(v2, a1) returns
     * defaults and adds nothing to the map.
     */
    private fun read(vendorId: String, accountId: String): State = states[vendorId to accountId] ?: State()

    private fun save(change: State.() -> Unit) {
        // runBlocking blocks the calling thread until both suspend reads finish. When either id is
        // missing, the block returns null and the save is dropped.
        val key = runBlocking {
            val vendorId = userRepository.getCurrentVendorId() ?: return@runBlocking null
            val accountId = userRepository.getCurrentAccountId() ?: return@runBlocking null
            vendorId to accountId
        } ?: return
        // getOrPut creates the State on the first save for this pair, and the change lambda then
        // runs with that State as its receiver.
        states.getOrPut(key) { State() }.change()
    }

    override val termsOfSales = { vendorId: String, accountId: String -> read(vendorId, accountId).termsOfSales }
    override val saveTermsOfSales = { value: Boolean -> save { termsOfSales = value } }
    override val confirmProceedToCheckoutWithoutDate =
        { vendorId: String, accountId: String -> read(vendorId, accountId).confirmProceedToCheckoutWithoutDate }
    override val saveConfirmProceedToCheckoutWithoutDate = { value: Boolean -> save { confirmProceedToCheckoutWithoutDate = value } }
    override val poNumberInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).poNumber }
    override val savePoNumberInMemory = { value: String -> save { poNumber = value } }
    override val poDateInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).poDate }
    override val savePoDateInMemory = { value: Long -> save { poDate = value } }
    override val deliveryInstructionsInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).deliveryInstructions }
    override val saveDeliveryInstructionsInMemory = { value: String -> save { deliveryInstructions = value } }
    override val deliveryRangeInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).deliveryRange }
    override val saveDeliveryRangeInMemory = { value: String -> save { deliveryRange = value } }
    override val deliveryWindowIdInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).deliveryWindowId }
    override val saveDeliveryWindowIdInMemory = { value: String -> save { deliveryWindowId = value } }
    override val deliveryWindowInMemory = { vendorId: String, accountId: String -> read(vendorId, accountId).deliveryWindow }
    override val saveDeliveryWindowInMemory = { value: Long -> save { deliveryWindow = value } }
    override val showUpcomingOrderPopupInMemory =
        { vendorId: String, accountId: String -> read(vendorId, accountId).showUpcomingOrderPopup }
    override val saveShowUpcomingOrderPopupInMemory = { value: Boolean -> save { showUpcomingOrderPopup = value } }

    override fun savePickupLocation(location: Location) = save { pickupLocation = location }

    override fun retrievePickupLocation(vendorId: String, accountId: String): Location? = read(vendorId, accountId).pickupLocation

    /**
     * "this." picks the State field, which the parameter of the same name shadows.
     */
    override fun savePickupDate(pickupDate: PickupDate) = save { this.pickupDate = pickupDate }

    override fun retrievePickupDate(vendorId: String, accountId: String): PickupDate? = read(vendorId, accountId).pickupDate

    override fun savePaymentMethodList(paymentMethods: List<PaymentMethod>) = save { this.paymentMethods = paymentMethods }

    /**
     * This only sets the volatile flag and leaves the map of states as it is.
     */
    override fun notifyOrderCompleted(completed: Boolean) {
        orderCompleted = completed
    }

    /**
     * Empties the map, so every later read returns defaults; orderCompleted keeps its value.
     */
    override fun clearAllData() = states.clear()
}
