/*
 * Ties binding of the toolbar component to the fragment's lifecycle: it is bound on start and
 * unbound on stop.
 */
package com.dranero.account_info.ui.base

import androidx.fragment.app.Fragment
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import unnamed.bind
import unnamed.unbind

/**
 * Provides functionalities to update the toolbar DSM component
 */
internal abstract class BaseComposePersonalInfoHexaDSMFragment : Fragment() {
    override fun onStart() {
        super.onStart()
        // Does nothing when getBeesToolbar returns null.
        getBeesToolbar()?.bind()
    }

    override fun onStop() {
        super.onStop()
        getBeesToolbar()?.unbind()
    }
}
