package unnamed

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

class FileDownloader {
    fun showAlert(
        fileUrl: String,
        dirPath: String,
        fileName: String,
        onConfirmAction: () -> Unit,
        onErrorAction: () -> Unit
    ) {
        PRDownloader.download(fileUrl, dirPath, fileName)
            .build()
            .start(DownloadCallback(onConfirmAction, onErrorAction))
    }

    /**
     * Bridges download events to the callbacks; the error detail is dropped, so onError
     * gets nothing.
     */
    private class DownloadCallback(
        private val onSuccess: () -> Unit,
        private val onFailure: () -> Unit,
    ) : OnDownloadListener {
        override fun onDownloadComplete() {
            onSuccess()
        }

        override fun onError(error: Error) {
            onFailure()
        }
    }
}
