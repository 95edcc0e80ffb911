/*
 * Builds and caches the customer-support screens and wires dependency injection on first use. Each
 * getOrCreate method checks its own lateinit field and, only on the first call, runs setupDI
 * before creating the fragment; later calls return the same instance. The three form getters then
 * start a background vendor fetch that takes the shared MultiContractUseCase from Koin, so setupDI
 * must already have loaded the modules.
 */
package com.dranero.android.crs.navigation

import android.content.Context

import com.dranero.android.crs.domain.usecase.multicontract.MultiContractUseCase
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsNewTicketFragment
import com.dranero.android.crs.features.dynamicforms.ui.NewCategoriesFormsFragment
import com.dranero.android.crs.features.dynamicforms.ui.NewSubCategoryFormsFragment
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.features.section.ui.CustomerSupportSectionRootFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.AppContextHolder
import unnamed.CustomerSupportModules
import unnamed.ApiUrlProvider
import unnamed.DispatcherProvider
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent
import org.koin.dsl.module

internal class CustomerSupportNavigation {

    /**
     * One cached instance per screen type, assigned on the first matching call and kept for this
     * object's lifetime.
     */
    private lateinit var historyFragment: HistoryFragment
    private lateinit var dynamicFormsNewTicketFragment: DynamicFormsNewTicketFragment
    private lateinit var newCategoriesFormsFragment: NewCategoriesFormsFragment
    private lateinit var newSubCategoriesFormsFragment: NewSubCategoryFormsFragment
    private lateinit var multiContractUseCase: MultiContractUseCase

    fun createSectionRootFragment(): CustomerSupportSectionRootFragment =
        CustomerSupportSectionRootFragment.newInstance()

    /**
     * The ticketId is used only when the fragment is first created; a later call with another id
     * still returns the fragment built for the first one.
     */
    fun getOrCreateHistoryFragment(context: Context, ticketId: String): HistoryFragment {
        if (!::historyFragment.isInitialized) {
            setupDI(context)
            historyFragment = HistoryFragment.newInstance(ticketId)
        }

        return historyFragment
    }

    fun getOrCreateDynamicFormsNewTicketFragment(context: Context): DynamicFormsNewTicketFragment {
        if (!::dynamicFormsNewTicketFragment.isInitialized) {
            setupDI(context)
            dynamicFormsNewTicketFragment = DynamicFormsNewTicketFragment.newInstance()
        }
        // Runs on every call, not only the first, so each request for this screen can start a new
        // vendor fetch.
        retrieveVendorsAndSaveOnLru()

        return dynamicFormsNewTicketFragment
    }

    fun getOrCreateNewCategoriesFormsFragment(context: Context): NewCategoriesFormsFragment {
        if (!::newCategoriesFormsFragment.isInitialized) {
            setupDI(context)
            newCategoriesFormsFragment = NewCategoriesFormsFragment().newInstance()
        }
        retrieveVendorsAndSaveOnLru()

        return newCategoriesFormsFragment
    }

    fun getOrCreateNewSubCategoryFormsFragment(context: Context): NewSubCategoryFormsFragment {
        if (!::newSubCategoriesFormsFragment.isInitialized) {
            setupDI(context)
            newSubCategoriesFormsFragment = NewSubCategoryFormsFragment().newInstance()
        }
        retrieveVendorsAndSaveOnLru()

        return newSubCategoriesFormsFragment
    }

    /**
     * Returns the cached use case once one exists and asks Koin only on the first call.
     */
    fun createMultiContractUseCase(): MultiContractUseCase {
        if (!::multiContractUseCase.isInitialized) {
            // Resolved lazily from the DI container registered in setupDI
            val useCase: MultiContractUseCase by lazy {
                KoinJavaComponent.get(MultiContractUseCase::class.java)
            }
            // Reading the delegate here makes the lazy block run at once, so the Koin lookup
            // happens during this call.
            multiContractUseCase = useCase
        }

        return multiContractUseCase
    }

    /**
     * Does nothing unless the flag check passes; otherwise it launches a coroutine on the
     * computation dispatcher and returns without waiting for it.
     */
    fun retrieveVendorsAndSaveOnLru() {
        if (ApiUrlProvider.isFlagEnabledL()) {
            with(CoroutineScope(DispatcherProvider.computationDispatcher)) {
                launch {
                    multiContractUseCase = createMultiContractUseCase()
                    multiContractUseCase.retrieveVendors()
                }
            }
        }
    }

    fun setupDI(context: Context) {
        AppContextHolder.init(context)

        run {
            // Copies the shared module list, so adding the Context module leaves
            // CustomerSupportModules.modules unchanged.
            val modules = CustomerSupportModules.modules.toMutableList()
            modules.add(contextModule(context))
            loadKoinModules(modules)
        }
    }

    private fun contextModule(context: Context) =
        module {
            // Always yields the application Context of the one given to setupDI, never a new one.
            single<Context> { context.applicationContext }
        }
}
