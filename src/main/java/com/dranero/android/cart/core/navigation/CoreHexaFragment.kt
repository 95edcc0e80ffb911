/*
 * Base fragment that switches window styling with the start state: in onStart it attaches the
 * toolbar style and sets the primary status bar color, and in onStop it detaches the style and
 * sets the secondary color.
 */
package com.dranero.android.cart.core.navigation

import android.view.WindowManager
import androidx.annotation.ColorRes
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.android.cart.core.CoreFragment
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import unnamed.styleAttach
import unnamed.styleDetach
import com.dranero.android.cart.R

abstract class CoreHexaFragment<T : ViewBinding> : CoreFragment() {

    private fun setStatusBarColor(@ColorRes color: Int) {
        with(requireActivity().window) {
            // This flag lets the window paint its own status bar background, so the statusBarColor
            // assignment below becomes visible.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), color)
        }
    }

    override fun onStart() {
        super.onStart()
        getBeesToolbar()?.styleAttach()
        setStatusBarColor(R.color.primary)
    }

    override fun onStop() {
        super.onStop()
        getBeesToolbar()?.styleDetach()
        setStatusBarColor(R.color.secondary)
    }
}
