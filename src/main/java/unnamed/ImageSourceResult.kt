/*
 * Holds a fetch outcome made of an image source, an optional MIME type and a data source, with
 * value equality over all three fields.
 */
package unnamed

import coil.decode.DataSource
import coil.decode.ImageSource

class ImageSourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchOutcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageSourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals compares them, and a null
     * mimeType contributes 0.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
