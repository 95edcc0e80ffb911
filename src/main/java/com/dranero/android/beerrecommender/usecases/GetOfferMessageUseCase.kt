/*
 * Returns label props carrying the offer message, or null when the messages or their offer message
 * are null or empty.
 */
package com.dranero.android.beerrecommender.usecases

import com.dranero.android.beerrecommender.data.model.ASMessagesModel
import unnamed.LabelProps

class GetOfferMessageUseCase {
    operator fun invoke(messages: ASMessagesModel?): LabelProps? {
        if (messages?.offerMessage.isNullOrEmpty()) {
            return null
        }
        return LabelProps(text = messages?.offerMessage)
    }
}
