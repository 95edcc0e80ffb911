package unnamed

/**
 * The query parameters that an experience deeplink carries (`?target=…&path=…`): the experience
 * and the path of its page.
 */
enum class RequiredQueryParams(val key: String) {
    TARGET("target"),
    PATH("path");

    companion object {
        fun names(): List<String> = entries.map { it.key }
    }
}
