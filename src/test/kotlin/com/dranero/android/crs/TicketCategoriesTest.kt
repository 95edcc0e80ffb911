/*
 * Calls the entity category and sub-category repositories directly, without a use case, against
 * the backend on loopback through ServiceLocator.entityApi. Each result carries a statusResource,
 * a payload and a message. The message is passed as the assertion message, so a failed status
 * shows why. The sub-category call takes a category ID, so the first test feeds it an ID from the
 * category list.
 */
package com.dranero.android.crs

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityCategoryDataSource
import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntitySubCategoryDataSource
import com.dranero.android.crs.model.dynamicforms.CategoryType
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntitySubCategoryRepository
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLocator

/**
 * New request, first steps (entity flow): the categories with the kind of request each is (about an
 * order, an asset or neither), then the sub-categories of the chosen one, from the backend stand-in
 * on loopback through the app's service factory; an unknown category is an error.
 */
@RunWith(RobolectricTestRunner::class)
class TicketCategoriesTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Both repositories are lazy, so ServiceLocator is first used after AppStartRule has run.
     */
    private val categories by lazy {
        DynamicFormsEntityCategoryRepository(DynamicFormsEntityCategoryDataSource(ServiceLocator.entityApi()))
    }
    private val subCategories by lazy {
        DynamicFormsEntitySubCategoryRepository(DynamicFormsEntitySubCategoryDataSource(ServiceLocator.entityApi()))
    }

    @Test
    fun theCategoriesThenTheChosenOnesSubCategories() = runBlocking {
        val result = categories.getCategories()
        assertEquals(result.message, StatusResource.SUCCESS, result.statusResource)
        val all = result.payload!!.categories
        assertEquals(listOf(1L, 2L, 3L), all.map { it.id })
        // The category types follow the ID order: 1 is about an order, 2 about an asset, 3 about
        // neither.
        assertEquals(listOf(CategoryType.ORDER, CategoryType.ASSET, CategoryType.NONE), all.map { it.categoryType })
        assertEquals("Order", all[0].segment?.english)

        // The sub-categories of category 1 each point back at categoryId 1.
        val order = subCategories.getSubCategories(all[0].id!!)
        assertEquals(order.message, StatusResource.SUCCESS, order.statusResource)
        assertEquals(listOf("Missing items", "Damaged products"), order.payload!!.map { it.label })
        assertEquals(listOf(1L, 1L), order.payload!!.map { it.categoryId })
    }

    @Test
    fun anUnknownCategoryHasNoSubCategories() = runBlocking {
        // 9 is not a category the backend knows.
        val result = subCategories.getSubCategories(9L)

        assertEquals(StatusResource.ERROR, result.statusResource)
        assertNull(result.payload)
        // On failure the message starts with the HTTP status, here 404, and there is no payload.
        assertTrue(result.message, result.message!!.startsWith("404"))
    }
}
