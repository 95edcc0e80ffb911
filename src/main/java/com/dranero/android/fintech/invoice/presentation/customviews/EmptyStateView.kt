package com.dranero.android.fintech.invoice.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.ce7
import unnamed.x4a
import unnamed.zgb

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Content reads both values, so they keep their initial values until setState is called.
     */
    private val _imageRes: ce7<Int?> = zgb.i(null, null, 2, null)
    val imageRes: ce7<Int?> get() = _imageRes

    private var _message: ce7<String> = zgb.i("", null, 2, null)
    val message: ce7<String> get() = _message

    override fun Content(composer: Composer, changed: Int) {
        val groupComposer = composer.k(-1290058763)
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -1290058763,
                changed,
                -1,
                "com.dranero.android.fintech.invoice.presentation.customviews.EmptyStateView.Content (EmptyStateView.kt:38)"
            )
        }
        EmptyStateViewCompose(null, _imageRes.value, _message.value, groupComposer, 0, 1)
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
        // On restart, Content is called again with bit 0 of changed set.
        val scope = groupComposer.n()
        scope?.a(object : Function2<Composer, Int, Unit> {
            override fun invoke(restartComposer: Composer, flags: Int) {
                Content(restartComposer, x4a.a(changed or 1))
            }
        })
    }

    /**
     * Image and message are only ever updated together here; neither can be changed on its own.
     */
    fun setState(imageRes: Int, message: String) {
        _imageRes.value = imageRes
        _message.value = message
    }
}
