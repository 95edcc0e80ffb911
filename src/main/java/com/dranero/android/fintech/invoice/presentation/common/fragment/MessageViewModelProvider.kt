/*
 * Defers getting a MessageViewModel for a fragment until invoked, passing the stored qualifier,
 * state, owner and parameter suppliers to Koin's state view model lookup.
 */
package com.dranero.android.fintech.invoice.presentation.common.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import unnamed.MessageViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class MessageViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Any>?,
    private val owner: Function0<Any>?,
    private val parameters: Function0<Any>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * All five stored values reach getStateViewModel unchanged, with the fragment as receiver;
     * nothing is cached here, so each call repeats the lookup.
     */
    override fun invoke(): ViewModel =
        fragment.getStateViewModel(
            qualifier, MessageViewModel::class,
            state, owner, parameters
        )
}
