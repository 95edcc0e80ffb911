/*
 * Shows the checkout free-goods section in one of three modes, which setViewData picks from a
 * FreeGoodsState: hidden, an empty section with an action button, or the order's goods in a
 * recycler with an underlined change link. Each mode sets the visibility of the header, empty
 * section, message and link itself, so no mode depends on the previous one. One adapter lives with
 * the view and gets a new list on every mode change, and each call replaces the click listener
 * with one that captures the latest OrderInfo.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import com.dranero.android.checkout.entity.OrderInfo
import unnamed.FreeGoodsAdapter
import unnamed.FreeGoodsBinding
import unnamed.FreeGoodsState
import unnamed.underlined

class FreeGoodsView : LinearLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * Property initializers run before the constructor body, so binding and adapter already exist
     * when setViewData runs there.
     */
    private val binding: FreeGoodsBinding =
        FreeGoodsBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = FreeGoodsAdapter()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.orientation
            ), defStyleAttr, defStyleRes
        )

        setVerticalOrientation()

        // Starts in the hidden mode with no-op callbacks, before the recycler has its adapter
        // attached.
        setViewData(FreeGoodsState.Hidden)

        typedArray.recycle()

        binding.freeGoodsRecycler.adapter = adapter
    }

    private fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    fun showFreeGoods(
        orderInfo: OrderInfo,
        buttonClicked: (orderInfo: OrderInfo) -> Unit
    ) {
        binding.changeFreeGoods.isVisible = false
        binding.headerFreeGoods.isVisible = true
        binding.emptyFreeGoodsSection.isVisible = true
        adapter.submitFreeGoods(emptyList())
        binding.freeGoodsButton.setOnClickListener {
            buttonClicked(orderInfo)
        }
        // The message shows only when onlyOptionalFreeGoods is false. When every free good is
        // optional it stays hidden.
        binding.freeGoodsMessage.isVisible = !orderInfo.onlyOptionalFreeGoods
    }

    fun hideFreeGoods(): FreeGoodsAdapter {
        binding.changeFreeGoods.isVisible = false
        binding.headerFreeGoods.isVisible = false
        binding.emptyFreeGoodsSection.isVisible = false
        binding.freeGoodsMessage.isVisible = false

        return adapter.submitFreeGoods(emptyList())
    }

    fun showLinkButton(
        orderInfo: OrderInfo,
        linkClicked: (orderInfo: OrderInfo) -> Unit
    ): AppCompatButton {
        binding.headerFreeGoods.isVisible = true
        binding.emptyFreeGoodsSection.isVisible = false
        binding.freeGoodsMessage.isVisible = false
        // The visible mode always submits an empty list, but this mode lists the goods already on
        // the order.
        adapter.submitFreeGoods(orderInfo.freeGoods)
        binding.changeFreeGoods.apply {
            isVisible = true
            underlined = true
            setOnClickListener {
                linkClicked(orderInfo)
            }
        }
        return binding.changeFreeGoods
    }

    fun setViewData(
        freeGoodState: FreeGoodsState,
        buttonClicked: (orderInfo: OrderInfo) -> Unit = {},
        linkClicked: (orderInfo: OrderInfo) -> Unit = {}
    ) {
        // States other than these three leave the view exactly as it was.
        when (freeGoodState) {
            is FreeGoodsState.Hidden -> hideFreeGoods()
            is FreeGoodsState.Visible -> showFreeGoods(freeGoodState.orderInfo, buttonClicked)
            is FreeGoodsState.Completed -> showLinkButton(freeGoodState.orderInfo, linkClicked)
            else -> {
                // do nothing
            }
        }
    }
}
