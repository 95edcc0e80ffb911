package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractDeliveryAddress

/**
 * An account's delivery address as a new request's address fields take it: street, complement and
 * district from its three lines, then city, state and zip code; the whole address joined for display.
 */
class AddressFormatter {

    fun map(address: MultiContractDeliveryAddress): AddressModel = AddressModel(
        AddressData(
            zipCode = address.zipcode,
            state = address.state,
            city = address.city,
            neighborhood = address.address3,
            street = address.address,
            number = null,
            complement = address.address2,
            addressComplete = listOfNotNull(address.address, address.address2, address.address3, address.city, address.state, address.zipcode)
                .filter { it.isNotBlank() }.joinToString(", ")
        )
    )
}

/**
 * The legacy account's delivery address: this app's legacy account (Account) carries none, only the
 * multi-contract account does, so it reads null and the support session gets an empty address.
 */
val Account.deliveryAddress: MultiContractDeliveryAddress?
    get() = null
