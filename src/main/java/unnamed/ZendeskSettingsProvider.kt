/*
 * Supplies a fixed table from a pair of codes to a string value. The first code is a short one
 * such as "ar" or "mx", and the second is one of "debug", "qa", "sit" or "uat". The table replaces
 * the map property that ZoneEnvironmentLookup declares. mapOf builds it once per instance, and
 * since the map is read-only, no entry is added or changed afterward.
 */
package unnamed

/**
 * The map is the class's only state, so every instance holds the same entries; a new code pair
 * needs one more Pair(first, second) to value line in the table.
 */
class ZendeskSettingsProvider : ZoneEnvironmentLookup() {

    /**
     * Keys are Pairs compared by value, so a lookup matches only when both strings are equal, case
     * included, to those written here. Not every first code has every second code: "uat" appears
     * only with "bo", "ca", "gb" and "hn". A pair that is missing, such as ("ar", "uat"), gets
     * null from map[key]. Many keys share one value: the three "mx" keys map to the same long
     * string. Other keys map to the literal "zendeskToken", and "hn" mixes both kinds. If a key
     * were listed twice, mapOf would keep the later value without warning.
     */
    override val map: Map<Pair<String, String>, String> = mapOf(
        Pair("ar", "debug") to "zendeskToken",
        Pair("ar", "qa") to "zendeskToken",
        Pair("ar", "sit") to "zendeskToken",
        Pair("bo", "debug") to "zendeskToken",
        Pair("bo", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZibzE2OTA1NTAxMjYuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFIQVM4UUROUkdUQ0VOWkpRNldNNUZYSzkuanNvbiJ9",
        Pair("bo", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZibzE2OTA1NTAxMjYuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFIQVM4UUROUkdUQ0VOWkpRNldNNUZYSzkuanNvbiJ9",
        Pair("bo", "uat") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZibzE2OTA1NTAxMjYuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFIQVM4UUROUkdUQ0VOWkpRNldNNUZYSzkuanNvbiJ9",
        Pair("br", "debug") to "zendeskToken",
        Pair("br", "qa") to "zendeskToken",
        Pair("br", "sit") to "zendeskToken",
        Pair("ca", "debug") to "zendeskToken",
        Pair("ca", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjYTE2NDc1MzY0ODIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUjZOUUpCMEg2MVg0R1c4Qlk3MDYxS0MuanNvbiJ9",
        Pair("ca", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjYTE2NDc1MzY0ODIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUjZOUUpCMEg2MVg0R1c4Qlk3MDYxS0MuanNvbiJ9",
        Pair("ca", "uat") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjYTE2NDc1MzY0ODIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUjZOUUpCMEg2MVg0R1c4Qlk3MDYxS0MuanNvbiJ9",
        Pair("co", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjbzE2MjI1NTMyMDUuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFBV0g4SEJXVFRHRkJRNENHMTNNRFYuanNvbiJ9",
        Pair("co", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjbzE2MjI1NTMyMDUuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFBV0g4SEJXVFRHRkJRNENHMTNNRFYuanNvbiJ9",
        Pair("co", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZjbzE2MjI1NTMyMDUuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFBV0g4SEJXVFRHRkJRNENHMTNNRFYuanNvbiJ9",
        Pair("do", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZkcjE2MTc4MTc5NDguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUk01NFIxTTFLQUZSRkJQVFk4Q1M2RjEuanNvbiJ9",
        Pair("do", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZkcjE2MTc4MTc5NDguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUk01NFIxTTFLQUZSRkJQVFk4Q1M2RjEuanNvbiJ9",
        Pair("do", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZkcjE2MTc4MTc5NDguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUk01NFIxTTFLQUZSRkJQVFk4Q1M2RjEuanNvbiJ9",
        Pair("ec", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZlYzE2MjE4NjMzNjIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFCQTA2Q1hHWE1ZUzFSVEMwV1dEU0EuanNvbiJ9",
        Pair("ec", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZlYzE2MjE4NjMzNjIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFCQTA2Q1hHWE1ZUzFSVEMwV1dEU0EuanNvbiJ9",
        Pair("ec", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZlYzE2MjE4NjMzNjIuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHMTFCQTA2Q1hHWE1ZUzFSVEMwV1dEU0EuanNvbiJ9",
        Pair("global", "debug") to "zendeskToken",
        Pair("global", "qa") to "zendeskToken",
        Pair("global", "sit") to "zendeskToken",
        Pair("gb", "debug") to "zendeskToken",
        Pair("gb", "qa") to "zendeskToken",
        Pair("gb", "sit") to "zendeskToken",
        Pair("gb", "uat") to "zendeskToken",
        Pair("hn", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZobmQxNjU0ODg5MjQ5LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JTNTVFWkNRNFpLVzNDQ0pTMVpDNjhELmpzb24ifQ==",
        Pair("hn", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZobmQxNjU0ODg5MjQ5LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JTNTVFWkNRNFpLVzNDQ0pTMVpDNjhELmpzb24ifQ==",
        Pair("hn", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZobmQxNjU0ODg5MjQ5LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JTNTVFWkNRNFpLVzNDQ0pTMVpDNjhELmpzb24ifQ==",
        Pair("hn", "uat") to "zendeskToken",
        Pair("mx", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZteDE2MzMwMzU0MDcuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlTNzAzSzhWOVJUUVZETUVNNkNNUUUuanNvbiJ9",
        Pair("mx", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZteDE2MzMwMzU0MDcuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlTNzAzSzhWOVJUUVZETUVNNkNNUUUuanNvbiJ9",
        Pair("mx", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZteDE2MzMwMzU0MDcuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlTNzAzSzhWOVJUUVZETUVNNkNNUUUuanNvbiJ9",
        Pair("pe", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwZTE2Njc1NzMyMTMuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlGNkJKWDNXMkRBTjUwNkRFSFhGRFEuanNvbiJ9",
        Pair("pe", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwZTE2Njc1NzMyMTMuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlGNkJKWDNXMkRBTjUwNkRFSFhGRFEuanNvbiJ9",
        Pair("pe", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwZTE2Njc1NzMyMTMuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHSDlGNkJKWDNXMkRBTjUwNkRFSFhGRFEuanNvbiJ9",
        Pair("pa", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwYW4xNjUxNzQ3NTI0LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JQNUREMDFKNU4zWlBLRVE4RkUwSjZGLmpzb24ifQ==",
        Pair("pa", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwYW4xNjUxNzQ3NTI0LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JQNUREMDFKNU4zWlBLRVE4RkUwSjZGLmpzb24ifQ==",
        Pair("pa", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZwYW4xNjUxNzQ3NTI0LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JQNUREMDFKNU4zWlBLRVE4RkUwSjZGLmpzb24ifQ==",
        Pair("sv", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZzbHYxNjU0ODg5MTgyLnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JSWlZUWkVGV1ZDWTJWUEpHMVM2OThFLmpzb24ifQ==",
        Pair("sv", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZzbHYxNjU0ODg5MTgyLnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JSWlZUWkVGV1ZDWTJWUEpHMVM2OThFLmpzb24ifQ==",
        Pair("sv", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZzbHYxNjU0ODg5MTgyLnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxR1JSWlZUWkVGV1ZDWTJWUEpHMVM2OThFLmpzb24ifQ==",
        Pair("uy", "debug") to "zendeskToken",
        Pair("uy", "qa") to "zendeskToken",
        Pair("uy", "sit") to "zendeskToken",
        Pair("za", "debug") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZ6YTE2MjUyNjE0OTguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUktTWEhZN0RITVY5VzVCODZSODNSUjIuanNvbiJ9",
        Pair("za", "qa") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZ6YTE2MjUyNjE0OTguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUktTWEhZN0RITVY5VzVCODZSODNSUjIuanNvbiJ9",
        Pair("za", "sit") to
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FiaW5iZXZ6YTE2MjUyNjE0OTguemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFHUktTWEhZN0RITVY5VzVCODZSODNSUjIuanNvbiJ9"
    )
}
