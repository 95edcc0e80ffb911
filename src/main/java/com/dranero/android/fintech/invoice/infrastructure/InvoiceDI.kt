/*
 * Declares the invoice feature's Koin dependency graph as several private modules and joins them
 * into one list that `getAllModules` returns to whatever starts Koin. Besides the view-model and
 * legacy modules, every binding is a `factory`, so each lookup builds a new instance. Constructor
 * arguments written as `get()` are found by type when an instance is requested, not when the
 * modules load. An unresolvable type therefore fails only on first use. Bindings in one module may
 * depend on types declared in any other module of the list.
 */
package com.dranero.android.fintech.invoice.infrastructure

import androidx.navigation.NavController
import com.dranero.android.fintech.invoice.domain.exportinvoice.usecase.impl.ExportInvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.invoice.usecase.impl.InvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.invoicedetails.usecase.impl.InvoiceDetailUseCaseImpl
import com.dranero.android.fintech.invoice.domain.payall.usecase.impl.PayAllUseCaseImpl
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceUseCase as PayPendingInvoiceUseCase
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.impl.PayInvoiceUseCaseImpl as PayPendingInvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesListUseCase
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.impl.PendingInvoicesListUseCaseImpl
import com.dranero.android.fintech.invoice.domain.reorder.usecase.impl.ReorderUseCaseImpl
import com.dranero.android.fintech.invoice.domain.thirdparty.impl.InvoiceThirdPartyProviderUseCaseImpl
import com.dranero.android.fintech.invoice.domain.unifiedaccount.usecase.impl.UnifiedAccountRepositoryUseCaseImpl
import com.dranero.android.fintech.invoice.infrastructure.filedownloader.ExportInvoiceDownloaderImpl
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.DetailsMapper
import com.dranero.android.fintech.invoice.presentation.navigation.InvoiceNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import unnamed.InvoicePageMapper
import unnamed.InvoiceDetailUseCase
import unnamed.InvoiceExternalActions
import unnamed.DomainInvoiceMapper
import unnamed.InvoicePdfExporter
import unnamed.InvoiceReorder
import unnamed.InvoiceThirdPartyProviderUseCase
import unnamed.InvoiceUseCase
import unnamed.PayAllUseCase
import unnamed.PayInvoiceUseCase
import unnamed.PayInvoiceUseCaseImpl
import unnamed.UnifiedAccountProvider
import com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper.InvoiceItemMapper
import unnamed.DateFormatter
import unnamed.EntryMapper
import unnamed.InvoiceDateFormatter
import unnamed.InvoiceEntryMapper
import unnamed.InvoiceItemsAdapter
import unnamed.InvoiceListAdapter
import unnamed.InvoiceMapper
import unnamed.InvoiceRequestBuilder
import org.koin.core.module.Module
import unnamed.PdfDownloader
import unnamed.PendingInvoicesAdapter
import unnamed.PendingInvoicesMapper
import unnamed.ValueFormatter
import unnamed.ValueFormatterImpl
import org.koin.dsl.module

object InvoiceDI {
    /**
     * Each view model's construction is delegated to the named definition object passed as
     * `definition`, so constructor wiring for view models lives there rather than here.
     */
    private val viewModelsModule =
        module {
            viewModel(definition = InvoiceViewModelFactory)
            viewModel(definition = InvoicesListViewModelFactory)
            viewModel(definition = PendingInvoicesListViewModelFactory)
            viewModel(definition = PayInvoicesViewModelFactory)
            viewModel(definition = HexaInvoiceDetailsViewModelFactory)
            viewModel(definition = InvoiceDetailsViewModelFactory)
            viewModel(definition = ReorderViewModelFactory)
            viewModel(definition = HexaExportInvoiceViewModelFactory)
            viewModel(definition = ExportInvoiceViewModelFactory)
            viewModel(definition = ExportPayPendingInvoiceViewModelFactory)
            viewModel(definition = InvoiceThirdPartyAlertViewModelFactory)
        }

    private val adaptersModule =
        module {
            factory {
                InvoiceListAdapter()
            }

            factory {
                // Uses named arguments, so reordering the adapter's constructor parameters does
                // not silently swap the two resolved dependencies.
                PendingInvoicesAdapter(
                    pendingInvoicesListItemMapper = get(),
                    firebaseRepository = get()
                )
            }

            factory {
                InvoiceItemsAdapter()
            }
        }

    private val useCasesModule =
        module {
            // Five positional `get()` calls are resolved by the declared parameter types of the
            // implementation's constructor. Adding or removing a parameter there requires changing
            // the count here.
            factory<InvoiceUseCase> { InvoiceUseCaseImpl(get(), get(), get(), get(), get()) }
            factory<InvoiceDetailUseCase> { InvoiceDetailUseCaseImpl(get(), get()) }
            factory<PayAllUseCase> { PayAllUseCaseImpl(get(), get()) }
            // Binds the `unnamed.PayInvoiceUseCase` interface, which is distinct from the aliased
            // domain `PayInvoiceUseCase` bound on the next line.
            factory<PayInvoiceUseCase> { PayInvoiceUseCaseImpl(get(), get()) }
            // The `as` import aliases let two interfaces that share the simple name
            // `PayInvoiceUseCase` each get their own binding. Without them, the two imports would
            // clash.
            factory<PayPendingInvoiceUseCase> { PayPendingInvoiceUseCaseImpl(get()) }
            factory<PendingInvoicesListUseCase> { PendingInvoicesListUseCaseImpl(get(), get(), get(), get()) }
            factory<InvoiceReorder> { ReorderUseCaseImpl(get(), get()) }
            factory<InvoiceThirdPartyProviderUseCase> { InvoiceThirdPartyProviderUseCaseImpl(get(), get(), get()) }
            factory<UnifiedAccountProvider> { UnifiedAccountRepositoryUseCaseImpl(get(), get()) }
            factory<InvoicePdfExporter> { ExportInvoiceUseCaseImpl(get(), get(), get(), get(), get(), get()) }
        }

    private val presentationMappersModule =
        module {
            // `androidContext()` only works if the Koin application was started with an Android
            // context. Otherwise, resolving `DetailsMapper` throws.
            factory { DetailsMapper(androidContext()) }
        }

    private val domainMappersModule =
        module {
            factory {
                InvoiceItemMapper()
            }
            factory {
                InvoiceMapper()
            }
            factory {
                EntryMapper()
            }
            factory {
                // The type passed as `mapper` is whatever `InvoiceEntryMapper`'s parameter
                // declares, and it must itself be bound somewhere in these modules.
                InvoiceEntryMapper(mapper = get())
            }
            factory {
                PendingInvoicesMapper()
            }
            factory {
                InvoiceRequestBuilder()
            }
            factory { DomainInvoiceMapper() }
            factory { InvoicePageMapper(get()) }
        }

    /**
     * In Koin, `Module + Module` yields a `List<Module>`, so this value is a two-element list
     * rather than a merged module.
     */
    private val domainAndPresentationMappersModules = domainMappersModule + presentationMappersModule

    private val infrastructureModule =
        module {
            factory<PdfDownloader> { ExportInvoiceDownloaderImpl() }
            // The explicit `get<NavController>()` means a `NavController` must be resolvable in
            // the requesting scope. Resolving `InvoiceExternalActions` fails otherwise.
            factory<InvoiceExternalActions> { InvoiceNavigator(get<NavController>()) }
            factory { unnamed.ExportInvoiceRouter() }
        }

    /**
     * Runs `InvoiceLegacyModule` with the module under construction as its argument. Whatever
     * definitions that call registers become part of `legacyModule`.
     */
    private val legacyModule = module { InvoiceLegacyModule(this) }

    private val formattersModule =
        module {
            factory<DateFormatter> {
                InvoiceDateFormatter(
                    firebaseRepository = get(),
                    beesConfigurationRepository = get()
                )
            }

            factory<ValueFormatter> {
                ValueFormatterImpl(get())
            }
        }

    private val allModules: List<Module> =
        legacyModule +
                viewModelsModule +
                adaptersModule +
                useCasesModule +
                domainAndPresentationMappersModules +
                infrastructureModule +
                formattersModule

    /**
     * Returns the same list built once when the object is initialised, so repeated calls do not
     * recreate the modules.
     */
    fun getAllModules() = allModules
}
