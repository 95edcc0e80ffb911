/*
 * Receives callbacks when text changes and when it is submitted.
 */
package unnamed

interface TextInputListener {

    fun onTextSubmitted(text: String)

    fun onTextChanged(text: String)
}
