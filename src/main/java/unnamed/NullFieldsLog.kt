/*
 * Carries a tag, an account id and an item id, plus an optional parameter and exception message
 * that can be changed later.
 */
package unnamed

data class NullFieldsLogData(
    val tag: String,
    val accountId: String,
    val itemId: String,
    var parameter: String? = null,
    var messageException: String? = null
)
