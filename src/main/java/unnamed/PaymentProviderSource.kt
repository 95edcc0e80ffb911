package unnamed

/** What holds the payment memory provider (`PaymentMemoryProviderHolder`); callers read no member through it. */
interface PaymentProviderSource
