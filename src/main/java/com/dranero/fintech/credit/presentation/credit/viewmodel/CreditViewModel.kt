/*
 * Loads a customer's credit entries and statements off the main thread and exposes them to the
 * screen through LiveData, alongside the raw use-case results. Construction posts an Empty credit
 * state, reads the statement flag once from the repository configs, and then starts both loads.
 * Each load runs in viewModelScope, switches to the IO context and publishes with postValue.
 * Credits are enriched per entry through use-case lookups before mapping, while statements are
 * mapped only on success. Statement downloads go through an alert whose confirm and error
 * callbacks post the download state.
 */
package com.dranero.fintech.credit.presentation.credit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.credit.repository.CreditRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed.CellItem
import unnamed.CreditCellItemMapper
import unnamed.CreditsResult
import unnamed.DownloadState
import unnamed.AlertDisplay
import unnamed.LoadStatementsResult
import unnamed.ResultState
import unnamed.CreditUseCase
import unnamed.StatementItem
import unnamed.StatementMapper
import unnamed.TrackerUseCase
import unnamed.asLiveData

@Suppress("TooManyFunctions")
internal class CreditViewModel constructor(
    private val creditUseCase: CreditUseCase,
    private val creditItemMapper: CreditCellItemMapper,
    private val statementItemMapper: StatementMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val fileDownloader: AlertDisplay,
    private val tracker: TrackerUseCase,
    creditRepository: CreditRepository,
) : ViewModel(), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings in this
     * scope.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + coroutineContextProvider.getMainContext()

    private val _credits = MutableLiveData<ResultState<List<CellItem>>>()
    val credits: LiveData<ResultState<List<CellItem>>> = _credits.asLiveData()

    private val _statements = MutableLiveData<ResultState<List<StatementItem>>>()
    val statements: LiveData<ResultState<List<StatementItem>>> = _statements.asLiveData()

    private val _creditState = MutableLiveData<CreditsResult>()
    val creditState get() = _creditState.asLiveData()

    private val _statementState = MutableLiveData<LoadStatementsResult>()

    private val _fallbackVisible = MutableLiveData<Boolean>()
    val fallbackVisible get() = _fallbackVisible.asLiveData()

    val statementState: LiveData<LoadStatementsResult> get() = _statementState.asLiveData()

    private val _download = MutableLiveData<DownloadState<String>>()
    val download: LiveData<DownloadState<String>> = _download.asLiveData()

    private val statementEnabled: Boolean

    init {
        // Posting Empty first gives resetCreditState a baseline to compare against until a load
        // result replaces it.
        _creditState.postValue(CreditsResult.Empty)
        // This must be assigned before loadStatements runs, because that load reads the flag to
        // decide whether to fetch.
        statementEnabled = creditRepository.getConfigs().getCreditStatementEnabled()
        loadStatements()
        loadCredits()
    }

    fun loadCredits() {
        viewModelScope.launch {
            withContext(coroutineContextProvider.getIoContext()) {
                val creditResult = creditUseCase.getCreditInfo()
                // Only a Success result carries credits; any other result skips mapping, leaves
                // _credits at its previous value and is only posted to _creditState.
                val list = (creditResult as? CreditsResult.Success)?.credits

                list?.let {
                    // Every credit triggers its own access, payment-term and seller-name queries,
                    // and a null vendorId or paymentTerms is passed on as an empty string.
                    val result = it.map { credit ->
                        val hasAccess = creditUseCase.hasVendorAccess(credit.vendorId.orEmpty())
                        val paymentTermsAllowed = creditUseCase.isPaymentTermsAllowed(credit.paymentTerms.orEmpty())
                        val sellerName = creditUseCase.getSellerName(credit.vendorId.orEmpty())

                        return@map creditItemMapper.toUiModel(
                            credit = credit,
                            shouldShowOverdue = hasAccess,
                            shouldShowTerm = paymentTermsAllowed,
                            sellerName = sellerName,
                            isRedesign = creditUseCase.isRedesignedScreenEnabled(),
                            shouldShowCreditLimit = creditUseCase.showCreditLimitOnLegacy(),
                        )
                    }
                    // The mapped list is posted before the raw result, and postValue delivers them
                    // to observers in that order on the main thread.
                    _credits.postValue(ResultState.Success(result))
                    _creditState.postValue(creditResult)
                } ?: run {
                    _creditState.postValue(creditResult)
                }
            }
        }
    }

    fun loadStatements() {
        viewModelScope.launch {
            withContext(coroutineContextProvider.getIoContext()) {
                // Statements are only fetched while the statement flag is on
                if (!isStatementEnabled()) return@withContext

                val statements = creditUseCase.getStatement()
                // A non-success result or a null statement list leaves _statements unchanged, yet
                // the raw result is still posted below so observers see the outcome.
                if (statements is LoadStatementsResult.Success) {
                    statements.statements?.let {
                        val result = it.map { statementItem ->
                            return@map statementItemMapper.toStatementModel(statementItem)
                        }
                        _statements.postValue(ResultState.Success(result))
                    }
                }
                _statementState.postValue(statements)
            }
        }
    }

    fun isStatementEnabled() = statementEnabled

    fun resetCreditState() {
        // This reads the last delivered value, so a postValue that is still pending is not yet
        // seen; an already Empty state posts nothing and leaves the fallback untouched.
        if (creditState.value !is CreditsResult.Empty) {
            _creditState.postValue(CreditsResult.Empty)
            _fallbackVisible.postValue(true)
        }
    }

    // Keeps only the letters and digits of the name and appends the extension of the URL, without its query
    fun buildFileName(fileName: String, fileUrl: String): String {
        val name = fileName.filter { it.isLetterOrDigit() }
        return try {
            // For a URL ending in "files/b.pdf?t=1", the extension runs from the last dot up to
            // the "?", giving ".pdf", so a name "Jan 5" becomes "Jan5.pdf".
            val extension = fileUrl.substring(fileUrl.lastIndexOf("."), fileUrl.indexOf("?"))
            "${name}${extension}"
        } catch (e: Exception) {
            // Without a "?", indexOf returns -1 and the substring above throws; this fallback then
            // takes everything from the last dot to the end.
            val extension = fileUrl.substring(fileUrl.lastIndexOf("."))
            "${name}${extension}"
        }
    }

    fun downloadPDF(statementItem: StatementItem, dirPath: String) {
        // Loading is posted before the alert opens, and the state becomes Success with the path
        // "dirPath/fileName" only after the user confirms, which is also the only point where the
        // download is tracked.
        _download.postValue(DownloadState.Loading)
        val fileName = buildFileName(statementItem.date.toString(), statementItem.url.toString())
        fileDownloader.showAlert(
            fileUrl = statementItem.url.toString(),
            dirPath = dirPath,
            fileName = fileName,
            onConfirmAction = {
                tracker.trackStatementDownload(statementItem)
                _download.postValue(DownloadState.Success("$dirPath/$fileName"))
            },
            onErrorAction = {
                _download.postValue(DownloadState.Error())
            }
        )
    }
}
