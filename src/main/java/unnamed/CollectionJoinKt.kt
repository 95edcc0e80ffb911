/*
 * Joins a list into text over any Appendable. joinToString creates a StringBuilder and hands it to
 * joinToBuffer, which writes the prefix, the separated elements, an optional truncation marker and
 * the postfix. Each element is converted by appendElement.
 */
package unnamed

import java.io.IOException

@Throws(IOException::class)
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?): Unit {
    when {
        transform != null -> append(transform(element))
        // A null element is appended as a null CharSequence, which Appendable writes as "null".
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun <T, A : Appendable> List<T>.joinToBuffer(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        ++count
        if (count > 1) {
            buffer.append(separator)
        }
        // With limit 2 and [a, b, c], the third pass has already written the separator before it
        // breaks, so the result is "a, b, ...".
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else break
    }
    // A negative limit means no limit, so truncated is written only when an element past the limit
    // was reached.
    if (limit >= 0 && count > limit) {
        buffer.append(truncated)
    }
    buffer.append(postfix)
    return buffer
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", noinline transform: ((T) -> CharSequence)? = null): String {
    return joinToBuffer(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}
