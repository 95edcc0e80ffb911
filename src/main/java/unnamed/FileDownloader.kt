package unnamed

import com.downloader.Error as DownloadError
import com.downloader.OnDownloadListener as DownloadListener
import com.downloader.PRDownloader as Downloader

class FileDownloader : AlertDisplay {
    override fun showAlert(
        url: String,
        dirPath: String,
        fileName: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        Downloader.download(url, dirPath, fileName)
            .build()
            .start(DownloadCallback(onSuccess, onError))
    }

    /**
     * Bridges download events to the callbacks; the DownloadError detail is dropped, so onError
     * gets nothing.
     */
    private class DownloadCallback(
        private val onSuccess: () -> Unit,
        private val onFailure: () -> Unit,
    ) : DownloadListener {
        override fun onDownloadComplete() {
            onSuccess()
        }

        override fun onError(error: DownloadError) {
            onFailure()
        }
    }
}
