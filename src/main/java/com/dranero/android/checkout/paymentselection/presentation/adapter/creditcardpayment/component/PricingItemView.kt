/*
 * Renders one pricing row, a description and an amount, styled as a main header, a normal line or
 * a deduction. Each constructor runs init, which inflates the layout into this view and saves the
 * text colors it starts with. bind then sets the texts and hands off to setupByType, which picks
 * the arrow, typeface and colors. Only the header keeps a tappable arrow; each tap flips the
 * expanded flag and plays a rotation before the row's onClickAction runs.
 */
package com.dranero.android.checkout.paymentselection.presentation.adapter.creditcardpayment.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ActionRowItem
import unnamed.ArrowAnimRes
import unnamed.ColorRes
import androidx.core.content.ContextCompat
import unnamed.FontRes
import unnamed.PricingItemViewBinding
import unnamed.TypefaceHelper
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

class PricingItemView : ConstraintLayout {
    private lateinit var binding: PricingItemViewBinding
    /**
     * Tracks the arrow's direction for toggleArrow; bind does not reset it, so it carries over
     * when the row is bound again.
     */
    private var expanded = false
    /**
     * Read from the inflated layout in init, so header and normal rows can undo the deduction
     * color when a reused row is bound again.
     */
    private lateinit var defaultDescriptionColors: ColorStateList
    private lateinit var defaultAmountColors: ColorStateList

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun setupData(pricingItemViewData: ActionRowItem) {
        binding.descriptionText.text = pricingItemViewData.description
        binding.amountText.text = pricingItemViewData.amount
    }

    private fun setupMainHeaderItem(function: (() -> Unit)?) {
        enableArrowClick(function)
        applyDefaultTextColor()
        val typeface = TypefaceHelper.getFont(context, FontRes.PRIMARY)
        binding.descriptionText.typeface = typeface
        binding.amountText.typeface = typeface
    }

    fun hideArrow() {
        binding.headerView.apply {
            // The header stays non-clickable until enableArrowClick sets a new listener, since
            // setOnClickListener makes a view clickable again.
            isEnabled = false
            isClickable = false
        }
        binding.pricingItemIvArrow.hide()
    }

    fun enableArrowClick(function: (() -> Unit)?) {
        binding.headerView.setOnClickListener {
            toggleArrow()
            function?.invoke()
        }
        binding.headerView.isEnabled = true
        binding.pricingItemIvArrow.show()
    }

    fun toggleArrow() {
        // Example: with expanded false, ROTATE_DOWN plays and expanded becomes true; the next call
        // plays ROTATE_UP and sets it back to false.
        val animRes = if (expanded) {
            ArrowAnimRes.ROTATE_UP
        } else {
            ArrowAnimRes.ROTATE_DOWN
        }
        expanded = !expanded
        AnimationUtils.loadAnimation(context, animRes).also {
            binding.pricingItemIvArrow.startAnimation(it)
        }
    }

    fun bind(pricingItemViewData: ActionRowItem, pricingItemType: PricingItemType) {
        setupData(pricingItemViewData)
        setupByType(pricingItemViewData, pricingItemType)
    }

    fun init() {
        // Inflated with attachToParent false and then added by hand; init must run before any
        // other method touches the lateinit binding.
        binding = PricingItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        defaultDescriptionColors = binding.descriptionText.textColors
        defaultAmountColors = binding.amountText.textColors
    }

    private fun applyDefaultTextColor() {
        binding.descriptionText.setTextColor(defaultDescriptionColors)
        binding.amountText.setTextColor(defaultAmountColors)
    }

    fun setupDeductionItem() {
        hideArrow()
        applyNormalTypeface()
        // Both texts share the one deduction color, which replaces the saved defaults until
        // applyDefaultTextColor runs.
        val color = ContextCompat.getColor(context, ColorRes.DEDUCTION)
        binding.descriptionText.setTextColor(color)
        binding.amountText.setTextColor(color)
    }

    fun applyNormalTypeface() {
        // The description gets the secondary font and the amount the primary, while a header row
        // uses the primary font for both.
        binding.descriptionText.typeface = TypefaceHelper.getFont(context, FontRes.SECONDARY)
        binding.amountText.typeface = TypefaceHelper.getFont(context, FontRes.PRIMARY)
    }

    fun setupNormalItem() {
        hideArrow()
        applyNormalTypeface()
        applyDefaultTextColor()
    }

    fun setupByType(pricingItemViewData: ActionRowItem, pricingItemType: PricingItemType) {
        // Every branch sets arrow, typeface and color anew, so a view rebound to another type
        // loses its old look.
        when (pricingItemType) {
            PricingItemType.MAIN_HEADER -> {
                setupMainHeaderItem(pricingItemViewData.onClickAction)
            }
            PricingItemType.NORMAL -> {
                setupNormalItem()
            }
            PricingItemType.DEDUCTION-> {
                setupDeductionItem()
            }
        }
    }

    enum class PricingItemType {
        MAIN_HEADER,
        NORMAL,
        DEDUCTION
    }
}
