/*
 * A callable object that calls popBackStack on the held fragment when invoked, so navigating up
 * can be passed as a plain function.
 */
package com.dranero.android.rewards.ui.base

import androidx.fragment.app.Fragment
import com.dranero.android.rewards.base.extensions.popBackStack

internal class NavigateUpAction(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        fragment.popBackStack()
    }
}
