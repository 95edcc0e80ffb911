/*
 * A Material toolbar that switches between preset arrangements of title, subtitle or account
 * selector, search field and action icons, chosen through setType. Title, subtitle and badge
 * counts go through LiveData observed against the host AppCompatActivity, so they reach the views
 * only when the host is one. The bottom-nav flag changes the layout rules: the truck icon is
 * suppressed and the subtitle slot becomes the account selector, and changing the flag reapplies
 * the last chosen type. Account handling is delegated to an injected BeesToolbarAccount, whose
 * selections surface through accountLiveData.
 */
package com.dranero.android.beesdsm.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.toolbar.account.BeesToolbarAccount
import com.dranero.android.beesdsm.components.toolbar.account.ToolbarAccounts
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.dranero.android.beesdsm.components.toolbar.extensions.focusAndShowKeyboard
import com.dranero.android.beesdsm.databinding.ToolbarBeesBinding
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger

/**
 * The context is wrapped with MaterialThemeOverlay so theme-overlay attributes from the style
 * apply to this view. The default beesToolbarAccount is fetched from Koin eagerly during
 * construction, so a Koin definition for it must exist before the view is built.
 */
class BeesToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle,
    private val beesToolbarAccount: BeesToolbarAccount = KoinJavaComponent.get(BeesToolbarAccount::class.java)
) : Toolbar(
    MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_Toolbar),
    attrs,
    defStyleAttr
), ToolbarAccounts {

    /**
     * Both delegates are lazy, but beesToolbarState is resolved during construction anyway by the
     * truckValueLiveData initializer below; sdkLogs is resolved on the first failing click
     * callback.
     */
    private val beesToolbarState: BeesToolbarState by KoinJavaComponent.inject(BeesToolbarState::class.java)
    private val sdkLogs: AnalyticsLogger by KoinJavaComponent.inject(AnalyticsLogger::class.java)

    /**
     * Created without an initial value, so its observer does not fire until a title is first set.
     */
    private var _titleLiveData: MutableLiveData<String> = MutableLiveData()
    private var _subtitleLiveData: MutableLiveData<String> = MutableLiveData()
    private val _accountLiveData: MutableLiveData<AccountItem<*>> = MutableLiveData()
    /**
     * Receives each item the account selector reports through the callback passed to
     * beesToolbarAccount.init in configViews.
     */
    val accountLiveData: LiveData<AccountItem<*>> = _accountLiveData

    /**
     * Stays false until setBottomNavEnabled; it gates truck visibility, which subtitle view
     * setSubtitleVisibility drives, and isAccountVisible.
     */
    private var isBottomNavEnabled: Boolean = false

    /**
     * Inflated into this toolbar before the init block runs, so the views exist when
     * startObservables and configViews touch them.
     */
    private val binding = ToolbarBeesBinding.inflate(LayoutInflater.from(context), this, true)

    // String title kept next to Toolbar's CharSequence title; the shown text follows the LiveData
    var title: String = ""
        set(value) {
            // Uses setValue, so the title must be assigned on the main thread.
            _titleLiveData.value = value
            field = value
        }
    var subtitle: String = ""
        set(value) {
            // While the account selector is showing, the assignment is dropped: neither the stored
            // value nor the shown text changes.
            if (isAccountVisible()) return
            _subtitleLiveData.value = value
            field = value
        }

    /**
     * Taken once from the shared state, so every toolbar reads the same truck count source.
     */
    private val truckValueLiveData: LiveData<Int> = beesToolbarState.truckValue()

    /**
     * Starts at 0, so the settings badge is hidden as soon as the observer attaches.
     */
    private val _accessManagementSettingsValueLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val accessManagementSettingsValueLiveData: LiveData<Int>
        get() = _accessManagementSettingsValueLiveData

    /**
     * Assigning replaces the truck view's click listener; the callback runs inside runCatching, so
     * an exception is logged instead of propagating. The default empty lambda is not attached
     * until a value is assigned.
     */
    var truckOnClickListener: () -> Unit = {}
        set(value) {
            binding.toolbarBeesTruck.setOnClickListener {
                runCatching { value() }.onFailure { sdkLogs.logError("BeesToolbar", it.message, it) }
            }
            field = value
        }
    /**
     * Shares the settings view with setOnSettingsClickListener, so whichever was called last
     * decides the click behavior; only this one catches and logs exceptions.
     */
    var settingsOnClickListener: () -> Unit = {}
        set(value) {
            binding.toolbarBeesSettings.setOnClickListener {
                runCatching { value() }.onFailure { sdkLogs.logError("BeesToolbar", it.message, it) }
            }
            field = value
        }

    private var selectedToolbarType: BeesToolbarType? = null

    init {
        startObservables()
        configViews()
    }

    /**
     * Gives setType a blank starting point; resetSubtitle hides both the subtitle text and the
     * account selector.
     */
    private fun hideAllViews() {
        setTitleVisibility(false)
        resetSubtitle()
        setTruckIconVisible(false)
        setSearchFieldVisible(false)
        setSearchVisible(false)
        setFilterVisible(false)
        setCloseVisible(false)
        setSettingsVisible(false)
        setParIconVisible(false)
        setCheckmarkIconVisible(false)
        setEditIconVisible(false)
    }

    /**
     * The account selector counts as shown only in bottom-nav mode; without the flag, its
     * visibility alone does not block subtitle updates.
     */
    private fun isAccountVisible(): Boolean {
        return isBottomNavEnabled && binding.toolbarBeesAccount.visibility == View.VISIBLE
    }

    private fun resetSubtitle() {
        binding.toolbarBeesSubtitle.visibility = View.GONE
        binding.toolbarBeesAccount.visibility = View.GONE
    }

    private fun configViews() {
        // Restores the cursor, which setSearchFieldFocus(false) hides, when the user taps the
        // field.
        binding.toolbarBeesSearchInputEditText.setOnClickListener {
            binding.toolbarBeesSearchInputEditText.isCursorVisible = true
            binding.toolbarBeesSearchInputEditText.requestFocus()
        }
        // Makes the whole title area open the account selector, but only while it is shown.
        binding.toolbarTitleLayout.setOnClickListener {
            if (isAccountVisible()) {
                binding.toolbarBeesAccount.performClick()
            }
        }

        beesToolbarAccount.init(binding.toolbarBeesAccount) {
            _accountLiveData.value = it
        }

        // Removes the start inset next to the navigation icon so the content sits right after the
        // back arrow.
        contentInsetStartWithNavigation = 0
    }

    /**
     * True when any trailing item is visible; the checkmark and edit icons are not counted.
     */
    private fun hasOptionEnabled(): Boolean =
        binding.toolbarBeesSearch.isVisible || hasOptionButtonsEnabled() || binding.toolbarBeesParIcon.isVisible

    private fun hasOptionButtonsEnabled(): Boolean =
        binding.toolbarBeesFilter.isVisible || binding.toolbarBeesTruck.isVisible || binding.toolbarBeesClose.isVisible || binding.toolbarBeesSettings.isVisible

    fun setFilterVisible(visible: Boolean) {
        binding.toolbarBeesFilter.isVisible = visible
    }

    fun setTruckIconVisible(visible: Boolean) {
        // In bottom-nav mode the truck stays hidden whatever is requested.
        binding.toolbarBeesTruck.isVisible = visible && !isBottomNavEnabled
    }

    fun setCloseVisible(visible: Boolean) {
        binding.toolbarBeesClose.isVisible = visible
    }

    fun setSearchVisible(visible: Boolean) {
        binding.toolbarBeesSearch.isVisible = visible
    }

    fun setSettingsVisible(visible: Boolean) {
        binding.toolbarBeesSettings.isVisible = visible
    }

    fun setParIconVisible(visible: Boolean) {
        binding.toolbarBeesParIcon.isVisible = visible
    }

    /**
     * The spacer appears only when nothing trails the search field. In HOME_SEARCH with bottom nav
     * on, the truck is suppressed, so the spacer shows; this check runs only from
     * setSearchFieldVisible, so the truck must be set first, as setType does.
     */
    private fun fixSearchFieldEndMargin() {
        binding.searchFieldExtraSpace.isVisible = !hasOptionEnabled()
    }

    fun setTitleVisibility(isVisible: Boolean) {
        binding.toolbarBeesTitle.isVisible = isVisible
    }

    /**
     * In bottom-nav mode this drives the account selector, and showing it hides the subtitle text;
     * hiding it leaves the subtitle text as it was.
     */
    fun setSubtitleVisibility(isVisible: Boolean) {
        if (isBottomNavEnabled) {
            binding.toolbarBeesAccount.isVisible = isVisible
            if (isVisible) binding.toolbarBeesSubtitle.isVisible = false
        } else {
            binding.toolbarBeesSubtitle.isVisible = isVisible
        }
    }

    /**
     * Does nothing unless the context is an AppCompatActivity with a support action bar.
     */
    fun setBackButtonVisible(isVisible: Boolean) {
        val appCompatActivity = context as? AppCompatActivity ?: return
        with(appCompatActivity) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(isVisible)
                setDisplayShowHomeEnabled(isVisible)
            }
        }
    }

    /**
     * Stores the type so setBottomNavEnabled can replay it, then hides everything and shows only
     * that type's views; any type not listed leaves all optional views hidden. For HOME with
     * bottom nav on, the truck stays hidden and the account selector is shown.
     */
    fun setType(type: BeesToolbarType) {
        selectedToolbarType = type
        hideAllViews()
        when (type) {
            BeesToolbarType.DEFAULT -> {
                setTitleVisibility(true)
                setTruckIconVisible(true)
            }

            BeesToolbarType.HOME_SEARCH -> {
                setTruckIconVisible(true)
                setSearchFieldVisible(true)
            }

            BeesToolbarType.HOME -> {
                setTitleVisibility(true)
                setSearchVisible(true)
                setTruckIconVisible(true)
                if (isBottomNavEnabled) setSubtitleVisibility(true)
            }

            BeesToolbarType.HOME_FILTER -> {
                setTitleVisibility(true)
                setFilterVisible(true)
            }

            BeesToolbarType.HOME_ACCOUNTS -> {
                setTitleVisibility(true)
                if (isBottomNavEnabled) setSubtitleVisibility(true)
            }
            BeesToolbarType.MY_ACCOUNT -> {
                setTitleVisibility(true)
                setSettingsVisible(true)
                if (isBottomNavEnabled) setSubtitleVisibility(true)
            }
            BeesToolbarType.RIO_PAR_LIST -> {
                setTitleVisibility(true)
                setEditIconVisible(true)
                setSearchVisible(true)
            }
            BeesToolbarType.RIO_PAR_EDIT_LIST -> {
                setTitleVisibility(true)
                setCheckmarkIconVisible(true)
            }
            BeesToolbarType.RIO_PAR_EMPTY_LIST -> {
                setTitleVisibility(true)
                setSearchVisible(true)
            }
            else -> { }
        }
    }

    fun setOnSearchClickListener(onClickListener: () -> Unit) {
        binding.toolbarBeesSearch.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnFilterClickListener(onClickListener: () -> Unit) {
        binding.toolbarBeesFilter.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnCloseClickListener(onClickListener: () -> Unit) {
        binding.toolbarBeesClose.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnSettingsClickListener(onClickListener: () -> Unit) {
        binding.toolbarBeesSettings.setOnClickListener {
            onClickListener()
        }
    }

    fun setSearchFieldPlaceholder(placeholder: String) {
        binding.toolbarBeesSearchField.placeholderText = placeholder
    }

    fun setSearchFieldText(text: String) {
        binding.toolbarBeesSearchInputEditText.setText(text)
    }

    /**
     * Focus is requested on the layout before the end icon is toggled.
     */
    fun setEndIconVisibility(isVisible: Boolean) {
        binding.toolbarBeesSearchField.apply {
            requestFocus()
            findFocus()
            setEndIconVisible(isVisible)
        }
    }

    fun getSearchFieldText(): String = binding.toolbarBeesSearchInputEditText.text.toString()

    fun setSearchTextChangeListener(doOnTextChanged: (text: String) -> Unit) {
        // Each call adds another text watcher; earlier ones keep firing.
        binding.toolbarBeesSearchInputEditText.doOnTextChanged { text, _, _, _ ->
            doOnTextChanged(text.toString())
        }
    }

    fun setSearchFieldOnEditorActionListener(onEditorActionListener: () -> Unit) {
        binding.toolbarBeesSearchInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onEditorActionListener()
                true
            } else {
                false
            }
        }
    }

    fun setSearchFieldVisible(isVisible: Boolean) {
        binding.toolbarBeesSearchField.isVisible = isVisible
        fixSearchFieldEndMargin()
    }

    /**
     * Passing false only hides the cursor; focus and keyboard are left as they are.
     */
    fun setSearchFieldFocus(isFocused: Boolean) {
        binding.toolbarBeesSearchInputEditText.isCursorVisible = isFocused
        if (isFocused) {
            binding.toolbarBeesSearchInputEditText.run {
                requestFocus()
                findFocus().focusAndShowKeyboard()
            }
        }
    }

    fun setSearchFieldEndIconOnClickListener(endIconOnClickListener: () -> Unit) {
        binding.toolbarBeesSearchField.setEndIconOnClickListener {
            // The text is cleared first, so text-change listeners see "" before the callback runs.
            setSearchFieldText("")
            endIconOnClickListener()
        }
    }

    fun setBottomNavEnabled(isBottomNavEnabled: Boolean) {
        this.isBottomNavEnabled = isBottomNavEnabled
        // Replays the last type so the truck and subtitle rules are re-evaluated; before any
        // setType call, only the flag changes.
        invalidate()
        selectedToolbarType?.let { setType(it) }
    }

    /**
     * Returns 0 when the account helper has no adapter yet.
     */
    fun getAccountsCount() = beesToolbarAccount.getAccountSpinnerAdapter()?.count ?: 0

    override fun <T> setAccounts(list: List<AccountItem<T>>) = beesToolbarAccount.setAccounts(list)

    override fun <T> setAccountSelected(selected: AccountItem<T>) =
        beesToolbarAccount.setAccountSelected(selected)

    override fun <T> updateSelectionCancelDialog(list: List<AccountItem<T>>) =
        beesToolbarAccount.updateSelectionCancelDialog(list)

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The native title is set first, then mirrored into the String property, which publishes
        // to the title LiveData; a null title leaves the String copy unchanged.
        title?.let { this.title = it.toString() }
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        // Blocked while the account selector is shown, so neither the native subtitle nor the text
        // view changes.
        if (isAccountVisible()) return
        super.setSubtitle(subtitle)
        subtitle?.let { this.subtitle = it.toString() }
    }

    private fun startObservables() {
        // Observers follow the activity's lifecycle; with any other context none are registered,
        // and title, subtitle and badge values never reach the views.
        val appCompatActivity = context as? AppCompatActivity ?: return

        truckValueLiveData.observe(appCompatActivity) { value ->
            binding.toolbarBeesTruckText.visibility = if (value > 0) View.VISIBLE else View.INVISIBLE
            binding.toolbarBeesTruckText.text = value.toString()
        }

        accessManagementSettingsValueLiveData.observe(appCompatActivity) { value ->
            binding.toolbarBeesSettingsText.visibility = if (value > 0) View.VISIBLE else View.INVISIBLE
            binding.toolbarBeesSettingsText.text = value.toString()
        }

        _titleLiveData.observe(appCompatActivity) { value ->
            binding.toolbarBeesTitle.text = value
        }

        _subtitleLiveData.observe(appCompatActivity) { value ->
            with(binding.toolbarBeesSubtitle) {
                text = value
                // A blank value such as "  " hides the text view, even after
                // setSubtitleVisibility(true).
                isVisible = !value.isBlank()
            }
        }
    }

    fun setCheckmarkIconVisible(isVisible: Boolean) {
        binding.toolbarCheckmarkIcon.isVisible = isVisible
    }

    fun setEditIconVisible(isVisible: Boolean) {
        binding.toolbarEditIcon.isVisible = isVisible
    }

    fun setOnEditIconClickListener(onClickListener: () -> Unit) {
        binding.toolbarEditIcon.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnCheckmarkIconClickListener(onClickListener: () -> Unit) {
        binding.toolbarCheckmarkIcon.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnParIconClickListener(onClickListener: () -> Unit) {
        binding.toolbarBeesParIcon.setOnClickListener {
            onClickListener()
        }
    }

    fun setAccessManagementSettingsBadgeOnBeesToolbar(value: Int = 0) {
        // Uses postValue, so this may be called off the main thread; the badge updates on a later
        // main-loop pass, and the default 0 hides it.
        _accessManagementSettingsValueLiveData.postValue(value)
    }

    /**
     * Returns 0 until the shared state has emitted a count.
     */
    fun getTruckValue() = truckValueLiveData.value ?: 0

    /**
     * Reports the account selector in bottom-nav mode and the subtitle text otherwise, matching
     * what setSubtitleVisibility controls.
     */
    fun isSubtitleVisible() = if (isBottomNavEnabled) binding.toolbarBeesAccount.isVisible
    else binding.toolbarBeesSubtitle.isVisible
}
