/*
 * Shows or hides a page-counter label for a (first, second) integer pair. render hands the pair to
 * setupState, which checks it with verifyValidInterval and then either fills in and shows the
 * label or hides it.
 */
package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.databinding.OosReplacementPageCounterBinding

import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

class OOSReplacementPageCounterViewComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached at construction, so the label exists before any render call.
     */
    private val layout = OosReplacementPageCounterBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupInterval(pair: Pair<Int, Int>) {
        layout.oosReplacementPageCounter.apply {
            text = context.getString(R.string.beer_recommender_out_of_stock_replacement_page_counter, pair.first, pair.second)
            show()
        }
    }

    /**
     * A null pair passes the check but sets no text, so the label keeps its previous text and
     * visibility.
     */
    private fun setupState(pair: Pair<Int, Int>?) {
        if (verifyValidInterval(pair)) {
            pair?.let { setupInterval(it) }
        } else {
            layout.oosReplacementPageCounter.hide()
        }
    }

    /**
     * Both values must be at least 1, and second must not be below first: (2, 5) passes, while (0,
     * 3) and (4, 2) fail.
     */
    private fun verifyValidInterval(pageCounterPair: Pair<Int, Int>?): Boolean =
        with(pageCounterPair) {
            this?.first ?: 0 >= FIRST_INDEX &&
                    this?.second ?: 0 >= FIRST_INDEX &&
                    this?.second ?: 0 >= this?.first ?: 0
        } || pageCounterPair == null

    fun render(pair: Pair<Int, Int>?) {
        setupState(pair)
    }

    companion object {
        private const val FIRST_INDEX = 1
    }

}
