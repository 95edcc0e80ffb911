/*
 * Shows a tappable box that opens a ListPopupWindow of Options and reports each pick. A tap on the
 * container or the label runs showDropdown, which builds a fresh OptionsAdapter over itemsList and
 * opens the popup, and then runs trackStartedFilling to send an analytics event. Picks return
 * through onOptionSelected, the Listener method this view passes to the adapter. It updates
 * currentSelectedItem and the label, closes the popup, and passes the index and option to the
 * ItemSelectedCallback.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dranero.android.crs.R
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Options
import unnamed.DropdownCustomViewBinding
import unnamed.ItemSelectedCallback
import unnamed.OptionsAdapter
import androidx.appcompat.widget.ListPopupWindow
import unnamed.SupportAnalytics

/**
 * Dropdown that lists itemsList in an ListPopupWindow. Set itemsList, currentSelectedItem and
 * componentId before opening it, because showPopup and trackStartedFilling read them and unset
 * lateinit values throw.
 */
class DropdownCustomView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), OptionsAdapter.Listener {
        /**
         * Created in init and reused for every opening; its dismiss listener is wired once, in
         * setupListeners.
         */
        private val popupWindow: ListPopupWindow
        /**
         * Read once for the placeholder attribute and recycled in init; hasSelectedOption uses
         * the cached placeholder.
         */
        private val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DropdownCustomView)
        /**
         * Read here because property initializers run in declaration order before the init block,
         * which recycles styledAttributes.
         */
        private val placeholder: String? = styledAttributes.getString(R.styleable.DropdownCustomView_placeholder)
        private val binding = DropdownCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var currentSelectedItem: Options
    /**
     * Only hasSelectedOption reads this; null counts as no default.
     */
    var defaultOption: Options? = null
    private lateinit var itemSelectedCallback: ItemSelectedCallback
    lateinit var itemsList: Array<Options>
    lateinit var componentId : String
    var field : Field?= null
    init {
        popupWindow = ListPopupWindow(context)
        styledAttributes.recycle()
        setupListeners()
    }

    private fun setupListeners() {
        binding.dropdownContainer.setOnClickListener { onDropdownClick(it) }
        binding.tvSelected.setOnClickListener { onTitleClick(it) }
        // Runs on every dismissal, whether from a pick or a tap outside, so the arrow turns back
        // and the open background is replaced.
        popupWindow.setOnDismissListener {
            binding.arrowIcon.rotation = 0f
            setNormalBackground()
        }
    }

    private fun onDropdownClick(view: View) {
        showDropdown()
        trackStartedFilling()
    }

    private fun onTitleClick(view: View) {
        showDropdown()
        trackStartedFilling()
    }

     fun setNormalBackground(){
        binding.dropdownContainer.setBackgroundResource(R.drawable.dropdown_custom_view_background)
    }

    override fun onPositionChanged(position: Int) {}

     fun showPopup(view: View) {
        popupWindow.apply {
            setWidth(view.width)
            setAnchorView(view)
            setBackgroundDrawable(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f
                setColor(Color.WHITE)
            })
            listView?.elevation = 4f
            // A new adapter is built for each opening, so later changes to itemsList or
            // currentSelectedItem show up; both must already be set.
            val adapter = OptionsAdapter(context, itemsList, this@DropdownCustomView, currentSelectedItem)
            popupWindow.setAdapter(adapter)
        }
    }

    override fun onOptionSelected(option: Options) {
        // Analytics fires only for picks made while the popup is open with no default option, and
        // never for the category or subcategory components; setSelectedItem calls made with the
        // popup closed skip it.
        val isPopupShowing = popupWindow.isShowing
        if(isPopupShowing){
            if(!hasSelectedOption()){
                if(componentId != "category" && componentId != "subcategory"){
                    SupportAnalytics.trackFieldAnswered(true,"SELECTED_OPTION",field,option)
                }
            }
        }

        binding.arrowIcon.rotation = 0f
        // Picking the option with the current id, e.g. id 3 again, only closes the popup: the
        // label stays and no callback fires.
        if(this::currentSelectedItem.isInitialized && option.id == currentSelectedItem.id) {
            popupWindow.dismiss()
            return
        }
        currentSelectedItem = option
        binding.tvSelected.text = option.label
        popupWindow.dismiss()
        // If no entry in itemsList has this id, the label still changes but no callback fires;
        // setItemCallback must have been called before this point.
        itemsList.find { it.id == option.id }?.let { selectedItem ->
            itemSelectedCallback.onItemSelected(itemsList.indexOf(selectedItem), selectedItem, this)
        }
    }

    fun showDropdown() {
        binding.arrowIcon.rotation = 180f
        // The anchor and adapter are set before show, so the list opens at the container's width
        // with the current items.
        showPopup(binding.dropdownContainer)
        popupWindow.show()
        binding.dropdownContainer.setBackgroundResource(R.drawable.dropdown_custom_view_open_background)
    }

    // True when a default option other than the placeholder is set
    fun hasSelectedOption():Boolean{
        return defaultOption != null && defaultOption!!.label != placeholder
    }

     fun trackStartedFilling(){
        when {
            // Category and subcategory send their own events; other components report whether a
            // default option is set and need currentSelectedItem initialized.
            componentId == "category"  -> {
                SupportAnalytics.trackNewRequestCategoryViewed()
            }
            componentId == "subcategory" -> {
                SupportAnalytics.trackNewRequestCategoryChanged()
            }
            hasSelectedOption() -> {
                SupportAnalytics.trackFieldAnswered(true,"STARTED_FILLING",field,currentSelectedItem)
            }
            else ->{
                SupportAnalytics.trackFieldAnswered(false,"STARTED_FILLING",field,currentSelectedItem)
            }
        }
    }

    fun setFocusedBackground(){
        binding.dropdownContainer.setBackgroundResource(R.drawable.dropdown_custom_view_focused_background)
    }

    override fun onViewRemoved(child: View?) {
        binding.arrowIcon.rotation = 0f
        super.onViewRemoved(child)
    }

    fun setItemCallback(listener: ItemSelectedCallback) {
        itemSelectedCallback = listener
    }

    fun setSelectedItem(item: Options) = onOptionSelected(item)
}
