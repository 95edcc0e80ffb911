/*
 * Builds a normalized view of the current user's account, with either one sales representative or
 * a full list of representatives and supervisors. Each time a returned flow is collected, the
 * feature flag picks the path: the single-account path maps the repository's account directly,
 * while the multi-contract path first loads contracts and then fills in fields from them.
 * Contracts are matched by vendorId: the default vendor supplies the account ids, and the current
 * store's vendor supplies the representatives. Each flow emits one value, and the class keeps no
 * mutable state.
 */
package com.dranero.account_info.core.usecase

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.model.SalesRepresentative as Representative
import com.dranero.android.beesdatasource.datasource.account.model.SalesRepresentative as Supervisor
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.contract.models.Representative as ContractRepresentative
import com.dranero.android.beesdatasource.datasource.contract.models.Supervisor as ContractSupervisor
import com.dranero.android.beesdatasource.datasource.contract.repository.ContractRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.FeatureFlagProvider
import unnamed.NormalizedAccountInfo
import unnamed.NormalizedAccountWithSalesReps
import unnamed.NormalizedLiquorLicense
import unnamed.NormalizedRepresentative
import unnamed.NormalizedSalesRepAndSupervisor as NormalizedSalesRep

class GetCurrentAccountUseCase(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val userRepository: UserRepository,
    private val contractRepository: ContractRepository
) {

    /**
     * Comma-separated projection sent with every contract request; it includes the contract fields
     * the mappings below read (vendorId for matching, customerAccountId, vendorAccountId and
     * representatives).
     */
    private val projectionFields: String = "customerAccountId,vendorId,displayName,representatives,vendorAccountId"

    /**
     * The flow is cold, so the flag, the account and the contracts are read again on every
     * collection, and a flag change takes effect on the next collect.
     */
    fun getAccount(): Flow<NormalizedAccountInfo> = flow {
        if (!isMultiContractEnabled()) {
            // Only the first value of the repository flow is used; if it is null, checkNotNull
            // throws IllegalStateException with this message, and the collector receives that
            // exception instead of an emission.
            val account = checkNotNull(userRepository.getCurrentAccount().first()) {
                "Account is null"
            }
            emit(toAccountInfo(account))
        } else {
            val multiContractAccount = checkNotNull(
                userRepository.getCurrentMultiContractAccount().first()
            ) {
                "Account is null"
            }
            // Contracts are loaded before mapping because the customer account id, vendor account
            // id and representatives of a multi-contract account all come from them.
            val contracts = loadContracts(multiContractAccount)
            emit(toAccountInfoWithContracts(multiContractAccount, contracts))
        }
    }

    // Returns a flow with the current account and a list of its sales representatives
    fun getAccountWithSalesRepList(): Flow<NormalizedAccountWithSalesReps> = flow {
        // Uses the same flag check and null handling as getAccount; the two flows differ only in
        // how representatives are built.
        if (!isMultiContractEnabled()) {
            val account = checkNotNull(userRepository.getCurrentAccount().first()) {
                "Account is null"
            }
            emit(toAccountWithSalesReps(account))
        } else {
            val multiContractAccount = checkNotNull(
                userRepository.getCurrentMultiContractAccount().first()
            ) {
                "Account is null"
            }
            val contracts = loadContracts(multiContractAccount)
            emit(toAccountWithContracts(multiContractAccount, contracts))
        }
    }

    // Requests contracts for the default vendor and, when different, the current store's vendor
    private suspend fun loadContracts(account: MultiContractAccount) =
        contractRepository.getContractsByVendorIdWithProjection(
            accountId = account.accountId,
            vendorIds = if (getDefaultVendorId(account = account) != getCurrentVendorId(account = account)) {
                "${getDefaultVendorId(account = account)},${getCurrentVendorId(account = account)}"
            } else {
                // Example: default vendor "V1" and store vendor "V2" give "V1,V2"; if both are
                // "V1", only "V1" is sent, so the same vendor is never requested twice.
                getDefaultVendorId(account = account)
            },
            projection = projectionFields
        )

    /**
     * A missing default vendor or id yields an empty string rather than null, and the contract
     * lookups then compare vendorId against it.
     */
    private fun getDefaultVendorId(account: MultiContractAccount) =
        account.defaultVendor?.id.orEmpty()

    private fun getCurrentVendorId(account: MultiContractAccount) =
        account.storeInfo?.currentStore?.vendorId.orEmpty()

    private fun resolveCustomerAccountId(
        account: MultiContractAccount,
        contracts: List<Contract>
    ): String {
        // The default vendor's own customerAccountId takes priority; ifEmpty runs the contract
        // search only when that id is null or empty.
        val defaultVendorAccountId = account.defaultVendor?.customerAccountId.orEmpty()
        return defaultVendorAccountId.ifEmpty {
            findCustomerAccountId(contracts = contracts, account = account)
        }
    }

    private fun buildSalesRepList(
        representatives: List<Representative>?
    ): ArrayList<NormalizedSalesRep> {
        // Example: representatives [A with supervisor S, B without] give [S, A, B]; a supervisor
        // shared by several representatives is added once per representative, and a null list
        // gives an empty list.
        val reps = arrayListOf<NormalizedSalesRep>()
        representatives?.forEach { representative ->
            representative.supervisor?.let { reps.add(element = toSupervisorInfo(supervisor = it)) }
            reps.add(element = toRepresentativeInfo(representative = representative))
        }
        return reps
    }

    /**
     * The role labels are fixed strings, so consumers can tell the two kinds of entry apart in the
     * same list.
     */
    private fun toRepresentativeInfo(representative: Representative) =
        NormalizedSalesRep(
            name = representative.name.orEmpty(),
            email = representative.email.orEmpty(),
            phone = representative.phone.orEmpty(),
            role = "Sales Representative"
        )

    private fun toContractRepresentativeInfo(representative: ContractRepresentative) =
        NormalizedSalesRep(
            name = representative.name.orEmpty(),
            email = representative.email.orEmpty(),
            phone = representative.phone.orEmpty(),
            role = "Sales Representative"
        )

    private fun toSupervisorInfo(supervisor: Supervisor) =
        NormalizedSalesRep(
            name = supervisor.name.orEmpty(),
            email = supervisor.email.orEmpty(),
            phone = supervisor.phone.orEmpty(),
            role = "Supervisor"
        )

    /**
     * Takes a nullable supervisor; a null one would produce an entry with empty name, email and
     * phone.
     */
    private fun toContractSupervisorInfo(supervisor: ContractSupervisor?) =
        NormalizedSalesRep(
            name = supervisor?.name.orEmpty(),
            email = supervisor?.email.orEmpty(),
            phone = supervisor?.phone.orEmpty(),
            role = "Supervisor"
        )

    private fun findContractSalesRep(
        contracts: List<Contract>,
        account: MultiContractAccount
    ): NormalizedRepresentative {
        // Only the first contract for the current store's vendor is considered, and from it only
        // the first representative is used.
        val salesRep = contracts.find { contract ->
            contract.vendorId == getCurrentVendorId(account = account)
        }?.representative
        return if (!salesRep.isNullOrEmpty()) {
            NormalizedRepresentative(
                name = salesRep.firstOrNull()?.name.orEmpty(),
                email = salesRep.firstOrNull()?.email.orEmpty(),
                phone = salesRep.firstOrNull()?.phone.orEmpty()
            )
        } else {
            // With no matching contract or no representatives, a NormalizedRepresentative built
            // with its defaults is returned.
            NormalizedRepresentative()
        }
    }

    private fun buildContractSalesReps(
        contracts: List<Contract>,
        account: MultiContractAccount
    ): ArrayList<NormalizedSalesRep> {
        // Uses the same current-vendor match as findContractSalesRep, but every representative of
        // that contract is kept here, not just the first.
        val currentVendor = contracts.find { contract ->
            contract.vendorId == getCurrentVendorId(account = account)
        }
        val reps = arrayListOf<NormalizedSalesRep>()
        currentVendor?.representative?.let {
            if (it.isNotEmpty()) {
                // As in the single-contract list, each representative's supervisor, when present,
                // is placed just before that representative.
                it.forEach { representative ->
                    representative.supervisor?.let { reps.add(element = toContractSupervisorInfo(supervisor = it)) }
                    reps.add(element = toContractRepresentativeInfo(representative = representative))
                }
            }
        }
        return reps
    }

    private fun findCustomerAccountId(
        contracts: List<Contract>,
        account: MultiContractAccount
    ): String {
        // Fallback for the customer account id: the first contract belonging to the default
        // vendor, or an empty string if none matches.
        return contracts.find { contract ->
            contract.vendorId == getDefaultVendorId(account = account)
        }?.customerAccountId.orEmpty()
    }

    private fun findVendorAccountId(
        contracts: List<Contract>,
        account: MultiContractAccount
    ): String {
        // Unlike the customer account id, the vendor account id comes only from the default
        // vendor's contract; it is empty when no contract matches.
        return contracts.find { contract ->
            contract.vendorId == getDefaultVendorId(account = account)
        }?.vendorAccountId.orEmpty()
    }

    /**
     * Read on each call rather than cached, so each flow collection sees the current flag value.
     */
    private fun isMultiContractEnabled() =
        sdkFeatureFlags.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)

    /**
     * customerAccountId, accountId and name are passed through unchanged; vendorAccountId and the
     * license fields are turned from null into empty strings, while the representative's fields
     * stay nullable.
     */
    private fun toAccountInfo(account: Account): NormalizedAccountInfo =
        NormalizedAccountInfo(
            customerAccountId = account.customerAccountId,
            accountId = account.accountId,
            name = account.name,
            vendorAccountId = account.vendorAccountId.orEmpty(),
            liquorLicense = NormalizedLiquorLicense(
                number = account.liquorLicense?.number.orEmpty(),
                expirationDate = account.liquorLicense?.expirationDate.orEmpty()
            ),
            salesRepresentative = NormalizedRepresentative(
                name = account.salesRepresentative?.name,
                email = account.salesRepresentative?.email,
                phone = account.salesRepresentative?.phone
            )
        )

    /**
     * Same field mapping as toAccountInfo, except that it uses the account's representatives list,
     * with supervisors added, instead of the single salesRepresentative.
     */
    private fun toAccountWithSalesReps(account: Account) =
        NormalizedAccountWithSalesReps(
            customerAccountId = account.customerAccountId,
            accountId = account.accountId,
            name = account.name,
            vendorAccountId = account.vendorAccountId.orEmpty(),
            liquorLicense = NormalizedLiquorLicense(
                number = account.liquorLicense?.number.orEmpty(),
                expirationDate = account.liquorLicense?.expirationDate.orEmpty()
            ),
            salesReps = buildSalesRepList(representatives = account.representatives)
        )

    // accountId is left unset for multi-contract accounts
    private fun toAccountInfoWithContracts(
        account: MultiContractAccount,
        contracts: List<Contract>
    ): NormalizedAccountInfo =
        NormalizedAccountInfo(
            customerAccountId = resolveCustomerAccountId(
                account = account,
                contracts = contracts
            ),
            name = account.displayName,
            vendorAccountId = findVendorAccountId(contracts, account),
            salesRepresentative = findContractSalesRep(contracts, account),
            liquorLicense = account.liquorLicense?.firstOrNull()?.let {
                // Only the first liquor license is used; a null or empty license list falls back
                // to a NormalizedLiquorLicense built with its defaults.
                NormalizedLiquorLicense(
                    number = it.number.orEmpty(),
                    expirationDate = it.expirationDate.orEmpty()
                )
            } ?: NormalizedLiquorLicense()
        )

    // accountId is left unset for multi-contract accounts
    private fun toAccountWithContracts(
        account: MultiContractAccount,
        contracts: List<Contract>
    ): NormalizedAccountWithSalesReps =
        NormalizedAccountWithSalesReps(
            customerAccountId = resolveCustomerAccountId(
                account = account,
                contracts = contracts
            ),
            name = account.displayName,
            vendorAccountId = findVendorAccountId(contracts, account),
            salesReps = buildContractSalesReps(
                contracts = contracts,
                account = account
            ),
            liquorLicense = account.liquorLicense?.firstOrNull()?.let {
                // Same first-license rule as toAccountInfoWithContracts: a null or empty license
                // list gives the default NormalizedLiquorLicense.
                NormalizedLiquorLicense(
                    number = it.number.orEmpty(),
                    expirationDate = it.expirationDate.orEmpty()
                )
            } ?: NormalizedLiquorLicense()
        )
}
