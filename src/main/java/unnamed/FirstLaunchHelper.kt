/*
 * Shows a given fragment through the listener only while the stored viewed flag is unset.
 */
package unnamed

import androidx.fragment.app.Fragment

class FirstLaunchHelper(private val sharedPreferencesWrapper: FifoInfoStore) {

  /**
   * Shows FIFO information only once
   */
  fun showOnce(fragment:Fragment, productListener: ProductListener) {
    if (!sharedPreferencesWrapper.isFifoInformationViewed()) {
      // The flag is set before showing, so later calls skip even if showing fails.
      sharedPreferencesWrapper.markedFifoInformationViewed()
      productListener.showFragment(fragment)
    }
  }
}
