/*
 * A compound button built on a ConstraintLayout that inflates its layout into itself and fills an
 * icon, title, subtitle, description, new-message badge and progress bar from the CSButtonView XML
 * attributes. Property initializers run in declaration order: the binding first, then the styled
 * attributes, and the init block last. Init forces every attribute-backed lazy through the
 * matching setter and only then recycles the TypedArray. Callers can change each part afterwards
 * through the public setters.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.dranero.android.crs.R

import androidx.core.content.ContextCompat
import unnamed.CSButtonViewBinding

class CSButtonView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view, so the lazy view accessors below can resolve to
     * its children.
     */
    private var binding = CSButtonViewBinding.inflate(LayoutInflater.from(ctx), this, true)

    val titleTextView by lazy {
        binding.titleTextView
    }
    val subTitleTextView by lazy {
        binding.subTitleTextView
    }
    val descriptionTextView by lazy {
        binding.descriptionTextView
    }
    val iconImageView by lazy {
        binding.iconImageView
    }
    val newMessageView by lazy {
        binding.newMessageView
    }
    val progressBar by lazy {
        binding.progressBar
    }
    /**
     * The init block must stay below this initializer, because init reads this field. Every lazy
     * below reads it, so each must be forced before the recycle call in init.
     */
    private val typedArray = ctx.theme.obtainStyledAttributes(
        attrs,
        R.styleable.CSButtonView,
        0, 0
    )

    private val icon by lazy {
        typedArray
            .getDrawable(R.styleable.CSButtonView_icon) ?: ContextCompat.getDrawable(ctx, R.drawable.placeholder)
    }

    private val title by lazy {
        typedArray.getString(R.styleable.CSButtonView_title).orEmpty()
    }

    private val subtitle by lazy {
        typedArray.getString(R.styleable.CSButtonView_subtitle).orEmpty()
    }

    private val description by lazy {
        typedArray.getString(R.styleable.CSButtonView_description).orEmpty()
    }

    private val hasNewMessage by lazy {
        typedArray.getBoolean(R.styleable.CSButtonView_hasNewMessage, false)
    }

    /**
     * Is computed once, in init, so it keeps the XML value and does not follow later setIsLoading
     * calls.
     */
    val isLoading by lazy {
        typedArray.getBoolean(R.styleable.CSButtonView_isLoading, false)
    }

    fun setNewMessageVisible(enable: Boolean) {
        newMessageView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * A blank string such as "  " hides the view, and any non-blank text shows it.
     */
    fun setDescription(description: String) {
        descriptionTextView.text = description
        descriptionTextView.isVisible = description.isNotBlank()
    }

    fun setIcon(icon: Drawable?) {
        iconImageView.setImageDrawable(icon)
    }

    fun setIsLoading(enable: Boolean) {
        progressBar.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setListener(listener: (CSButtonView) -> Unit) {
        // The click listener is set on this view, so the view passed back is this instance and the
        // cast holds.
        setOnClickListener {
            listener(it as CSButtonView)
        }
    }

    fun setSubTitle(subTitle: String) {
        subTitleTextView.text = subTitle
        subTitleTextView.isVisible = subTitle.isNotBlank()
    }

    /**
     * Unlike the subtitle and description setters, this one never changes visibility, so an empty
     * title stays in the layout.
     */
    fun setTitle(title: String) {
        titleTextView.text = title
    }

    init {
        setIcon(icon)
        setTitle(title)
        setSubTitle(subtitle)
        setDescription(description)
        setNewMessageVisible(hasNewMessage)
        setIsLoading(isLoading)
        // After this call, the lazies above can no longer read their attributes for the first
        // time.
        typedArray.recycle()
    }
}
