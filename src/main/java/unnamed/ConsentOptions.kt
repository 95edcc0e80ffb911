package unnamed

/**
 * What to do when the consent preferences shown with these options are closed.
 */
class ConsentOptions(val onPreferencesClosed: () -> Unit = {})
