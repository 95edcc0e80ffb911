package unnamed

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField

/**
 * A form field's title (with "(Optional)" after it when the field may stay empty), in the error colour
 * while the field shows an error; and the date pattern a date field reads and writes.
 */
object FieldViewHelper {

    private const val DEFAULT_DATE_PATTERN = "dd/MM/yyyy"
    private val ERROR_COLOR = Color.parseColor("#E00429")

    fun bindTitle(view: TextView, title: String, isOptional: Boolean) =
        bindErrorTitle(view, title, isOptional, false)

    fun bindErrorTitle(view: TextView, title: String, isOptional: Boolean, isError: Boolean) {
        view.text = if (isOptional) "$title (${view.context.getString(R.string.optional)})" else title
        view.setTextColor(if (isError) ERROR_COLOR else ContextCompat.getColor(view.context, R.color.text_active))
    }

    fun resolveDatePattern(field: CustomTextField): String =
        field.field?.metadata?.datePattern ?: DEFAULT_DATE_PATTERN
}
