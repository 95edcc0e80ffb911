/*
 * A callable object that makes the held fragment reload its data when invoked.
 */
package com.dranero.android.rewards.ui.base

internal class LoadDataAction(private val fragment: BaseFragment<*>) : Function0<Unit> {
    override fun invoke() {
        fragment.loadData()
    }
}
