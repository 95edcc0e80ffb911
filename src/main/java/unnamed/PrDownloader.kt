package unnamed

/** One file download (its URL, folder and file name are its Koin parameters), reporting to a listener. */
interface PrDownloader {
    fun enqueue(listener: DownloadListener)
}

interface DownloadListener {
    fun onDownloadComplete()
    fun onError(error: DownloadError)
}

data class DownloadError(val message: String?)
