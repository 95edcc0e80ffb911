package com.dranero.android.accessmanagement.iam.business.account

import android.content.Context
import android.content.Intent
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import unnamed.AnalyticsLogger

/**
 * An account invitation opened by a user who is already signed in opens the main screen (the app's
 * open action, whose filter takes no data, so the intent carries none). Without a signed-in user
 * the invitation waits for sign-in.
 */
class AccountInvitationLoggedUserUseCase(
    private val context: Context,
    private val userRepository: UserRepository,
    private val sdkLogs: AnalyticsLogger
) {

    suspend operator fun invoke(template: String) {
        if (userRepository.getCurrentUser().first() == null) {
            sdkLogs.logInfo(TAG, "Account invitation waits for sign-in")
            return
        }
        val intent = Intent(context.packageName + OPEN_ACTION_SUFFIX)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "AccountInvitation"
        private const val OPEN_ACTION_SUFFIX = ".tapwiser.open"
    }
}
