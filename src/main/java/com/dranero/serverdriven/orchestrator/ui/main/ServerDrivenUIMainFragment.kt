/*
 * Hosts one server-driven screen and ties it to a shared navigation stack under a random
 * per-instance identifier. onCreate registers the route from the navigation arguments and sets up
 * a multi-permission launcher. After the view exists, LiveData observers and flow collectors are
 * wired, then the view model is asked to initialize and load the route's page while the view is
 * resumed. Rendered components flow into a Compose view, and banner, dialog, snackbar and
 * permission requests are cleared from their LiveData before being shown. User events and page
 * lifecycle actions are routed through onEvent to the view model, while app pause and resume
 * actions go to a shared holder that observes the activity lifecycle.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessage
import com.dranero.android.beesdsm.components.hexadsm.alerts.SnackbarAlert
import com.dranero.android.beesdsm.components.hexadsm.alerts.ToastAlert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.SnackBarAlertParameters
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.serverdriven.orchestrator.actions.lifecycle.AppLifecycleActionsState
import com.dranero.serverdriven.orchestrator.actions.lifecycle.SharedLifecycleActionsStateHolder
import com.dranero.serverdriven.orchestrator.databinding.ServerDrivenUiMainFragmentBinding
import com.dranero.serverdriven.orchestrator.enum_.permissions
import com.dranero.serverdriven.orchestrator.extensions.getAlertType
import com.dranero.serverdriven.orchestrator.extensions.serverDrivenUIAction
import com.dranero.serverdriven.orchestrator.model.DisplayMessage
import com.dranero.serverdriven.orchestrator.model.DisplayMessageAction
import com.dranero.serverdriven.orchestrator.navigation.StackStateManager
import com.dranero.serverdriven.orchestrator.ui.base.BaseFragment
import com.dranero.serverdriven.orchestrator.ui.main.dialog.ServerDrivenUIDialog
import com.dranero.serverdriven.orchestrator.ui.main.dialog.ServerDrivenUIDialogViewModel
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * The main fragment responsible for rendering and managing a server-driven UI screen.
 *
 * This fragment acts as the host surface for all server-driven components. It is responsible
 * for:
 *
 * - Initializing the screen using route information.
 * - Observing and collecting reactive state from the ViewModel.
 * - Rendering the current server-driven components.
 * - Handling UI delegate actions.
 * - Managing toolbar configuration.
 * - Handling snackbars and banners.
 *
 * The fragment does not contain business logic; it only reacts to ViewModel state and
 * delegates all actions to the ViewModel.
 */
class ServerDrivenUIMainFragment(
    private val activityResultRegistry: ActivityResultRegistry? = null
): BaseFragment<ServerDrivenUiMainFragmentBinding>(ServerDrivenUiMainFragmentBinding::inflate),
    UIDelegate {

    /**
     * Supplies the routeModel that onCreate pushes onto the stack manager; later steps read the
     * route back through stackIdentifier rather than from these arguments.
     */
    private val args: ServerDrivenUIMainFragmentArgs by navArgs()

    private val serverDrivenUiMainViewModel: ServerDrivenUiMainViewModel by viewModel()
    private val sharedLifecycleActionsStateHolder: SharedLifecycleActionsStateHolder by inject()
    private val serverDrivenUIDialogViewModel: ServerDrivenUIDialogViewModel by viewModel()

    /**
     * Assigned in onCreate, which runs before the view exists, so it is ready when the
     * requestPermissions observer launches it.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private val stackStateManager: StackStateManager by inject()
    /**
     * A fresh random value per fragment instance, used as the key for adding, looking up,
     * validating and removing this screen's entry in StackStateManager.
     */
    private val stackIdentifier: String = UUID.randomUUID().toString()
    /**
     * Set to false once initialize reports completion, so later returns to RESUMED skip reloading
     * unless the route info reports itself invalid.
     */
    private var canInitialize: Boolean = true

    /**
     * Obtained in onCreate and may be null, so every use goes through a safe call.
     */
    var toolbar: BeesToolbar? = null

    /**
     * Holds the action that requested permissions until the launcher result arrives; it is
     * replayed on grant or read for the denial message, then cleared in both cases.
     */
    var pendingAction: Action? = null

    @Composable
    private fun RenderComposeComponents(delegate: UIDelegate) {
        // observeAsState recomposes whenever the components LiveData changes; a null value renders
        // nothing.
        serverDrivenUiMainViewModel.components.observeAsState().value?.CreateView(delegate)
    }

    @Composable
    private fun RenderComposeDialog() {
        // Visibility and content come from the dialog view model, and dismissing the dialog calls
        // onDialogDismiss, which hides it through that same view model.
        ServerDrivenUIDialog(
            parameters = serverDrivenUIDialogViewModel.parameters,
            isVisible = serverDrivenUIDialogViewModel.isVisible,
            primaryButtonParameter = serverDrivenUIDialogViewModel.primaryButtonParameter,
            secondaryButtonParameter = serverDrivenUIDialogViewModel.secondaryButtonParameter,
            hide = onDialogDismiss
        )
    }

    /**
     * Hands the fragment itself to rendered components, so their events arrive in onEvent.
     */
    private val delegate: UIDelegate
        get() = this

    /**
     * Stops polling and drops this screen's stack entry before launching the onPageClosed actions
     * in a scope that outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        serverDrivenUiMainViewModel.cleanPolling()
        stackStateManager.removeFromStack(stackIdentifier)
        triggerOnDestroyLifecycleActions()
    }

    /**
     * Every component, dialog, toast and lifecycle event ends up here; activity may already be
     * null and is passed as it stands.
     */
    override fun onEvent(action: Action?) {
        serverDrivenUiMainViewModel.handleAction(
            action = action,
            context = activity,
            navController = findNavController()
        )
    }

    override fun onPause() {
        super.onPause()
        triggerOnPauseLifecycleActions()
    }

    /**
     * Loads the route registered for this fragment's stack entry each time the view reaches
     * `Lifecycle.State.RESUMED`. Pops the back stack when no route is registered and reports an
     * error when the route path is blank.
     */
    override fun onPostCreatedView() {
        // Observers and collectors are attached before initialization starts, so the LiveData and
        // flows it fills are already being watched.
        handleObservers()

        val stackRouteNavigation = stackStateManager.getStackRouteInfo(stackIdentifier)

        if (stackRouteNavigation == null) {
            // No stack entry exists for this identifier, so the screen has nothing to load and
            // leaves by navigating up.
            findNavController().navigateUp()
        } else if (!stackRouteNavigation.routeModel.path.isBlank()) {
            // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it
            // when the view drops below that state.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Trace: first resume has canInitialize true, so the page initializes; the
                    // completion lambda sets it to false, so the next resume skips unless isValid
                    // on the route info fetched above is false.
                    if (canInitialize || !stackRouteNavigation.isValid) {
                        serverDrivenUiMainViewModel.initialize(
                            context = requireContext(),
                            path = stackRouteNavigation.routeModel.path,
                            parameters = stackRouteNavigation.routeModel.parameters
                        ) {
                            // Runs when initialize completes: it marks the screen initialized and
                            // validates the route before loading the page.
                            canInitialize = false
                            stackStateManager.validateRoute(stackIdentifier)

                            serverDrivenUiMainViewModel.loadPage(
                                context = requireContext()
                            )
                        }
                    }
                }
            }
        } else {
            // A registered route with a blank path cannot be loaded, so the view model's error
            // handling runs instead.
            serverDrivenUiMainViewModel.handleError(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        val isRootStack = stackStateManager.stackSize == 1 // 1 because the fragment itself has been added before this.

        // On the root screen the back button is hidden; with a stack size of 3, for example, it is
        // shown.
        toolbar?.setBackButtonVisible(!isRootStack)

        triggerOnResumedLifecycleActions()
        setupAppLifecycleActions()
    }

    private fun handleObservers() {
        // Both the page components and the dialog share this one Compose view; with no binding
        // nothing is rendered.
        binding?.composeView?.setContent {
            RenderComposeComponents(delegate)
            RenderComposeDialog()
        }

        // Clearing before showing keeps a LiveData value that is delivered again to a new observer
        // from being shown twice.
        serverDrivenUiMainViewModel.banner.observe(viewLifecycleOwner) { payload: OverlayMessage? ->
            if (payload != null) {
                serverDrivenUiMainViewModel.clearBannerLiveData()
                showToast(payload)
            }
        }

        // When new components arrive while the fragment is already resumed, the same two steps
        // onResume performs run again, so lifecycle actions are set and fired without waiting for
        // the next resume.
        serverDrivenUiMainViewModel.components.observe(viewLifecycleOwner) { component: UIComponent<UIDelegate>? ->
            if (isResumed) {
                setupAppLifecycleActions()
                triggerOnResumedLifecycleActions()
            }
        }

        serverDrivenUiMainViewModel.dialog.observe(viewLifecycleOwner) { payload: OverlayMessage? ->
            if (payload != null) {
                serverDrivenUiMainViewModel.clearDialogLiveData()
                showDialog(payload)
            }
        }

        serverDrivenUiMainViewModel.snackBar.observe(viewLifecycleOwner) { payload: DisplayMessage? ->
            if (payload != null) {
                serverDrivenUiMainViewModel.clearSnackBarLiveData()
                showSnackBar(payload)
            }
        }

        // The request is consumed only when the action carries permissions; otherwise the value
        // stays in the LiveData and nothing is launched.
        serverDrivenUiMainViewModel.requestPermissions.observe(viewLifecycleOwner) { payload: Action? ->
            if (payload != null) {
                val permissions = payload.serverDrivenUIAction?.permissions

                if (permissions != null) {
                    serverDrivenUiMainViewModel.clearRequestPermissionsLiveData()
                    pendingAction = payload

                    requestPermissionLauncher.launch(permissions)
                }
            }
        }

        serverDrivenUiMainViewModel.toolbarTitle.observe(viewLifecycleOwner) { payload: String? ->
            if (payload != null) {
                toolbar?.setTitle(payload)
            }
        }

        // Both collectors run only while the view is at least STARTED and restart when it returns:
        // screen JSON is turned into components, and fragment payload actions are handled with the
        // current activity and nav controller.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    serverDrivenUiMainViewModel.jsonScreen.collect {
                        serverDrivenUiMainViewModel.getComponents(requireContext(), it)
                    }
                }

                launch {
                    serverDrivenUiMainViewModel.fragmentPayloadAction.collect {
                        serverDrivenUiMainViewModel.handleFragmentPayloadAction(
                            payloadAction = it,
                            context = activity,
                            navController = findNavController()
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The holder observes the activity's lifecycle, which is what lets the onAppPaused and
        // onAppResumed actions set later react to app-level pauses and resumes.
        requireActivity().lifecycle.addObserver(sharedLifecycleActionsStateHolder)

        // The injected registry is used when supplied; otherwise the activity's own registry
        // handles the permission request.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            activityResultRegistry ?: requireActivity().activityResultRegistry
        ) { permissions ->
            val hasPermissionsGranted = permissions.none { permission -> !permission.value }

            if (hasPermissionsGranted && permissions.isNotEmpty()) {
                onEvent(pendingAction)
            } else {
                showPermissionDeniedMessage()
            }

            // The denial message reads pendingAction before this reset, so the reset has to stay
            // after the branch.
            pendingAction = null
        }

        val routeModel = args.routeModel

        getSdkLogs().logSdkDebug("""
             Argument received - routeModel: $routeModel
        """.trimIndent())

        // Any existing stack state for the same path is cleared before this instance is added, so
        // the new entry is added to whatever the stack holds after that call.
        stackStateManager.clearStackIfCurrentRouteStackAlreadyExists(routeModel.path)
        stackStateManager.addToStack(stackIdentifier, routeModel)
        toolbar = getBeesToolbar()
    }

    /**
     * Reads the view model's current page lifecycle actions at call time and hands the app-level
     * ones to the shared holder, keyed to this fragment instance.
     */
    private fun setupAppLifecycleActions() {
        val lifecycleActions = serverDrivenUiMainViewModel.pageLifecycleActions

        sharedLifecycleActionsStateHolder.setActions(
            appLifecycleActions = AppLifecycleActionsState(
                fragmentId = this,
                onAppPaused = lifecycleActions.onAppPaused,
                onAppResumed = lifecycleActions.onAppResumed
            )
        )
    }

    private fun showDialog(payload: OverlayMessage) {
        // Only a present title or message is set; missing ones leave the dialog view model's
        // current values in place.
        payload.title?.let { serverDrivenUIDialogViewModel.setTitle(it) }
        payload.message?.let { serverDrivenUIDialogViewModel.setMessage(it) }

        // The first action becomes the positive button and always fires; a second action's button
        // fires an event only when its action string is non-blank.
        payload.actions.getOrNull(0)?.let {
            it.label?.let { label ->
                serverDrivenUIDialogViewModel.setPositiveButton(label) {
                    onEvent(Action(
                        type = it.type,
                        url = it.action,
                        parameters = it.parameters
                    ))
                }
            }
        }

        payload.actions.getOrNull(1)?.let {
            it.label?.let { label ->
                serverDrivenUIDialogViewModel.setNegativeButton(label) {
                    if (it.action.isNullOrBlank().not()) {
                        onEvent(Action(
                            type = it.type,
                            url = it.action,
                            parameters = it.parameters
                        ))
                    }
                }
            }
        }

        serverDrivenUIDialogViewModel.show()
    }

    private fun showPermissionDeniedMessage() {
        // Both texts come from the parameters of the action that asked for permissions; either may
        // be null.
        val message: String? = pendingAction?.parameters?.get("permissionDeniedMessage")
        val actionTitle: String? = pendingAction?.parameters?.get("permissionDeniedActionLabel")

        val actions: MutableList<DisplayMessageAction> = mutableListOf()
        actionTitle?.let { title ->
            if (title.isBlank().not()) {
                // A non-blank label adds a button that opens this app's details screen in the
                // system settings.
                actions.add(DisplayMessageAction(title) {
                    val uri: Uri = Uri.fromParts("package", context?.packageName, null)
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri))
                })
            }
        }

        // A null waitForSeconds gives the snackbar the default alert time.
        val displayMessage = DisplayMessage(
            message = message,
            actions = actions,
            waitForSeconds = null
        )

        showSnackBar(displayMessage)
    }

    private fun showSnackBar(payload: DisplayMessage) {
        // Nothing is shown when there is no container binding or the message is null.
        binding?.container?.let { container ->
            payload.message?.let { message ->
                val alertTime: AlertTime = payload.waitForSeconds?.let {
                    // Trace: waitForSeconds of 5 gives AlertTime.Custom(5000).
                    AlertTime.Custom(it.toInt() * 1000L)
                } ?: AlertTime.Default

                // Only the first action is turned into the snackbar's button; any others are
                // ignored.
                val action = payload.actions?.firstOrNull()
                val actionParameter = action?.let {
                    ActionParameters(
                        text = it.label,
                        onClick = { action.action.invoke() }
                    )
                }

                SnackbarAlert.Companion.make(
                    requireContext(),
                    container,
                    SnackBarAlertParameters(
                        alertTime = alertTime,
                        text = message,
                        primaryAction = actionParameter
                    )
                ).show()
            }
        }
    }

    private fun showToast(payload: OverlayMessage) {
        binding?.container?.let { container ->
            payload.message?.let { message ->
                val positiveAction = payload.actions.getOrNull(0)
                // A null label becomes an empty button text, and the first action always fires an
                // event when tapped.
                val positiveParameter = positiveAction?.let {
                    ActionParameters(
                        text = positiveAction.label ?: "",
                        onClick = { onEvent(Action(
                            type = it.type,
                            url = it.action,
                            parameters = it.parameters
                        )) }
                    )
                }

                val negativeAction = payload.actions.getOrNull(1)
                // The second action gets a button even when its action is blank, but tapping it
                // fires an event only when the action string is non-blank.
                val negativeParameter = negativeAction?.let {
                    ActionParameters(
                        text = negativeAction.label ?: "",
                        onClick = {
                            if (negativeAction.action.isNullOrBlank().not()) {
                                onEvent(
                                    Action(
                                        type = it.type,
                                        url = it.action,
                                        parameters = it.parameters
                                    )
                                )
                            }
                        }
                    )
                }

                // The style string picks the alert type, and the toast is anchored to the toolbar
                // when one exists.
                ToastAlert.Companion.make(
                    requireContext(),
                    container,
                    Parameters(
                        type = AlertType.values().getAlertType(payload.style),
                        text = message,
                        primaryAction = positiveParameter,
                        secondaryAction = negativeParameter
                    ),
                    anchorIdRes = toolbar?.id
                ).show()
            }
        }
    }

    /**
     * Each onPageResumed action goes through onEvent in list order.
     */
    private fun triggerOnResumedLifecycleActions() {
        serverDrivenUiMainViewModel.pageLifecycleActions
            .onPageResumed
            .forEach { onEvent(it) }
    }

    private fun triggerOnDestroyLifecycleActions() {
        // This uses a scope of its own because the fragment's and the activity's scopes may
        // already be cancelled at destroy, so the onPageClosed actions can still finish after
        // this fragment is gone.
        val lifecycleScope = CoroutineScope(Dispatchers.Main.immediate)

        lifecycleScope.launch {
            // Uses the handleAction overload that takes the new scope instead of a context and nav
            // controller.
            serverDrivenUiMainViewModel.pageLifecycleActions
                .onPageClosed
                .forEach { serverDrivenUiMainViewModel.handleAction(action = it, scope = this) }
        }
    }

    /**
     * Each onPagePaused action goes through onEvent in list order, after the superclass onPause
     * has run.
     */
    private fun triggerOnPauseLifecycleActions() {
        serverDrivenUiMainViewModel.pageLifecycleActions
            .onPagePaused
            .forEach { onEvent(it) }
    }

    /**
     * Passed to the Compose dialog as its hide callback.
     */
    val onDialogDismiss: () -> Unit = {
        serverDrivenUIDialogViewModel.hide()
    }
}
