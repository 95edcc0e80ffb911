package unnamed

/** Bound by the deals use-case module; no file reads it yet. */
class DealsUseCaseTen
