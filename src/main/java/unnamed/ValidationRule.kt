/*
 * Keeps named validation rules from a server JSON object in a process-wide registry. loadRules
 * parses the string first and then replaces the registry's contents. Each entry whose value is an
 * object with a non-empty "k" becomes a rule: its JSON key is the name, "k" split on commas gives
 * the key rules, and "v" is the value rule. The getters return copies, so callers cannot change
 * the registry.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class ValidationRule private constructor(val name: String, private val keyRules: List<String>, val valRule: String) {

    fun getKeyRules(): List<String> {
        return ArrayList(keyRules)
    }

    companion object {

        /**
         * CopyOnWriteArraySet lets readers iterate while loadRules runs. A reader running between
         * clear and the end of parsing may see the set partly filled.
         */
        private val registry: MutableSet<ValidationRule> = CopyOnWriteArraySet()

        private fun parseRules(rules: JSONObject) {
            val iterator = rules.keys()
            while (iterator.hasNext()) {
                val rule = iterator.next()
                val ruleObject = rules.optJSONObject(rule)
                if (ruleObject != null) {
                    val keyString = ruleObject.optString("k")
                    val valueRule = ruleObject.optString("v")
                    // Non-object entries and those with a missing or empty "k" are skipped, while
                    // "v" may be empty. For example, {"zip":{"k":"a,b","v":"x"}} gives name zip,
                    // key rules [a, b] and value rule x.
                    if (keyString.isEmpty().not()) {
                        registry.add(ValidationRule(rule, keyString.split(","), valueRule))
                    }
                }
            }
        }

        fun getNames(): Set<String> {
            return HashSet<String>().apply {
                for (rule in registry) {
                    this.add(rule.name)
                }
            }
        }

        fun getRegistry(): Set<ValidationRule> = HashSet(registry)

        fun loadRules(rulesFromServer: String) {
            try {
                // The set is cleared only after the payload parses, so malformed JSON leaves the
                // existing rules in place and the exception is swallowed.
                val rules = JSONObject(rulesFromServer)
                registry.clear()
                parseRules(rules)
            } catch (jsonConversionException: JSONException) {
            }
        }
    }
}
