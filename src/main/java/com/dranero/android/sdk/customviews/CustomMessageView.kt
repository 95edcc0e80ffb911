package com.dranero.android.sdk.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The message last set through [withMessage].
     */
    var message: String = ""

    val buttonDismiss: AppCompatTextView

    val imageViewIcon: ImageView

    val textViewMessage: TextView

    val rootCustomMessageView: View

    var type: Type = Type.ERROR
    var dismissType: DismissType = DismissType.NONE
    /**
     * In milliseconds; 3000 is three seconds.
     */
    var delayTime: Long = 3000
    init {
        // Attaches to this view, so the findViewById calls below can find the children.
        LayoutInflater.from(context).inflate(R.layout.view_custom_message, this, true)

        // Retrieve attributes from the XML layout
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomMessageView, defStyleAttr, 0)
        // Shadows the property; it is applied through withMessage so both the property and the
        // text view get it.
        val message = typedArray.getString(R.styleable.CustomMessageView_message)
        // Falls back to ic_error when no image attribute is given.
        val drawable =
            typedArray.getDrawable(R.styleable.CustomMessageView_image)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_error)
        // The color attribute is read as a drawable and used as the background, falling back to
        // ic_close.
        val color = typedArray.getDrawable(R.styleable.CustomMessageView_color)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_close)

        // These must run after inflate and before the setters below, which use the views.
        buttonDismiss = findViewById(R.id.buttonDismiss)
        imageViewIcon = findViewById(R.id.imageViewIcon)
        textViewMessage = findViewById(R.id.textViewMessage)
        rootCustomMessageView = findViewById(R.id.rootCustomMessageView)

        // Set the appropriate attribute values
        message?.let { withMessage(it) }
        drawable?.let { setImage(it) }
        color?.let { setColor(it) }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Sets the message and shows it in the text view.
     * @param text the message to display
     * @return This [CustomMessageView]
     */
    fun withMessage(text: String): CustomMessageView {
        this.message = text
        textViewMessage.text = text
        return this
    }

    /**
     * Shows the view and, for [DismissType.TIME], hides it again after [delayTime].
     */
    fun showMessage() {
        show()
        if (dismissType==DismissType.TIME) {
            // Runs on the main dispatcher, so hideView touches the view on the UI thread after the
            // delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(delayTime)
                this@CustomMessageView.hideView()
            }
        }
    }

    fun View.hideView() {
        val fadeOutAnimation =
            AnimationUtils.loadAnimation(this.context, R.anim.fade_out)
        this.startAnimation(fadeOutAnimation)
        // Set right after starting the fade.
        this.visibility = View.GONE
    }

    /**
     * setColor to change the background of the message view
     * @param color to be set as background
     */
    fun setColor(color: Drawable) {
        rootCustomMessageView.background = color
    }

    /**
     * setDismissButtonText for buttonDismiss
     * @param text
     */
    fun setDismissButtonText(text: String) {
        buttonDismiss.text=text
    }

    /**
     * setImage to set the image
     * @param image drawable to be set
     */
    fun setImage(image: Drawable) {
        imageViewIcon.setImageDrawable(image)
        imageViewIcon.show()
    }

    /**
     * setImage to set the image
     * @param image drawable resource id to be set
     */
    fun setImage(image: Int) {
        // Returns without change if the resource cannot be resolved.
        setImage(ContextCompat.getDrawable(context, image) ?: return)
    }

    companion object {
        /**
         * Nested in the companion, so code outside this class reaches them through Companion.
         */
        enum class DismissType {
            NONE,
            TIME,
            BUTTON
        }

        enum class Type {
            ERROR,
            WARNING
        }
    }
}
