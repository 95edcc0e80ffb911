/*
 * Marks back as pressed on the view model, builds a chooser intent for the signed URL and starts
 * it, showing a short error toast on failure.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.Context
import android.widget.Toast
import com.dranero.android.beesproductspage.R

internal class WebExclusivesChooserAction(
    private val context: Context,
    private val fragment: ProductListPageFragment,
    private val signedUrl: String
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAction(PlpAction.OnBackPressed)
        val intent = fragment.getChooserIntentUseCase.createViewIntentChooser(
            signedUrl = signedUrl,
            context = context
        )

        // A null intent throws inside runCatching, so it ends in the same toast as a failed
        // activity start.
        runCatching {
            context.startActivity(
                intent!!
            )
        }.onFailure {
            Toast.makeText(
                context,
                context.getString(R.string.web_exclusives_open_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
