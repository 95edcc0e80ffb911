/*
 * Reads a sub-category's form fields through DynamicFormsEntityFieldRepository, then asks for the
 * child fields that each option of the second field opens. Every call returns a status wrapper:
 * statusResource is SUCCESS or ERROR, payload holds the fields, and message serves as the
 * assertion message. The child request passes the parent field's id, the category id, the chosen
 * option's value and a further id for that option.
 */
package com.dranero.android.crs

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityFieldsDataSource
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityFieldRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLocator

/**
 * New request, the form (entity flow): a sub-category's fields by position with their options and
 * rules, then the fields that an option's choice opens, from the backend stand-in on loopback through
 * the app's service factory; a sub-category of another category has no form.
 */
@RunWith(RobolectricTestRunner::class)
class TicketFormFieldsTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Lazy so the service locator is used only after the rule has started the app.
     */
    private val fields by lazy {
        DynamicFormsEntityFieldRepository(DynamicFormsEntityFieldsDataSource(ServiceLocator.entityApi()))
    }

    @Test
    fun aSubCategorysFormThenTheFieldsAnOptionOpens() = runBlocking {
        // Flow type ORDER, category 1, sub-category 11.
        val form = fields.getFields("ORDER", 1L, 11L)
        assertEquals(form.message, StatusResource.SUCCESS, form.statusResource)
        val all = form.payload!!
        // The fields come back by position as 101, 102, 104; no 103 appears in this form.
        assertEquals(listOf(101L, 102L, 104L), all.map { it.fieldId })
        assertEquals(listOf("textarea", "radiobutton", "attachment"), all.map { it.type })
        assertEquals(listOf(11L, 11L, 11L), all.map { it.subCategoryId })
        assertEquals(500, all[0].metadata?.maxLength)
        val resolution = all[1]
        assertEquals(listOf("Deliver them", "Refund them"), resolution.options!!.map { it.label })
        // Only Refund them has children, so refund returns fields below and deliver returns none.
        assertEquals(listOf(false, true), resolution.options!!.map { it.hasChildren })
        assertEquals("Refund", resolution.options!![1].segment?.english)

        // The parent is the resolution field, with category 1 and option value refund; 1022 is the
        // id passed alongside that value.
        val refund = fields.getChildrenFields(resolution.fieldId, 1L, "refund", 1022L)
        assertEquals(refund.message, StatusResource.SUCCESS, refund.statusResource)
        assertEquals(listOf("Refund to"), refund.payload!!.map { it.title })
        assertEquals(listOf("credit", "bank"), refund.payload!![0].options!!.map { it.value })

        val deliver = fields.getChildrenFields(resolution.fieldId, 1L, "deliver", 1021L)
        assertEquals(StatusResource.SUCCESS, deliver.statusResource)
        // A choice without children is SUCCESS with an empty payload, not an error.
        assertTrue(deliver.payload!!.isEmpty())
    }

    @Test
    fun aSubCategoryOfAnotherCategoryHasNoForm() = runBlocking {
        // Category 2 paired with sub-category 11, which belongs to category 1 above.
        val result = fields.getFields("ASSET", 2L, 11L)

        assertEquals(StatusResource.ERROR, result.statusResource)
        // The message begins with the HTTP status, here 404.
        assertTrue(result.message, result.message!!.startsWith("404"))
    }
}
