/*
 * Tests the dynamic-form field components directly under Robolectric, with no screen or view
 * model: text fields, masks, typed values, dropdowns and their option adapter, options-field
 * equality, and the step indicator's hold on a screen. Each field is built on FormHost, a context
 * that is also a CustomFieldListener, so the changes a field reports pile up in its changes list,
 * and the tests read the newest with last(). The find and first helpers walk a field's view tree
 * to reach its inner EditText or DropdownCustomView, and type sets text through that EditText. The
 * adapter tests either recycle row views by hand or lay out a ListView, and read each row's check
 * icon through OptionItemBinding.
 */
package com.dranero.android.crs

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.crs.common.extensions.dynamicforms.formatAddress
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.CustomProgressIndicator
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.dranero.android.crs.features.dynamicforms.components.enum_.TextType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AddressModel
import unnamed.CustomDropdownField
import unnamed.CustomOptionsFieldView
import unnamed.CustomFieldListener
import unnamed.OptionItemBinding
import unnamed.OptionsAdapter
import unnamed.OptionsListener
import java.lang.ref.WeakReference

/**
 * The new-request form's field rules: when a text field (plain, masked, date, phone, decimal) or a
 * dropdown counts as filled, the value each sends with the request, and that every change is told to
 * the screen hosting the form.
 */
@RunWith(RobolectricTestRunner::class)
class FormFieldRulesTest {

    /** The form's screen: the fields tell it each change of their value. */
    private class FormHost(base: Context) : ContextWrapper(base), CustomFieldListener {
        /**
         * Holds the (field, value) pairs in the order the fields report them, so last() is the
         * newest change.
         */
        val changes = mutableListOf<Pair<CustomField, Any?>>()
        override fun customFieldChange(customField: CustomField, result: Any?) {
            changes += customField to result
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so each test starts with its own
     * empty host.
     */
    private val host = FormHost(ApplicationProvider.getApplicationContext())

    /**
     * Searches depth-first in pre-order. The view itself wins if it is of the kind; otherwise
     * children are searched in index order and the first match is returned; null when nothing in
     * the tree matches.
     */
    private fun <T : View> View.find(kind: Class<T>): T? = when {
        kind.isInstance(this) -> kind.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(kind) }
        else -> null
    }

    /**
     * Throws NullPointerException when no view of type T exists, which fails the test at the
     * lookup.
     */
    private inline fun <reified T : View> View.first(): T = find(T::class.java)!!

    /**
     * setText replaces the whole text, so the second type in the mask test turns "12345" into
     * "123456" instead of appending to it.
     */
    private fun CustomTextField.type(text: String) = first<EditText>().setText(text)

    @Test
    fun aRequiredTextFieldCountsOnceFilledAndTellsTheScreenEachValue() {
        val field = CustomTextField(host).withOptional(false).withTitle("What happened?", false)
        // An empty required field is invalid, and its value is null rather than an empty string.
        assertFalse(field.isValid())
        assertNull(field.getValue())

        field.type("Two cases missing")

        assertTrue(field.isValid())
        assertEquals("Two cases missing", field.getValue())
        // The typed text also reached the screen: the newest reported change pairs this field with
        // the same string.
        assertEquals(field to "Two cases missing", host.changes.last())
    }

    @Test
    fun anAddressLineOneWithoutThreePartsIsKeptAtTheStartOfTheFormattedAddress() {
        // With line one present it leads the result, "Main St 12, Recife, PE"; without it the
        // result starts at the city, with no leading separator.
        assertEquals("Main St 12, Recife, PE", AddressModel(addressLineOne = "Main St 12", city = "Recife", state = "PE").formatAddress())
        assertEquals("Recife, PE", AddressModel(city = "Recife", state = "PE").formatAddress())
    }

    @Test
    fun aMaskedFieldNeedsEveryRequiredSlot() {
        // Each '9' in the mask takes one typed digit and the '-' is inserted by the mask. Five
        // digits give "123-45" and leave the field invalid; six give "123-456" and make it valid.
        val field = CustomTextField(host).setMask("999-999")

        field.type("12345")
        assertEquals("123-45", field.getDescription2())
        assertFalse(field.isValid())

        field.type("123456")
        assertEquals("123-456", field.getDescription2())
        assertTrue(field.isValid())
    }

    @Test
    fun typedValuesAreSentInTheRequestsForm() {
        // Typed as dd/MM/yyyy, the value is sent as yyyy-MM-dd: "05/12/2026" becomes "2026-12-05".
        // "31/02/2026" names no real day, so the value is null.
        val date = CustomTextField(host).setTextType(TextType.DATE).setDatePattern("dd/MM/yyyy")
        date.type("05/12/2026")
        assertEquals("2026-12-05", date.getValue())
        date.type("31/02/2026")
        assertNull(date.getValue())

        val phone = CustomTextField(host).setTextType(TextType.PHONE)
        phone.type("+1 (555) 123-4567")
        // The plus sign, parentheses and hyphen are dropped, and the spaces between groups are
        // kept.
        assertEquals("1 555 1234567", phone.getValue())

        val decimal = CustomTextField(host).setTextType(TextType.DECIMAL)
        decimal.type("1.234,56")
        // The dot is read as a grouping mark and the comma as the decimal mark, so "1.234,56" is
        // sent as "1234.56".
        assertEquals("1234.56", decimal.getValue())
    }

    @Test
    fun aDropdownCountsOnlyWithARealOptionPicked() {
        val options = arrayOf(
            Options(1L, "Deliver them", false, value = "deliver", tagValue = "deliver_tag"),
            Options(2L, "Refund them", false, value = "refund", tagValue = "refund_tag"),
        )
        val form = Field(
            id = "102", placeholder = "Choose", placeholderMapping = null, hint = null, title = "Resolution",
            subCategoryId = "11", type = "dropdown", position = 2, options = options, required = true,
        )
        val dropdown = CustomDropdownField(host).withPlaceholder("Choose").withOptions(options, "Choose", form)
        val view = dropdown.first<DropdownCustomView>()
        assertFalse(dropdown.isValid())

        // An option with id -1, the placeholder's label and its flag set to true still leaves the
        // dropdown invalid.
        view.setSelectedItem(Options(-1L, "Choose", true))
        assertFalse(dropdown.isValid())

        view.setSelectedItem(options[1])
        assertTrue(dropdown.isValid())
        // The value sent is the option's tagValue, while the description shown is its label.
        assertEquals("refund_tag", dropdown.getValue())
        assertEquals("Refund them", dropdown.getDescription2())
        assertEquals(dropdown to "refund_tag", host.changes.last())
    }

    @Test
    fun aRecycledDropdownRowShowsTheCheckOfItsOwnOption() {
        val options = arrayOf(Options(1L, "Deliver them", false), Options(2L, "Refund them", false), Options(3L, "Credit them", false))
        val view = CustomDropdownField(host).first<DropdownCustomView>()
        // options[2] is passed in as the selected option.
        val adapter = OptionsAdapter(host, options, view, options[2])
        val first = adapter.getView(0, null, null)
        val second = adapter.getView(1, null, null)

        // The list scrolls: the first row, off screen, comes back as the selected third option's.
        adapter.getView(2, first, null)

        assertEquals(View.VISIBLE, OptionItemBinding.bind(first).checkedIcon.visibility)
        assertEquals(View.GONE, OptionItemBinding.bind(second).checkedIcon.visibility)
    }

    @Test
    fun aTappedDropdownRowShowsTheCheckAndThePreviousSelectionLosesIt() {
        val options = arrayOf(Options(1L, "Deliver them", false), Options(2L, "Refund them", false), Options(3L, "Credit them", false))
        val picked = object : OptionsListener {
            override fun onOptionSelected(options: Options, position: Int) = Unit
        }
        // The listener ignores picks; the adapter alone must move the check icon when a row is
        // tapped.
        val list = ListView(host).apply { adapter = OptionsAdapter(host, options, picked, options[2]) }
        // ListView creates its child rows only when it lays itself out, so rows can be read only
        // after a measure and a layout.
        fun layOut() = list.run {
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 1000)
        }
        fun check(row: Int) = OptionItemBinding.bind(list.getChildAt(row)).checkedIcon.visibility
        layOut()

        list.getChildAt(0).performClick()
        // The layout is run again so the rows are rebound after the click.
        layOut()

        assertEquals(View.VISIBLE, check(0))
        assertEquals(View.GONE, check(1))
        assertEquals(View.GONE, check(2))
    }

    @Test
    fun anOptionsFieldIsFoundAmongTheFormsFieldsAndMatchesNoOptionBeforeItHasAnId() {
        val themed = ContextThemeWrapper(host, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // Built on a MaterialComponents theme context.
        val field = CustomOptionsFieldView(themed)
        val fields = listOf<CustomField>(CustomOptionsFieldView(themed), field)

        // Two freshly built fields are not equal, so indexOf skips the first one and finds this
        // field at index 1.
        assertEquals(1, fields.indexOf(field))
        assertFalse(field.equals(Options(1L, "Deliver them", false)))
    }

    /** A screen that shows the form's step indicator and is then closed. */
    private fun closedScreenWithStepIndicator(): WeakReference<Context> {
        // The screen is a local variable of this helper, so no strong reference to it remains on
        // the test's stack once the helper returns.
        val screen = ContextWrapper(ApplicationProvider.getApplicationContext())
        CustomProgressIndicator.getOrCreate(screen, 2)
        return WeakReference(screen)
    }

    @Test
    fun theStepIndicatorDoesNotKeepAClosedScreenAlive() {
        val screen = closedScreenWithStepIndicator()
        // Runs up to 50 collections, 20 ms apart (about one second), and stops asking once the
        // screen is gone.
        repeat(50) {
            if (screen.get() != null) {
                System.gc()
                Thread.sleep(20)
            }
        }
        assertNull(screen.get())
    }
}
