package unnamed

import okhttp3.HttpUrl

/**
 * Converts [HttpUrl]s into [String]s.
 */
internal class HttpUrlMapper : iu6<HttpUrl, String> {
  /**
   * options are ignored; the URL's own string form is returned.
   */
  override fun a(data: HttpUrl, options: FormatOptions) = data.toString()
}
