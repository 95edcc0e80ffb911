/*
 * Backs a fragment property through `by`. The first read after the view exists binds it and
 * registers an observer that clears the cache when that view is destroyed, so the next view gets a
 * new binding.
 */
package com.dranero.android.checkout.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound on first read from the fragment's view and dropped when that
 * view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null before the first read and after each view destruction.
     */
    private var binding: T? = null

    /**
     * requireView throws when this is read before the view exists or after it is gone.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: viewBindingFactory(thisRef.requireView()).also { bound ->
            binding = bound
            fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Dropping the reference lets the destroyed view be collected.
                    binding = null
                }
            })
        }
}
