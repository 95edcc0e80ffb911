/*
 * Inflates each subclass's view binding when the view is created and keeps it while the view
 * exists. It then calls onPostCreatedView, where subclasses set the view up with binding already
 * present.
 */
package com.dranero.serverdriven.orchestrator.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import unnamed.AnalyticsLogger

/**
 * A fragment drawn from its view binding ([binding] is null outside the view's life); subclasses
 * set their view up in [onPostCreatedView].
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var binding: VB? = null
        private set

    private val appLogger: AnalyticsLogger by lazy(BaseFragmentAppLoggerProvider(this, null, null))

    fun getSdkLogs(): AnalyticsLogger = appLogger

    abstract fun onPostCreatedView()

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPostCreatedView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view.
        binding = null
    }
}
