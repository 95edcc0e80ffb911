/*
 * Holds an app's id, status, name and isMultiConvoEnabled flag as one value.
 */
package unnamed

data class App(
    val id: String,
    val status: String,
    val name: String,
    val isMultiConvoEnabled: Boolean,
)
