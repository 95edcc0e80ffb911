package unnamed

class DestinationDirections {

  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    fun actionOpenDestination(): NavDirection =
      ActionOnlyDirection(NavActionIds.openDestination)
  }
}
