/*
 * Provides argument-free NavDirections for the openDestination action through
 * ActionOnlyNavDirections.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DestinationDirections {

  companion object {
    fun actionOpenDestination(): NavDirections =
      ActionOnlyNavDirections(NavActionIds.openDestination)
  }
}
