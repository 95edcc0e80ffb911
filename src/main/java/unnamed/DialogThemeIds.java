/*
 * Holds one integer resource id constant for the dialog theme.
 */
package unnamed;

public final class DialogThemeIds {
  public static final int dialogTheme = 2132018384;
}
