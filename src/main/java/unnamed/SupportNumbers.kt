package unnamed

/**
 * The support section's screens by the number its activity reads ("fragment_key"): the primary one
 * is a new request's form.
 */
object SupportNumbers {
    const val PRIMARY = 1
}
