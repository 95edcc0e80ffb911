package com.dranero.android.fintech.invoice.infrastructure

import android.content.Context
import android.print.PrintAttributes
import android.webkit.WebView
import com.dranero.android.fintech.invoice.presentation.htmltopdf.impl.HtmlToPdfConverterImpl
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import unnamed.DownloadRequest
import unnamed.DownloadRequestBuilder
import unnamed.HtmlToPdfConverter
import unnamed.InvoiceFormatter
import unnamed.InvoiceHtmlBuilder
import unnamed.LayoutResultCallback
import unnamed.PdfDownloader
import unnamed.PrintAdapter
import unnamed.PrintAdapterImpl
import unnamed.WriteResultCallback
import org.koin.core.qualifier.named
import unnamed.ka7
import org.koin.core.parameter.ParametersHolder

/**
 * Registers the invoice PDF, HTML and download types. Every definition here is a factory, so each
 * lookup builds a new instance.
 */
object InvoiceInfrastructureModule : Function1<Module, Unit> {
  public override fun invoke(module: Module): Unit {
    val definition = PdfDownloaderFactory
    val scopeQualifier = module.b()
    val kind = Kind.Factory
    val secondaryTypes = emptyList<KClass<Any>>()
    val options = module.e(false)
    // PdfDownloaderFactory is itself the definition and is bound to the PdfDownloader type.
    val beanDefinition = BeanDefinition(scopeQualifier,
        PdfDownloader::class, null, definition,
        kind,
        secondaryTypes, options)
    ka7.a(module.a(), beanDefinition)
    val definition1 = {
      scope: Scope, parameters: ParametersHolder ->
        InvoiceHtmlBuilder()
    }
    val scopeQualifier1 = module.b()
    val kind1 = Kind.Factory
    val secondaryTypes1 = emptyList<KClass<Any>>()
    val options1 = module.e(false)
    // The HTML builder is bound under InvoiceFormatter, so callers resolve it by that type and not
    // by its own.
    val beanDefinition1 = BeanDefinition(scopeQualifier1, InvoiceFormatter::class, null, definition1, kind1,
        secondaryTypes1, options1)
    ka7.a(module.a(), beanDefinition1)
    // Callers must pass three Strings in this order: url, directory path, file name. They are read
    // by position, 0, 1 and 2.
    val definition2 = {
      scope: Scope, parameters: ParametersHolder ->
        val url = parameters.a<String>(0, String::class)
        val dirPath = parameters.a<String>(1, String::class)
        val fileName = parameters.a<String>(2, String::class)
        DownloadRequestBuilder.download(url, dirPath, fileName).build() }
    val scopeQualifier2 = module.b()
    val kind2 = Kind.Factory
    val secondaryTypes2 = emptyList<KClass<Any>>()
    val options2 = module.e(false)
    val beanDefinition2 = BeanDefinition(scopeQualifier2, DownloadRequest::class, null, definition2, kind2,
        secondaryTypes2, options2)
    ka7.a(module.a(), beanDefinition2)
    val definition3 = {
      scope: Scope, parameters: ParametersHolder ->
        PrintAdapterImpl()
    }
    val scopeQualifier3 = module.b()
    val kind3 = Kind.Factory
    val secondaryTypes3 = emptyList<KClass<Any>>()
    val options3 = module.e(false)
    val beanDefinition3 = BeanDefinition(scopeQualifier3, PrintAdapter::class, null, definition3, kind3,
        secondaryTypes3, options3)
    ka7.a(module.a(), beanDefinition3)
    // The three collaborators are resolved from the scope only when the converter is built, so
    // their definitions can come later in this module.
    val definition4 = {
      scope: Scope, parameters: ParametersHolder ->
        HtmlToPdfConverterImpl(scope.get<WriteResultCallback>(),
            scope.get<LayoutResultCallback>(),
            scope.get<PrintAttributes.Builder>()) }
    val scopeQualifier4 = module.b()
    val kind4 = Kind.Factory
    val secondaryTypes4 = emptyList<KClass<Any>>()
    val options4 = module.e(false)
    val beanDefinition4 = BeanDefinition(scopeQualifier4, HtmlToPdfConverter::class, null, definition4,
        kind4, secondaryTypes4, options4)
    ka7.a(module.a(), beanDefinition4)
    // Each converter gets a fresh builder, so print attributes set for one conversion do not carry
    // into the next.
    val definition5 = {
      scope: Scope, parameters: ParametersHolder ->
        PrintAttributes.Builder()
    }
    val scopeQualifier5 = module.b()
    val kind5 = Kind.Factory
    val secondaryTypes5 = emptyList<KClass<Any>>()
    val options5 = module.e(false)
    val beanDefinition5 = BeanDefinition(scopeQualifier5,
        PrintAttributes.Builder::class, null, definition5, kind5, secondaryTypes5, options5)
    ka7.a(module.a(), beanDefinition5)
    val definition6 = {
      scope: Scope, parameters: ParametersHolder ->
        WriteResultCallback()
    }
    val scopeQualifier6 = module.b()
    val kind6 = Kind.Factory
    val secondaryTypes6 = emptyList<KClass<Any>>()
    val options6 = module.e(false)
    val beanDefinition6 = BeanDefinition(scopeQualifier6, WriteResultCallback::class, null, definition6,
        kind6, secondaryTypes6, options6)
    ka7.a(module.a(), beanDefinition6)
    val definition7 = {
      scope: Scope, parameters: ParametersHolder ->
        LayoutResultCallback()
    }
    val scopeQualifier7 = module.b()
    val kind7 = Kind.Factory
    val secondaryTypes7 = emptyList<KClass<Any>>()
    val options7 = module.e(false)
    val beanDefinition7 = BeanDefinition(scopeQualifier7, LayoutResultCallback::class, null, definition7,
        kind7, secondaryTypes7, options7)
    ka7.a(module.a(), beanDefinition7)
    // The caller must pass a Context as parameter 0, and the WebView is built with it.
    val definition8 = {
      scope: Scope, parameters: ParametersHolder ->
        WebView(parameters.a<Context>(0, Context::class)) }
    val scopeQualifier8 = module.b()
    val kind8 = Kind.Factory
    // The WebView is registered only under this name, so every lookup must use it.
    val named = named("InvoiceHtmlToPdfWebView")
    val secondaryTypes8 = emptyList<KClass<Any>>()
    val options8 = module.e(false)
    val beanDefinition8 = BeanDefinition(scopeQualifier8, WebView::class, named,
        definition8, kind8, secondaryTypes8, options8)
    ka7.a(module.a(), beanDefinition8)
  }
}
