/*
 * Loads the enrollment screen as soon as the view model is created. A successful load is turned
 * into header, list and footer view objects, which are published twice: once on their own LiveData
 * streams and once bundled into a single Done screen state. The last loaded enrollment is cached,
 * so refreshScreen can post Done again without fetching. enrollPOC submits the enrollment. Its
 * success is signalled only on the Unit stream, while its failure goes into the screen state,
 * which is exposed both as LiveData and as a StateFlow that starts at Idle.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import com.dranero.android.rewards.data.domain.model.EnrollDynamicFooterVO
import com.dranero.android.rewards.data.domain.model.EnrollDynamicHeaderVO
import com.dranero.android.rewards.data.domain.model.EnrollDynamicItemVO
import com.dranero.android.rewards.data.domain.model.EnrollDynamicListVO
import com.dranero.android.rewards.data.domain.model.Enrollment

import unnamed.GetEnrollUseCase
import unnamed.MutableLiveValue
import unnamed.PostEnrollUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import unnamed.asLiveData
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

internal class EnrollDynamicViewModel(
    private val getEnrollUseCase: GetEnrollUseCase,
    private val postEnrollUseCase: PostEnrollUseCase,
) : ViewModel() {
    private val headerState = MutableLiveValue<EnrollDynamicHeaderVO>()
    val headerLiveData: LiveData<EnrollDynamicHeaderVO> = headerState.asLiveData()

    private val listState = MutableLiveValue<EnrollDynamicListVO>()
    val listLiveData: LiveData<EnrollDynamicListVO> = listState.asLiveData()

    private val footerState = MutableLiveValue<EnrollDynamicFooterVO>()
    val footerLiveData: LiveData<EnrollDynamicFooterVO> = footerState.asLiveData()

    private val successState = MutableLiveValue<Unit>()
    val successLiveData: LiveData<Unit> = successState.asLiveData()

    /**
     * Assigned only inside a successful fetch callback, so it stays null until the first load
     * succeeds and refreshScreen does nothing before then.
     */
    private var currentEnrollment: Enrollment? = null

    private val screenState = MutableLiveValue<EnrollState>()
    val screenLiveData: LiveData<EnrollState> = screenState.asLiveData()
    /**
     * WhileSubscribed keeps collecting the LiveData only while the flow has collectors. Idle is
     * what collectors see before any value has been posted.
     */
    val screenFlow: StateFlow<EnrollState> = screenState.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        EnrollState.Idle
    )

    /**
     * Fetching at construction means observers get Idle followed by Done or GetEnrollError without
     * the UI having to start the load.
     */
    init {
        fetchEnrollScreen()
    }

    fun enrollPOC() {
        // Resetting to Idle clears any earlier Done or error state before the new request runs.
        screenState.post(EnrollState.Idle)
        postEnrollUseCase(
            scope = viewModelScope,
            onError = {
                screenState.post(EnrollState.PostEnrollError(it.type))
            },
            onSuccess = {
                successState.post(Unit)
            }
        )
    }

    private fun toListVO(
        enrollment: Enrollment
    ): EnrollDynamicListVO {
        // Missing content produces an empty list instead of null, so a Done state always carries a
        // list view object.
        return if (enrollment.content == null) {
            EnrollDynamicListVO(
                emptyList()
            )
        } else {
            EnrollDynamicListVO(
                enrollment.content.items.map {
                    // Every item receives the same content-level background, title and description
                    // colors, so all rows share one color scheme.
                    EnrollDynamicItemVO.fromDomain(
                        it,
                        enrollment.content.bgColor,
                        enrollment.content.titleTextColor,
                        enrollment.content.descriptionTextColor
                    )
                },
            )
        }
    }

    fun fetchEnrollScreen() {
        screenState.post(EnrollState.Idle)
        getEnrollUseCase(
            scope = viewModelScope,
            onError = {
                screenState.post(EnrollState.GetEnrollError(it.type))
            },
            onSuccess = {
                emitHeader(it)
                emitList(it)
                emitFooter(it)

                screenState.post(
                    EnrollState.Done(
                        headerVO = toHeaderVO(it),
                        listVO = toListVO(it),
                        footerVO = toFooterVO(it)
                    )
                )

                currentEnrollment = it
            }
        )
    }

    /**
     * Colors come from the enrollment level rather than the content block, and
     * termsAndConditionsUrl is null whenever the enrollment has no terms.
     */
    private fun toFooterVO(
        enrollment: Enrollment
    ) = EnrollDynamicFooterVO(
        titleTextColor = enrollment.titleTextColor,
        bgColor = enrollment.bgColor,
        textButton = enrollment.footer.textButton,
        footerStyle = enrollment.footer.footerStyle,
        termsAndConditionsUrl = enrollment.termsAndConditions?.documentURL
    )

    private fun toHeaderVO(enrollment: Enrollment) = EnrollDynamicHeaderVO(
        bgColor = enrollment.bgColor,
        image = enrollment.image,
        title = enrollment.title,
        titleColor = enrollment.titleTextColor,
        subtitle = enrollment.subtitle,
        subtitleColor = enrollment.subtitleTextColor,
    )

    /**
     * Recomputes all three view objects from the cached enrollment on each call; no request is
     * made, and nothing is posted before a fetch has succeeded.
     */
    fun refreshScreen() {
        currentEnrollment?.let {
            screenState.post(
                EnrollState.Done(
                    headerVO = toHeaderVO(it),
                    listVO = toListVO(it),
                    footerVO = toFooterVO(it)
                )
            )
        }
    }

    /**
     * The list stream receives a value only when content is present; headers and footers are
     * always posted.
     */
    private fun emitList(enrollment: Enrollment) {
        if (enrollment.content != null) {
            listState.post(toListVO(enrollment))
        }
    }

    private fun emitFooter(enrollment: Enrollment) {
        footerState.post(toFooterVO(enrollment))
    }

    private fun emitHeader(enrollment: Enrollment) {
        headerState.post(toHeaderVO(enrollment))
    }
}
