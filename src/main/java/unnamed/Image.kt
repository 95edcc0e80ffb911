/*
 * Pairs an image's URL string with its description text.
 */
package unnamed

data class Image(val url: String,
                val description: String)
