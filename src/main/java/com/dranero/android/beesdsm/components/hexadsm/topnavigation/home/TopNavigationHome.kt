/*
 * A view that builds the home top bar from a Parameters value, given in code or parsed from XML
 * attributes. Both parsing constructors inflate the shared layout into this view and the toolbar
 * row separately. They then run one setup that fills the brand, header and icon buttons, puts the
 * toolbar row into the layout's toolbar slot, and sets the optional Compose views and the
 * persistent scroll behaviour. The public setters can later replace the main view or, for the
 * content-sliver type only, the internal view.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.res.use
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.TopNavigation
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Persistent
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.databinding.TopNavigationHomeToolbarBinding
import com.dranero.android.beesdsm.databinding.TopNavigationLayoutBinding

/**
 * The home's top navigation: a toolbar with the brand, the header text with its selector icon
 * (a tap runs the header action) and the icon buttons, over the main view; the content-sliver type
 * shows the internal view under the toolbar. Each part shows only when its flag is on.
 */
class TopNavigationHome : TopNavigation {

    internal val binding: TopNavigationLayoutBinding
    private val toolbar: TopNavigationHomeToolbarBinding

    /**
     * Set once during setup, before any part reads it; assigning it later does not redraw the bar.
     */
    lateinit var parameters: Parameters

    constructor(context: Context) : this(context, Parameters())

    constructor(context: Context, parameters: Parameters) : super(context) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Inflated without attaching, so that setup can place its root inside the layout's toolbar
        // container instead of this view.
        toolbar = TopNavigationHomeToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        initializationTopNavigationHome(parameters)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        toolbar = TopNavigationHomeToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        // With attributes, the styled array is parsed and then recycled by use; without them,
        // every part takes its defaults.
        initializationTopNavigationHome(
            attrs?.let { context.theme.obtainStyledAttributes(it, R.styleable.TopNavigationHome, 0, 0).use { array -> array.parse() } }
                ?: Parameters()
        )
    }

    private fun initializationTopNavigationHome(parameters: Parameters) {
        // Assigned first because every set step below reads the parameters.
        this.parameters = parameters
        setBrand()
        setHeader()
        setIconButtons()
        // Emptied first so the toolbar container holds only the inflated toolbar row.
        binding.toolbar.removeAllViews()
        binding.toolbar.addView(toolbar.root)
        parameters.mainView?.let { setMainView(it) }
        parameters.internalView?.let { setInternalView(it) }
        // The last flag is true for the three sliver types and false for SIMPLE and HEADERLESS.
        setPersistent(
            binding,
            parameters.persistentValue == Persistent.ON,
            parameters.typeValue != Type.SIMPLE && parameters.typeValue != Type.HEADERLESS
        )
    }

    private fun setBrand() {
        val brand = parameters.brandImage
        if (parameters.brandValue && brand != null) attachView(toolbar.toolbarBrand, brand)
        else toolbar.toolbarBrand.visibility = View.GONE
    }

    private fun setHeader() {
        toolbar.toolbarHeaderText.text = parameters.headerTextValue
        val icon = parameters.selectorIcon
        if (parameters.selectorValue && icon != null) attachView(toolbar.toolbarHeaderTextSelectorIcon, icon)
        else toolbar.toolbarHeaderTextSelectorIcon.visibility = View.GONE
        // Without a header action the header itself gets no listener. The text's listener below
        // looks the action up at tap time and does nothing when it is null.
        parameters.headerAction?.let { action -> toolbar.toolbarHeader.setOnClickListener { action() } }
        toolbar.toolbarHeaderText.setOnClickListener { parameters.headerAction?.invoke() }
    }

    private fun setIconButtons() {
        val buttons = parameters.iconButtons.orEmpty()
        if (parameters.toolbarValue && buttons.isNotEmpty()) attachViews(toolbar.toolbarIconButtons, buttons)
        else toolbar.toolbarIconButtons.visibility = View.GONE
    }

    fun setMainView(content: @Composable () -> Unit) {
        binding.mainView.setContent(content)
        binding.mainView.visibility = View.VISIBLE
    }

    fun setInternalView(internalView: @Composable () -> Unit) {
        if (parameters.typeValue == Type.CONTENT_SLIVER) {
            binding.internalView.setContent(internalView)
            binding.internalView.visibility = View.VISIBLE
            setScrollEffectListener(binding, context.getColor(R.color.bz_color_neutral_0))
        }
    }

    fun forceInternalViewEffect() {
        // Expanding the app bar resets the scroll effect to its expanded state.
        binding.appBar.setExpanded(true)
    }
}
