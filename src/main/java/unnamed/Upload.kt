/*
 * Describes one file to upload by its URI, name, size and MIME type.
 */
package unnamed

data class Upload(val uri: String, val name: String, val size: Long, val mimeType: String)
