/*
 * Drives the pickup-date view model through fetch, select and confirm intents, using the
 * checkout's Koin definitions and a signed-in account. Every test starts with pickupStep, which
 * resolves a new view model, asks it for a vendor's dates and idles the main looper until loading
 * ends. The tracker object logs each analytics call as a label in tracked, and the tests assert
 * those labels and their order. One test also saves the confirmed pickup and reads it back through
 * the configuration use case's cache.
 */
package com.dranero.android.checkout

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.checkout.core.di.PickupDateFetchingUseCaseFactory
import com.dranero.android.checkout.core.di.PickupDateProviderFactory
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.pickup.PickupResource
import com.dranero.android.checkout.viewmodel.PickupDateViewModel
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.sdk.SdkKoinRule
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.PickupDateDataProvider
import unnamed.PickupDateFetchingUseCase

/**
 * The pickup-date step of the checkout: the vendor's pickup days from the backend stand-in, through
 * the checkout's Koin definitions of its provider and use case, and the pickup view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickupDateTest {

    /** What the step reports, in order (the checkout's tracker itself is not in the build). */
    private val tracked = mutableListOf<String>()

    /**
     * Each override appends a fixed label, and the expected lists below rely on this mapping.
     * trackFieldChange carries the date being replaced, and payment failures are not recorded.
     */
    private val tracker = object : AnalyticsTracker {
        override fun trackError(cartId: String, vendorId: String) { tracked += "first date" }
        override fun trackAction(cartId: String, vendorId: String) { tracked += "dates shown" }
        override fun trackFieldChange(cartId: String, vendorId: String, currentDate: String) { tracked += "changed from $currentDate" }
        override fun trackFieldFocus(cartId: String, vendorId: String) { tracked += "confirmed" }
        override fun trackPaymentFailure(errorSource: String, cartId: String, errorCode: String, errorMessage: String) {}
    }

    /**
     * FetchConfigurationUseCase is a single, so the instance fetched later in a test is the one
     * Koin shares. The view model is a factory, so each pickupStep gets a new one with no earlier
     * selection.
     */
    private val checkoutDefinitions = module {
        single { fetchConfigurationUseCase() }
        single { AppLogger() }
        factory<PickupDateDataProvider>(definition = PickupDateProviderFactory)
        factory<PickupDateFetchingUseCase>(definition = PickupDateFetchingUseCaseFactory)
        // As the checkout's view-model module declares it.
        factory { PickupDateViewModel(get(), get(), tracker) }
    }

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + checkoutDefinitions, withBackend = true)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
    }

    /**
     * Waits at most 500 rounds of idling plus a 10 ms sleep. On timeout it returns quietly,
     * leaving the failure to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The step waits only for Loading to end, so the state may be Success or Error. A non-null
     * chosen date is checked against the dates the vendor offers.
     */
    private fun pickupStep(vendorId: String = "vendor-1", chosen: PickupDate? = null): PickupDateViewModel {
        val pickup = app.koin.get<PickupDateViewModel>()
        pickup.intent(PickupDateViewModel.Intent.FetchData(PickupDateConfig("cart-1", "acc-1", vendorId, chosen)))
        idleUntil { pickup.currentState.pickupState != PickupResource.Loading }
        return pickup
    }

    @Test
    fun `the shopper picks one of the vendor's pickup days and confirms it with the place`() {
        val pickup = pickupStep()

        val state = pickup.currentState
        assertEquals(PickupResource.Success, state.pickupState)
        assertEquals("Northbrew depot", state.location!!.name)
        // The dates come grouped, so they are flattened. Four dates are expected, all on Tuesdays
        // or Fridays.
        val days = state.pickupDateList.flatMap { it.listOfDates }
        assertEquals(4, days.size)
        assertTrue(days.all { LocalDate.parse(it.pickupDate).dayOfWeek in setOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY) })
        // The button stays disabled until a date is picked.
        assertEquals(State.DISABLED, state.buttonState)

        // Selection updates state synchronously, and exactly the picked date is flagged.
        pickup.intent(PickupDateViewModel.Intent.UpdateSelectedPickupDate(days[1]))
        assertEquals(State.DEFAULT, pickup.currentState.buttonState)
        assertEquals(listOf(days[1].pickupDate), pickup.currentState.pickupDateList.flatMap { it.listOfDates }.filter { it.selected }.map { it.pickupDate })

        val effects = mutableListOf<PickupDateViewModel.SideEffect>()
        // The Unconfined collector starts on this thread right away, so it is subscribed before
        // Confirm emits. It is cancelled once the effect arrives, so it does not outlive the test.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { pickup.effectFlow.collect { effects += it } }
        pickup.intent(PickupDateViewModel.Intent.Confirm)
        idleUntil { effects.isNotEmpty() }
        collecting.cancel()

        val result = effects.single() as PickupDateViewModel.SideEffect.FinishWithResult
        assertEquals(days[1].pickupDate, result.pickupDate!!.pickupDate)
        assertEquals("Northbrew depot", result.pickupLocation!!.name)
        // Three calls in order: the dates shown on load, trackError's "first date" on the first
        // pick, and trackFieldFocus on Confirm.
        idleUntil { tracked.size == 3 }
        assertEquals(listOf("dates shown", "first date", "confirmed"), tracked)

        pickup.intent(PickupDateViewModel.Intent.SavePickupInfoInCache(PickupInfo(result.pickupLocation, result.pickupDate)))
        // The checkout reads it for the account it has loaded.
        val configuration = app.koin.get<FetchConfigurationUseCase>()
        // The cache is read for the loaded account, so fetchAccount must run before getCache.
        runBlocking { configuration.fetchAccount() }
        val kept = configuration.getCache("vendor-1").pickupInfo
        assertEquals(days[1].pickupDate, kept?.pickupDate?.pickupDate)
    }

    @Test
    fun `a day chosen before stays chosen while the vendor still offers it`() {
        val offered = pickupStep().currentState.pickupDateList.first().listOfDates.first()

        // The date offered by an earlier fetch is passed back as the previous choice, so it stays
        // selected and the button is enabled.
        val pickup = pickupStep(chosen = PickupDate(offered.pickupDate))

        assertEquals(offered.pickupDate, pickup.currentState.selectedPickupDate!!.pickupDate)
        assertEquals(State.DEFAULT, pickup.currentState.buttonState)
    }

    @Test
    fun `a day chosen before that is no longer offered is dropped and cannot be confirmed`() {
        // Three days ago is never among the future dates offered, so the earlier choice is dropped
        // and no date is flagged.
        val pickup = pickupStep(chosen = PickupDate(LocalDate.now().minusDays(3).toString()))

        assertNull(pickup.currentState.selectedPickupDate)
        assertEquals(State.DISABLED, pickup.currentState.buttonState)
        assertTrue(pickup.currentState.pickupDateList.flatMap { it.listOfDates }.none { it.selected })
    }

    @Test
    fun `changing the day reports the day it replaces`() {
        val pickup = pickupStep()
        val days = pickup.currentState.pickupDateList.flatMap { it.listOfDates }

        pickup.intent(PickupDateViewModel.Intent.UpdateSelectedPickupDate(days[0]))
        // The second pick reports the date it replaces, making the third label "changed from" the
        // first date; selection then holds only days[2].
        pickup.intent(PickupDateViewModel.Intent.UpdateSelectedPickupDate(days[2]))
        idleUntil { tracked.size == 3 }

        assertEquals("changed from ${days[0].pickupDate}", tracked.last())
        assertEquals(days[2].pickupDate, pickup.currentState.selectedPickupDate!!.pickupDate)
    }

    @Test
    fun `a vendor without a pickup place shows the error`() {
        // vendor-2 has no pickup place, so loading ends in Error with no dates.
        val pickup = pickupStep(vendorId = "vendor-2")

        assertEquals(PickupResource.Error, pickup.currentState.pickupState)
        assertTrue(pickup.currentState.pickupDateList.isEmpty())
    }
}
