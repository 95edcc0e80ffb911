/*
 * Drives a server-driven screen: initialize loads the bundled offline and skeleton templates,
 * resolves the route for the path and shows a skeleton, and loadPage then fetches the page from
 * the route's URL. Every screen JSON string, whether skeleton, page or offline page, goes out
 * through jsonScreen, and getComponents turns a JSON string into components posted on components.
 * A response's payload action is split into a fragment part, emitted on fragmentPayloadAction and
 * later applied by handleFragmentPayloadAction, and a global part that is applied at once. User
 * actions go through ActionHandler, and their typed responses lead to navigation, activity starts,
 * title changes, snackbars or reloads. The route, path, parameters, offline page text and the
 * remembered previousGetDataCall are shared across these calls, and loadPage reads the path and
 * parameters that initialize stores.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessage
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessageType
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Route
import com.dranero.android.beesdsm.beessduidsm.domain.ComposeComponentUseCase
import com.dranero.android.beesdsm.beessduidsm.domain.ScreenPartialUpdateUseCase
import com.dranero.android.sdk.featureflag.provider.enums.ServerDrivenUIFeatureFlag
import com.dranero.serverdriven.orchestrator.R
import com.dranero.serverdriven.orchestrator.actions.ActionHandler
import com.dranero.serverdriven.orchestrator.actions.responses.AddToCalendarActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.AddToCalendarError
import com.dranero.serverdriven.orchestrator.actions.responses.AddToCalendarSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.ClosePageActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.ClosePageActionSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.LaunchURLActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.LaunchURLIntentAction
import com.dranero.serverdriven.orchestrator.actions.responses.LaunchURLNaviDirectionAction
import com.dranero.serverdriven.orchestrator.actions.responses.OpenOAuthActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenOAuthReloadPreviousGetDataCallResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenOAuthReloadResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenPageActionError
import com.dranero.serverdriven.orchestrator.actions.responses.OpenPageActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenPageActionSuccess
import com.dranero.serverdriven.orchestrator.actions.responses.OpenStoreActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.OpenStoreSuccessAction
import com.dranero.serverdriven.orchestrator.actions.responses.SavePreferencesActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.SavePreferencesReloadAction
import com.dranero.serverdriven.orchestrator.actions.responses.ServerDrivenUIActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.ShareTextActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.ShareTextIntentAction
import com.dranero.serverdriven.orchestrator.actions.responses.UpdateTitleActionResponse
import com.dranero.serverdriven.orchestrator.actions.responses.UpdateTitleChangeTitleAction
import com.dranero.serverdriven.orchestrator.actions.trackevent.TrackEventAction
import com.dranero.serverdriven.orchestrator.domain.usecase.DataUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.InitializeConfigsUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.OfflinePageAndSkeletonUseCase
import com.dranero.serverdriven.orchestrator.domain.usecase.RouteUseCase
import com.dranero.serverdriven.orchestrator.enum_.ServerDrivenUIAction
import com.dranero.serverdriven.orchestrator.extensions.getFragmentPayloadAction
import com.dranero.serverdriven.orchestrator.extensions.getGlobalPayloadAction
import com.dranero.serverdriven.orchestrator.extensions.getPageLifecycleActions
import com.dranero.serverdriven.orchestrator.extensions.unionList
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction
import com.dranero.serverdriven.orchestrator.model.DisplayMessage
import com.dranero.serverdriven.orchestrator.model.DisplayMessageAction
import com.dranero.serverdriven.orchestrator.model.FragmentPayloadAction
import com.dranero.serverdriven.orchestrator.model.GlobalPayloadAction
import com.dranero.serverdriven.orchestrator.model.PageLifecycleActions
import com.dranero.serverdriven.orchestrator.navigation.StackStateManager
import com.dranero.serverdriven.orchestrator.polling.PollingManager
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider
import unnamed.asLiveData

class ServerDrivenUiMainViewModel(
    private val actionHandler: ActionHandler,
    private val stackStateManager: StackStateManager,
    private val initializeConfigsUseCase: InitializeConfigsUseCase,
    private val routeUseCase: RouteUseCase,
    private val offlinePageAndSkeletonUseCase: OfflinePageAndSkeletonUseCase,
    private val dataUseCase: DataUseCase,
    private val composeComponentUseCase: ComposeComponentUseCase,
    private val screenPartialUpdateUseCase: ScreenPartialUpdateUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val pollingManager: PollingManager,
    private val sdkLogsDI: AnalyticsLogger,
    private val trackEventAction: TrackEventAction,
    private val sdkFeatureFlagsDI: FeatureFlagProvider
) : ViewModel() {

    private val _components = MutableLiveData<UIComponent<UIDelegate>?>()
    val components: LiveData<UIComponent<UIDelegate>?> = _components.asLiveData()

    /**
     * The banner, dialog, snackbar and permission-request holders below are nulled again only by
     * their matching clear functions.
     */
    private val _banner = MutableLiveData<OverlayMessage?>()
    val banner = _banner.asLiveData()

    private val _toolbarTitle = MutableLiveData<String?>()
    val toolbarTitle = _toolbarTitle.asLiveData()

    private val _dialog = MutableLiveData<OverlayMessage?>()
    val dialog: LiveData<OverlayMessage?> = _dialog.asLiveData()

    private val _snackBar = MutableLiveData<DisplayMessage?>()
    val snackBar = _snackBar.asLiveData()

    private val _requestPermissions = MutableLiveData<Action?>()
    val requestPermissions: LiveData<Action?> = _requestPermissions.asLiveData()

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer. Emitting with no
     * collector drops the value, and with collectors, emit suspends until each of them has taken
     * it.
     */
    private val _jsonScreen = MutableSharedFlow<String>()
    val jsonScreen = _jsonScreen.asSharedFlow()

    /**
     * This flow follows the same no-replay rules as jsonScreen, so a fragment payload emitted
     * while nothing collects is lost.
     */
    private val _fragmentPayloadAction = MutableSharedFlow<FragmentPayloadAction>()
    val fragmentPayloadAction = _fragmentPayloadAction.asSharedFlow()

    /**
     * Only getData assigns this, and it always combines the new lists with the held ones through
     * unionList, so hooks from earlier pages of this view model are kept.
     */
    private var _pageLifecycleActions: PageLifecycleActions = PageLifecycleActions()
    val pageLifecycleActions: PageLifecycleActions
        get() = _pageLifecycleActions

    /**
     * This method is used whenever none is given, including an OAuth reload whose type is null.
     */
    private val defaultRequestMethod = "get"
    /**
     * This holds the offline page text from loadDefaults, or from getOfflinePage once initialize
     * has read it. handleError reloads the defaults only while it is blank.
     */
    private var pageOffline: String = ""
    private var defaultSkeleton: String = ""
    /**
     * The route, path and parameters are set by initialize. loadPage replaces mRoute with a
     * freshly resolved route.
     */
    private var mRoute: Route? = null
    private var mPath: String = ""
    private var mParameters: Map<String, String> = emptyMap()
    /**
     * Until the first getData runs, this does nothing, so a reload without a url has no effect.
     */
    var previousGetDataCall: suspend (Map<String, String>) -> Unit = { }

    /**
     * Works in two stages with separate error handling. If storing the call or showing the
     * skeleton throws, the offline page is shown and no request is made. If the request or
     * applying its result throws, the offline page replaces whatever is shown.
     */
    private suspend fun getData(
        context: Context?,
        url: String?,
        requestMethod: String = defaultRequestMethod,
        parameters: Map<String, String> = emptyMap(),
        canLoadDefaultSkeleton: Boolean = true
    ) {
        // The stored call merges parameters with +, so a reload's keys win: an original {page=1}
        // reloaded with {page=2, sort=asc} requests {page=2, sort=asc}. It is stored before
        // anything can fail, so even a failed load can be repeated.
        try {
            // Remembered so that a reload without a url repeats this request
            previousGetDataCall = { newParameters ->
                getData(context, url, requestMethod, parameters + newParameters, canLoadDefaultSkeleton)
            }

            // The "skeleton" parameter is only a fallback, because loadSkeleton tries the current
            // route's skeleton first.
            loadSkeleton(parameters["skeleton"], canLoadDefaultSkeleton)
        } catch (e: Exception) {
            handleError(context)
            return
        }

        try {
            // With no url, the skeleton has already been emitted and the call has been remembered,
            // but no request is made and the skeleton stays on screen.
            if (url == null) return
            dataUseCase.getData(
                url,
                requestMethod,
                parameters
            )?.also {
                // setPayloadAction only launches a coroutine and is not awaited, so its effects
                // are not ordered against the JSON emitted below.
                it.payloadAction?.let { payloadAction ->
                    setPayloadAction(payloadAction)
                    // Lifecycle hooks from this response are added to the ones already held, not
                    // put in their place.
                    val actions = payloadAction.getPageLifecycleActions()
                    _pageLifecycleActions = PageLifecycleActions(
                        onPageClosed = actions.onPageClosed unionList _pageLifecycleActions.onPageClosed,
                        onPagePaused = actions.onPagePaused unionList _pageLifecycleActions.onPagePaused,
                        onPageResumed = actions.onPageResumed unionList _pageLifecycleActions.onPageResumed,
                        onAppPaused = actions.onAppPaused unionList _pageLifecycleActions.onAppPaused,
                        onAppResumed = actions.onAppResumed unionList _pageLifecycleActions.onAppResumed
                    )
                }

                // When the response has no JSON, nothing is emitted and the skeleton stays.
                it.json?.also { json ->
                    _jsonScreen.emit(json)
                }
            }
        } catch (exception: Exception) {
            handleError(context)
        }
    }

    /**
     * Overlay actions whose label is null or blank are dropped. For labels "Retry", "" and null,
     * only one button, "Retry", is built. Each button runs handleAction with an Action that
     * carries only the overlay action's action value.
     */
    private fun getDisplayMessageFromOverlayMessage(
        context: FragmentActivity?,
        navController: NavController?,
        overlayMessage: OverlayMessage
    ): DisplayMessage {
        val displayMessageActions = overlayMessage.actions
            .filter { !it.label.isNullOrBlank() }
            .map { overlayAction ->
                DisplayMessageAction(overlayAction.label ?: "") {
                    handleAction(Action(null, overlayAction.action, null), context, navController)
                }
            }
        return DisplayMessage(overlayMessage.message, displayMessageActions, overlayMessage.waitForSeconds)
    }

    /**
     * Each response family goes to its own handler. Inside each handler only the listed subtypes
     * do anything, and any other subtype is ignored.
     */
    private fun handleActionResponse(
        response: ServerDrivenUIActionResponse,
        context: FragmentActivity? = null,
        navController: NavController? = null
    ) {
        when (response) {
            is AddToCalendarActionResponse -> handleAddToCalendarResponse(response)
            is ClosePageActionResponse -> handleClosePageActionResponse(response, navController)
            is LaunchURLActionResponse -> handleLaunchURLActionResponse(
                response,
                navController,
                context
            )

            is OpenPageActionResponse -> handleOpenPageActionResponse(
                response,
                context,
                navController
            )

            is OpenStoreActionResponse -> handleOpenStoreActionResponse(response, context)
            is UpdateTitleActionResponse -> handleUpdateTitleActionResponse(response)
            is SavePreferencesActionResponse -> handleSavePreferencesActionResponse(
                response,
                context
            )
            is OpenOAuthActionResponse -> handleOpenOAuthResponse(response, context)
            is ShareTextActionResponse -> handleShareTextActionResponse(response, context)
        }
    }

    /**
     * Success and failure both end as a plain snackbar with no actions and no timeout.
     */
    private fun handleAddToCalendarResponse(response: AddToCalendarActionResponse) {
        when (response) {
            is AddToCalendarSuccess -> sendCalendarMessage(response.successMessage)
            is AddToCalendarError -> sendCalendarMessage(response.errorMessage)
        }
    }

    /**
     * Nothing happens without a NavController, even on success.
     */
    private fun handleClosePageActionResponse(
        response: ClosePageActionResponse,
        navController: NavController? = null
    ) {
        when (response) {
            is ClosePageActionSuccess -> navController?.popBackStack()
            else -> {}
        }
    }

    private fun handleLaunchURLActionResponse(
        response: LaunchURLActionResponse,
        navController: NavController? = null,
        context: FragmentActivity? = null
    ) {
        when (response) {
            is LaunchURLNaviDirectionAction -> navController?.navigate(response.destination)
            is LaunchURLIntentAction -> context?.startActivity(response.intent)
            else -> {}
        }
    }

    /**
     * OAuth either reloads with the journey as a new url or repeats the last getData call.
     */
    private fun handleOpenOAuthResponse(
        response: OpenOAuthActionResponse,
        context: FragmentActivity? = null
    ) {
        when (response) {
            is OpenOAuthReloadResponse -> reload(
                context = context,
                url = response.journey,
                requestMethod = response.type ?: defaultRequestMethod,
                parameters = response.parameters
            )
            is OpenOAuthReloadPreviousGetDataCallResponse -> {
                // With no url and empty parameters, the last request is repeated unchanged.
                reload(context = context)
            }
            else -> {}
        }
    }

    /**
     * A failed page open shows the offline page in place of the current screen.
     */
    private fun handleOpenPageActionResponse(
        response: OpenPageActionResponse,
        context: FragmentActivity? = null,
        navController: NavController? = null
    ) {
        when (response) {
            is OpenPageActionSuccess -> navController?.navigate(response.destination)
            is OpenPageActionError -> handleError(context)
        }
    }

    private fun handleOpenStoreActionResponse(
        response: OpenStoreActionResponse,
        context: FragmentActivity? = null
    ) {
        when (response) {
            is OpenStoreSuccessAction -> context?.startActivity(response.intent)
            else -> {}
        }
    }

    /**
     * DIALOG and BANNER messages are posted to their own LiveData. Every other type becomes a
     * snackbar whose buttons run the overlay's actions.
     */
    private fun handleOverlayMessage(
        context: FragmentActivity?,
        navController: NavController?,
        overlayMessage: OverlayMessage
    ) = viewModelScope.launch {
        when (overlayMessage.type) {
            OverlayMessageType.DIALOG -> _dialog.postValue(overlayMessage)
            OverlayMessageType.BANNER -> _banner.postValue(overlayMessage)
            else -> handleSnackBarMessage(
                getDisplayMessageFromOverlayMessage(
                    context, navController, overlayMessage
                )
            )
        }
    }

    /**
     * The reload passes no url, so it repeats the previous getData call with no extra parameters.
     */
    private fun handleSavePreferencesActionResponse(
        response: SavePreferencesActionResponse,
        context: FragmentActivity? = null
    ) {
        when (response) {
            is SavePreferencesReloadAction -> reload(context)
            else -> {}
        }
    }

    private fun handleShareTextActionResponse(
        response: ShareTextActionResponse,
        context: FragmentActivity? = null
    ) {
        when (response) {
            is ShareTextIntentAction -> context?.startActivity(response.intent)
            else -> {}
        }
    }

    /**
     * postValue hands the value to the main thread. If several posts arrive before it runs,
     * observers see only the last one.
     */
    private fun handleSnackBarMessage(message: DisplayMessage?) {
        _snackBar.postValue(message)
    }

    private fun handleUpdateTitleActionResponse(response: UpdateTitleActionResponse) {
        when (response) {
            is UpdateTitleChangeTitleAction -> _toolbarTitle.postValue(response.title)
            else -> {}
        }
    }

    // A missing context counts as granted
    private fun isAllPermissionsGranted(context: Context?, permissions: Array<String>) =
        permissions.all {
            // For an empty permissions array, all returns true.
            context == null || ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The offline template has its three placeholders replaced with localized strings, and the
     * skeleton template is kept verbatim. use closes each reader even when reading throws.
     */
    private fun loadDefaults(context: Context) {
        pageOffline = context.resources.openRawResource(R.raw.offline).bufferedReader()
            .use { it.readText() }
            .replace("{genericErrorTitle}", context.getString(R.string.sdui_generic_error_title))
            .replace("{genericErrorMessage}", context.getString(R.string.sdui_generic_error_message))
            .replace("{genericErrorButton}", context.getString(R.string.sdui_generic_error_button))
        defaultSkeleton = context.resources.openRawResource(R.raw.skeleton).bufferedReader()
            .use { it.readText() }
    }

    /**
     * Picks the first non-blank skeleton in this order: the current route's skeleton, then the
     * named skeleton, then the bundled default if allowed. With no route skeleton, name "list" and
     * canLoadDefaultSkeleton false, only "list" is tried, and if it yields null nothing is
     * emitted.
     */
    private suspend fun loadSkeleton(
        skeletonName: String? = null,
        canLoadDefaultSkeleton: Boolean = true
    ) {
        var skeleton: String? = null
        if (mRoute != null && mRoute?.skeleton != null) {
            skeleton = offlinePageAndSkeletonUseCase.getSkeleton(mRoute?.skeleton!!)
        }
        if (skeleton.isNullOrBlank()) {
            skeleton = skeletonName?.let { offlinePageAndSkeletonUseCase.getSkeleton(it) }
        }
        if (skeleton.isNullOrBlank() && canLoadDefaultSkeleton) {
            skeleton = defaultSkeleton
        }
        skeleton?.also {
            _jsonScreen.emit(it)
        }
    }

    /**
     * With a url, this runs a fresh getData. Without one, it repeats the remembered call with
     * these parameters merged in.
     */
    private fun reload(
        context: Context?,
        url: String? = null,
        requestMethod: String = defaultRequestMethod,
        parameters: Map<String, String> = emptyMap(),
        canLoadDefaultSkeleton: Boolean = true
    ) = viewModelScope.launch {
        if (url != null) {
            getData(context, url, requestMethod, parameters, canLoadDefaultSkeleton)
        } else {
            previousGetDataCall(parameters)
        }
    }

    /**
     * Both background and foreground pollings are cancelled.
     */
    fun cleanPolling() {
        pollingManager.cancelAllPollings()
        pollingManager.cancelAllPollingsForeground()
    }

    /**
     * These clear functions use the value setter, which LiveData allows only on the main thread,
     * unlike postValue.
     */
    fun clearBannerLiveData() {
        _banner.value = null
    }

    fun clearDialogLiveData() {
        _dialog.value = null
    }

    fun clearRequestPermissionsLiveData() {
        _requestPermissions.value = null
    }

    fun clearSnackBarLiveData() {
        _snackBar.value = null
    }

    /**
     * This is used for both success and error texts from the calendar action.
     */
    private fun sendCalendarMessage(successMessage: String) {
        handleSnackBarMessage(DisplayMessage(successMessage, null, null))
    }

    /**
     * Only the exact string "dark" turns night mode on. Any other value, such as "light" or
     * "DARK", turns it off, and the setting applies to the whole app.
     */
    private fun setThemeMode(mode: String) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }

    /**
     * A null action launches nothing and returns null. Otherwise the work runs in viewModelScope.
     */
    fun handleAction(
        action: Action?,
        context: FragmentActivity? = null,
        navController: NavController? = null
    ): Job? {
        return action?.let {
            handleAction(it, context, navController, viewModelScope)
        }
    }

    /**
     * The caller's scope sets how long the work lives. When ActionHandler returns null, no
     * response is handled.
     */
    fun handleAction(
        action: Action,
        context: FragmentActivity? = null,
        navController: NavController? = null,
        scope: CoroutineScope
    ): Job = scope.launch {
        actionHandler.handleAction(action, context)?.also { response ->
            handleActionResponse(response, context, navController)
        }
    }

    /**
     * Default templates are loaded lazily here only when no offline page is known yet and a
     * context exists. Whatever pageOffline then holds is emitted.
     */
    fun handleError(context: Context?) = viewModelScope.launch {
        if (pageOffline.isBlank()) {
            context?.let { safeContext -> loadDefaults(safeContext) }
        }
        _jsonScreen.emit(pageOffline)
    }

    /**
     * Each field is handled independently in this order. handleAction, handleOverlayMessage and
     * reload each launch their own coroutine, so, for example, the close-page and goTo actions do
     * not wait for each other.
     */
    fun handleFragmentPayloadAction(
        payloadAction: FragmentPayloadAction,
        context: FragmentActivity?,
        navController: NavController
    ) {
        // Comparing with true also treats a null closePage as false.
        if (payloadAction.closePage == true) {
            handleAction(
                Action(
                    null,
                    ServerDrivenUIAction.CLOSE_PAGE.action,
                    null
                ),
                context,
                navController
            )
        }

        payloadAction.goTo?.let { goTo ->
            handleAction(
                Action(
                    null,
                    goTo,
                    null
                ),
                context,
                navController
            )
        }

        payloadAction.message?.also { message ->
            handleSnackBarMessage(DisplayMessage(message, null, null))
        }

        payloadAction.overlayMessage?.also { overlayMessage ->
            handleOverlayMessage(context, navController, overlayMessage)
        }

        // With the foreground flag on, pollings follow the activity's lifecycle and their actions
        // run through handleAction, but with no activity they are not started. With the flag off,
        // they start with no lifecycle or callback.
        payloadAction.pollings?.also { pollings ->
            if (sdkFeatureFlagsDI.isEnabled(ServerDrivenUIFeatureFlag.POLLING_FOREGROUND_ENABLED)) {
                context?.also {
                    pollingManager.handlePollings(pollings, it.lifecycle) { action ->
                        handleAction(action, context, navController)
                    }
                }
            } else {
                pollingManager.handlePollings(pollings)
            }
        }

        // The reload carries no url, so it repeats the previous getData call.
        if (payloadAction.reload == true) {
            reload(context)
        }

        // Partial updates are passed on as their string form.
        payloadAction.partialUpdates?.also {
            screenPartialUpdateUseCase.onPartialUpdate(it.toString())
        }
    }

    /**
     * The fragment part is emitted first, and since emit suspends until collectors take it, the
     * global part is applied only after that.
     */
    fun setPayloadAction(action: PayloadAction) = viewModelScope.launch {
        _fragmentPayloadAction.emit(action.getFragmentPayloadAction())
        handleGlobalPayloadActions(action.getGlobalPayloadAction())
    }

    /**
     * Each global flag acts only when true. Both the single preference map and the preferences map
     * are saved when present.
     */
    fun handleGlobalPayloadActions(globalPayloadAction: GlobalPayloadAction) {
        globalPayloadAction.run {
            // The clear-cache action runs with no activity or NavController.
            cleanAllCache?.also { if (it) handleAction(Action(null, ServerDrivenUIAction.CLEAR_CACHE.action, null)) }
            cleanStack?.also { if (it) stackStateManager.cleanStack() }
            invalidateStack?.also { if (it) stackStateManager.invalidateStack() }
            save?.run {
                preference?.also { savePreferences(it) }
                preferences?.also { savePreferences(it) }
            }
            themeMode?.also { setThemeMode(it) }
            trackDataList?.also { trackEventAction.trackDataList(it) }
        }
    }

    /**
     * A null value removes its key. For {"a" to "1", "b" to null}, a is saved as "1" and b is
     * removed.
     */
    private fun savePreferences(map: Map<String, String?>) {
        map.forEach { set ->
            set.value?.also { value ->
                sharedPreferencesProvider.save(value, set.key)
            } ?: run {
                sharedPreferencesProvider.remove(set.key)
            }
        }
    }

    /**
     * The steps run in order: the defaults are loaded first so a skeleton and error page exist,
     * and the route is resolved before loadSkeleton so its skeleton is preferred. onSuccess runs
     * only if every step succeeds, and any exception shows the offline page instead.
     */
    fun initialize(
        context: Context,
        path: String,
        parameters: Map<String, String> = emptyMap(),
        onSuccess: () -> Unit
    ) = viewModelScope.launch {
        try {
            mPath = path
            mParameters = parameters

            loadDefaults(context)

            mRoute = routeUseCase.getRouteOrNull(mPath)

            loadSkeleton(mParameters["skeleton"])

            // The configuration's payload action, if any, is carried out like a page's.
            initializeConfigsUseCase.initializeRoutesSkeletonsAndOfflinePage { payloadAction ->
                setPayloadAction(payloadAction)
            }

            // A null result keeps the bundled offline page from loadDefaults.
            offlinePageAndSkeletonUseCase.getOfflinePage()?.also {
                pageOffline = it
            }
            onSuccess()
        } catch (e: Exception) {
            handleError(context)
        }
    }

    /**
     * The route is resolved again with getRoute. If it is null, getData gets a null url and only
     * the skeleton is shown.
     */
    fun loadPage(context: Context) = viewModelScope.launch {
        try {
            // The payload action of a configuration read on the way is carried out like a page's.
            mRoute = routeUseCase.getRoute(mPath) { payloadAction -> setPayloadAction(payloadAction) }

            getData(context, mRoute?.processedUrl, parameters = mParameters)
        } catch (e: Exception) {
            handleError(context)
        }
    }

    /**
     * Each component from the flow is posted as it arrives, and since postValue conflates, fast
     * emissions may skip intermediate ones. Throwable is caught here, so errors are logged as well
     * as exceptions before the offline page is shown.
     */
    fun getComponents(context: Context, json: String) = viewModelScope.launch {
        try {
            composeComponentUseCase.getComponents(json)
                .collect { component ->
                    _components.postValue(component)
                }
        } catch (e: Throwable) {
            sdkLogsDI.logSdkError("Error when trying to get components", e)
            handleError(context)
        }
    }
}
