package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.Context
import android.widget.Toast
import unnamed.qv9

private class WebExclusivesChooserAction(
    private val context: Context,
    private val fragment: ProductListPageFragment,
    private val signedUrl: String
): () -> Unit {
    override fun invoke() {
        // The back event is sent before the chooser opens, so it fires even when launching fails.
        fragment.viewModel.onEvent(ProductListObservables.Event.OnBackPressed)
        val intent = fragment.getChooserIntentUseCase.createViewIntentChooser(
            urlChooser = signedUrl,
            context = context
        )

        // Any exception from starting the activity is caught and shown as a short toast instead of
        // propagating.
        runCatching {
            context.startActivity(
                intent
            )
        }.onFailure {
            Toast.makeText(
                context,
                context.getString(qv9.c),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
