package unnamed

/** The credit navigator's route ids: dismiss leaves the credit web view. */
internal object ButtonRowIds {
    val routeAction: Int get() = R.id.action_credit_dismiss
}
