/*
 * Downloads a URL into a directory under a given file name with PRDownloader. It reports the
 * outcome to the caller only as one of two callbacks: success or failure.
 */
package unnamed

import com.downloader.Error as DownloadError
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

class FileDownloader : AlertDisplay {
    /**
     * Returns as soon as the download is queued; onSuccess or onError runs later, once the
     * download ends.
     */
    override fun showAlert(
        url: String,
        dirPath: String,
        fileName: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // build() creates the request for the URL, directory and name; start() queues it with the
        // listener.
        PRDownloader.download(url, dirPath, fileName)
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
    ) : OnDownloadListener {
        override fun onDownloadComplete() {
            onSuccess()
        }

        override fun onError(error: DownloadError) {
            onFailure()
        }
    }
}
