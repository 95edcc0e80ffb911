package unnamed

/**
 * A ticket to rate from the history: its id and, as [rating], the subject the rating shows.
 */
class RateServiceRequest(val serviceId: String, val rating: String)
