/*
 * Lays out inflated chip views in rows that wrap when the next chip would reach the right content
 * edge, centers each finished row horizontally, and tracks which chips the user has toggled on.
 * addOptions builds one chip per Option and stores its key, its value and a selected flag as tags
 * on the chip's text view. A click flips that flag, restyles the text and notifies the listener,
 * while getClickedOptions and clearSelection read or reset the same tags. onMeasure sums row
 * heights using the same wrap rule that onLayout uses to place children. onLayout collects each
 * row's views in pendingRowViews and hands them to flushRow, which shifts them to the center and
 * starts a new list.
 */
package com.dranero.android.ratings.views

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranero.android.ratings.entities.Option
import androidx.core.content.ContextCompat
import unnamed.QuestionSelectionListener
import unnamed.R
import unnamed.TextStyleHelper
import unnamed.R.style as TextStyles

class ChipGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Holds views placed on the row being laid out but not yet centered; flushRow consumes them
     * and swaps in a fresh list. It is set in initDisplay during init, and the non-null assertions
     * in onLayout and flushRow depend on that.
     */
    private var pendingRowViews: MutableList<View>? = null
    private var screenWidth = 0

    init {
        initDisplay(context)
    }

    /**
     * If the DisplayManager or default display is unavailable, screenWidth stays 0.
     * getRealSize includes system decoration areas.
     */
    private fun initDisplay(context: Context) {
        val displayManager = ContextCompat.getSystemService(context, DisplayManager::class.java)
        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        val displaySize = Point()
        display?.getRealSize(displaySize)
        screenWidth = displaySize.x
        pendingRowViews = ArrayList()
    }

    fun addOptions(selected: QuestionSelectionListener, options: List<Option>) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        options.forEach { option ->
            val chipView: View = inflater.inflate(R.layout.rms_chip_view, this, false)
            val chipValueField = chipView.findViewById(R.id.tv_chip_name) as TextView
            chipValueField.text = option.optionValue
            addView(chipView)
            chipValueField.setTag(R.id.itemKey, option.optionKey)
            chipValueField.setTag(R.id.itemValue, option.optionValue)
            // Every chip starts unselected, so the non-null Boolean cast in onChipClicked
            // succeeds.
            chipValueField.setTag(R.id.itemSelected, false)
            // The whole chip is the click target, but the selection state and styling live on its
            // text view.
            chipView.setOnClickListener(View.OnClickListener { v: View? ->
                onChipClicked(
                    chipValueField,
                    selected
                )
            })
        }
    }

    /**
     * Flips the itemSelected tag and swaps background and text style to match. It then calls the
     * listener with no arguments, so the listener must read getClickedOptions to learn the new
     * state.
     */
    private fun onChipClicked(chipTextView: TextView, listener: QuestionSelectionListener) {
        val isSelected = chipTextView.getTag(R.id.itemSelected) as Boolean
        if (isSelected) {
            chipTextView.setTag(R.id.itemSelected,false)

            chipTextView.setBackgroundResource(R.drawable.rms_all_options_bg)
            TextStyleHelper.setTextStyle(chipTextView, TextStyles.rms_all_options)
        } else {
            chipTextView.setTag(R.id.itemSelected, true)

            chipTextView.setBackgroundResource(R.drawable.rms_option_selected_bg)
            TextStyleHelper.setTextStyle(chipTextView, TextStyles.rms_option_item_selected_value)
        }
        listener.onQuestionSelected()
    }

    /**
     * Returns the selected chips in child order, building each Option from the itemKey tag and the
     * displayed text rather than the itemValue tag. A missing selected tag counts as unselected.
     * Example: three chips with only the second toggled on give a one-element list with the second
     * chip's key and text.
     */
    val getClickedOptions: List<Option>
        get() {
            val count = childCount
            val resultList: MutableList<Option> = ArrayList()
            for (i in 0 until count) {
                val child = getChildAt(i)
                val chipTextView = child.findViewById(R.id.tv_chip_name) as TextView
                val isSelected = chipTextView.getTag(R.id.itemSelected) as Boolean?
                if (isSelected != null && isSelected) {
                    val itemKey = chipTextView.getTag(R.id.itemKey) as String
                    val itemValue = chipTextView.text as String
                    resultList.add(Option(itemKey, itemValue))
                }
            }
            return resultList
        }

    /**
     * Resets only the chips that are currently selected to the unselected background and style;
     * unlike a click, it does not notify the listener.
     */
    fun clearSelection() {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val chipTextView = child.findViewById(R.id.tv_chip_name) as TextView
            val isSelected = chipTextView.getTag(R.id.itemSelected) as Boolean?
            if (isSelected != null && isSelected) {
                chipTextView.setTag(R.id.itemSelected,false)

                chipTextView.setBackgroundResource(R.drawable.rms_all_options_bg)
                TextStyleHelper.setTextStyle(chipTextView, TextStyles.rms_all_options)
            }
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    /**
     * Measures each visible child within the content box and places it after the previous one.
     * When the next child would reach or pass maxWidth, it starts a new row below the tallest
     * child of the old row. Example with no padding and width 1080: chips 500, 500 and 200 wide go
     * to x 0 and 500; the third fails 1000 + 200 >= 1080 and moves to x 0 on the next row, and the
     * first row is centered at x 40 and 540.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val paddingLeft = paddingLeft
        var childTop = paddingTop
        val maxWidth = measuredWidth - paddingRight
        val maxHeight = measuredHeight - paddingBottom
        val contentWidth = maxWidth - paddingLeft
        val contentHeight = maxHeight - childTop
        var currentRowTop = childTop
        var currentRowMaxHeight = 0
        var currentRowPosition = paddingLeft
        var doLayOutPassedRow = false
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // Measure that we don't have a MeasureSpec yet, so we just guess.
            child.measure(
                MeasureSpec.makeMeasureSpec(
                    contentWidth,
                    MeasureSpec.AT_MOST
                ), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST)
            )
            val width = child.measuredWidth
            val height = child.measuredHeight
            // Because the test is >=, a chip ending exactly at the right edge still wraps. A first
            // chip at least as wide as the content also wraps, adding a row height of 0.
            if (currentRowPosition + width >= maxWidth) {
                currentRowPosition = paddingLeft
                currentRowTop += currentRowMaxHeight
                currentRowMaxHeight = 0
                doLayOutPassedRow = true
            }
            child.layout(
                currentRowPosition, currentRowTop,
                currentRowPosition + width, currentRowTop + height
            )
            currentRowPosition += width
            if (currentRowMaxHeight < height) {
                currentRowMaxHeight = height
            }
            // Runs after the new row's first child is placed but before it is added to the list,
            // so flushRow centers only the previous row.
            if (doLayOutPassedRow) {
                flushRow()
                doLayOutPassedRow = false
            }
            pendingRowViews!!.add(child)
        }
        // Centers the last row, which no wrap has flushed.
        flushRow()
    }

    /**
     * Shifts every pending view so the row is centered within the content width between the
     * paddings. Example: content width 1080 and chips 300 and 200 wide give 580 of free space. The
     * first chip moves to left paddingLeft + 290 and the second to paddingLeft + 590. Top and
     * bottom stay as laid out.
     */
    private fun flushRow() {
        var totalChildrenWidth = 0
        val pendingRowViews = pendingRowViews
        for (view in pendingRowViews!!) {
            // Measured with its laid-out width and height as upper bounds; the summed measured
            // widths give the row's total width.
            view.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    view.height,
                    MeasureSpec.AT_MOST
                )
            )
            totalChildrenWidth += view.measuredWidth
        }
        // If the row is wider than the content, this value is negative and the row starts left of
        // paddingLeft.
        val totalFreeSpace = measuredWidth - paddingLeft - paddingRight - totalChildrenWidth
        var childrenWidthConsumed = 0
        val pendingRowViewsNew = this.pendingRowViews
        for (view in pendingRowViewsNew!!) {
            view.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    view.height,
                    MeasureSpec.AT_MOST
                )
            )
            val childMeasuredWidth = view.measuredWidth
            // Integer division drops a leftover pixel when the free space is odd; for example, 81
            // free gives an offset of 40.
            val childLeft = paddingLeft + totalFreeSpace / 2 + childrenWidthConsumed
            // Only the horizontal position changes: the view keeps its laid-out width, while the
            // next left edge advances by the measured width.
            view.layout(childLeft, view.top, childLeft + view.width, view.bottom)
            childrenWidthConsumed += childMeasuredWidth
        }
        this.pendingRowViews = ArrayList()
    }

    /**
     * Reports the size taken from widthMeasureSpec and a height equal to the summed row heights
     * plus vertical padding. Example: with content width 1000, chips 600x40 then 500x50 wrap after
     * the first (600 + 500 >= 1000), giving 40 + 50 = 90 plus padding.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0 // Used to determine the final height of the layout
        var lineWidth = 0 // Width of the current line of views
        var lineHeight = 0 // Height of the current line of views
        var childState = 0 // Was there any state in any of the child views?
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // Measure the child.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                // Wraps with the same rule as onLayout. lineHeight is the tallest child in the line.
                if (lineWidth + childWidth >= contentWidth) {
                    // Past the edge of this layout, so go to the next line.
                    height += lineHeight
                    lineWidth = 0
                    lineHeight = 0
                }
                lineWidth += childWidth
                if (lineHeight < childHeight) {
                    lineHeight = childHeight
                }
                childState = combineMeasuredStates(childState, child.measuredState)
            }
        }
        // If we have at least one line of measurements, finish off the current line.
        if (height == 0 || lineWidth > 0) {
            // With no visible children lineHeight is still 0, so only the padding remains.
            height += lineHeight
        }
        height += paddingTop + paddingBottom
        // The children's combined measured states are passed on, with the height state shifted
        // into the height bits.
        setMeasuredDimension(
            resolveSizeAndState(
                widthMeasureSpec, widthMeasureSpec,
                childState
            ), resolveSizeAndState(height, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

}
