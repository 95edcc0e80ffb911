/*
 * Base view for an options field that reads title, text, placeholder, description and optional
 * from XML attributes, inflates custom_options_field into itself and pushes the values into the
 * subclass through the abstract bind methods. The init block runs during construction, so these
 * bind calls reach subclass overrides before the subclass's own properties are initialised.
 * Equality compares id with an Options object's id, not with another field.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.model.dynamicforms.Options

abstract class CustomOptionsField(
    private val context: Context,
    private val attributes: AttributeSet?,
    private val defStyle: Int
) : CustomField(context, attributes, defStyle) {

    var id: String? = ""
    var text: String? = ""
    var label: String? = ""
    var agentDescription: String? = ""

    var placeholder: String? = null
    var description: String? = null

    override fun getSummary(): String? = title ?: ""
    override fun getLabel2(): String? = agentDescription

    // Bindings

    abstract fun bindText(text: String?): Any?

    abstract fun bindDescription(description: String?): Any?

    abstract fun bindOptional(isOptional: Boolean): Any?

    abstract fun bindPlaceholder(placeholder: String?): Any?

    init {
        // Read attributes
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.CustomOptionsField)

        // Set fields attributes
        this.title = typedArray.getString(R.styleable.CustomOptionsField_title)
        // The attribute value goes only to bindText and is not kept in the text property.
        this.bindText(typedArray.getString(R.styleable.CustomOptionsField_text))
        this.placeholder = typedArray.getString(R.styleable.CustomOptionsField_placeholder)
        this.description = typedArray.getString(R.styleable.CustomOptionsField_description)
        // optional is true when the attribute is absent.
        this.optional = typedArray.getBoolean(R.styleable.CustomOptionsField_optional, true)

        // Recycles the TypedArray after the last read, as reading from it afterwards is not
        // allowed.
        typedArray.recycle()

        // Inflate layout
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.custom_options_field, this)

        // Runs after inflation, so the layout is already present when the bind methods run.
        applyInitialValues()
    }

    /**
     * createField runs only when a title exists, and each null value skips its bind call, while
     * bindOptional runs every time.
     */
    fun applyInitialValues() {
        title?.let {
            createField(it, optional)
        }
        text?.let {
            bindText(it)
        }
        description?.let {
            bindDescription(it)
        }
        placeholder?.let {
            bindPlaceholder(it)
        }
        bindOptional(optional)
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + defStyle
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (agentDescription?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        if (other !is Options) {
            return false
        }

        return this.id == other.id?.toString()
    }
}
