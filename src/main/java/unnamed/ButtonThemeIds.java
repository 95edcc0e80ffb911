/*
 * Holds one integer resource id constant for the button theme.
 */
package unnamed;

public final class ButtonThemeIds {
  public static final int buttonTheme = 2132083350;

}
