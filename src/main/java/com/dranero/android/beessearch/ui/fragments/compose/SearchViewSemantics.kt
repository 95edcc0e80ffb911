package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.t2b

/**
 * It holds no state, so one shared instance serves every semantics call.
 */
internal object SearchViewSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        t2b.a(`$this$semantics`, true)
    }

}
