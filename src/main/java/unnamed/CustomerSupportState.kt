/*
 * Carries twenty-seven boolean flags, A through Z plus Aa, each set through the constructor and
 * read back through its matching flag accessor. Every parameter defaults to false, so callers name
 * only the flags they switch on. For example, CustomerSupportState(enabledP = true, enabledAa =
 * true) returns true from flagP() and flagAa() and false from the other twenty-five. The fields
 * are private vals, so a state never changes after construction, and switching a flag needs a new
 * instance.
 */
package unnamed

/**
 * The support feature's flags, as its configuration hands them over (read by ApiUrlProvider). Their
 * names are lost (flagA … flagAa); each reads false unless the configuration turns it on.
 */
class CustomerSupportState(
    private val enabledA: Boolean = false,
    private val enabledB: Boolean = false,
    private val enabledC: Boolean = false,
    private val enabledD: Boolean = false,
    private val enabledE: Boolean = false,
    private val enabledF: Boolean = false,
    private val enabledG: Boolean = false,
    private val enabledH: Boolean = false,
    private val enabledI: Boolean = false,
    private val enabledJ: Boolean = false,
    private val enabledK: Boolean = false,
    private val enabledL: Boolean = false,
    private val enabledM: Boolean = false,
    private val enabledN: Boolean = false,
    private val enabledO: Boolean = false,
    private val enabledP: Boolean = false,
    private val enabledQ: Boolean = false,
    private val enabledR: Boolean = false,
    private val enabledS: Boolean = false,
    private val enabledT: Boolean = false,
    private val enabledU: Boolean = false,
    private val enabledV: Boolean = false,
    private val enabledW: Boolean = false,
    private val enabledX: Boolean = false,
    private val enabledY: Boolean = false,
    private val enabledZ: Boolean = false,
    private val enabledAa: Boolean = false,
) {
    /**
     * Each accessor returns its constructor value unchanged. A new flag needs its own parameter
     * with a false default and an accessor. Inserting it anywhere but last shifts every later
     * position for callers that pass arguments by position.
     */
    fun flagA(): Boolean = enabledA
    fun flagB(): Boolean = enabledB
    fun flagC(): Boolean = enabledC
    fun flagD(): Boolean = enabledD
    fun flagE(): Boolean = enabledE
    fun flagF(): Boolean = enabledF
    fun flagG(): Boolean = enabledG
    fun flagH(): Boolean = enabledH
    fun flagI(): Boolean = enabledI
    fun flagJ(): Boolean = enabledJ
    fun flagK(): Boolean = enabledK
    fun flagL(): Boolean = enabledL
    fun flagM(): Boolean = enabledM
    fun flagN(): Boolean = enabledN
    fun flagO(): Boolean = enabledO
    fun flagP(): Boolean = enabledP
    fun flagQ(): Boolean = enabledQ
    fun flagR(): Boolean = enabledR
    fun flagS(): Boolean = enabledS
    fun flagT(): Boolean = enabledT
    fun flagU(): Boolean = enabledU
    fun flagV(): Boolean = enabledV
    fun flagW(): Boolean = enabledW
    fun flagX(): Boolean = enabledX
    fun flagY(): Boolean = enabledY
    fun flagZ(): Boolean = enabledZ
    fun flagAa(): Boolean = enabledAa
}
