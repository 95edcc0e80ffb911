/*
 * Serializes with a Moshi adapter for the given class. Parsing returns null on malformed input or
 * any other exception, but serializing lets exceptions propagate.
 */
package unnamed

import com.squareup.moshi.Moshi

class MoshiJsonConverter(
    private val moshi: Moshi = Moshi.Builder().build()
) : Serializer {

    override fun <T> fromJson(source: String, type: Class<T>): T? {
        return try {
            moshi.adapter(type).fromJson(source)
        } catch (e: Exception) {
            null
        }
    }

    override fun <T> toJson(data: T, type: Class<T>): String {
        return moshi.adapter(type).toJson(data)
    }
}
