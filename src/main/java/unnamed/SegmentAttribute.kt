package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One property of an analytics event by its name (a ticket's details carry its category's as these).
 */
data class SegmentAttribute(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Any?,
)

/**
 * The attributes as an event's properties; an attribute without value is left out.
 */
fun List<SegmentAttribute>.fromListToMap(): HashMap<String, Any> {
    val properties = HashMap<String, Any>()
    forEach { attribute -> attribute.value?.let { properties[attribute.key] = it } }
    return properties
}
