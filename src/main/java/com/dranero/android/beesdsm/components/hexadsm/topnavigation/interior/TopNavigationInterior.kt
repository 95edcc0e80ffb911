/*
 * Hosts a top navigation bar whose toolbar, app bar, main body and optional header, menu, search
 * and sliver areas are configured from one Parameters value taken from a constructor argument,
 * from XML attributes, or from built-in defaults. Each constructor inflates two bindings and then
 * runs a fixed sequence of setters; several setters read state written by earlier ones, so their
 * order matters. Internal sliver content is set up only after the first layout with a nonzero
 * size, because its top padding needs the measured toolbar height. Callers can later swap Compose
 * content in, hide or show the app bar, or force it to expand.
 */
package com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior

import androidx.core.content.res.use

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.TopNavigation
import com.dranero.android.beesdsm.databinding.TopNavigationInteriorToolbarBinding
import com.dranero.android.beesdsm.databinding.TopNavigationLayoutBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Every constructor assigns both bindings before calling the initializer, because the initializer
 * and every setter read them.
 */
class TopNavigationInterior : TopNavigation {

    /**
     * Attached to this view on inflation; it holds the app bar, toolbar, main view and internal
     * views.
     */
    internal val binding: TopNavigationLayoutBinding
    /**
     * Inflated with this view as parent but not attached; setToolbar later moves its root into
     * binding.toolbar, which gives the root Toolbar.LayoutParams.
     */
    private val toolbar: TopNavigationInteriorToolbarBinding

    /**
     * Assigned by the initializer in every constructor, so the public setters can read it after
     * construction.
     */
    lateinit var parameters: Parameters
    /**
     * Stays 0 until setToolbarColor runs; setBackgroundSliver and the deferred internal-view setup
     * read it afterwards.
     */
    var toolbarBackgroundColor = 0

    private fun setToolbarColor() {
        // COLORED picks the brand primary colour; any other background picks neutral 0.
        val background = if (parameters.backgroundValue == Background.COLORED) {
            ContextCompat.getColor(context, R.color.bz_color_brand_primary_basis)
        } else ContextCompat.getColor(context, R.color.bz_color_neutral_0)
        toolbarBackgroundColor = background
        binding.toolbar.setBackgroundColor(background)
        // Without a shadow, the app bar gets the unelevated state list animator; with one, it
        // keeps the animator from the layout.
        if (!parameters.hasShadowValue) {
            binding.appBar.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.appbar_state_unelevated_animator)
        }
    }

    fun setInternalImageView(imageView: @Composable () -> Unit) {
        // Does nothing unless the type is IMAGE_SLIVER, so content passed for other types is
        // dropped.
        if (parameters.typeValue == Type.IMAGE_SLIVER) {
            binding.internalImageView.setContent(imageView)
            binding.internalImageView.visibility = View.VISIBLE

            // Passes the colour stored at this moment, so a call made before setToolbarColor would
            // pass 0.
            setScrollEffectListener(binding, toolbarBackgroundColor)
        }
    }

    fun setInternalView(internalView: @Composable () -> Unit) {
        if (parameters.typeValue == Type.CONTENT_SLIVER) {
            binding.internalView.setContent(internalView)
            binding.internalView.visibility = View.VISIBLE

            setScrollEffectListener(binding, toolbarBackgroundColor)
        }
    }

    private fun setMenuComponentView() {
        // A null menu component leaves the menu view untouched.
        parameters.menuComponentViewValue?.let { component ->
            toolbar.interiorToolbarMenu.visibility = View.VISIBLE
            toolbar.interiorToolbarMenu.setContent(component)
        }
    }

    private fun setMainViewBackgroundColor() {
        parameters.mainViewBackgroundColorValue?.let {
            binding.root.setBackgroundColor(it)
        }
    }

    private fun setBackgroundSliver() {
        if (parameters.typeValue == Type.BACKGROUND_SLIVER) {
            // A full-width strip whose height is the bz_space_14 dimension, truncated to whole
            // pixels.
            val view = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.bz_space_14).toInt()
                )
            }
            binding.toolbar.elevation = 0.0f
            // With elevation at 0, this z comes only from translationZ and draws the toolbar just
            // above siblings at z 0.
            binding.toolbar.z = 0.1F
            // Uses the colour chosen by setToolbarColor, which the initializer calls earlier.
            view.setBackgroundColor(toolbarBackgroundColor)
            attachView(binding.internalExtensionView, view)
        }
    }

    private fun setOverlayTop() {
        if (parameters.typeValue == Type.IMAGE_SLIVER || parameters.typeValue == Type.BACKGROUND_SLIVER) {
            // Requires CoordinatorLayout params with a ScrollingViewBehavior; after hideActionBar
            // sets the behavior to null, this cast would throw until showActionBar installs a new
            // behavior.
            val layoutParams = binding.mainView.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.ScrollingViewBehavior
            behavior.overlayTop = parameters.overlayTopSliverValue
        }
    }

    private fun setHeaderless() {
        if (parameters.typeValue == Type.HEADERLESS) {
            toolbar.interiorToolbarHeader.visibility = View.GONE
            // SEARCH shows the search component if one is set; any other content area falls back
            // to the selector.
            if (parameters.headlessContentAreaValue == HeadlessContentArea.SEARCH) {
                parameters.searchComponent?.let { setSearchComponent(it) }
            } else {
                setSelectorIcon(
                    parameters.selectorIcon,
                    parameters.selectorIconTextValue,
                    parameters.selectorContainerClickListener,
                )
            }
        }
    }

    private fun setHeaderProperties() {
        toolbar.interiorToolbarHeader.text = parameters.headerTextValue
    }

    private fun setFitsSystemWindows() {
        binding.appBar.fitsSystemWindows = parameters.fitsSystemWindowsValue
    }

    private fun setSelectorIconProperties() {
        // Empty selector text skips the selector, even when selectorValue is true.
        if (parameters.selectorIconTextValue.isNotEmpty()) {
            setSelectorIcon(
                parameters.selectorIcon,
                parameters.selectorIconTextValue,
                parameters.selectorContainerClickListener,
            )
        }
    }

    private fun setViews() {
        parameters.mainView?.let { setMainView(it) }
        parameters.headerCustomView?.let { setCustomHeaderView(it) }

        // The listener removes itself only after a pass in which the root has a nonzero width and
        // height, so layout passes at zero size leave it registered.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.root.measuredWidth > 0 && binding.root.measuredHeight > 0) {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The top padding equals the toolbar height, so sliver content starts below
                    // the toolbar; that height is known only after layout.
                    binding.internalView.setPadding(0, binding.toolbar.height, 0, 0)
                    binding.internalExtensionView.setPadding(0, binding.toolbar.height, 0, 0)

                    // Both setters are tried, and each acts only for its own type, so at most one
                    // of them shows content.
                    parameters.internalView?.let { setInternalView(it) }
                    parameters.internalImageView?.let { setInternalImageView(it) }
                }
            }
        })
    }

    private fun setBackIconProperties() {
        parameters.backIconComponent?.let { setBackIconImage(it) }
    }

    private fun setToolbar() {
        // Clears anything the layout put in the toolbar, so the interior toolbar root is its only
        // child.
        binding.toolbar.removeAllViews()
        binding.toolbar.addView(toolbar.root)
    }

    private fun initializationTopNavigationInterior(parameters: Parameters?) {
        // A null value comes from the plain constructor or an absent AttributeSet; it yields a
        // SIMPLE, MONO, persistent bar with empty selector text.
        this.parameters = parameters
            ?: Parameters(Type.SIMPLE, Background.MONO, true, false, null, HeadlessContentArea.SELECTOR, Persistent.ON, "")

        // Order matters here: setToolbarColor runs before setBackgroundSliver, which reads the
        // colour. setToolbar runs before setHeaderless, whose search path casts the toolbar root
        // to Toolbar.LayoutParams. setViews only registers the layout listener.
        setHeaderProperties()
        setToolbarColor()
        setViews()
        setBackIconProperties()
        setSelectorIconProperties()
        setToolbar()
        setOverlayTop()
        setHeaderless()
        setBackgroundSliver()
        // The second flag is true only for types other than SIMPLE and HEADERLESS, that is, the
        // sliver types.
        setPersistent(
            binding,
            this.parameters.persistentValue == Persistent.ON,
            this.parameters.typeValue != Type.SIMPLE && this.parameters.typeValue != Type.HEADERLESS
        )
        setFitsSystemWindows()
        setMenuComponentView()
        setMainViewBackgroundColor()
    }

    /**
     * Hides the app bar and removes the scrolling behavior from the main view
     */
    fun hideActionBar() {
        binding.appBar.visibility = View.GONE
        val layoutParams = binding.mainView.layoutParams as CoordinatorLayout.LayoutParams
        // Setting the behavior to null stops the main view from being laid out below the app bar
        // and scrolling with it; reassigning layoutParams requests a new layout.
        layoutParams.behavior = null
        binding.mainView.layoutParams = layoutParams
    }

    /**
     * Shows the app bar again and restores the scrolling behavior of the main view
     */
    fun showActionBar() {
        binding.appBar.visibility = View.VISIBLE
        val layoutParams = binding.mainView.layoutParams as CoordinatorLayout.LayoutParams
        // A new behavior starts without overlayTop, so setOverlayTop must run after this
        // assignment to apply the sliver overlap again.
        layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        binding.mainView.layoutParams = layoutParams
        setOverlayTop()
        setPersistent(
            binding,
            parameters.persistentValue == Persistent.ON,
            parameters.typeValue != Type.SIMPLE && parameters.typeValue != Type.HEADERLESS
        )
    }

    constructor(context: Context) : super(context) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Passing this view as parent gives the root matching layout params, but attachToParent is
        // false so setToolbar can place it.
        toolbar = TopNavigationInteriorToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        initializationTopNavigationInterior(null)
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        toolbar = TopNavigationInteriorToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        initializationTopNavigationInterior(parameters)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        toolbar = TopNavigationInteriorToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        initializationTopNavigationInterior(attrs?.parse())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TopNavigationLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        toolbar = TopNavigationInteriorToolbarBinding.inflate(LayoutInflater.from(context), this, false)
        initializationTopNavigationInterior(attrs?.parse())
    }

    /**
     * No default style attribute or resource is used; use recycles the TypedArray once its own
     * parse has built the Parameters.
     */
    private fun AttributeSet.parse(): Parameters = context.theme.obtainStyledAttributes(
        this,
        R.styleable.TopNavigationInterior,
        0,
        0
    ).use { it.parse() }

    @OptIn(ExperimentalComposeUiApi::class)
    fun setMainView(content: @Composable () -> Unit) {
        binding.mainView.setContent {
            // Test tags are exposed as resource ids
            Box(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            ) {
                content()
            }
        }
        binding.mainView.visibility = View.VISIBLE
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun setCustomHeaderView(content: @Composable () -> Unit) {
        toolbar.headerCustomView.setContent {
            // Test tags are exposed as resource ids
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            ) {
                content()
            }
        }

        toolbar.headerCustomView.visibility = View.VISIBLE
        // The custom header replaces the text header, and the back icon is re-anchored to centre
        // vertically on it.
        toolbar.headerContainer.visibility = View.GONE
        (toolbar.interiorToolbarBackIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = toolbar.headerCustomView.id
            topToTop = toolbar.headerCustomView.id
        }
    }

    fun setBackIconImage(backIcon: Icon) {
        // When backIconValue is false the icon is ignored and nothing is attached.
        if (parameters.backIconValue) {
            attachView(toolbar.interiorToolbarBackIcon, backIcon)
        }
    }

    fun setSelectorIcon(icon: Icon?, selectorIconText: String, listener: OnClickListener?) {
        // The selector shows when selectorValue is set, or for a HEADERLESS bar whose content area
        // is SELECTOR.
        if (parameters.selectorValue || (parameters.typeValue == Type.HEADERLESS && parameters.headlessContentAreaValue == HeadlessContentArea.SELECTOR)) {
            icon?.let {
                attachView(toolbar.interiorToolbarSelectorIcon, it)
            } ?: run {
                toolbar.interiorToolbarSelectorIcon.visibility = View.GONE
            }
            toolbar.interiorToolbarSelectorText.text = selectorIconText
            toolbar.interiorToolbarSelectorContainer.setOnClickListener(listener)
            toolbar.interiorToolbarSelectorContainer.visibility = View.VISIBLE
        }
    }

    fun setSearchComponent(component: @Composable () -> Unit) {
        if (parameters.typeValue == Type.HEADERLESS && parameters.headlessContentAreaValue == HeadlessContentArea.SEARCH) {
            toolbar.interiorSearch.visibility = View.VISIBLE
            (toolbar.interiorToolbarBackIcon.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            (toolbar.headerContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = context.resources.getDimension(R.dimen.bz_space_4).toInt()
            }

            (toolbar.root.layoutParams as Toolbar.LayoutParams).also {
                // Adds bz_space_2 above and below the toolbar content; this cast works only after
                // setToolbar has moved the root into the Toolbar.
                it.topMargin = context.resources.getDimension(R.dimen.bz_space_2).toInt()
                it.bottomMargin = context.resources.getDimension(R.dimen.bz_space_2).toInt()
            }
            toolbar.interiorSearch.setContent(component)
        }
    }

    fun forceInternalViewEffect() {
        // Expands the app bar, which shows the sliver area again when it has been scrolled away.
        binding.appBar.setExpanded(true)
    }
}
