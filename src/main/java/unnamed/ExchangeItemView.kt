/*
 * Shows one invoice line of a product exchange as an expandable card where the user sets a
 * quantity and picks a reason from a popup list. Construction reads the styled attributes,
 * inflates the binding and wires every listener, so all later methods rely on the binding already
 * existing. Quantity edits, the plus and minus buttons and reason picks all lead into
 * onValueChanged, which recomputes validity, refreshes the completion checkbox and error text, and
 * hands the view to saveModifications. The reason choices come from the cached checkout field
 * whose placeholder mapping names the product-problem entry, and toExchangeItemData turns the
 * current state into the exported record.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.appcompat.widget.ListPopupWindow

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * position is zero-based: it sets the shown number (position + 1) and whether the card starts
 * expanded. invoice supplies the quantity limit and labels; without it the card can never become
 * valid and exports nothing.
 */
class ExchangeItemView(
    private val ctx: Context,
    private var position: Int,
    private val invoice: InvoiceItemData? = null,
    private val saveModifications: (ExchangeItemView) -> Unit,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), OptionsListener {
    /**
     * Recomputed by updateValid on every value change and read through isValid.
     */
    var valid: Boolean = false
    /**
     * Mirrors the quantity field: the text watcher and the buttons set it, and empty text counts
     * as 0.
     */
    var quantity = 0
    lateinit var adapter: OptionsAdapter
    /**
     * Copied from invoice in init, so it is null when there is no invoice.
     */
    var code: String?

    private var tagValue: String? = null
    /**
     * An Options with null id and label stands for no reason; it is handed to the adapter and
     * compared by id in onOptionSelected.
     */
    private lateinit var currentSelectedItem: Options
    private var productName: String? = ""
    private var subtitle: String = ""
    private var subtitleQuantity: String? = ""
    private var reasonLabel: String = ""
    /**
     * Created before init runs, which matters because readAttributes ends by inflating the layout
     * and configuring this popup.
     */
    private var popup = ListPopupWindow(context)
    private var selectedPosition: Int? = null
    /**
     * True once the quantity text is non-empty or a button changed it; together with tagValue it
     * decides whether onValueChanged calls saveModifications.
     */
    private var quantityChanged = false
    /**
     * Set by picking a reason and cleared by clearSelection; updateValid requires it.
     */
    var exchangeReasonIsFill = false

    private lateinit var binding: ExchangeItemBinding

    init {
        // Must come first, because it inflates the binding that every later call uses.
        readAttributes(attrs)
        code = invoice?.code
    }

    fun isValid(): Boolean {
        return valid
    }

    private fun setupOptions() {
        currentSelectedItem = Options(null, null, false)
        hideErrorView()
        showSpinner()
        // The popup content is rebuilt on each click, so it reflects the current cache and
        // selection.
        binding.spinner.setOnClickListener {
            showOptionsPopup(binding.spinner)
            popup.show()
        }
    }

    private fun setupQuantityWatcher() {
        binding.editQuantity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text counts as 0 and marks the quantity as unchanged; otherwise the text
                // is parsed as an integer. The plus and minus buttons also end up here, because
                // their setText calls fire this watcher.
                quantity = if (s!!.isNotEmpty()) {
                    quantityChanged = true
                    s.toString().toInt()
                } else {
                    quantityChanged = false
                    0
                }
                onValueChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateValid() {
        // Example: with invoice quantity 5 and a picked reason, quantities 1 to 5 give true, while
        // 0 or 6 give false. With no invoice the limit is 0, so the result is always false.
        valid = if (quantity == 0) {
            false
        } else {
            (quantity <= (invoice?.quantity ?: 0) && exchangeReasonIsFill)
        }
    }

    private fun updatePositionText() {
        binding.textPosition.text = (position + 1).toString()
    }

    private fun setupViews() {
        updatePositionText()
        setupExpandClick()
        setupQuantityWatcher()
        setupIncrementClick()
        setupDecrementClick()
    }

    private fun inflateLayout() {
        binding = ExchangeItemBinding.inflate(LayoutInflater.from(ctx), this, true)

        bindData()
    }

    private fun showErrorView() {
        binding.buttonClearReason.visibility = VISIBLE
    }

    fun showErrors(errorType: String) {
        // Only quantity_key and reason_key change the view; any other value does nothing. Both
        // keys expand the section so that the error is visible.
        val isQuantityErrorField = errorType == "quantity_key"
        if (isQuantityErrorField) {
            binding.layoutExpaded.visibility = VISIBLE
            binding.textQuantityError.text = ctx.getString(R.string.exchange_quantity_required)
            binding.textQuantityError.visibility = VISIBLE
            binding.iconQuantityError.visibility = VISIBLE
            binding.textQuantityTitle.setTextColor(ContextCompat.getColor(ctx, R.color.exchange_error_text))
        }
        if (errorType == "reason_key") {
            binding.layoutExpaded.visibility = VISIBLE
            binding.textReasonError.visibility = VISIBLE
            binding.iconReasonError.visibility = VISIBLE
            binding.textReasonTitle.setTextColor(ContextCompat.getColor(ctx, R.color.exchange_error_text))
            binding.spinner.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_spinner_error))
        }
    }

    private fun updateQuantityError() {
        // With no invoice the limit is Int.MAX_VALUE, so the exceeded message never shows.
        if (quantity > (invoice?.quantity ?: Int.MAX_VALUE)) {
            binding.textQuantityError.setText(ctx.getString(R.string.exchange_quantity_exceeded, invoice?.quantity.toString()))
            binding.textQuantityError.visibility = VISIBLE
            binding.iconQuantityError.visibility = VISIBLE
            binding.textQuantityTitle.setTextColor(ContextCompat.getColor(ctx, R.color.exchange_error_text))
        } else {
            binding.textQuantityError.visibility = GONE
            binding.iconQuantityError.visibility = GONE
            binding.textQuantityTitle.setTextColor(ContextCompat.getColor(ctx, R.color.exchange_default_text))
        }
        // The checkbox is refreshed here as well, so it follows every quantity change.
        updateReasonCheckbox()
    }

    private fun showOptionsPopup(anchorView: View) {
        // Default reasons; the list is built but not used
        listOf(
            Options(1000L, "Pedido errado", false, "Wrong Order", "", null, false, "", false, ""),
            Options(1002L, "Quebrado", false, "Broken", "", null, false, "", false, "")
        )
        popup.setWidth(anchorView.width)
        popup.setAnchorView(anchorView)
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_options_popup
            )
        )
        popup.getListView()?.elevation = 4f
        var optionsPopup: Array<Options>? = arrayOf()
        // When several fields match, the options of the last match win.
        val fieldsToPopulate = CheckoutCache.listFieldsToPopulateProductExchange
        for (item in fieldsToPopulate) {
            if (item.placeholderMapping.orEmpty().contains("{{dc.ft_damaged_product_exchange_product_problem}}")) {
                optionsPopup = item.options
            }
        }

        // If the matched options are null, the adapter is not replaced and the popup keeps its
        // previous one.
        optionsPopup?.let {
            adapter = OptionsAdapter(context, it,
                this, currentSelectedItem)

            popup.setAdapter(adapter)
        }
    }

    override fun onOptionSelected(option: Options, position: Int) {
        // These steps run before the same-option check, so picking the current reason again still
        // clears the reason error.
        selectedPosition = position
        exchangeReasonIsFill = true
        resetErrorStyle()
        // if this is the exchange item  which
        // the user selected the same option as the last time
        if (::currentSelectedItem.isInitialized && option.id == currentSelectedItem.id) {
            popup.dismiss()
            return
        }

        tagValue = option.tagValue
        // A null label keeps the previous label text.
        reasonLabel = option.label ?: reasonLabel
        currentSelectedItem = option
        // The clear button only appears when the chosen option carries a tag value.
        tagValue?.let {
            showErrorView()
        }

        binding.spinner.text = option.label
        popup.dismiss()
        onValueChanged()
    }

    private fun hideErrorView() {
        binding.buttonClearReason.visibility = GONE
    }

    private fun setupClearClick() {
        binding.buttonClearReason.setOnClickListener {
            clearSelection()
        }
    }

    private fun updateExpandIcon() {
        // Only the first card starts expanded.
        if (position == 0) {
            expandSection()
        } else {
            collapseSection()
        }
    }

    private fun showSpinner() {
        // Replaces any dismiss listener with one that does nothing.
        popup.setOnDismissListener { }
        showOptionsPopup(binding.spinner)
    }

    private fun setupIncrementClick() {
        binding.buttonIncrease.setOnClickListener {
            // The new value is written back to the field; the watcher then parses it again and
            // calls onValueChanged.
            quantity++
            quantityChanged = true
            binding.editQuantity.setText(quantity.toString())
        }
    }

    private fun setupDecrementClick() {
        binding.buttonDecrease.setOnClickListener {
            // The button stops at 0 instead of going negative.
            if (quantity != 0) {
                quantity--
                quantityChanged = true
                binding.editQuantity.setText(quantity.toString())
            }
        }
    }

    private fun updateReasonCheckbox() {
        // Completion needs a quantity from 1 up to the invoice quantity and a non-empty tag value;
        // the position number is hidden while the box is checked. The test uses tagValue rather
        // than exchangeReasonIsFill.
        if (quantity > 0 && !tagValue.isNullOrEmpty() && quantity <= (invoice?.quantity ?: 0)) {
            binding.textPosition.visibility = View.GONE
            binding.checkboxCompleted.isChecked = true
        } else {
            binding.textPosition.visibility = View.VISIBLE
            binding.checkboxCompleted.isChecked = false
        }
    }

    private fun setupExpandClick() {
        binding.headerContainer.setOnClickListener {
            // Collapsing turns the arrow to 180 degrees and expanding turns it back to 0. These
            // are the same angles that expandSection and collapseSection set without animation.
            if (binding.layoutExpaded.visibility == VISIBLE) {
                binding.expandArrow.animate()
                    .rotation(180f)
                    .setInterpolator(AccelerateDecelerateInterpolator())

                binding.layoutExpaded.visibility = GONE
            } else {
                binding.expandArrow.animate()
                    .rotation(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())

                binding.layoutExpaded.visibility = VISIBLE
            }
        }
    }

    private fun onValueChanged() {
        updateValid()
        // saveModifications is only called once a reason tag or a quantity change exists, so an
        // untouched card does not report itself.
        if (tagValue != null || quantityChanged) {
            updateReasonCheckbox()
            saveModifications(this)
        }
        // Runs last and refreshes the checkbox again, even when the block above was skipped.
        updateQuantityError()
    }

    fun setTextQuantity(quantity: Int) {
        // Goes through the text watcher, so quantity, validity and saveModifications follow just
        // as they do for typed input.
        binding.editQuantity.setText(quantity.toString())
    }

    private fun resetErrorStyle() {
        binding.textReasonError.visibility = GONE
        binding.iconReasonError.visibility = GONE
        binding.textReasonTitle.setTextColor(ContextCompat.getColor(ctx, R.color.exchange_default_text))
        binding.spinner.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.bg_spinner_default))
    }

    /**
     * reasonLabel is left as it was, so toExchangeItemData still reports the last chosen label.
     */
    fun clearSelection() {
        hideErrorView()
        selectedPosition = null
        currentSelectedItem = Options(null, null, false)
        exchangeReasonIsFill = false
        tagValue = null
        binding.spinner.text = ctx.getString(R.string.exchange_select_reason)
        // Now that tagValue is null, saveModifications runs only if the quantity was changed.
        onValueChanged()
    }

    fun toExchangeItemData(): ExchangeItemData? {
        // Without an invoice there is nothing to export and null is returned. quantity is sent as
        // text, and selectedPosition is the adapter position of the last pick, or null after
        // clearSelection.
        return if (invoice != null) {
            ExchangeItemData(
                productName = invoice.itemName,
                quantity = quantity.toString(),
                sku = invoice.code,
                tagValue = tagValue,
                invoice = invoice.customerInvoiceNumber,
                subtitleQuantity = subtitle,
                subtitle = binding.textProductName.text.toString(),
                reason = reasonLabel,
                selectedPosition = selectedPosition
            )
        } else {
            null
        }
    }

    /**
     * Every item of the exchange has a valid selection: the completion mark follows this item's own.
     */
    fun onSelectionsValid() {
        updateReasonCheckbox()
    }

    fun expandSection() {
        binding.expandArrow.rotation = 0f
        binding.layoutExpaded.visibility = VISIBLE
    }

    fun collapseSection() {
        binding.expandArrow.rotation = 180f
        binding.layoutExpaded.visibility = GONE
    }

    private fun setProductName(productName: String) {
        this.productName = productName
        val brand = invoice?.packageData?.brand
        val packageSize = invoice?.packageData?.packageSize
        val unitOfMeasure = invoice?.container?.name
        // An empty string is passed when there is no invoice quantity. The format arguments go in
        // this order: product name, invoice quantity, brand, package size, container
        // unitOfMeasurement, container name.
        val reason: Any = invoice?.quantity ?: ""
        val quantity = invoice?.container?.unitOfMeasurement

        binding.textProductName.text = ctx.getString(
            R.string.exchange_product_description,
            productName,
            reason,
            brand,
            packageSize,
            quantity,
            unitOfMeasure
        )
    }

    private fun setSubtitle(quantity: Int) {
        subtitleQuantity = quantity.toString()
        // subtitle keeps the formatted text, which toExchangeItemData exports.
        subtitle = ctx.getString(R.string.exchange_product_subtitle, quantity.toString())
        binding.textSubtitle.text = subtitle
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // The typed array is recycled right after reading, before the layout is inflated.
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CardviewProductExchange)
        productName = typedArray.getString(R.styleable.CardviewProductExchange_productName)
        subtitleQuantity = typedArray.getString(R.styleable.CardviewProductExchange_subtitle)
        quantity = typedArray.getInt(R.styleable.CardviewProductExchange_quantity, 0)
        typedArray.recycle()
        inflateLayout()
    }

    fun setPosition(position: Int) {
        // Requires adapter to have been assigned by showOptionsPopup; until then the lateinit
        // property is unset.
        adapter.selectPosition(position)
    }

    private fun bindData() {
        // Labels are filled before setupOptions and setupViews wire the listeners. The text
        // watcher is attached last, so nothing in this method triggers onValueChanged.
        invoice?.itemName?.let { setProductName(it) }
        invoice?.quantity?.let { setSubtitle(it) }
        setupClearClick()
        setupOptions()
        updateExpandIcon()
        setupViews()
    }
}
