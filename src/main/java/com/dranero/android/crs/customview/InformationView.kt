/*
 * Shows a message banner whose colour, icon and text come from one of three fixed states or from
 * XML attributes. The banner can hide itself on click or after a delay. The styled attributes stay
 * open after init because setViewByXml and applyView read them later; they are recycled when a
 * child view is removed. setStateView picks a style and applies it to the inflated root. hide
 * fades the view out and then sets it GONE, while setTimeToCloseView shows the view and schedules
 * hide through the handler.
 */
package com.dranero.android.crs.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import unnamed.InformationViewBinding
import unnamed.R

class InformationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var attributes: TypedArray
    private lateinit var binding: InformationViewBinding
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so the
     * delayed hide runs on that thread.
     */
    private val handler = Handler()
    private var hideRunnable: Runnable? = null
    private var messageRes = 0

    init {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.InformationView)
        binding = InformationViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun setErrorView(view: View) {
        val bgColor = ContextCompat.getColor(context, R.color.error)
        val text = resources.getString(R.string.information_error_message)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_announcements)!!
        view.applyView(bgColor, text, icon)
    }

    fun setInformationView(view: View) {
        val bgColor = ContextCompat.getColor(context, R.color.information)
        val text = resources.getString(R.string.information_message_placeholder)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_information)!!
        // Only this state passes a close icon, so only it shows the close button.
        val closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_icon)
        view.applyView(bgColor, text, icon, closeIcon)
    }

    private fun setSuccessView(view: View) {
        val bgColor = ContextCompat.getColor(context, R.color.success)
        val text = resources.getString(R.string.information_success_message)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_check)!!
        view.applyView(bgColor, text, icon)
    }

    private fun setViewByXml(view: View) {
        val bgColor = attributes.getColor(R.styleable.InformationView_background_color, Color.TRANSPARENT)
        // A missing message gives empty text, a missing icon falls back to ic_announcements, and a
        // missing colour gives transparent.
        val text = attributes.getString(R.styleable.InformationView_message_text) ?: ""
        val icon = attributes.getDrawable(R.styleable.InformationView_icon) ?: ContextCompat.getDrawable(context, R.drawable.ic_announcements)!!
        view.applyView(bgColor, text, icon)
    }

    fun hide() {
        // Animates only when visible, but the pending runnable is removed either way, so a
        // scheduled hide cannot run after this call.
        if (isVisible) {
            this.animate()
                .translationY(0f)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE is set only once the fade to alpha 0 finishes, leaving alpha at 0
                        // for setTimeToCloseView to restore.
                        visibility = View.GONE
                    }
                })
        }
        hideRunnable?.let(handler::removeCallbacks)
    }

    fun setMessageRes(res: Int) {
        messageRes = res
        // Replaces only the text; a later setStateView call overwrites it with that state's text.
        binding.message.text = context.getText(res)
    }

    /**
     * As a View extension, setOnClickListener below targets the view passed in, the binding root,
     * while hide, binding and attributes resolve to this InformationView.
     */
    fun View.applyView(
        bgColor: Int,
        text: String,
        icon: Drawable,
        closeIcon: Drawable? = null,
    ) {
        // SRC mode replaces the background drawable's colours with bgColor, so the view passed in
        // needs a non-null background.
        background.setColorFilter(bgColor, PorterDuff.Mode.SRC)
        binding.icon.setImageDrawable(icon)
        binding.message.text = text

        closeIcon?.let {
            binding.closeIcon.visibility = View.VISIBLE
            binding.closeIcon.setImageDrawable(it)
            binding.closeIcon.setOnClickListener { hide() }
        }

        // Defaults to true, so without the attribute every styled banner hides when tapped.
        if (attributes.getBoolean(R.styleable.InformationView_is_hide_by_click, true))
            setOnClickListener { hide() }
    }

    override fun onViewRemoved(view: View) {
        attributes.recycle()
        super.onViewRemoved(view)
    }

    fun setStateView(state: String) {
        // Any other string, including an empty one, falls back to the XML attributes.
        when (state) {
            STATE_SUCCESS -> setSuccessView(binding.root)
            STATE_ERROR -> setErrorView(binding.root)
            STATE_INFORMATION -> setInformationView(binding.root)
            else -> setViewByXml(binding.root)
        }
    }

    fun setTimeToCloseView(delayMillis: Long = DEFAULT_TIMEOUT) {
        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Assigns the fade-out animation to the view without starting it.
        animation = hideAnimation
        // Restores a view that hide left GONE with alpha 0.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
            alpha = 1f
        }
        // Checks isVisible when it runs, so a view already hidden is left alone; each call cancels
        // the pending runnable, then posts a new one that hide can remove.
        hideRunnable?.let(handler::removeCallbacks)
        val runnable = Runnable { if (isVisible) hide() }
        hideRunnable = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 15000L

        private const val STATE_INFORMATION = "information"
        private const val STATE_ERROR = "error"
        private const val STATE_SUCCESS = "success"
    }
}
