package com.dranero.android.crs.features.dynamicforms.ui.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import unnamed.ClickableCardLayout
import unnamed.EmptyStateView
import unnamed.ErrorStateView
import unnamed.LoadingView
import unnamed.RetryCallback

/**
 * This class it's responsible for holding and showing
 * the main states of the hole new ticket screen like:
 * loading, errors, empty state, and internet off.
 */
internal open class StatesComponent(
    private val context: Context,
    private val layout: ViewGroup,
    private val contentView: View,
    private val listener: RetryCallback
) {

    /**
     * Replaces whatever the layout holds with the given view.
     */
    private fun showView(view: View) {
        // Only one state is shown at a time. contentView must have no parent outside this layout,
        // or addView throws.
        layout.removeAllViews()
        layout.addView(view)
    }

    /**
     * Shows the screen content in place of the current state.
     */
    fun showContent() {
        showView(contentView)
    }

    /**
     * Show loading state in place of the content.
     */
    open fun showLoading() {
        // A new view is built on every call, so repeated calls do not reuse the previous instance.
        showView(LoadingView(context))
    }

    /**
     * Shows the empty state.
     */
    open fun showEmptyState() {
        showView(EmptyStateView(context, null))
    }

    /**
     * Shows the error state.
     * This view is being clickable and when clicked performing
     * the listener's retry.
     */
    open fun showErrorState() {
        showView(ErrorStateView(context, null, action = { listener.onRetry() }))
    }

    /**
     * Shows the error state whose action retries the product exchange.
     */
    open fun showProductExchangeRetry() {
        // Unlike the other error states, this retry goes to onProductExchangeRetry, not onRetry.
        showView(ErrorStateView(context, null, action = { listener.onProductExchangeRetry() }))
    }

    /**
     * Shows the http error state.
     * This view is being clickable and when clicked performing
     * the listener's retry.
     */
    open fun showHttpErrorState() {
        // The view and retry are the same as showErrorState. Only the caller tells them apart.
        showView(ErrorStateView(context, null, action = { listener.onRetry() }))
    }

    /**
     * Shows the no internet connection state.
     * This view is being clickable and when clicked performing
     * the listener's retry.
     */
    open fun showNoInternetConnection() {
        showView(ClickableCardLayout(context, null, onClick = { listener.onRetry() }))
    }
}
