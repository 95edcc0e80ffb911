/*
 * Koin definitions for the render-UI SDK: one shared adapter factory and serializers, with use
 * cases created anew on each request.
 */
package com.brisafen.sdk.renderui.di

import android.content.pm.ApplicationInfo
import com.brisafen.sdk.renderui.data.factory.ComponentFactory
import com.brisafen.sdk.renderui.data.factory.UIComponentAdapterFactory
import com.brisafen.sdk.renderui.data.serializer.CustomMoshi
import com.brisafen.sdk.renderui.data.serializer.CustomMoshiImpl
import com.brisafen.sdk.renderui.data.serializer.JsonSerializer
import com.brisafen.sdk.renderui.data.serializer.JsonSerializerImpl
import com.brisafen.sdk.renderui.data.usecase.PartialUpdateUseCase
import com.brisafen.sdk.renderui.data.usecase.PartialUpdateUseCaseImpl
import com.brisafen.sdk.renderui.data.usecase.RenderUIUseCase
import com.brisafen.sdk.renderui.data.usecase.RenderUIUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The render-UI SDK: component registry, JSON reading, screen and partial-update use cases. */
object RenderUIModule {
    val modules = module {
        single {
            // isDebug follows the app's debuggable manifest flag, and needs androidContext to be
            // set when Koin starts.
            UIComponentAdapterFactory(
                isDebug = (androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }
        // Aliases the same instance, so components registered through ComponentFactory reach the
        // registry Moshi reads.
        single<ComponentFactory> { get<UIComponentAdapterFactory>() }
        single<CustomMoshi> { CustomMoshiImpl(get()) }
        // Singles give one instance per Koin application.
        single<JsonSerializer> { JsonSerializerImpl(get(), get()) }
        // A factory gives a new use-case instance on every get.
        factory<RenderUIUseCase> { RenderUIUseCaseImpl(get()) }
        factory<PartialUpdateUseCase> { PartialUpdateUseCaseImpl(get()) }
    }
}
