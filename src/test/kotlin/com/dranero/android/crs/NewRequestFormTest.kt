/*
 * Tests a new support request end to end through DynamicFormsNewTicketSharedViewModel, which is
 * built by hand from parts resolved from Koin. The test reads categories, selects category 1,
 * reads its sub-categories, selects 11, and receives the form's fields. Views are built for those
 * fields the way viewOf does it and passed to validateFormFields, which lists the unfilled
 * required fields in visibleFields. After the text is typed and a radio button is checked, the
 * request is built, submitted through TicketSubmitter, and read back as the first entry of the
 * ticket history. Each asynchronous step is awaited with awaitOn, which idles the main looper.
 */
package com.dranero.android.crs

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.history.TicketHistoryModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CheckoutCache
import unnamed.CustomFieldListener
import unnamed.CustomRadioButtonField
import unnamed.CustomerSupportConfiguration
import unnamed.DynamicFormsDataSource
import unnamed.DynamicFormsGetFieldsUseCase
import unnamed.OrderRepository
import unnamed.SubCategoryRepositoryRouter
import unnamed.TicketRepository
import unnamed.TicketSubmitter
import unnamed.UserModel
import java.util.Locale

/**
 * A new support request through the form's shared view model, on the support modules as the app
 * loads them (CustomerSupportActionsDI through SdkActionsModules) and the backend stand-in: the
 * categories, a category's sub-categories, the sub-category's form; the form is refused while a
 * required field is empty, then sent, and the request is the newest ticket of the history.
 */
@RunWith(RobolectricTestRunner::class)
class NewRequestFormTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Gives the built views a context that is a CustomFieldListener and drops their changes, since
     * this test reads results through the view model.
     */
    private class FormScreen(base: Context) : ContextWrapper(base), CustomFieldListener {
        override fun customFieldChange(customField: CustomField, result: Any?) = Unit
    }

    /**
     * Resolves from the global Koin container by the reified type, or by the inferred parameter
     * type when used as a constructor argument.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Idles the main looper up to 200 times, 20 ms apart (about four seconds), and returns the
     * first non-null read; otherwise it throws.
     */
    private fun <T> awaitOn(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    /** The form's view of a field, as the form screen builds it. */
    private fun viewOf(field: Field, screen: Context): View = when (field.type) {
        "radiobutton" -> CustomRadioButtonField(screen).apply {
            componentId = field.id
            isOptional = !field.required
            addView(RadioGroup(screen).apply {
                field.options.forEach { option -> addView(RadioButton(screen).apply { tag = option; text = option.label }) }
            })
        }
        else -> CustomTextField(screen).withComponentId(field.id).withOptional(!field.required)
    }

    @Test
    fun aFilledFormBecomesTheNewestTicket() {
        val defaults = remoteConfigDefaults(app.application)
        // entityFormsEnabled is switched on under prod.configs before the view model is built.
        defaults["customer_support_configuration"] =
            """{"prod": {"enabled": true, "endpoints": {}, "configs": {"entityFormsEnabled": true}}}"""
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        runBlocking {
            koin<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = "acc-1")))
        }
        // The checkout cache gets a configuration for the same user and account acc-1 that is
        // stored in the database.
        CheckoutCache.putConfig(
            CustomerSupportConfiguration(UserModel("user-1", "", "acc-1", "Bar Ana", "acc-1"), null, Locale.US, null, null, null, null)
        )
        val form = DynamicFormsNewTicketSharedViewModel(
            ProviderContext(),
            com.dranero.android.crs.domain.usecase.dynamicforms.DynamicFormsNewTicketUseCase(koin(), ProviderContext()),
            DynamicFormsDataSource(koin(), koin(), koin()),
            SubCategoryRepositoryRouter(koin(), koin(), koin()),
            DynamicFormsGetFieldsUseCase(koin(), koin(), koin()),
            InvoiceServiceUseCase(koin<OrderRepository>()),
        )

        form.getCategories(newFlow = true)
        // Waits for any result that is no longer LOADING; an error result then fails at payload!!.
        val categories = awaitOn { form.categoriesResult.value?.takeIf { it.statusResource != StatusResource.LOADING } }
        assertEquals(listOf("My order", "Equipment", "My account"), categories.payload!!.categories.map { it.label })

        // The category id is set before the sub-categories are requested.
        form.setFieldsSelection(1L)
        form.getSubCategories(newFlow = true)
        // Only a SUCCESS result ends this wait.
        val subCategories = awaitOn { form.subCategoriesResult.value?.takeIf { it.statusResource == StatusResource.SUCCESS } }
        assertEquals(listOf("Missing items", "Damaged products"), subCategories.payload!!.map { it.label })

        form.setSubCategorySelection(11L)
        val fields = awaitOn { form.fieldsList.value }
        // Of the form's fields, exactly 101 and 102 are required.
        assertEquals(listOf("101", "102"), fields.filter { it.required }.map { it.id })

        val screen = FormScreen(app.application)
        // Attachment fields get no view and are not validated.
        val views = fields.filter { it.type != "attachment" }.map { viewOf(it, screen) }
        form.validateFormFields(views)
        // With nothing entered, both required fields are listed as unfilled.
        assertEquals(listOf("101", "102"), form.visibleFields.value!!.map { it.componentId })

        (views[0] as CustomTextField).findViewById<EditText>(unnamed.R.id.etInput).setText("Two cases of Lager")
        (((views[1] as ViewGroup).getChildAt(0) as RadioGroup).getChildAt(1) as RadioButton).isChecked = true
        form.validateFormFields(views)
        // With the text typed and the second radio button checked, nothing is left unfilled.
        assertTrue(form.visibleFields.value!!.isEmpty())

        val request = form.buildTicketRequest(emptyList(), null, null)
        // The !! fails the test if the submitter returns null, and the result's message is shown
        // if the status is not SUCCESS.
        val sent = runBlocking { TicketSubmitter(koin<TicketRepository>()).submitTicket(request) }!!
        assertEquals(sent.message, StatusResource.SUCCESS, sent.statusResource)

        var newest: TicketHistoryModel? = null
        // The first history entry is taken as the newest ticket, and onError rethrows so that a
        // failure ends the test.
        runBlocking { koin<TicketHistoryUseCase>().listTicketHistories(onSuccess = { newest = it.first() }, onError = { throw it }) }
        assertEquals("Missing items", newest!!.subject)
        assertEquals("OPEN", newest!!.status)
    }
}
