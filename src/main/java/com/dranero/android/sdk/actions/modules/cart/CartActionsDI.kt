/*
 * Joins every module from CartDI with one that binds the cart's action, recommender and listener
 * types, so a caller loads the whole list together. CartRecommender and RecommenderListener are
 * single shared instances.
 */
package com.dranero.android.sdk.actions.modules.cart

import androidx.navigation.NavController
import com.dranero.android.cart.core.di.CartDI
import org.koin.core.module.Module
import org.koin.dsl.module
import com.dranero.android.sdk.actions.modules.cart.CartActions
import unnamed.CartRecommender
import unnamed.CartRecommenderImpl
import unnamed.RecommenderActionListener
import unnamed.ActivityListener as RecommenderListener

object CartActionsDI {

    val modules: List<Module> = CartDI.allModules + module {
        // Built anew on each request; the NavController cannot come from the graph, so the caller
        // must pass it as a parameter, while the four get() calls resolve the rest by type.
        factory<CartActions> { (navController: NavController) ->
            CartActionsImpl(
                navController,
                get(),
                get(),
                get(),
                get(),
            )
        }

        single<CartRecommender> {
            CartRecommenderImpl(get())
        }

        single<RecommenderListener> {
            RecommenderActionListener(get())
        }
    }
}
