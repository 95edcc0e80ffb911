package com.dranero.android.beesproductspage.ui.items

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Owner of the view models scoped to the fragment itself
internal val Fragment.fragmentViewModelOwner: () -> ViewModelOwner
    get() = {
        ViewModelOwner.from(this, this)
    }
