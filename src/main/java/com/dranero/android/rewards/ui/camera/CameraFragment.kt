/*
 * Runs a one-shot photo capture and upload for a challenge. Setup shows a spinner, checks for a
 * camera and asks for camera permission. It then creates an image file, exposes it through a
 * FileProvider and launches the system camera. After a successful capture on a connected device,
 * the file is turned into a multipart part and passed to the view model for upload. The
 * upload-state observer deletes the file and turns the outcome into a result in saved state.
 * currentPhotoPath links file creation, the capture callback and the observer, so
 * dispatchTakePicture must run before photoTaken.
 */
package com.dranero.android.rewards.ui.camera

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.Size
import com.dranero.android.beesdsm.components.hexadsm.loadingspinner.compose.LoadingSpinner
import com.dranero.android.rewards.R
import com.dranero.android.rewards.databinding.RewardsCameraFragmentBinding
import com.dranero.android.rewards.base.extensions.navigateUpIfAttached
import com.dranero.android.rewards.base.extensions.setSavedStateValue
import com.dranero.android.rewards.data.domain.model.PhotoChallengeResult
import com.dranero.android.rewards.data.domain.model.PhotoChallengeUploadState
import com.dranero.android.rewards.data.domain.model.PhotoCompressEventData
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.ui.base.BaseFragment
import com.dranero.android.rewards.view_models.CameraViewModel
import java.io.File
import okhttp3.MultipartBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CameraFragmentArgs
import unnamed.DialogFactory
import unnamed.FileStorage
import unnamed.ImageCompressor
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import unnamed.RewardsChallengeTracker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.lifecycle.LifecycleOwner

@Suppress("TooManyFunctions")
class CameraFragment : BaseFragment<RewardsCameraFragmentBinding>(RewardsCameraFragmentBinding::inflate) {
    override val showSubtitle: Boolean = false

    /**
     * Supplies the challenge whose id is logged and which is passed to the upload.
     */
    private val args: CameraFragmentArgs by navArgs()
    private val rewardsLogger by inject<RewardsChallengeTracker>()
    private val viewModel: CameraViewModel by viewModel()

    /**
     * Null until a capture has been handed off for upload; from then on, each resume logs it
     * again.
     */
    private var photoCompressEventData: PhotoCompressEventData? = null

    /**
     * Used both as the image file prefix and as the name given to the multipart part.
     */
    private val fileName = "PhotoChallenge_"
    /**
     * Stays empty until dispatchTakePicture creates the file; photoTaken treats an empty path as a
     * cancel.
     */
    private var currentPhotoPath: String = ""

    private var photoUtil = ImageCompressor()

    /**
     * Registered during field initialization, which meets the rule that result launchers be
     * registered before the fragment starts; a denial opens the settings dialog instead of the
     * camera.
     */
    private val askPermission: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isPermitted ->
            if (isPermitted) {
                dispatchTakePicture()
            } else {
                showPermissionCameraDenyDialog()
            }
        }

    /**
     * The boolean is true only when the camera app reports that it saved an image into the
     * supplied Uri; otherwise the flow closes.
     */
    private val takePhoto: ActivityResultLauncher<Uri> =
        registerForActivityResult(TakePicture()) { isSuccess ->
            if (isSuccess) {
                photoTaken()
            } else {
                onUserCancel()
            }
        }

    override fun addObservers(owner: LifecycleOwner) {
        // Observes with viewLifecycleOwner rather than the owner parameter; the photo file is
        // deleted for every emitted state, even ones the else branch ignores.
        viewModel.uploadState.observe(
            viewLifecycleOwner
        ) { photoChallengeUploadState ->
            File(currentPhotoPath).delete()
            when (photoChallengeUploadState) {
                is PhotoChallengeUploadState.Success -> {
                    // Success stores its result and then calls the completion action instead of
                    // navigating up like the error paths.
                    setResultAndExecuteAction(PhotoChallengeResult.ON_CHALLENGE_COMPLETE_SUCCESS) {
                        rewardsActions.onChallengeCompleted()
                    }
                }
                is PhotoChallengeUploadState.Error -> {
                    handleRewardsError(photoChallengeUploadState.rewardsErrorType)
                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance leaves the camera flow
        if (savedInstanceState != null) {
            navigateUpIfAttached()
        }
    }

    /**
     * The spinner stays on screen for the whole flow, because the camera and dialogs are shown on
     * top of it.
     */
    override fun setupView() {
        binding.composeView.setContent {
            LoadingSpinner(
                parameters = Parameters(
                    size = Size.LARGE,
                    buzz = Buzz.BUZZ,
                    color = Color.MONO
                ),
            )
        }

        // With no attached activity nothing is launched and the fragment just shows the spinner.
        this.activity?.let {
            if (FileStorage.hasCamera(it)) {
                askPermission.launch(Manifest.permission.CAMERA)
            } else {
                // Without a camera, the single-button dialog closes the flow whether it is
                // confirmed or cancelled.
                showDialog(getString(R.string.rewards_dialog_ok), getString(R.string.rewards_camera_required))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Before any capture the data is null and nothing is logged.
        photoCompressEventData?.let {
            rewardsLogger.trackPhotoCompressStart(it)
        }
    }

    private fun dispatchTakePicture() {
        // runCatching collects every failure here: checkNotNull turns a null file into an
        // IllegalStateException, and getUriForFile throws when the file lies outside the
        // provider's configured paths.
        runCatching {
            val context = requireContext()
            val photoFile = checkNotNull(FileStorage.createImageFile(fileName, context))
            // Stored before the camera is launched so the capture callback can locate the file.
            currentPhotoPath = photoFile.absolutePath
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                photoFile
            )
        }.onSuccess { photoURI ->
            takePhoto.launch(photoURI)
        }.onFailure {
            // REWARDS_EXCEPTION matches none of the named cases in handleRewardsError, so it ends
            // as ON_COMMON_HTTP_CODE followed by navigating up.
            handleRewardsError(RewardsErrorType.REWARDS_EXCEPTION)
        }
    }

    private fun photoTaken() {
        this.activity?.let { context ->
            if (currentPhotoPath.isEmpty()) return@let onUserCancel()
            // The offline branch deletes the file itself, because no upload state will be emitted
            // for the observer to clean up.
            if (FileStorage.isConnected(context)) {
                args.challenge.apply {
                    // Saved so later resumes of this fragment log the compress start for this
                    // challenge and path.
                    photoCompressEventData = PhotoCompressEventData(challengeId, currentPhotoPath)
                    rewardsLogger.trackImagePreparationStarted(args.challenge.challengeId)
                    // The part may be null; it is still passed on to uploadPhoto, and only the
                    // logging distinguishes the two cases.
                    val body = photoUtil.createPhotoPart(context, fileName, currentPhotoPath)
                    imagePreparationResultLog(body)
                    // this is the challenge, because the call sits inside apply.
                    viewModel.uploadPhoto(this, body)
                }
            } else {
                File(currentPhotoPath).delete()
                handleRewardsError(RewardsErrorType.NETWORK_UNAVAILABLE)
            }
        }
    }

    private fun imagePreparationResultLog(body: MultipartBody.Part?) {
        // A non-null part logs preparation success and a null part logs failure.
        body?.run {
            rewardsLogger.trackImagePreparationSucceeded((args.challenge.challengeId))
        } ?: rewardsLogger.trackImagePreparationFailed(args.challenge.challengeId)
    }

    /**
     * Three error types have their own results, and null or any other type maps to
     * ON_COMMON_HTTP_CODE; every branch then navigates up.
     */
    private fun handleRewardsError(rewardsErrorType: RewardsErrorType?) {
        when (rewardsErrorType) {
            RewardsErrorType.CANCELED_CHALLENGE -> {
                setResultAndExecuteAction(PhotoChallengeResult.ON_CANCELED_CHALLENGE) {
                    navigateUpIfAttached()
                }
            }
            RewardsErrorType.REQUEST_BEING_PROCESSED -> {
                setResultAndExecuteAction(PhotoChallengeResult.ON_PHOTO_ALREADY_UPLOADED) {
                    navigateUpIfAttached()
                }
            }
            RewardsErrorType.NETWORK_UNAVAILABLE -> {
                setResultAndExecuteAction(PhotoChallengeResult.ON_NETWORK_UNAVAILABLE) {
                    navigateUpIfAttached()
                }
            }
            else -> {
                setResultAndExecuteAction(PhotoChallengeResult.ON_COMMON_HTTP_CODE) {
                    navigateUpIfAttached()
                }
            }
        }
    }

    /**
     * The result is written before the action runs, so it is already in saved state when
     * navigation or completion happens.
     */
    private fun setResultAndExecuteAction(photoChallengeResult: PhotoChallengeResult, action: () -> Unit) {
        setSavedStateValue(PHOTO_CHALLENGE_RESULT_KEY, photoChallengeResult)
        action()
    }

    private fun showErrorDialog(errorDialog: AlertDialog) {
        errorDialog.show()
    }

    private fun getCameraPermissionDenyDialog(context: Context): AlertDialog {
        val positiveButtonText = getString(R.string.rewards_settings)
        val message = getString(R.string.rewards_camera_permission_error)
        val negativeButtonText = getString(R.string.button_cancel)
        // The settings button opens app settings, which also ends the flow.
        val positiveOnClickListener = DialogInterface.OnClickListener { _, _ -> openAppSettings() }
        val dismissOnClickListener = DialogInterface.OnClickListener { _, _ -> onUserCancel() }
        // A cancel from back or an outside tap ends the flow just like the negative button, so no
        // dialog exit leaves the fragment idle.
        val dismissListener = DialogInterface.OnCancelListener { onUserCancel() }
        return DialogFactory
            .createAlertDialog(
                context,
                message,
                positiveButtonText,
                positiveOnClickListener,
                negativeButtonText,
                dismissOnClickListener,
                dismissListener
            ).apply {
                setTitle(R.string.popup_title_notification_off)
            }
    }

    private fun showPermissionCameraDenyDialog() {
        context?.let { context ->
            showErrorDialog(getCameraPermissionDenyDialog(context))
        }
    }

    fun openAppSettings() {
        // Opens this app's details page in system settings and then navigates up instead of asking
        // for permission again.
        this.activity?.let { context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package scheme with this app's package name selects which app's settings page is
            // shown.
            val uri: Uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            startActivity(intent)
            onUserCancel()
        }
    }

    private fun onUserCancel() {
        navigateUpIfAttached()
    }

    fun showDialog(positive: String, message: String) {
        // The single button and a cancel both navigate up; nothing happens if the fragment has no
        // activity.
        activity?.let { context ->
            val dismissOnClickListener = DialogInterface.OnClickListener { _, _ -> onUserCancel() }

            val dismissListener = DialogInterface.OnCancelListener {
                onUserCancel()
            }

            DialogFactory.createAlertDialog(
                context,
                message,
                positive,
                dismissOnClickListener,
                dialogCancelListener = dismissListener
            ).show()
        }
    }

    companion object {
        /**
         * Saved-state key under which setResultAndExecuteAction stores the PhotoChallengeResult.
         */
        const val PHOTO_CHALLENGE_RESULT_KEY = "PhotoChallengeResult"
    }
}
