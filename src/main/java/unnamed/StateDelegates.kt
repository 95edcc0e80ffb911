/*
 * Extension accessors that read and write the value property of ce7 receivers typed for StateValue
 * or Boolean. The primary and secondary pairs share one receiver type and do the same thing. Each
 * read or write form only forwards to its get or set form.
 */
package unnamed

fun ce7<StateValue>.getPrimaryValue(): StateValue = value

fun ce7<StateValue>.setPrimaryValue(newValue: StateValue) {
  value = newValue
}

fun ce7<Boolean>.getFlag(): Boolean = value

fun ce7<Boolean>.setFlag(newValue: Boolean) {
  value = newValue
}

fun ce7<StateValue>.getSecondaryValue(): StateValue = value

fun ce7<StateValue>.setSecondaryValue(newValue: StateValue) {
  value = newValue
}

// Forwarders to the accessors above
fun ce7<StateValue>.readPrimaryValue(): StateValue = getPrimaryValue()

fun ce7<StateValue>.writePrimaryValue(newValue: StateValue) {
  setPrimaryValue(newValue)
}

fun ce7<Boolean>.readFlag(): Boolean = getFlag()

fun ce7<Boolean>.writeFlag(newValue: Boolean) {
  setFlag(newValue)
}

fun ce7<StateValue>.readSecondaryValue(): StateValue = getSecondaryValue()

fun ce7<StateValue>.writeSecondaryValue(newValue: StateValue) {
  setSecondaryValue(newValue)
}
