package com.dranero.android.beesproductspage.ui.items

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Owner of the view models shared with the host activity.
 */
internal val Fragment.viewModelOwner: () -> ViewModelOwner
    get() = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    }
