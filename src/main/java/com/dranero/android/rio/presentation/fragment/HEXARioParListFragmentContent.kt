package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.dranero.android.rio.presentation.component.compose.parlist.PARListScreen
import unnamed.ParListProps

internal class HEXARioParListFragmentContent(private val fragment: HEXARioParListFragment): (Composer, Int)->Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 0b1011 xor 0b0010) != 0 || !composer.l())) {
            // This guard matches the one around ComposerKt.Y() below, so the trace calls stay
            // paired.
            if(ComposerKt.O()) {
                ComposerKt.traceEventStart(-1546106791, changed, -1, "com.dranero.android.rio.presentation.fragment.HEXARioParListFragment.onCreateView.<anonymous>.<anonymous> (HEXARioParListFragment.kt:35)")
            }
            PARListScreen(
                props = ParListProps(
                    openEditList = HEXARioParListFragmentOpenEditList(fragment),
                    openEditListFirstAccess = HEXARioParListFragmentOpenEditListFirstAccess(fragment),
                    setToolbarProperties = HEXARioParListFragmentSetToolbarProperties(fragment)
                ),
                viewModel = (fragment.viewModel),
                composer = composer,
                changed = 576,
                i = 1
            )
            if(ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.N()
        }
    }
}
