/*
 * Supplies ZoneEnvironmentLookup with a fixed table that maps a pair of country code and
 * environment name to a string value.
 */
package unnamed

class CountryEnvironmentConfig : ZoneEnvironmentLookup() {

    /**
     * The getter returns the same private map on every read, so map and environmentConfigs hold
     * the same entries.
     */
    override val map: Map<Pair<String, String>, String>
        get() = environmentConfigs

    /**
     * Holds 63 entries for 19 country codes, each with debug, qa and sit keys; only ar, gb, pa,
     * py, us and kr also have a uat key, so a pair such as br with uat is absent. Keys must match
     * these lowercase strings exactly, since Pair equality compares both parts. The 21 entries for
     * br, co, do, ec, global, mx and pe share one non-empty value, and the rest hold empty
     * strings.
     */
    private val environmentConfigs = mapOf(
        ("ar" to "debug") to "",
        ("ar" to "qa") to "",
        ("ar" to "sit") to "",
        ("ar" to "uat") to "",
        ("br" to "debug") to "MFMZ9rI5iAkETw==",
        ("br" to "qa") to "MFMZ9rI5iAkETw==",
        ("br" to "sit") to "MFMZ9rI5iAkETw==",
        ("ca" to "debug") to "",
        ("ca" to "qa") to "",
        ("ca" to "sit") to "",
        ("co" to "debug") to "MFMZ9rI5iAkETw==",
        ("co" to "qa") to "MFMZ9rI5iAkETw==",
        ("co" to "sit") to "MFMZ9rI5iAkETw==",
        ("do" to "debug") to "MFMZ9rI5iAkETw==",
        ("do" to "qa") to "MFMZ9rI5iAkETw==",
        ("do" to "sit") to "MFMZ9rI5iAkETw==",
        ("ec" to "debug") to "MFMZ9rI5iAkETw==",
        ("ec" to "qa") to "MFMZ9rI5iAkETw==",
        ("ec" to "sit") to "MFMZ9rI5iAkETw==",
        ("gb" to "debug") to "",
        ("gb" to "qa") to "",
        ("gb" to "sit") to "",
        ("gb" to "uat") to "",
        ("global" to "debug") to "MFMZ9rI5iAkETw==",
        ("global" to "qa") to "MFMZ9rI5iAkETw==",
        ("global" to "sit") to "MFMZ9rI5iAkETw==",
        ("hn" to "debug") to "",
        ("hn" to "qa") to "",
        ("hn" to "sit") to "",
        ("mx" to "debug") to "MFMZ9rI5iAkETw==",
        ("mx" to "qa") to "MFMZ9rI5iAkETw==",
        ("mx" to "sit") to "MFMZ9rI5iAkETw==",
        ("pa" to "debug") to "",
        ("pa" to "qa") to "",
        ("pa" to "sit") to "",
        ("pa" to "uat") to "",
        ("pe" to "debug") to "MFMZ9rI5iAkETw==",
        ("pe" to "qa") to "MFMZ9rI5iAkETw==",
        ("pe" to "sit") to "MFMZ9rI5iAkETw==",
        ("ph" to "debug") to "",
        ("ph" to "qa") to "",
        ("ph" to "sit") to "",
        ("py" to "debug") to "",
        ("py" to "qa") to "",
        ("py" to "sit") to "",
        ("py" to "uat") to "",
        ("sv" to "debug") to "",
        ("sv" to "qa") to "",
        ("sv" to "sit") to "",
        ("us" to "debug") to "",
        ("us" to "qa") to "",
        ("us" to "sit") to "",
        ("us" to "uat") to "",
        ("kr" to "debug") to "",
        ("kr" to "qa") to "",
        ("kr" to "sit") to "",
        ("kr" to "uat") to "",
        ("uy" to "debug") to "",
        ("uy" to "qa") to "",
        ("uy" to "sit") to "",
        ("za" to "debug") to "",
        ("za" to "qa") to "",
        ("za" to "sit") to ""
    )

}
