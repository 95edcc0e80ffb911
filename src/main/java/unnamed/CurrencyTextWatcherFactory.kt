package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * A currency field's watcher: the digits typed are an amount in cents, shown with two decimals and the
 * session locale's separators ("1234" reads "12.34" in English).
 */
object CurrencyTextWatcherFactory {
    fun create(editText: EditText): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val digits = s?.filter { it.isDigit() }?.toString().orEmpty()
            val formatted = if (digits.isEmpty()) "" else NumberFormat.getNumberInstance(getCurrentLocale()).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }.format(BigDecimal(digits).movePointLeft(2))
            if (formatted == s?.toString()) return
            editText.removeTextChangedListener(this)
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            editText.addTextChangedListener(this)
        }
    }
}
