/*
 * Registers the cart mappers in a Koin module as factories, so every request builds a fresh mapper
 * and, through the nested get calls, a fresh copy of each mapper it depends on. Mappers take their
 * collaborators by type, forming a tree that ends in mappers with no dependencies, such as
 * MessageMapper, DeliveryMapper and ModalMapper, plus AnalyticsLogger, which must be resolvable in
 * the Koin context. A dependency is resolved only when a mapper that needs it is requested, so the
 * order of the registrations below does not matter.
 */
package com.dranero.android.cart.core.di

import org.koin.core.module.Module
import unnamed.AnalyticsLogger
import unnamed.CartConfigurationMapper
import unnamed.CartItemListMapper
import unnamed.CartItemMapper
import unnamed.CartItemViewMapper
import unnamed.CartMapper
import unnamed.CartOverviewMapper
import unnamed.CartSummaryMapper
import unnamed.CheckoutMapper
import unnamed.ContainerMapper
import unnamed.DeliveryMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesRequestMapper
import unnamed.EmptiesResponseMapper
import unnamed.MessageMapper
import unnamed.MinimumOrderMapper
import unnamed.ModalMapper
import unnamed.OrderInfoMapper
import unnamed.PickupMapper
import unnamed.PriceMapper
import unnamed.ProductMapper
import unnamed.RemoteFlagsMapper
import unnamed.SellerMapper
import unnamed.SellerOverviewMapper
import unnamed.StandardMapper
import unnamed.StatusMapper

/**
 * As a function of Module it adds its definitions to whichever module it is invoked with; override
 * = false on every call means none of them is declared as replacing an existing definition of the
 * same type.
 */
object CartMappingModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // MinimumOrderMapper is one of six mappers here that need an AnalyticsLogger, along with
        // EmptiesMapper, OrderInfoMapper, SellerMapper, CartConfigurationMapper and
        // SellerOverviewMapper.
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                MinimumOrderMapper(
                    get<AnalyticsLogger>()
                )
            }
        )
        module.factory(qualifier = null, override = false, definition = {
            RemoteFlagsMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            MessageMapper()
        })
        // CartConfigurationMapper is registered further down, which works because this get runs
        // only when a CartMapper is requested.
        module.factory(qualifier = null, override = false, definition = {
            CartMapper(get<CartConfigurationMapper>())
        })
        // Worked example of factory cost: one CartItemMapper request builds three PriceMapper
        // instances (its own, EmptiesMapper's and EmptiesResponseMapper's), each with its own
        // MessageMapper, plus a ProductMapper with its SellerMapper and DeliveryMapper.
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                CartItemMapper(
                    get<PriceMapper>(),
                    get<ProductMapper>(),
                    get<EmptiesMapper>(),
                    get<SellerOverviewMapper>()
                )
            }
        )
        // CartItemViewMapper and CartItemListMapper below take the same two dependency types, yet
        // each request gets separate instances of both.
        module.factory(qualifier = null, override = false, definition = {
            CartItemViewMapper(
                get<MessageMapper>(),
                get<CartItemMapper>()
            )
        })
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                ProductMapper(
                    get<SellerMapper>()
                )
            }
        )
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                PriceMapper(
                    get<MessageMapper>()
                )
            }
        )
        // The PriceMapper passed here and the one inside EmptiesResponseMapper are two different
        // objects.
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                EmptiesMapper(
                    get<EmptiesRequestMapper>(),
                    get<EmptiesResponseMapper>(),
                    get<PriceMapper>(),
                    get<AnalyticsLogger>()
                )
            }
        )
        module.factory(qualifier = null, override = false, definition = {
            EmptiesRequestMapper()
        })
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                EmptiesResponseMapper(get<PriceMapper>())
            }
        )
        // StandardMapper and ContainerMapper each resolve ModalMapper, so one OrderInfoMapper
        // holds two separate ModalMapper instances.
        module.factory(
            qualifier = null,
            override = false,
            definition = {
                OrderInfoMapper(
                    get<DeliveryMapper>(),
                    get<StandardMapper>(),
                    get<ContainerMapper>(),
                    get<PickupMapper>(),
                    get<AnalyticsLogger>()
                )
            }
        )

        module.factory(qualifier = null, override = false, definition = {
            DeliveryMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            StandardMapper(get<ModalMapper>())
        })

        module.factory(qualifier = null, override = false, definition = {
            ContainerMapper(get<ModalMapper>())
        })
        module.factory(qualifier = null, override = false, definition = {
            PickupMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            ModalMapper()
        })
        // This DeliveryMapper is separate from the one OrderInfoMapper receives.
        module.factory(qualifier = null, override = false, definition = {
            SellerMapper(get<DeliveryMapper>(), get<AnalyticsLogger>())
        })

        module.factory(qualifier = null, override = false, definition = {
            CartOverviewMapper(get<CartSummaryMapper>())
        })
        module.factory(qualifier = null, override = false, definition = {
            CartItemListMapper(
                get<MessageMapper>(),
                get<CartItemMapper>()
            )
        })
        module.factory(qualifier = null, override = false, definition = {
            StatusMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            CartConfigurationMapper(get<AnalyticsLogger>())
        })
        module.factory(qualifier = null, override = false, definition = {
            CartSummaryMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            CheckoutMapper()
        })
        module.factory(qualifier = null, override = false, definition = {
            SellerOverviewMapper(get<AnalyticsLogger>())
        })
    }

}
