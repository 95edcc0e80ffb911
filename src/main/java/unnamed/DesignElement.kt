/*
 * Holds an element's id, its type and a string-to-string map of parameters.
 */
package unnamed

import java.util.HashMap

data class DesignElement(
    var id: String,
    var type: String,
    var params: HashMap<String, String>)
