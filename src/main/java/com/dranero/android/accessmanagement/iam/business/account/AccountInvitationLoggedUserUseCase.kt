package com.dranero.android.accessmanagement.iam.business.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.first
import unnamed.AnalyticsLogger

/**
 * An account invitation opened by a user who is already signed in: the invitation (named by its
 * template) is handed to the main screen, which adds the invited account. Without a signed-in
 * user the invitation waits for sign-in.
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
            .setData(Uri.Builder().path(INVITATION_PATH).appendQueryParameter(TEMPLATE_PARAMETER, template).build())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val TAG = "AccountInvitation"
        private const val OPEN_ACTION_SUFFIX = ".tapwiser.open"
        private const val INVITATION_PATH = "account-invitation"
        private const val TEMPLATE_PARAMETER = "template"
    }
}
