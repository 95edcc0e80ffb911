package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.legacy.commons.domain.repository.FileDownloadImpl
import com.dranero.android.fintech.invoice.legacy.commons.domain.repository.FileDownloader
import com.dranero.android.fintech.invoice.legacy.core.provideInvoiceTracker
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.fintech.invoice.legacy.invoice.ui.invoicethirdpartyprovider.InvoiceThirdPartyProviderViewModel
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import unnamed.ia7
import unnamed.ka7
import unnamed.mz2
import org.koin.core.parameter.ParametersHolder

/**
 * This module mixes singles and a factory. The downloader and tracker are shared, and the view
 * model is built anew each time.
 */
object InvoiceLegacyModule : Function1<Module, Unit> {
  public override fun invoke(module: Module): Unit {
    val definition = {
      scope: Scope, parameters: ParametersHolder ->
        FileDownloadImpl()
    }
    val scopeQualifier = module.b()
    // Single: one FileDownloadImpl is created and reused for every lookup.
    val kind = Kind.Single
    val secondaryTypes = emptyList<KClass<Any>>()
    val options = module.e(false, false)
    val beanDefinition = BeanDefinition(scopeQualifier, FileDownloadImpl::class, null,
        definition, kind, secondaryTypes, options)
    ka7.a(module.a(), beanDefinition)
    mz2.a(beanDefinition, FileDownloader::class)
    val definition1 = {
      scope: Scope, parameters: ParametersHolder ->
        provideInvoiceTracker()
    }
    val scopeQualifier1 = module.b()
    // One tracker instance is kept, so every view model built below reports through the same
    // tracker.
    val kind1 = Kind.Single
    val secondaryTypes2 = emptyList<KClass<Any>>()
    val options1 = module.e(false, false)
    val beanDefinition1 = BeanDefinition(scopeQualifier1, InvoiceTracker::class, null, definition1,
        kind1, secondaryTypes2, options1)
    ka7.a(module.a(), beanDefinition1)
    mz2.a(beanDefinition1, InvoiceTracker::class)
    val definition2 = {
      scope: Scope, parameters: ParametersHolder ->
        InvoiceThirdPartyProviderViewModel(scope.get<InvoiceTracker>()) }
    val scopeQualifier2 = module.b()
    // Factory: each lookup builds a new view model, always wired to the shared tracker.
    val kind2 = Kind.Factory
    val secondaryTypes4 = emptyList<KClass<Any>>()
    val options2 = module.e(false)
    val beanDefinition2 = BeanDefinition(scopeQualifier2,
        InvoiceThirdPartyProviderViewModel::class, null, definition2, kind2, secondaryTypes4,
        options2)
    ka7.a(module.a(), beanDefinition2)
    ia7.a(beanDefinition2)
  }
}
