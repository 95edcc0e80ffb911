package com.dranero.android.checkout.core

import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActions
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AppLogger
import unnamed.CheckoutNavigation
import unnamed.LocaleHolder
import java.util.Locale

/**
 * The base of the checkout's screens: the checkout's own steps ([navigation]) and the ways out of
 * the checkout ([externalNavigation]), both over this screen's NavController, and the app's toolbar.
 */
abstract class CoreCheckoutFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    val navigation: CheckoutNavigation by inject { parametersOf(findNavController()) }

    val externalNavigation: CheckoutActions by inject { parametersOf(findNavController()) }

    val logger: AppLogger by inject()

    /** The locale the app's configuration is set to. */
    val locale: Locale
        get() = LocaleHolder.instance.get()

    fun hideToolbar() {
        getBeesToolbar()?.isVisible = false
    }

    fun showToolbar() {
        getBeesToolbar()?.isVisible = true
    }

    /** The toolbar shows the checkout's title over the signed-in user. */
    fun setTitleAndSubtitle(subtitle: String) {
        getBeesToolbar()?.apply {
            title = getString(com.dranero.android.checkout.R.string.checkout_title)
            this.subtitle = subtitle
        }
    }

    /** The window's status bar in the given colour. */
    fun setStatusBarColor(@ColorRes color: Int) {
        with(requireActivity().window) {
            // The window paints statusBarColor only while this flag is set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), color)
        }
    }
}
