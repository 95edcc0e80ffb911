package unnamed

import android.util.AttributeSet
import android.util.Xml
import org.xmlpull.v1.XmlPullParser

/** The attributes of an XML resource's first element, as a view built in code takes them. */
object XmlAttributeParser {
    fun parseAttributes(parser: XmlPullParser): AttributeSet {
        var type = parser.next()
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next()
        }
        return Xml.asAttributeSet(parser)
    }
}
