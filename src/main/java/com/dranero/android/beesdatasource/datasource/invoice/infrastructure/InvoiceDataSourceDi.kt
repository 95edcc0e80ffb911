/*
 * Gathers the invoice data source's Koin dependency definitions into one public list of modules.
 * Some modules come from top-level values or declaration lambdas elsewhere in the package, and two
 * mapper modules are declared inline here. All are joined with Koin's plus operator, so when the
 * list is loaded together, a get() in one module can be resolved by a definition in another.
 */
package com.dranero.android.beesdatasource.datasource.invoice.infrastructure

import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.exportfile.ExportedContainerMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.exportfile.ExportedMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceDataMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceItemContainerMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceItemMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceItemPackageMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoiceMapper
import com.dranero.android.beesdatasource.datasource.invoice.data.mappers.invoice.InvoicePaginationMapper

import org.koin.core.module.Module
import org.koin.dsl.module

object InvoiceDataSourceDi {

    private val repositories = RepositoriesModule
    private val providers = ProvidersModule
    private val services = module(moduleDeclaration = InvoiceDataSourceDiServicesModule)
    /**
     * The full package path points at the top-level module with the same name; without it, the
     * name would resolve to this private property itself.
     */
    private val pendingInvoicesMappers: Module = com.dranero.android.beesdatasource.datasource.invoice.infrastructure.pendingInvoicesMappers
    private val allInvoicesMappers = module {
        // A factory builds a new mapper on every resolution, and each get() is resolved by type
        // from whichever loaded module declares it.
        factory { InvoiceMapper(get(), get(), get()) }
        factory { InvoiceItemMapper(get(), get()) }
        factory { InvoiceItemPackageMapper() }
        factory { InvoiceItemContainerMapper() }
        factory { InvoicePaginationMapper() }
        factory { InvoiceDataMapper(get(), get()) }
    }
    private val invoiceDetailsMappers: Module = com.dranero.android.beesdatasource.datasource.invoice.infrastructure.invoiceDetailsMappers
    private val payAllInvoicesMappers: Module = com.dranero.android.beesdatasource.datasource.invoice.infrastructure.payAllInvoicesMappers
    private val exportFileManagerMapper = module {
        factory { ExportedMapper(get()) }
        factory { ExportedContainerMapper() }
    }
    /**
     * Wraps a declaration lambda, so its Module is built when this object is initialized.
     */
    private val vendorMapper = module(moduleDeclaration = InvoiceDataSourceDiVendorMapperModule)
    private val sevenAppMapper = module(moduleDeclaration = InvoiceDataSourceDiSevenAppMapperModule)
    private val utils = module(moduleDeclaration = InvoiceDataSourceDiUtilsModule)

    /**
     * Plus on two Modules gives a List<Module>, and each further plus appends to that list.
     */
    private val mappers: List<Module> =
        pendingInvoicesMappers +
                allInvoicesMappers +
                invoiceDetailsMappers +
                payAllInvoicesMappers +
                exportFileManagerMapper +
                vendorMapper +
                sevenAppMapper

    /**
     * This is the only public member: the full list of modules to load.
     */
    val module: List<Module> =
        repositories +
            providers +
            mappers +
            services +
            utils
}
