package com.dranero.android.crs.features.section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.domain.usecase.zendesk.ZendeskRetrieveJWTUseCase
import kotlinx.coroutines.launch
import unnamed.ApiUrlProvider
import unnamed.AppLogger
import unnamed.PocIdProvider
import unnamed.SupportAnalytics

/**
 * The contact channels the support settings offer: a new request, the chat (signed in when its
 * authentication is on), a call to the support phone, the sales representatives; the alternative
 * channel (the chat's page, or else the phone) when the screen is opened from a request that was not
 * sent. The channels' hours are shown when the settings give all three (days, weekdays, weekend).
 */
class ContactUsViewModel(private val zendeskRetrieveJWTUseCase: ZendeskRetrieveJWTUseCase) : ViewModel() {

    val newRequestButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val chatButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val callUsButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val callUsPhoneNumber: LiveData<String> = MutableLiveData()
    val alternativeChannel: LiveData<Pair<Boolean, String>> = MutableLiveData()
    val alternativeChannelButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val representativesContactsButtonVisibility: LiveData<Boolean> = MutableLiveData()
    val chatUsHours: LiveData<List<String>> = MutableLiveData()
    val callUsHours: LiveData<List<String>> = MutableLiveData()
    val contactChannels: LiveData<ArrayList<Pair<Int, String>>> = MutableLiveData()
    val chatAuthenticationToken: LiveData<String?> = MutableLiveData()

    private fun <T> LiveData<T>.post(value: T) = (this as MutableLiveData<T>).postValue(value)

    fun fetchData(isEntryTicketError: Boolean) {
        val supportCenterUrl = ApiUrlProvider.supportCenterUrl
        val phone = ApiUrlProvider.contactPhone
        val hasChat = supportCenterUrl.isNotBlank()
        val hasPhone = phone.isNotBlank()

        newRequestButtonVisibility.post(true)
        chatButtonVisibility.post(hasChat)
        callUsButtonVisibility.post(hasPhone)
        callUsPhoneNumber.post(phone)
        representativesContactsButtonVisibility.post(ApiUrlProvider.isRepresentativesContactsEnabled())
        alternativeChannel.post(if (hasChat) true to supportCenterUrl else false to phone)
        alternativeChannelButtonVisibility.post(isEntryTicketError && (hasChat || hasPhone))
        ApiUrlProvider.chatHours.takeIf { it.size >= 3 }?.let { chatUsHours.post(it) }
        ApiUrlProvider.phoneHours.takeIf { it.size >= 3 }?.let { callUsHours.post(it) }

        val channels = arrayListOf(1 to "SUPPORT_TICKET")
        if (hasChat) channels += channels.size + 1 to "SUPPORT_CHAT"
        if (hasPhone) channels += channels.size + 1 to "SUPPORT_PHONE"
        contactChannels.post(channels)
        SupportAnalytics.trackContactChannelsViewed(channels)

        if (hasChat && ApiUrlProvider.isChatAuthenticationEnabled()) {
            viewModelScope.launch {
                try {
                    chatAuthenticationToken.post(zendeskRetrieveJWTUseCase.retrieveJWT(PocIdProvider.get()))
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    chatAuthenticationToken.post(null)
                }
            }
        }
    }
}
