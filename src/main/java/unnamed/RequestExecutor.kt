/*
 * Runs header-carrying URL requests and maps paths to optional handlers.
 */
package unnamed

interface RequestExecutor {
    fun execute(url: String, headers: Map<String, String>, listener: ModuleDeepLinkHandler)
    fun resolveResponse(path: String): ModuleDeepLinkHandler?
}
