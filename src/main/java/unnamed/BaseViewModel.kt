/*
 * Concrete view model type that takes all its behaviour from StabilityHolder.
 */
package unnamed

class BaseViewModel : StabilityHolder()
