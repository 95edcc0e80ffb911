package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.infrastructure.filedownloader.ExportInvoiceDownloaderImpl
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
    private val viewModelsModule =
        module {
        }

    private val adaptersModule =
        module {
            factory {
                InvoiceListAdapter()
            }

            factory {
                PendingInvoicesAdapter(
                    invoiceMapper = get(),
                    configurationRepository = get()
                )
            }

            factory {
                InvoiceItemsAdapter()
            }
        }

    private val useCasesModule =
        module {
        }

    private val presentationMappersModule =
        module {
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
                // The mapper argument is resolved by type when this factory runs.
                InvoiceEntryMapper(mapper = get())
            }
            factory {
                PendingInvoicesMapper()
            }
            factory {
                InvoiceRequestBuilder()
            }
        }

    /**
     * Combining the two modules gives a list, and that list is merged flat into allModules below.
     */
    private val domainAndPresentationMappersModules = domainMappersModule + presentationMappersModule

    private val infrastructureModule =
        module {
            // Bound to the PdfDownloader type, so consumers must request PdfDownloader rather than
            // ExportInvoiceDownloaderImpl.
            factory<PdfDownloader> { ExportInvoiceDownloaderImpl() }
        }

    private val legacyModule = module { }

    private val formattersModule =
        module {
            // Exposed as DateFormatter. Both configuration repositories are resolved with get()
            // each time an instance is built.
            factory<DateFormatter> {
                InvoiceDateFormatter(
                    invoiceConfigurationRepository = get(),
                    beesConfigurationRepository = get()
                )
            }

            factory<ValueFormatter> {
                ValueFormatterImpl(get())
            }
        }

    /**
     * The empty modules add no definitions. Registering this list alone supplies every adapter,
     * mapper, downloader and formatter defined in this object.
     */
    private val allModules: List<Module> =
        legacyModule +
                viewModelsModule +
                adaptersModule +
                useCasesModule +
                domainAndPresentationMappersModules +
                infrastructureModule +
                formattersModule

    fun getAllModules() = allModules
}
