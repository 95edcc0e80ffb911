/*
 * Supplies ZoneEnvironmentLookup with a fixed table of string values keyed by a region code and an
 * environment name. Every region listed has debug, qa and sit entries; only ar, gb, pa, py, us and
 * kr also have uat.
 */
package unnamed

import kotlin.Pair

/**
 * The table is built by a property initializer, so each new instance creates its own map.
 */
class RegionEnvironmentTokens : ZoneEnvironmentLookup() {

    /**
     * Each entry such as "br" to "qa" to X groups left to right into Pair(Pair("br", "qa"), X), so
     * the key is the region and environment pair and X is the value. mapOf keeps insertion order,
     * and if a key appeared twice the later entry would win. A pair with no entry, for example
     * ("br", "uat"), gives null from map.get. String keys compare by exact value and case, so "BR"
     * would not match "br".
     */
    override val map: Map<Pair<String, String>, String> =
        mapOf(
            "ar" to "debug" to "",
            "ar" to "qa" to "",
            "ar" to "sit" to "",
            "ar" to "uat" to "",
            "br" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "br" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "br" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "ca" to "debug" to "",
            "ca" to "qa" to "",
            "ca" to "sit" to "",
            "co" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "co" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "co" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "do" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "do" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "do" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "ec" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "ec" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "ec" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "gb" to "debug" to "",
            "gb" to "qa" to "",
            "gb" to "sit" to "",
            "gb" to "uat" to "",
            "global" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "global" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "global" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "hn" to "debug" to "",
            "hn" to "qa" to "",
            "hn" to "sit" to "",
            "mx" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "mx" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "mx" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "pa" to "debug" to "",
            "pa" to "qa" to "",
            "pa" to "sit" to "",
            "pa" to "uat" to "",
            "pe" to "debug" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "pe" to "qa" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "pe" to "sit" to "O+0Tix/Kr3I66N2sOS76Wb0hTX9LQWg=",
            "ph" to "debug" to "",
            "ph" to "qa" to "",
            "ph" to "sit" to "",
            "py" to "debug" to "",
            "py" to "qa" to "",
            "py" to "sit" to "",
            "py" to "uat" to "",
            "sv" to "debug" to "",
            "sv" to "qa" to "",
            "sv" to "sit" to "",
            "us" to "debug" to "",
            "us" to "qa" to "",
            "us" to "sit" to "",
            "us" to "uat" to "",
            "kr" to "debug" to "",
            "kr" to "qa" to "",
            "kr" to "sit" to "",
            "kr" to "uat" to "",
            "uy" to "debug" to "",
            "uy" to "qa" to "",
            "uy" to "sit" to "",
            "za" to "debug" to "",
            "za" to "qa" to "",
            "za" to "sit" to ""
        )
}
