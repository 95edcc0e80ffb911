package unnamed

/**
 * Uses [Throwable.addSuppressed] when running on Android API level 19 or higher, or outside Android.
 */
open class SuppressingThrowableHandler : BaseThrowableHandler() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            // Below level 19 the base handler decides how the exception is kept.
            super.addSuppressed(cause, exception)
        }
    }

    fun isAtLeastSdk(version: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        // A null level means not on Android, so every level counts as reached.
        return  sdkInt == null || sdkInt >= version
    }

    // Android API level read by reflection; null when not running on Android.
    object SdkIntHolder {
        /**
         * Any failure, a non-Int value, or a level of zero or below leaves null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
