package com.dranero.android.rio.presentation.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.dranero.android.rio.presentation.component.compose.addtoparlist.PARAddToList
import unnamed.ParAddToListProps
import unnamed.dimensionResource

internal class HEXARioPDPAddButtonFragmentContent(private val fragment: HEXARioPDPAddButtonFragment): (Composer, Int)->Unit{
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 0b1011 xor 0b0010) != 0 || !composer.l())) {
            // The trace start and the ComposerKt.Y() call below share the same ComposerKt.O()
            // guard, so they stay paired.
            if (ComposerKt.O()) {
                ComposerKt.traceEventStart(
                    -802267911,
                    changed,
                    -1,
                    "com.dranero.android.rio.presentation.fragment.HEXARioPDPAddButtonFragment.onCreateView.<anonymous>.<anonymous> (HEXARioPDPAddButtonFragment.kt:38)"
                )
            }
            // fragment.parListArgs and fragment.viewModel are read on every run of this body, so
            // both must be usable whenever the content is composed.
            PARAddToList(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(
                        com.dranero.android.beesdsm.R.dimen.bz_space_4,
                        composer,
                        0
                    )
                ),
                props = ParAddToListProps(
                    fragment.parListArgs.itemId
                ),
                onBoardingViewModel = (fragment.viewModel),
                composer = composer,
                changed = 512,
                i = 0
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.N()
        }
    }
}
