package com.dranero.account.orchestrator.ui.multilanguage.listener

import androidx.lifecycle.MutableLiveData

/** Tells the main screen when the user picks another language in my account. */
class MyAccountMultiLanguageListener {
    val onLanguageChanged = MutableLiveData<Boolean>()
}
