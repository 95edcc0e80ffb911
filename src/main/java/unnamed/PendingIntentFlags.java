package unnamed;

/**
 * 67108864 is 1 << 26, one bit, combinable with other flags by OR.
 */
public final class PendingIntentFlags {

    // Same value as PendingIntent.FLAG_IMMUTABLE.
    final public static int IMMUTABLE_FLAG = 67108864;
}
