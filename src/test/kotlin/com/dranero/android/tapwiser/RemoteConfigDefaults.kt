/*
 * Reads the defaults XML resource into a mutable map in one pass over the pull parser's events,
 * from each key element's text to its value element's text, both kept as strings.
 */
package com.dranero.android.tapwiser

import android.content.Context
import com.dranero.android.tapwiser.argentina.R
import org.xmlpull.v1.XmlPullParser

/** The app's remote-config defaults (`res/xml/remote_config_defaults.xml`): each key's JSON value, for a test to change. */
fun remoteConfigDefaults(context: Context): MutableMap<String, Any> {
    val parser = context.resources.getXml(R.xml.remote_config_defaults)
    val defaults = mutableMapOf<String, Any>()
    var key: String? = null
    var tag: String? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> tag = parser.name
            // Each value must follow its key, since the last key read names it, and a key that
            // repeats keeps its last value.
            XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") defaults[key!!] = parser.text
            XmlPullParser.END_TAG -> tag = null
        }
    }
    return defaults
}
