package unnamed

import com.google.gson.Gson

/** Where the coupons page's script asks to go: a destination and its parameters. */
data class InterfaceData(
    val destination: String,
    val parameters: Map<String, String>
)

typealias NavigationTarget = InterfaceData

/** `{"destination": "...", "parameters": {...}}`; missing parameters are none. */
fun jsonToInterfaceData(json: String): InterfaceData {
    val data = Gson().fromJson(json, InterfaceData::class.java)
    return InterfaceData(requireNotNull(data.destination), data.parameters ?: emptyMap())
}
