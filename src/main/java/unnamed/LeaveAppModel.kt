package unnamed

/** The "you are leaving the app" sheet: its title, its message and the link's title. */
data class LeaveAppModel(
    val title: String,
    val message: String,
    val linkTitle: String
)
