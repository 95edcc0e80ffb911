/*
 * Lays out four buttons in code: previous and next share a row in equal halves, above checkout and
 * continue. Their taps go to callbacks that the owner supplies. Taps do nothing until
 * setButtonsClickListener runs. Enabled states change only when updateState is called, so the
 * owner must call it whenever the current index moves.
 */
package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.dranero.android.beerrecommender.R

/**
 * The replacements sheet's buttons: move to the previous or next out-of-stock product, and close
 * the sheet to go to checkout or to keep shopping.
 */
class OOSReplacementButtons @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val previousButton = Button(context).apply { setText(R.string.beer_recommender_oos_replacement_previous) }
    private val nextButton = Button(context).apply { setText(R.string.beer_recommender_oos_replacement_next) }
    private val checkoutButton = Button(context).apply { setText(R.string.beer_recommender_oos_replacement_checkout) }
    private val continueButton = Button(context).apply { setText(R.string.beer_recommender_oos_replacement_continue) }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            // Zero width with weight 1 splits the row equally between previous and next.
            addView(previousButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(nextButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        addView(checkoutButton)
        addView(continueButton)
    }

    /**
     * Sets all four listeners at once; calling it again replaces the earlier callbacks.
     */
    fun setButtonsClickListener(
        onPreviousClick: () -> Unit,
        onAddToCartAndCheckoutClick: () -> Unit,
        onAddToCartAndContinueShoppingClick: () -> Unit,
        onNextClick: () -> Unit
    ) {
        previousButton.setOnClickListener { onPreviousClick() }
        nextButton.setOnClickListener { onNextClick() }
        checkoutButton.setOnClickListener { onAddToCartAndCheckoutClick() }
        continueButton.setOnClickListener { onAddToCartAndContinueShoppingClick() }
    }

    /** Previous and next show only where there is an out-of-stock product before or after [currentIndex]. */
    fun updateState(currentIndex: Int, lastIndex: Int) {
        // Disabled at the first index, e.g. a currentIndex of 0.
        previousButton.isEnabled = currentIndex > 0
        // Enabled only for indices 0 up to lastIndex minus one. For example, with lastIndex 3,
        // indices 0 to 2 enable next and 3 disables it. A negative index disables both buttons.
        nextButton.isEnabled = currentIndex in 0 until lastIndex
    }
}
