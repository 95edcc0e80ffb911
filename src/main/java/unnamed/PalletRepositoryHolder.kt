/*
 * Wraps a BooleanStateHolder and exposes it as palletRepository.
 */
package unnamed

class PalletRepositoryHolder(val palletRepository: BooleanStateHolder)
