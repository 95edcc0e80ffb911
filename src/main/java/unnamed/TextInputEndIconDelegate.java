/*
 * Icon delegate that only forwards its text-input layout to IconDelegate.
 */
package unnamed;

public class TextInputEndIconDelegate extends IconDelegate {
  public TextInputEndIconDelegate(com.google.android.material.textfield.a textInputLayout) {
    super(textInputLayout);
  }
}
