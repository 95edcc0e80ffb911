/*
 * Binds checkout free-good rows in a RecyclerView: one holder edits the quantity of a single
 * free-good item, the other shows a summary with a colored required or optional label and an
 * optional expiration date. The item holder runs every quantity change (button taps, loss of
 * focus) through a posted block. Each block gets a focus-free edit text and a notification hook.
 * Typing is checked on every change, and a check below zero drops focus, which commits the typed
 * value. Per-bind state (the text watcher and the original text colors) is reset on every bind, so
 * recycled rows don't keep the previous item's behavior.
 */
package com.dranero.android.checkout.freegood

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.customviews.ClearFocusEditText
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import com.google.android.material.imageview.ShapeableImageView
import org.koin.java.KoinJavaComponent
import unnamed.DateFormatUtils
import unnamed.FreeGoodItem
import unnamed.FreeGoodSummary
import unnamed.ListItemModel
import unnamed.StringUtils
import unnamed.getColorCompat
import unnamed.hideKeyboard
import unnamed.ViewInflater
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import com.dranero.android.checkout.R

/**
 * The sealed hierarchy limits row holders to the two nested classes; the type parameter only
 * records which model each one expects.
 */
sealed class FreeGoodViewHolderBase<T : ListItemModel>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Dispatch needs both the model type and the holder type to match; any other pairing, such as
     * a summary model given to an item holder, does nothing at all.
     */
    fun bind(view: ListItemModel) {
        when {
            view is FreeGoodSummary && this is FreeGoodSummaryViewHolder -> bindSummary(view)
            view is FreeGoodItem && this is FreeGoodItemViewHolder -> bindItem(view)
        }
    }

    /**
     * Open, with two no-op hooks, so subclasses can react to focus and to quantity notifications
     * without rebinding.
     */
    open class FreeGoodItemViewHolder(parent: ViewGroup) : FreeGoodViewHolderBase<FreeGoodItem>(ViewInflater.inflate(parent, R.layout.free_good_item)) {

        val viewType = 1
        val imageUtils: ImageUtilsDI by KoinJavaComponent.inject(ImageUtilsDI::class.java)
        private var quantityTextWatcher: TextWatcher? = null
        /**
         * Captured once when the holder is built, before any error color is applied, so each bind
         * can restore the normal colors.
         */
        private val quantityTextColors = itemView.findViewById<ClearFocusEditText>(R.id.quantityEditText).textColors

        /**
         * Holds the item it was created for; it must be removed on rebind or it would keep
         * checking text against a stale item.
         */
        private class QuantityTextWatcher(
            private val quantityEditText: ClearFocusEditText,
            private val freeGood: FreeGoodItem,
            private val focusTarget: ClearFocusEditText
        ) : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op.
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op.
            }

            /**
             * Reads the whole current text, not the changed range. A negative checkQuantity result
             * clears focus on the target, which fires the focus listener and so commits the value
             * through resetValue.
             */
            override fun afterTextChanged(editable: Editable?) {
                val s = quantityEditText.text?.toString().orEmpty()
                if (freeGood.checkQuantity(s) < 0) {
                    focusTarget.clearFocus()
                }
            }
        }

        open fun bindItem(freeGoodView: FreeGoodItem) {
            with(itemView) {
                val quantityEditText = findViewById<ClearFocusEditText>(R.id.quantityEditText)

                findViewById<TextView>(R.id.productName).text = freeGoodView.product.name
                findViewById<TextView>(R.id.containerDescription).text = freeGoodView.product.containerDescription

                findViewById<AppCompatImageButton>(R.id.decreaseButton)
                    .setOnClickListener { onDecreaseClick(this, quantityEditText, freeGoodView, this@FreeGoodItemViewHolder, it) }

                findViewById<ShapeableImageView>(R.id.increaseButton)
                    .setOnClickListener { onIncreaseClick(this, quantityEditText, freeGoodView, this@FreeGoodItemViewHolder, it) }

                // The decrease button is off at quantity 0. Increase depends only on the item's
                // canIncrease flag.
                findViewById<AppCompatImageButton>(R.id.decreaseButton).isEnabled =
                    freeGoodView.quantity > 0

                findViewById<ShapeableImageView>(R.id.increaseButton).isEnabled =
                    freeGoodView.canIncrease

                imageUtils.setImageFromUrl(
                    ImageProps(
                        context,
                        freeGoodView.product.image,
                        findViewById<ImageView>(R.id.itemImage),
                        loadImageResId = R.drawable.image_placeholder
                    )
                )

                quantityEditText.apply {
                    isEnabled = freeGoodView.isEditable
                    // The previous bind's watcher and error color belong to the item it showed.
                    removeTextChangedListener(quantityTextWatcher)
                    setTextColor(quantityTextColors)
                    // Set while no watcher is attached, so filling in the bound quantity doesn't
                    // run checkQuantity for either the old or the new item.
                    setText(freeGoodView.quantity.toString())

                    setOnEditorActionListener { view, i, _ -> onEditorAction(this, view, i) }
                    quantityTextWatcher = QuantityTextWatcher(
                        quantityEditText = this,
                        freeGood = freeGoodView,
                        focusTarget = this
                    )
                    addTextChangedListener(quantityTextWatcher)

                    setOnFocusChangeListener { view, hasFocus ->
                        onFocusChanged(
                            holder = this@FreeGoodItemViewHolder,
                            quantityEditText = this,
                            itemView = itemView,
                            freeGood = freeGoodView,
                            view = view,
                            hasFocus = hasFocus
                        )
                    }
                }
            }
        }

        /**
         * Called from applyAndRevertOnFailure when a block returns true or throws, and from
         * resetValue when setQuantity returns false.
         */
        open fun onValueRejected() {}

        open fun onFocusGained() {}

        companion object {
            /**
             * The block runs later on the view's message queue, not during the click or focus
             * callback. The returned Boolean only says whether the runnable was queued, not
             * whether the change was accepted.
             */
            private fun performAndNotify(
                view: View,
                quantityEditText: ClearFocusEditText,
                freeGood: FreeGoodItem,
                holder: FreeGoodItemViewHolder,
                block: (FreeGoodItem) -> Boolean
            ): Boolean {
                return view.post {
                    applyAndRevertOnFailure(quantityEditText, freeGood, block, holder)
                }
            }

            /**
             * Neither click helper uses its view argument; each passes the item's decrease or
             * increase call as the block.
             */
            private fun onDecreaseClick(
                itemView: View,
                quantityEditText: ClearFocusEditText,
                freeGood: FreeGoodItem,
                holder: FreeGoodItemViewHolder,
                view: View
            ) = performAndNotify(itemView, quantityEditText, freeGood, holder) { item -> item.decrease() }

            private fun onIncreaseClick(
                itemView: View,
                quantityEditText: ClearFocusEditText,
                freeGood: FreeGoodItem,
                holder: FreeGoodItemViewHolder,
                view: View
            ) = performAndNotify(itemView, quantityEditText, freeGood, holder) { item -> item.increase() }

            private fun applyAndRevertOnFailure(
                quantityEditText: ClearFocusEditText,
                freeGood: FreeGoodItem,
                block: (FreeGoodItem) -> Boolean,
                holder: FreeGoodItemViewHolder
            ) {
                // Removing the focus listener first stops the next clearFocus from calling
                // resetValue again and queueing another block. The listener stays detached until
                // the next bindItem.
                quantityEditText.setOnFocusChangeListener(null)
                quantityEditText.clearFocus()

                // A failing block still notifies the holder.
                val accepted = runCatching { block(freeGood) }.getOrDefault(true)
                // An exception maps to true through getOrDefault, so a throwing block and an
                // accepted one notify the holder the same way.
                if (accepted) {
                    holder.onValueRejected()
                }
            }

            /**
             * Gaining focus only calls the hook; losing focus commits the text through resetValue.
             */
            private fun onFocusChanged(
                holder: FreeGoodItemViewHolder,
                quantityEditText: ClearFocusEditText,
                itemView: View,
                freeGood: FreeGoodItem,
                view: View,
                hasFocus: Boolean
            ) {
                if (hasFocus) holder.onFocusGained() else resetValue(quantityEditText, holder, itemView, freeGood)
            }

            /**
             * Only Done hides the keyboard and drops focus, which commits the value through the
             * focus listener. Returning true consumes every editor action, including ones other
             * than Done.
             */
            private fun onEditorAction(quantityEditText: ClearFocusEditText, view: TextView, actionId: Int): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    quantityEditText.hideKeyboard()
                    quantityEditText.clearFocus()
                }
                return true
            }

            private fun resetValue(
                quantityEditText: ClearFocusEditText,
                holder: FreeGoodItemViewHolder,
                itemView: View,
                freeGood: FreeGoodItem
            ) {
                // The text is read when the posted block runs, so it reflects any edits made after
                // focus was lost. A rejected value turns the text to the error color until the
                // next bind restores it.
                performAndNotify(itemView, quantityEditText, freeGood, holder) { item ->
                    val quantity = quantityEditText.text?.toString().orEmpty()

                    if (item.setQuantity(quantity)) {
                        true
                    } else {
                        quantityEditText.setTextColorRes(R.color.colorError)
                        holder.onValueRejected()
                        false
                    }
                }
            }
        }
    }

    /**
     * Summary rows don't edit anything; they only format the summary's quantity, type and
     * expiration date.
     */
    class FreeGoodSummaryViewHolder(parent: ViewGroup) : FreeGoodViewHolderBase<FreeGoodSummary>(ViewInflater.inflate(parent, R.layout.free_good_summary)) {

        @SuppressLint("StringFormatInvalid")
        fun bindSummary(freeGoodView: FreeGoodSummary) {
            // Runs before the date logic so the quantity label is filled in even when there is no
            // date and the method returns early.
            bindQuantity(freeGoodView)

            with(itemView) {
                val dateLabel = findViewById<TextView>(R.id.expirationMessage)
                dateLabel.visibility = if (!StringUtils.isEmpty(freeGoodView.details.freeGoodExpirationDate)) View.VISIBLE else View.GONE

                // An empty or missing date has already hidden the label, so there is nothing to
                // format.
                if (freeGoodView.details.freeGoodExpirationDate.isNullOrEmpty())
                    return

                val expirationDateStr = freeGoodView.details.freeGoodExpirationDate

                // The pattern comes from a string resource, so the date layout can change with the
                // locale's resources.
                val formattedExpirationTime = DateFormatUtils.getDateFormat(
                    resources.getString(R.string.freeGoodsDateFormat)
                )?.format(parseDateString(expirationDateStr)?.time)

                dateLabel.text = resources.getString(R.string.freeGoodsExpirationMessage, formattedExpirationTime)
            }
        }

        fun bindQuantity(gs: FreeGoodSummary) {
            // Any type other than REQUIRED, including an unknown one, is shown as optional.
            val isRequired = gs.details.type == FreeGood.REQUIRED

            val label = itemView.context.getString(
                when (isRequired) {
                    true -> R.string.freeGoodsRequired
                    else -> R.string.freeGoodsOptional
                }
            )
            // The plural form is chosen by the quantity, which is also the format argument. The
            // label is appended after a single space.
            val value = "${
                itemView.resources.getQuantityString(R.plurals.freeGoodsQuantity, gs.quantity, gs.quantity)
            } $label"

            val spannable = SpannableString(value)

            // The span covers exactly the trailing label. If the plural text were "3 items" and
            // the label "Required", the value "3 items Required" has length 16, so characters 8 to
            // 16 are colored.
            spannable.setSpan(
                ForegroundColorSpan(itemView.context.getColorCompat(if (isRequired) R.color.colorRequired else R.color.colorOptional)),
                spannable.length - label.length,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            itemView.findViewById<TextView>(R.id.quantityLabel).text = spannable
        }
    }
}
