/*
 * Exposes a snapshot of a SharedPreferences store, limited to allowedKeys, with set values turned
 * into lists.
 */
package unnamed

import android.content.SharedPreferences

class FilteredPreferences {

    /**
     * Must be assigned before filteredPreferences is read, or lateinit throws.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Null keeps every key; an empty set keeps none.
     */
    var allowedKeys: Set<String>? = null

    val filteredPreferences: Map<String, Any?>
        get(){

            val unfiltered = prefs.all

            return unfiltered.filterKeys {
                filteredSet ->
                (allowedKeys == null || allowedKeys!!.contains(filteredSet))
            }.mapValues {
                var prefServerValues = it.value
                if(prefServerValues is Set<*>){
                    prefServerValues = prefServerValues.toList()
                }
                prefServerValues
            }

        }
}
