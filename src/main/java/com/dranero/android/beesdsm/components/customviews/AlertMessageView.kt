/*
 * Builds an alert banner by inflating a layout into this ConstraintLayout, then styling its
 * message text, a details text button and optional left and right icons from styled attributes in
 * init. Property setters pass text and click listeners straight to the child views found by id.
 * Setting alertClickListener makes onInterceptTouchEvent take touches away from the children, so
 * the whole banner acts as one click target. show(timeOut) starts a java.util.Timer whose task
 * posts back to the main looper to hide the view, and show() or dismiss() cancel any pending
 * timer.
 */
package com.dranero.android.beesdsm.components.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beesdsm.R
import java.util.Timer
import java.util.TimerTask
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Timer tasks run on a background thread, so visibility changes are posted through this
     * main-looper handler.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy lookups resolve on first access; the init block first touches them through the message
     * setters only after the layout has been inflated.
     */
    private val textMessage by lazy { findViewById<TextView>(R.id.message) }
    private val textButtonDetailsMessage by lazy { findViewById<TextView>(R.id.textButtonDetailsMessage) }
    /**
     * Nullable, so initAlertBackground can fall back to the styled alertBackground when this
     * lookup finds nothing.
     */
    private val root: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(R.id.alertMessageRootView) }

    /**
     * Looked up once in init; the listener and color setters do nothing while these are null.
     */
    private var iconRight: ImageView? = null
    private var iconLeft: ImageView? = null

    /**
     * Returned by onInterceptTouchEvent; true only while alertClickListener is non-null.
     */
    private var interceptChildrenTouchEvent = false
    /**
     * Keeps the auto-dismiss timer from show(timeOut) so a later show or dismiss can cancel it.
     */
    private var timer: Timer? = null

    var messageClickListener: OnClickListener? = null
        set(value) {
            field = value
            textMessage.setOnClickListener(value)
        }

    var textButtonDetailsMessageClickListener: OnClickListener? = null
        set(value) {
            field = value
            textButtonDetailsMessage.setOnClickListener(value)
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

    /**
     * A non-null listener also turns on touch interception, so taps on child views reach this
     * listener instead; setting null returns touches to the children.
     */
    var alertClickListener: OnClickListener? = null
        set(value) {
            field = value
            interceptChildrenTouchEvent = value != null
            setOnClickListener(value)
        }

    /**
     * Starts empty; init calls the setter with the styled messageText, or an empty string when
     * that attribute is absent.
     */
    var message: CharSequence = ""
        set(value) {
            field = value
            textMessage.text = field
        }

    var buttonDetailsMessage: CharSequence = ""
        set(value) {
            field = value
            textButtonDetailsMessage.text = field
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.alert_message, this, true)
        iconRight = findViewById(R.id.iconRight)
        iconLeft = findViewById(R.id.iconLeft)
        // R.style.AlertMessageStyle supplies values that neither the XML nor defStyleAttr
        // provides; the array is recycled only after every init helper has read it.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AlertMessageView, defStyleAttr, R.style.AlertMessageStyle)
        initMessageTextView(attributes)
        initTextButtonDetailsMessage(attributes)
        initAlertBackground(attributes)
        initIconLeft(attributes)
        initIconRight(attributes)
        attributes.recycle()
    }

    private fun initAlertBackground(attributes: TypedArray) {
        // 0 means no tint was given, which setDrawableTintColor treats as leaving the drawable's
        // colors alone.
        val alertBackgroundTint = attributes.getColor(R.styleable.AlertMessageView_alertBackgroundTint, 0)
        // A background already set on this view wins; otherwise the inner root's background is
        // mutated so tinting does not change other users of that drawable, then the styled
        // alertBackground is tried, then transparent.
        if (background == null) {
            val drawable = root?.background?.mutate() ?: attributes.getDrawable(R.styleable.AlertMessageView_alertBackground) ?: ColorDrawable(Color.TRANSPARENT)
            background = drawable
        }
        setDrawableTintColor(background, alertBackgroundTint)
    }

    private fun initIconLeft(attributes: TypedArray) {
        val iconRightDrawable = attributes.getDrawable(R.styleable.AlertMessageView_iconLeftDrawable)
        setIcon(iconLeft, iconRightDrawable)
        // getColor returns a color int, not a resource id; 0 skips tinting so the drawable keeps
        // its own colors.
        val colorRes = attributes.getColor(R.styleable.AlertMessageView_iconLeftFillColor, 0)
        if (colorRes != 0) {
            setIconLeftColor(colorRes)
        }
    }

    private fun initIconRight(attributes: TypedArray) {
        val iconRightDrawable = attributes.getDrawable(R.styleable.AlertMessageView_iconRightDrawable)
        setIcon(iconRight, iconRightDrawable)
        val colorRes = attributes.getColor(R.styleable.AlertMessageView_iconRightFillColor, 0)
        if (colorRes != 0) {
            setIconRightColor(colorRes)
        }
    }

    private fun initMessageTextView(attributes: TypedArray) {
        message = attributes.getString(R.styleable.AlertMessageView_messageText) ?: ""
        // -1 marks the attribute as absent; the appearance is applied before size and color so
        // those explicit attributes override it.
        val textAppearance = attributes.getResourceId(R.styleable.AlertMessageView_messageTextAppearance, -1)
        if (textAppearance != -1) TextViewCompat.setTextAppearance(textMessage, textAppearance)
        val textSize = attributes.getDimension(R.styleable.AlertMessageView_messageTextSize, 0F)
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; for example 14sp at density
        // 2 arrives as 28 and is set as 28px.
        if (textSize > 0) textMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val textColor = attributes.getColor(R.styleable.AlertMessageView_messageTextColor, 0)
        if (textColor != 0) textMessage.setTextColor(textColor)
        val linkTextColor = attributes.getColor(R.styleable.AlertMessageView_messageLinkTextColor, 0)
        if (linkTextColor != 0) textMessage.setLinkTextColor(linkTextColor)

        textMessage.apply {
            // LinkMovementMethod makes link spans in the text clickable, and the transparent
            // highlight hides the colored flash on tap.
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
        }
    }

    private fun initTextButtonDetailsMessage(attributes: TypedArray) {
        buttonDetailsMessage = attributes.getString(R.styleable.AlertMessageView_buttonDetailsMessageText) ?: ""
        // Reads the same message* attributes as the message text, so both texts share appearance,
        // size and colors.
        val textAppearance = attributes.getResourceId(R.styleable.AlertMessageView_messageTextAppearance, -1)
        if (textAppearance != -1) TextViewCompat.setTextAppearance(textButtonDetailsMessage, textAppearance)
        val textSize = attributes.getDimension(R.styleable.AlertMessageView_messageTextSize, 0F)
        if (textSize > 0) textButtonDetailsMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val textColor = attributes.getColor(R.styleable.AlertMessageView_messageTextColor, 0)
        if (textColor != 0) textButtonDetailsMessage.setTextColor(textColor)
        val linkTextColor = attributes.getColor(R.styleable.AlertMessageView_messageLinkTextColor, 0)
        if (linkTextColor != 0) textButtonDetailsMessage.setLinkTextColor(linkTextColor)

        textButtonDetailsMessage.apply {
            movementMethod = LinkMovementMethod.getInstance()
            setHighlightColor(Color.TRANSPARENT)
        }
    }


    private fun setDrawableTintColor(drawable: Drawable?, color: Int) {
        // A color of 0 is treated as no tint.
        if (drawable != null && color != 0) {
            val wrappedDrawable = DrawableCompat.wrap(background)
            // Clearing any tint list first lets the single color take effect; SRC_IN keeps the
            // drawable's shape and replaces its color.
            DrawableCompat.setTintList(wrappedDrawable, null)
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
            DrawableCompat.setTint(wrappedDrawable, color)
        }
    }


    private fun setIcon(view: ImageView?, drawable: Drawable?) {
        if (view == null) return
        view.setImageDrawable(drawable)
        // A null drawable hides the icon with GONE so it takes no layout space.
        view.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    private fun setIcon(view: ImageView?, @DrawableRes drawable: Int) {
        if (view == null) return
        view.setImageResource(drawable)
        // Visibility is decided after loading, from whether the ImageView ended up holding a
        // drawable.
        view.visibility = if (view.drawable != null) View.VISIBLE else View.GONE
    }


    /**
     * Returning true takes the whole gesture from the children so it goes to this view's own click
     * listener.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptChildrenTouchEvent
    }


    fun setIconRight(drawable: Drawable?) {
        setIcon(iconRight, drawable)
    }

    fun setIconLeft(drawable: Drawable?) {
        setIcon(iconLeft, drawable)
    }

    fun setIconRight(@DrawableRes drawableRes: Int) {
        setIcon(iconRight, drawableRes)
    }

    fun setIconLeft(@DrawableRes drawableRes: Int) {
        setIcon(iconLeft, drawableRes)
    }

    /**
     * Tints the icon's current drawable directly, so it only has an effect after an icon is set; a
     * drawable set later is not tinted by this call.
     */
    fun setIconRightColor(@ColorInt colorRes: Int) {
        iconRight?.let {
            it.drawable?.let { drawable -> DrawableCompat.setTint(drawable, colorRes) }
        }
    }

    fun setIconLeftColor(@ColorInt colorRes: Int) {
        iconLeft?.let {
            it.drawable?.let { drawable -> DrawableCompat.setTint(drawable, colorRes) }
        }
    }

    fun setBackgroundDrawableColor(@ColorInt colorRes: Int) {
        setDrawableTintColor(background, colorRes)
    }

    /**
     * Shows with no time limit, cancelling a pending auto-dismiss so it will not hide the view
     * later.
     */
    fun show() {
        visibility = View.VISIBLE
        timer?.cancel()
    }

    /**
     * timeOut is in milliseconds; with AUTO_DIMISS_SHORT the view hides 5000 ms after the call.
     * Any earlier timer is cancelled first, so only the latest timeout applies.
     */
    fun show(timeOut: Long) {
        visibility = View.VISIBLE
        timer?.cancel()
        timer?.purge()
        timer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    uiHandler.post {
                        this@AlertMessageView.visibility = View.GONE
                    }
                    // Cancels the timer after its single run so its background thread ends.
                    it.cancel()
                }
            }, timeOut)
        }
    }

    /**
     * Hides at once and cancels a pending auto-dismiss.
     */
    fun dismiss() {
        visibility = View.GONE
        timer?.cancel()
        timer?.purge()
    }

    /**
     * Takes a dimension resource id, resolved to pixels, and changes only the message text, not
     * the details button.
     */
    fun setTextSize(@DimenRes dimenRes: Int) {
        textMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
    }

    companion object {

        /**
         * Durations in milliseconds for show(timeOut).
         */
        const val AUTO_DIMISS_SHORT = 5000L
        const val AUTO_DIMISS_LONG = 10000L
    }

}
