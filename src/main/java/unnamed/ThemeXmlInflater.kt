/*
 * Builds an image vector from vector XML by walking the parser one element at a time and feeding
 * each element into a single builder. The result is returned in a cache entry tagged with the
 * given configuration flags.
 */
package unnamed

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

object ThemeXmlInflater {

    @JvmStatic
    @Throws(XmlPullParserException::class, IOException::class)
    fun inflateTheme(
        theme: Resources.Theme?,
        res: Resources,
        parser: XmlResourceParser,
        changingConfigs: Int
    ): ImageVectorCache.ImageVectorEntry {

        // Read the attributes specified in the XML file.
        val attrs = Xml.asAttributeSet(parser)
        // The wrapped parser goes to the helper calls, while the raw parser checks for the end of
        // the document and advances.
        val wrappedParser = ResourceParserWrapper(parser)

        val themeBuilder = VectorXmlUtils.createBuilder(wrappedParser, res, theme, attrs)

        // The trim-path nesting depth returned by each parseElement call is passed into the next
        // call, which keeps the nesting state across elements.
        var trimPathNestedDepth = 0
        while (!VectorXmlUtils.isEndOfDocument(parser)) {
            trimPathNestedDepth = VectorXmlUtils.parseElement(
                parser = wrappedParser,
                res = res,
                attrs = attrs,
                theme = theme,
                builder = themeBuilder,
                trimPathNestedDepth = trimPathNestedDepth
            )

            // Advancing after each element lets the loop reach the end of the document.
            parser.next()
        }

        return ImageVectorCache.ImageVectorEntry(
            imageVector = themeBuilder.build(),
            configFlags = changingConfigs
        )
    }
}
