/*
 * Supplies a no-op (Int) -> Unit callback that ignores its value.
 */
package com.dranero.android.browsecommons.shared_components

internal object DefaultTextValueListener: (Int) -> Unit {
    override fun invoke(value: Int) {}
}
