package unnamed

/** Told when a chosen account has become the current one. */
fun interface AccountChangeCallback {
    fun onAccountChanged()
}
