package com.dranero.account_info.ui.personal_information

import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The signed-in user's name, e-mail and phone, empty where the user has none. */
class PersonalInfoViewModel(private val userRepository: UserRepository) : ViewModel() {

    fun nameFlow(): Flow<String> = userRepository.getCurrentUser().map { it?.name.orEmpty() }

    fun emailFlow(): Flow<String> = userRepository.getCurrentUser().map { it?.email.orEmpty() }

    fun phoneFlow(): Flow<String> = userRepository.getCurrentUser().map { it?.phone.orEmpty() }
}
