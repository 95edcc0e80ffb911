/*
 * Walks a JSONObject key by key and copies each value into an Android Bundle, recursing into
 * nested objects. Other values go through a map from the value's exact runtime class to a writer,
 * filled once when the object is initialized. JSON nulls are skipped, and an unregistered class or
 * an array holding non-strings throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Converts a [JSONObject] into a [Bundle], turning nested objects into nested bundles and
 * arrays of strings into string array lists.
 */
object JsonBundleConverter {

    @JvmStatic
    @Throws(JSONException::class)
    fun toBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        for (key in jsonObject.keys()) {
            when (val value = jsonObject[key]) {
                // JSONObject.NULL is a sentinel object, so keys whose value is null are left out
                // of the bundle rather than stored.
                JSONObject.NULL -> continue
                is JSONObject -> bundle.putBundle(key, toBundle(value))
                else -> {
                    // The lookup matches the exact runtime class, so any value type not registered
                    // in the init block throws here, even a subclass of a registered one.
                    val writer = converters[value.javaClass]
                        ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
                    writer.put(bundle, key, value)
                }
            }
        }
        return bundle
    }

    /**
     * Keys are boxed classes such as java.lang.Integer, since values from a JSONObject arrive as
     * objects rather than primitives.
     */
    private val converters = HashMap<Class<*>, ValueWriter>()

    init {
        converters.put(Boolean::class.javaObjectType, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putBoolean(key, value as Boolean)
            }
        })

        converters.put(Int::class.javaObjectType, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putInt(key, value as Int)
            }
        })
        converters.put(Long::class.javaObjectType, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putLong(key, value as Long)
            }
        })
        converters.put(Double::class.javaObjectType, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putDouble(key, value as Double)
            }
        })

        converters.put(String::class.java, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                bundle.putString(key, value as String)
            }
        })
        // A String array is registered only so that it fails with its own message instead of the
        // generic unsupported-type one.
        converters.put(Array<String>::class.java, object : ValueWriter {
            override fun put(bundle: Bundle, key: String, value: Any) {
                throw IllegalArgumentException("Unexpected type from JSON")
            }
        })
        converters.put(JSONArray::class.java, object : ValueWriter {
            @Throws(JSONException::class)
            override fun put(bundle: Bundle, key: String, value: Any) {
                val jsonArray = value as JSONArray
                val arrayList = arrayListOf<String>()
                // An empty array still stores an empty list, so the key stays present in the
                // bundle.
                if (jsonArray.length() == 0) {
                    bundle.putStringArrayList(key, arrayList)
                    return
                }
                var i = 0
                val size = jsonArray.length()
                // Every element must be a String; for example ["a", 1] throws on the Integer at
                // index 1, and nothing is stored for that key.
                while (i < size) {
                    val elem = jsonArray.get(i)
                    if (elem is String) {
                        arrayList.add(elem)
                    } else {
                        throw IllegalArgumentException("Unexpected type in an array: ${elem.javaClass}")
                    }
                    i++
                }
                bundle.putStringArrayList(key, arrayList)
            }
        })
    }

    interface ValueWriter {
        @Throws(JSONException::class)
        fun put(bundle: Bundle, key: String, value: Any)
    }
}
