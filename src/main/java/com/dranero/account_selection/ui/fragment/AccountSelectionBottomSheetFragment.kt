/*
 * Bottom sheet built with Compose that lists the accounts passed to newInstance. The current
 * account is found by id, preferring the multi-contract account's id over the plain account's.
 * Only when neither id exists does it fall back to each item's own isSelected flag. Tapping the
 * current row just closes the sheet; tapping any other row passes its data with ACCOUNT_SWITCH to
 * the callback, then closes.
 */
package com.dranero.account_selection.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.NormalizedAccountModel
import unnamed.SelectedAccount

/**
 * The POC tray: the user's accounts, the current one checked. Choosing another account hands it,
 * with the screen it was chosen on, to [onAccountSelected] and closes the tray.
 */
class AccountSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The defaults are an empty list, no current account and a callback that does nothing, until
     * newInstance replaces them.
     */
    private var accountItems: List<AccountItem<NormalizedAccountModel>> = emptyList()
    private var currentAccount: SelectedAccount? = null
    private var onAccountSelected: (Pair<NormalizedAccountModel, ChangePocScreen>) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Example: with a multi-contract account id "B" and an account id "A", only the
                // row with id "B" is checked. With both ids null, the rows flagged isSelected are
                // checked.
                val currentId = currentAccount?.multiContractAccount?.accountId ?: currentAccount?.account?.accountId
                LazyColumn {
                    // Compose requires these keys to be unique, so duplicate item ids in
                    // accountItems would throw.
                    items(accountItems, key = { it.id }) { item ->
                        val isCurrent = item.id == currentId || (currentId == null && item.isSelected)
                        ListItem(
                            headlineContent = { Text(item.title) },
                            supportingContent = item.subtitle?.takeIf { it.isNotBlank() }?.let { { Text(it) } },
                            trailingContent = if (isCurrent) {
                                { Icon(Icons.Filled.Check, contentDescription = null) }
                            } else {
                                null
                            },
                            modifier = Modifier.clickable {
                                if (!isCurrent) onAccountSelected(item.data to ChangePocScreen.ACCOUNT_SWITCH)
                                dismiss()
                            },
                        )
                    }
                }
            }
        }

    companion object {
        fun newInstance(
            accountItems: List<AccountItem<NormalizedAccountModel>>,
            currentAccount: SelectedAccount?,
            onAccountSelected: (Pair<NormalizedAccountModel, ChangePocScreen>) -> Unit,
        ) = AccountSelectionBottomSheetFragment().apply {
            this.accountItems = accountItems
            this.currentAccount = currentAccount
            this.onAccountSelected = onAccountSelected
        }
    }
}
