package com.dranero.android.rio.presentation.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.dranero.android.rio.presentation.component.compose.pareditlist.PAREditListScreen
import unnamed.ParEditListProps

internal class HEXARioParEditListFragmentContent(private val fragment: HEXARioParEditListFragment): (Composer, Int)->Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 0b1011 xor 0b0010) != 0 || !composer.l())) {
            // This guard matches the one around ComposerKt.Y() below, so the trace calls stay
            // paired.
            if(ComposerKt.O()) {
                ComposerKt.traceEventStart(158507013, changed, -1, "com.dranero.android.rio.presentation.fragment.HEXARioParEditListFragment.onCreateView.<anonymous>.<anonymous> (HEXARioParEditListFragment.kt:36)")
            }
            PAREditListScreen(
                props = ParEditListProps(
                    navigateParList = HEXARioParEditListFragmentNavigateToParList(fragment),
                ),
                viewModel = (fragment.viewModel),
                composer = composer,
                changed = 576,
                i = 1,
            )
            if(ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.N()
        }
    }
}
