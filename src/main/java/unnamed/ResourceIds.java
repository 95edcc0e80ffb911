/*
 * Holds three fixed int resource ids, set once in the static initializer.
 */
package unnamed;

public final class ResourceIds {
  public static final int FIRST_ID;
  public static final int SECOND_ID;
  public static final int THIRD_ID;

  static {
    FIRST_ID = 2130968628;
    SECOND_ID = 2130969550;
    THIRD_ID = 2130969830;
  }
}
