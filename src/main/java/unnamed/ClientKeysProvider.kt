/*
 * Supplies ZoneEnvironmentLookup with a fixed table that maps a pair of strings, a short code or
 * "global" first and a stage name second, to a client key string, by returning that table from the
 * overridden map property. Every code has debug, qa and sit entries, but only ar, gb, global, pa,
 * py and us also have a uat entry. The kr and ph entries carry their own values, while all other
 * pairs share one value.
 */
package unnamed

/**
 * Adds no behaviour beyond the table; how a pair that is not listed gets handled is left to the
 * base class.
 */
class ClientKeysProvider : ZoneEnvironmentLookup() {

    /**
     * Keys are compared by Pair equality, so both parts must match exactly, case included: ("us"
     * to "uat") is found, but ("US" to "uat") and ("kr" to "uat") are not. If the same pair were
     * listed twice, mapOf would keep the later value.
     */
    val clientKeys = mapOf(
        ("ar" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ar" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ar" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ar" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("br" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("br" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("br" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ca" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ca" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ca" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("co" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("co" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("co" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("do" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("do" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("do" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ec" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ec" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ec" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("gb" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("gb" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("gb" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("gb" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("global" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("global" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("global" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("global" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("hn" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("hn" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("hn" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("id" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("id" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("id" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("kr" to "debug") to "CLIENT_KEY_PLACEHOLDER_KR-test",
        ("kr" to "qa") to "CLIENT_KEY_PLACEHOLDER_KR-test",
        ("kr" to "sit") to "CLIENT_KEY_PLACEHOLDER_KR-test",
        ("mx" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("mx" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("mx" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pa" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pa" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pa" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pa" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pe" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pe" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("pe" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("ph" to "debug") to "CLIENT_KEY_PLACEHOLDER_PH-test",
        ("ph" to "qa") to "CLIENT_KEY_PLACEHOLDER_PH-test",
        ("ph" to "sit") to "CLIENT_KEY_PLACEHOLDER_PH-test",
        ("py" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("py" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("py" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("py" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("sv" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("sv" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("sv" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("us" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("us" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("us" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("us" to "uat") to "CLIENT_KEY_PLACEHOLDER-test",
        ("uy" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("uy" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("uy" to "sit") to "CLIENT_KEY_PLACEHOLDER-test",
        ("za" to "debug") to "CLIENT_KEY_PLACEHOLDER-test",
        ("za" to "qa") to "CLIENT_KEY_PLACEHOLDER-test",
        ("za" to "sit") to "CLIENT_KEY_PLACEHOLDER-test"
    )

    /**
     * The getter returns the same clientKeys instance on every read, so the table is built once
     * per ClientKeysProvider rather than once per lookup.
     */
    override val map: Map<Pair<String, String>, String> get() = clientKeys
}
