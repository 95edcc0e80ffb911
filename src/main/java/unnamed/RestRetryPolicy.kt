/*
 * Holds retry settings: regular and aggressive intervals in one time unit, a backoff multiplier
 * and a maximum retry count, with value-based equality, hashing and text form.
 */
package unnamed

import java.util.concurrent.TimeUnit

class RestRetryPolicy(
    val regular: Int = 60,
    val aggressive: Int = 15,
    val timeUnit: TimeUnit = TimeUnit.SECONDS,
    val backoffMultiplier: Int = 2,
    val maxRetries: Int = 5,
) {
    /**
     * Compares all five fields, the same ones hashCode uses, so equal policies always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestRetryPolicy) return false

        if (regular != other.regular) return false
        if (aggressive != other.aggressive) return false
        if (timeUnit != other.timeUnit) return false
        if (backoffMultiplier != other.backoffMultiplier) return false
        if (maxRetries != other.maxRetries) return false

        return true
    }

    /**
     * Folds in each field with the factor 31 in declaration order. With the defaults, 60 becomes
     * 31*60+15 = 1875, and the TimeUnit hash is added next.
     */
    override fun hashCode(): Int {
        var result = regular
        result = 31 * result + aggressive
        result = 31 * result + timeUnit.hashCode()
        result = 31 * result + backoffMultiplier
        result = 31 * result + maxRetries
        return result
    }

    override fun toString(): String {
        return "RestRetryPolicy(regular=$regular, aggressive=$aggressive, timeUnit=$timeUnit, backoffMultiplier=$backoffMultiplier, maxRetries=$maxRetries)"
    }
}
