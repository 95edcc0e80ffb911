/*
 * Base view for a dynamic-form field: a ConstraintLayout holding the field model, title, optional
 * flag, component id and segment, with open hooks that subclasses override for value, validation,
 * summary, error display and reset. Left as they are, the hooks make a field valid, valueless and
 * blank. getReviewInfo builds a review row from getSummary and getDescription2. compositeListener
 * needs the constructing Context to implement CustomFieldListener.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Options
import unnamed.CompositeListener
import unnamed.CustomFieldListener
import unnamed.ReviewCustomFieldView

abstract class CustomField(ctx: Context, attributeSet: AttributeSet?) : ConstraintLayout(ctx, attributeSet) {

    var segmentEvent: FieldSegment? = null
    var field: Field? = null
    var title: String? = ""
    var optional = true
    var isOptional: Boolean
        get() = optional
        @JvmName("setIsOptional")
        set(value) {
            optional = value
        }
    var componentId: String? = ""
    var callback: (Options) -> Unit = {}
    /**
     * Built on first access rather than at construction, so a Context that is not itself a
     * CustomFieldListener, such as a ContextThemeWrapper around the activity, fails only when the
     * listener is first used.
     */
    val compositeListener: CompositeListener by lazy {
        if (ctx is CustomFieldListener) {
            CompositeListener(this, ctx)
        } else {
            throw IllegalStateException("Activity must implement CustomFieldListener")
        }
    }

    /**
     * defStyleAttr is dropped; this simply delegates to the two-argument constructor.
     */
    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int): this(ctx, attributeSet)

    open fun getPlaceholder2():String{
        return ""
    }

    open fun getLabel2():String?{
        return ""
    }

    open fun withTitle(title: String?, isOptional: Boolean): CustomField {
        this.title = title
        this.optional = isOptional
        return this
    }

    open fun setAgentDescription(agentDescription: String?): CustomField {
        return this
    }

    open fun setOrientation(typeOriantation: Boolean?): CustomField {
        return this
    }

    open fun getDescription2():String?{
        return ""
    }

    open fun reset(){
    }

    open fun setError(error:String){}

    open fun getIdValue(): String?{
        return componentId
    }

    open fun isValid():Boolean{
        return true
    }

    open fun getSegment(): FieldSegment?{
        return segmentEvent
    }
    open fun getValue():Any?{
        return null
    }
    /** The address part this field holds (its field's agent description), "" for none. */
    open fun getKey(): String = field?.agentDescription.orEmpty()

    /** The value an option field sends (for other fields, the value itself). */
    open fun getOptionValue(): Any? = getValue()
    open fun getSummary():String?{
        return ""
    }
    /**
     * If getSummary returns null and getDescription2 returns "", the row gets the title "" and the
     * text "-"; the optional flag is passed through to the title.
     */
    open fun getReviewInfo() : View {
        return ReviewCustomFieldView(context).also {
            it.setTitle(getSummary() ?: "", optional)
            it.setText(if (getDescription2()?.isNotEmpty() == true) getDescription2() else "-")
        }
    }

    open fun createField(title: String?, isOptional: Boolean): Any = withTitle(title, isOptional)
}
