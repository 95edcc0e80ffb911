package unnamed

/** The load of a page of a paged list: none yet, running, failed, or done. */
sealed class AppendState {
    object Idle : AppendState()
    object Loading : AppendState()
    class Error : AppendState()
    object Loaded : AppendState()
}
