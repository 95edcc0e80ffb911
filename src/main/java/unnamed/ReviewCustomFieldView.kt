/*
 * Custom view that reads title, text and an optional flag from XML attributes, inflates its layout
 * into itself and then shows the values. The setters return the view so calls can be chained.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

class ReviewCustomFieldView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ReviewCustomFieldBase(ctx, attrs, defStyleAttr) {

    lateinit var binding: ReviewCustomFieldBinding
        private set

    private var title: String? = ""
    private var text: String? = ""
    private var optional: Boolean = true

    /**
     * The order matters here: attributes are read and the array is recycled first, then the layout
     * is inflated and bound, and only then does bindState run, because setText and setTitle write
     * to binding views.
     */
    init {
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.ReviewCustomField)
        // getString returns null for a missing attribute, and bindState then skips that setter.
        title = array.getString(R.styleable.ReviewCustomField_title)
        text = array.getString(R.styleable.ReviewCustomField_text)
        optional = array.getBoolean(R.styleable.ReviewCustomField_optional, true)
        array.recycle()

        (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.review_custom_field, this)
        setupBinding(ctx)
        bindState()
    }

    private fun setupBinding(context: Context) {
        binding = ReviewCustomFieldBinding.bind(this)
    }

    fun bindState() {
        title?.let { setTitle(title = it, optional = optional) }
        text?.let { setText(it) }
        setOptional(optional)
        updateOptionalLabel()
    }

    /**
     * Only stores the flag; it does not update any view itself.
     */
    fun setOptional(optional: Boolean): ReviewCustomFieldView {
        this.optional = optional
        return this
    }

    fun setText(text: String?): ReviewCustomFieldView {
        this.text = text
        binding.tvReviewText.text = text
        return this
    }

    override fun setTitle(title: String, optional: Boolean): ReviewCustomFieldView {
        this.title = title
        this.optional = optional
        FieldViewHelper.bindTitle(binding.tvReviewTitle, title, optional)
        return this
    }

}
