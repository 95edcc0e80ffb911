package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.view.children
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * A form field of several choices: its check boxes each carry their option (as the view's tag); the
 * answer is the list of the options checked.
 */
class CustomMultiField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomField(ctx, attrs, defStyleAttr) {

    override fun getPlaceholder2(): String = OptionsType.MULTISELECT.type

    override fun getValue(): Any? = ArrayList(
        children.flatMap { child -> (child as? android.view.ViewGroup)?.children ?: sequenceOf(child) }
            .filterIsInstance<CompoundButton>()
            .filter { it.isChecked }
            .mapNotNull { it.tag as? Options }
            .toList()
    )

    /** Answered once at least one option is checked. */
    override fun isValid(): Boolean = (getValue() as List<*>).isNotEmpty()
}
