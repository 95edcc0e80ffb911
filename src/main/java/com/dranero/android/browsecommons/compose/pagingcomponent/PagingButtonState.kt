/*
 * Models the paging button as one of four states, where only ShowButton carries data: optional
 * shown and total counts that default to null.
 */
package com.dranero.android.browsecommons.compose.pagingcomponent

sealed class PagingButtonState {

    object EmptyButton : PagingButtonState()

    object HideButton : PagingButtonState()

    object LoadingButton : PagingButtonState()

    data class ShowButton(
        val shownItems: Int? = null,
        val totalItems: Int? = null,
    ) : PagingButtonState()

    companion object {
        const val ZERO = 0
    }
}
