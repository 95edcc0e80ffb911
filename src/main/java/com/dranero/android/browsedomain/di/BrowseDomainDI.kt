package com.dranero.android.browsedomain.di

import com.dranero.android.browsedomain.combo.di.comboModule
import com.dranero.android.browsedomain.crossdiscount.di.crossDiscountModule
import com.dranero.android.browsedomain.outofstock.di.outOfStockModule
import com.dranero.android.browsedomain.pallet.di.palletModule
import com.dranero.android.browsedomain.quantifier.di.quantifierModule
import com.dranero.android.browsedomain.quantity.di.quantityModule
import com.dranero.android.browsedomain.usecases.GetCartQuantityByIdUseCase
import com.dranero.android.browsedomain.usecases.GetComboDetailsUseCase
import com.dranero.android.browsedomain.usecases.GetPromotionsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.dranero.android.browsedomain.usecases.GetDealsUseCase
import unnamed.CartRepositoryProxy
import unnamed.InsertOrUpdateCart
import unnamed.QuantityAdjuster

/**
 * The browse domain's modules: the deals' cart use cases (a deal put in the cart, changed or
 * removed; a combo's details and its quantity in the cart; a promotion by its id; a quantity stepped and kept within its limits),
 * the cross discount's progress, the out-of-stock rules and the combo, quantifier, quantity and pallet modules (loaded together).
 */
object BrowseDomainDI {

    private val useCasesModule = module {
        // The deals tabs ask for the browse domain's deals under this name.
        factory(named("dealsUseCaseDomain")) { GetDealsUseCase(get(), get(), get(), get(), get()) }
        factory { InsertOrUpdateCart(get()) }
        factory { CartRepositoryProxy(get()) }
        factory { UpdateOrRemoveFromCartUseCase(get(), get()) }
        factory { GetCartQuantityByIdUseCase(get()) }
        factory { GetComboDetailsUseCase(get(), get(), get()) }
        factory { GetPromotionsUseCase(get(), get(), get()) }
        factory { QuantityAdjuster(get(), get(), get()) }
    }

    fun getModules(): List<Module> = listOf(useCasesModule, crossDiscountModule, outOfStockModule, comboModule, quantifierModule, quantityModule, palletModule)
}
