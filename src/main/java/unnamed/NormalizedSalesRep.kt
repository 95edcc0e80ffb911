package unnamed

/**
 * Normalized version of the sales reps
 */
data class NormalizedSalesRepAndSupervisor(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val role: String = ""
)
