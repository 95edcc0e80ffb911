/*
 * Holds alert display state. Each null constructor argument gets a default: false for both flags,
 * 0 for quantityLabel and R.string.alertText for textAlert.
 */
package unnamed

class ParAlertState(
    isAlertAvailable: Boolean? = null,
    quantityLabel: Int? = null,
    isParEnabled: Boolean? = null,
    textAlert: Int? = null
) {
    private val isAlertAvailable: Boolean = isAlertAvailable ?: false
    val quantityLabel: Int = quantityLabel ?: 0
    private val isParEnabled: Boolean = isParEnabled ?: false
    val textAlert: Int = textAlert ?: R.string.alertText

    fun isAlertAvailable(): Boolean {
        return isAlertAvailable
    }

    fun isParEnabled(): Boolean {
        return isParEnabled
    }
}
