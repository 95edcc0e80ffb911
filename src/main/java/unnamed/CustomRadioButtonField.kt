package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.core.view.children
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * A form field of one choice: its radio buttons each carry their option (as the view's tag); the
 * answer is the option of the button checked.
 */
class CustomRadioButtonField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx, attrs, defStyleAttr) {

    override fun getPlaceholder2(): String = OptionsType.RADIOBUTTON.type

    override fun getValue(): Any? = radioButtons().firstOrNull { it.isChecked }?.tag as? Options

    /** Answered once an option is checked. */
    override fun isValid(): Boolean = getValue() != null

    private fun radioButtons(): List<RadioButton> =
        children.flatMap { child -> (child as? android.view.ViewGroup)?.children ?: sequenceOf(child) }
            .filterIsInstance<RadioButton>()
            .toList()
}
