/*
 * Shows an alert banner: inflates a layout with a message text and optional left and right icons,
 * then styles them from XML attributes, falling back to the alertMessageStyle theme attribute.
 * Listener properties forward to the child views. Setting alertClickListener makes the banner take
 * every touch itself, so taps go to that listener and not to the message or icon listeners.
 * show(duration) makes the banner visible and hides it again with a java.util.Timer; dismiss hides
 * it at once and cancels that timer.
 */
package com.dranero.android.sdk.customviews.alert

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import java.util.Timer
import java.util.TimerTask

import unnamed.DrawableUtils
import unnamed.R

class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups defer findViewById until first use, which comes after the layout is inflated in
     * init; property initializers run before init.
     */
    private val textMessageLazy = lazy { findViewById<TextView?>(R.id.textMessage) }
    private val rootLazy = lazy { findViewById<ConstraintLayout?>(R.id.root) }
    private val root: ConstraintLayout?
        get() = rootLazy.value


    /**
     * Replaced on each show call; kept so dismiss or a later show can cancel a pending hide.
     */
    private var dismissTimer: Timer? = null

    private var iconLeft: ImageView? = null
    private var iconRight: ImageView? = null
    private var interceptTouches: Boolean = false

    private val textMessage: TextView?
        get() = textMessageLazy.value

    var alertClickListener: OnClickListener? = null
        set(value) {
            field = value
            // A non-null listener makes onInterceptTouchEvent return true, taking touches away
            // from the child views.
            interceptTouches = value != null
            setOnClickListener(value)
        }

    var messageClickListener: OnClickListener? = null
        set(value) {
            field = value
            // Stored even while textMessage is null, but only applied to the view if it exists at
            // this point.
            textMessage?.setOnClickListener(value)
        }

    var iconLeftClickListener: OnClickListener? = null
        set(value) {
            field = value
            iconLeft?.setOnClickListener(value)
        }

    var iconRightClickListener: OnClickListener? = null
        set(value) {
            field = value
            iconRight?.setOnClickListener(value)
        }

    var message: CharSequence = ""
        set(value) {
            field = value
            textMessage?.let {
                it.text = value
            }
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.alert_message_view, this, true)

        iconRight = findViewById(R.id.iconRight)
        iconLeft = findViewById(R.id.iconLeft)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AlertMessageView,
            defStyleAttr,
            R.attr.alertMessageStyle
        )

        // Icons are set before their tints because the tint setters act on the drawable that is
        // currently shown.
        initMessageTextView(typedArray)

        initAlertBackground(typedArray)
        initIconLeft(typedArray)
        initIconRight(typedArray)

        typedArray.recycle()
    }

    fun dismiss() {
        visibility = GONE
        dismissTimer?.cancel()
        dismissTimer?.purge()
    }

    private fun initAlertBackground(typedArray: TypedArray) {
        // A value of 0 means no tint is applied.
        val alertBackgroundColor = typedArray.getColor(R.styleable.AlertMessageView_alertBackgroundColor, 0)

        // Builds a background only when none came from XML. It prefers the root's background,
        // mutated so tinting does not change other users of that drawable, then the
        // alertBackground attribute, then a transparent color.
        if(background == null) {
            val backgroundDrawable = (root?.background?.mutate()
                ?: typedArray.getDrawable(R.styleable.AlertMessageView_alertBackground))
                ?: ColorDrawable(Color.TRANSPARENT)
            background = backgroundDrawable
        }

        // Also runs when a background already existed, so the tint applies to an XML background
        // too.
        setDrawableTintColor(background, alertBackgroundColor)
    }

    private fun initIconLeft(typedArray: TypedArray) {
        val drawableLeft = typedArray.getDrawable(R.styleable.AlertMessageView_alertIconLeft)
        setIconLeft(drawableLeft)

        val drawableLeftTintColor = typedArray.getColor(R.styleable.AlertMessageView_alertIconLeftTint, 0)

        // A color of 0 counts as unset, so fully transparent black cannot be used as a tint here.
        if (drawableLeftTintColor != 0) {
            setIconLeftColor(drawableLeftTintColor)
        }
    }

    private fun initIconRight(typedArray: TypedArray) {
        val drawableRight = typedArray.getDrawable(R.styleable.AlertMessageView_alertIconRight)
        setIconRight(drawableRight)

        val drawableRightTintColor = typedArray.getColor(R.styleable.AlertMessageView_alertIconRightTint, 0)

        if (drawableRightTintColor != 0) {
            setIconRightColor(drawableRightTintColor)
        }
    }

    private fun initMessageTextView(typedArray: TypedArray) {
        val alertMessage = typedArray.getString(R.styleable.AlertMessageView_alertMessage)
        message = alertMessage ?: ""

        val alertMessageTextAppearance =
            typedArray.getResourceId(R.styleable.AlertMessageView_alertMessageTextAppearance, -1)
        // -1 marks the attribute as absent.
        if (alertMessageTextAppearance != -1) {
            textMessage?.let {
                TextViewCompat.setTextAppearance(it, alertMessageTextAppearance)
            }
        }

        // Read in pixels and applied after the text appearance, so this size, like the colors
        // below, overrides the appearance.
        val alertMessageTextSize = typedArray.getDimension(R.styleable.AlertMessageView_alertMessageTextSize, 0f)

        if (alertMessageTextSize > 0) {
            textMessage?.setTextSize(TypedValue.COMPLEX_UNIT_PX, alertMessageTextSize)
        }

        val alertMessageTextColor = typedArray.getColor(R.styleable.AlertMessageView_alertMessageTextColor, 0)
        if (alertMessageTextColor != 0) {
            textMessage?.setTextColor(alertMessageTextColor)
        }

        val messageLinkColor = typedArray.getColor(R.styleable.AlertMessageView_alertLinkColor, 0)

        if (messageLinkColor != 0) {
            textMessage?.setLinkTextColor(messageLinkColor)
        }

        // LinkMovementMethod makes links in the message clickable, and the transparent highlight
        // hides the tint on a pressed link.
        textMessage?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptTouches
    }

    fun setBackgroundDrawableColor(color: Int) {
        setDrawableTintColor(background, color)
    }

    /**
     * Tints the view's background with [color] when [drawable] is set and [color] is not zero.
     */
    private fun setDrawableTintColor(drawable: Drawable?, color: Int) {
        if (drawable != null && color != 0) {
            // SRC_IN keeps the drawable's alpha shape and fills it with the tint, after any
            // earlier tint list has been cleared.
            val wrapDrawable = DrawableCompat.wrap(background)
            DrawableCompat.setTintList(wrapDrawable, null)
            DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
            DrawableCompat.setTint(wrapDrawable, color)
        }
    }

    /**
     * A null drawable hides the icon, and any drawable shows it.
     */
    private fun setIcon(imageView: ImageView?, drawable: Drawable?) {
        imageView?.let {
            it.setImageDrawable(drawable)
            it.visibility = if (drawable != null) VISIBLE else GONE
        }
    }

    private fun setIcon(imageView: ImageView?, @DrawableRes resId: Int) {
        imageView?.let {
            it.setImageResource(resId)
            // Visibility follows the drawable that was actually loaded from resId.
            it.visibility = if (it.drawable != null) VISIBLE else GONE
        }
    }

    fun setIconLeft(drawable: Drawable?) {
        setIcon(iconLeft, drawable)
    }

    fun setIconLeft(@DrawableRes resId: Int) {
        setIcon(iconLeft, resId)
    }

    /**
     * Only the drawable shown now is recolored; an icon set later needs this call again.
     */
    fun setIconLeftColor(@ColorInt color: Int) {
        iconLeft?.drawable?.let {
            DrawableUtils.setColor(it, color)
        }
    }

    fun setIconRight(drawable: Drawable?) {
        setIcon(iconRight, drawable)
    }

    fun setIconRight(@DrawableRes resId: Int) {
        setIcon(iconRight, resId)
    }

    fun setIconRightColor(@ColorInt color: Int) {
        iconRight?.drawable?.let {
            DrawableUtils.setColor(it, color)
        }
    }

    fun setTextSize(@DimenRes spId: Int){
        // Resolves the dimension resource to pixels, so the size is applied in px units.
        val textSize = resources.getDimension(spId)
        textMessage?.let{
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * Each call cancels the earlier timer and starts a new Timer, whose thread fires once after
     * duration milliseconds.
     */
    fun show(duration: Long) {
        visibility = VISIBLE

        dismissTimer?.let {
            it.cancel()
            it.purge()
        }

        dismissTimer = Timer().also { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread; post moves the visibility change to
                    // the UI thread, and the fired timer's thread ends.
                    post { visibility = GONE }
                    timer.cancel()
                }
            }, duration)
        }
    }
}
