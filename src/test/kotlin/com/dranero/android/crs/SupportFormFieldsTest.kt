/*
 * Tests a new request through the real screens: from a plain AppCompatActivity,
 * CustomerSupportSectionNavigation.open with key 3 leads to CustomerSupportSectionActivity, whose
 * first category and then first sub-category are tapped. The form's fields container is then read
 * in order, filled, and validated through the fragment's shared view model, and the ticket is
 * submitted. The ticket is then fetched back through TicketDetailsRepository. Every wait goes
 * through awaitOn, which also runs pending fragment transactions, so fragments added by a click
 * have views before they are read.
 */
package com.dranero.android.crs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.dranero.android.crs.features.dynamicforms.ui.NewSubCategoryFormsFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import com.dranero.android.crs.repository.ticketdetails.TicketDetailsRepository
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dranero.android.crs.common.extensions.ApiResult
import unnamed.CheckoutCache
import unnamed.CustomDropdownField
import unnamed.CustomerSupportConfiguration
import unnamed.RadioOptionsField
import unnamed.ServiceLocator
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import unnamed.TicketRepository
import unnamed.TicketSubmitter
import unnamed.UserModel
import java.util.Locale

/**
 * A new request's form as the section shows it (key 3: a category, a sub-category, then its form):
 * the field factory's views of the sub-category's fields, in their order; the option "Refund them"
 * opens its child field below it; the filled form is sent as the review sends it, and the backend
 * keeps the ticket with the values of the fields.
 */
@RunWith(RobolectricTestRunner::class)
class SupportFormFieldsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Idles the main looper and commits pending fragment transactions up to 400 times, 20 ms apart
     * (about eight seconds); returns the first non-null read or throws.
     */
    private fun <T> awaitOn(screen: AppCompatActivity, read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.supportFragmentManager.executePendingTransactions()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown in time")
    }

    /**
     * The RecyclerView creates child rows only during layout, so it is measured and laid out at
     * 1080 by 1920 before its first row is taken.
     */
    private fun RecyclerView.firstRow(): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return getChildAt(0)
    }

    @Test
    fun theFormShowsItsFieldsTakesTheirValuesAndIsSent() {
        runBlocking {
            // The user, the remote-config default and the checkout cache are all set before the
            // section is opened.
            GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        val defaults = remoteConfigDefaults(app.application)
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"entityFormsEnabled": true}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        CheckoutCache.putConfig(
            CustomerSupportConfiguration(UserModel("user-1", "", "acc-1", "Bar Ana", "acc-1"), null, Locale.US, null, null, null, null)
        )

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CustomerSupportSectionNavigation.open(host, 3)
        // The intent started by open() is followed until the section activity is built; !! fails
        // the test if it never appears.
        val section = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(CustomerSupportSectionActivity::class.java)!!
        // The wait lasts until the categories list has items; the first row's container must be
        // enabled before it is clicked.
        awaitOn(section) { section.findViewById<RecyclerView>(R.id.categoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            .firstRow().findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()
        awaitOn(section) {
            (section.subCategoriesPreviewFragment.takeIf { it.isAdded } as NewSubCategoryFormsFragment?)?.view
                ?.findViewById<RecyclerView>(R.id.subCategoriesRecycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }.firstRow().findViewById<View>(R.id.categoryContainer).also { assertTrue(it.isEnabled) }.performClick()

        val fields = awaitOn(section) {
            section.dynamicFormsNewTicketFragment.view?.findViewById<LinearLayout>(R.id.fieldsContainer)?.takeIf { it.childCount > 0 }
        }
        // Lists the componentId of each child in container order; every child must be a
        // CustomField.
        fun shown() = (0 until fields.childCount).map { (fields.getChildAt(it) as CustomField).componentId }
        // Field 103 is not shown before its parent option is picked.
        assertEquals(listOf("101", "102", "104"), shown())
        assertEquals("Which products are missing?", (fields.getChildAt(0) as CustomField).title)

        (fields.getChildAt(0) as CustomTextField).findViewById<EditText>(R.id.etInput).setText("Two cases of Lager")
        // Checking the button at index 1 picks "Refund them", which adds field 103.
        val resolution = fields.getChildAt(1) as RadioOptionsField
        (resolution.findViewById<RadioGroup>(R.id.cofOptions).getChildAt(1) as RadioButton).isChecked = true
        // Waits until 103 appears between 102 and 104.
        awaitOn(section) { shown().takeIf { it == listOf("101", "102", "103", "104") } }
        val refundTo = fields.getChildAt(2) as CustomDropdownField
        // Selects the second option of field 103.
        refundTo.findViewById<DropdownCustomView>(R.id.dropdown).setSelectedItem(refundTo.field!!.options[1])

        val form = SharedViewModelInstance.get(section.dynamicFormsNewTicketFragment)
        // Every child of the container is validated; an empty visibleFields means no required
        // field is left unfilled.
        form.validateFormFields((0 until fields.childCount).map { fields.getChildAt(it) })
        assertEquals(emptyList<CustomField>(), form.visibleFields.value)
        val sent = runBlocking { TicketSubmitter(GlobalContext.get().get<TicketRepository>()).submitTicket(form.buildTicketRequest(emptyList(), null, null)) }!!
        assertEquals(sent.message, StatusResource.SUCCESS, sent.statusResource)

        val details = runBlocking {
            var newest = ""
            // The first history entry is taken as the newest ticket, and its id is used to fetch
            // the details.
            GlobalContext.get().get<TicketHistoryUseCase>().listTicketHistories(onSuccess = { newest = it.first().id }, onError = { throw it })
            TicketDetailsRepository(ServiceLocator.ticketDetailsApi(), ServiceLocator.ticketPublicCommentsApi()).retrieveTicketDetails(newest)
        } as ApiResult.Success
        assertEquals("Two cases of Lager", details.data.second.description)
        // Field 102 is stored with the option's value "refund", not its label, and 103 is stored
        // with "bank".
        assertEquals(
            listOf("101" to "Two cases of Lager", "102" to "refund", "103" to "bank"),
            details.data.second.fields.map { it.name to it.value }
        )
    }
}
