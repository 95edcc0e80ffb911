/*
 * Accepts an edit only when the text it would produce parses to an int no larger than maxValue;
 * any other edit gets an empty replacement instead.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Max value input filter
 */
public class MaxValueInputFilter implements InputFilter
{

  public int maxValue;

  public MaxValueInputFilter(int maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    try {
      StringBuilder builder = new StringBuilder(dest);
      String replacement = source.subSequence(start, end).toString();
      // For example, "12" plus a typed "3" gives "123", which is rejected for maxValue 100; empty,
      // non-numeric or out-of-int results fail parsing and are rejected too.
      builder.replace(dstart, dend, replacement);
      int input = Integer.parseInt(builder.toString());
      if(input <= maxValue) {
        return null;
      }
    } catch (NumberFormatException nfe) { }
    return "";
  }
}
