package com.dranero.android.rewards.base.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves this screen: pops it off its navigation back stack. */
fun Fragment.popBackStack() {
    findNavController().popBackStack()
}
