package unnamed

/** A file download: running, done (with what it gives, e.g. the file's path) or failed. */
sealed class DownloadState<out T> {
    object Loading : DownloadState<Nothing>()
    data class Success<out T>(val data: T) : DownloadState<T>()
    class Error : DownloadState<Nothing>()
}
