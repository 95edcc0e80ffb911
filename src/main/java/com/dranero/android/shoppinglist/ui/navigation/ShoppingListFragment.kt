package com.dranero.android.shoppinglist.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListEditViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListProductViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ProductNavigator

/**
 * The shopping list (the main graph's shoppingListFragment): its own nav host with the list and its
 * edit screen, the list's and the edit's view models in this fragment's store, and the way out to
 * the app (product pages, search, the catalogue, back) through the shopping list's product navigator.
 */
class ShoppingListFragment : Fragment() {

    internal val shoppingListActions: ProductNavigator by inject()
    internal val shoppingListProductViewModel: ShoppingListProductViewModel by viewModel()
    internal val shoppingListEditViewModel: ShoppingListEditViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val content = ShoppingListFragmentContent(this@ShoppingListFragment)
            setContent { content.invoke() }
        }
}
