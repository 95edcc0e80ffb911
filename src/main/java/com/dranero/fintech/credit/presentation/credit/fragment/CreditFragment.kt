package com.dranero.fintech.credit.presentation.credit.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditViewModel
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ContextExtensions
import unnamed.CreditStatementAdapter
import unnamed.CreditsResult
import unnamed.DownloadState
import unnamed.CreditInfoAdapter
import unnamed.R
import unnamed.ResultState
import unnamed.StatementItem

/**
 * The legacy credit screen (the credit root's CREDIT flow without the credit web view): a card
 * for each of the account's credit lines (CreditViewModel's credits through CreditInfoAdapter),
 * the statements by month (CreditStatementAdapter) and the chosen one's download, which opens
 * the file; with no credit it says so.
 */
class CreditFragment : Fragment(R.layout.credit_fragment) {

    private val viewModel: CreditViewModel by viewModel()

    private val creditAdapter: CreditInfoAdapter by inject()

    private var creditStates = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyText = view.findViewById<TextView>(R.id.credit_empty_text)
        val statementsGroup = view.findViewById<View>(R.id.credit_statements_group)
        val statements = view.findViewById<Spinner>(R.id.credit_statements)
        val download = view.findViewById<Button>(R.id.credit_download)
        val downloadMessage = view.findViewById<TextView>(R.id.credit_download_message)

        view.findViewById<RecyclerView>(R.id.credit_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = creditAdapter
        }

        viewModel.credits.observe(viewLifecycleOwner) { result ->
            (result as? ResultState.Success)?.let { creditAdapter.updateItems(it.content) }
        }
        // The view model starts at Empty before its load ends, so only a later Empty (or the fallback) means no credit.
        viewModel.creditState.observe(viewLifecycleOwner) { state ->
            creditStates++
            emptyText.isVisible = state is CreditsResult.Empty && creditStates > 1 && creditAdapter.itemCount == 0
        }
        viewModel.fallbackVisible.observe(viewLifecycleOwner) { emptyText.isVisible = it }

        viewModel.statements.observe(viewLifecycleOwner) { result ->
            val items = (result as? ResultState.Success)?.content.orEmpty()
            statements.adapter = CreditStatementAdapter(items.toMutableList())
            statementsGroup.isVisible = items.isNotEmpty()
        }
        download.setOnClickListener {
            (statements.selectedItem as? StatementItem)?.let { statement ->
                viewModel.downloadPDF(statement, File(requireContext().filesDir, STATEMENTS_DIR).path)
            }
        }
        viewModel.download.observe(viewLifecycleOwner) { state ->
            download.isEnabled = state !is DownloadState.Loading
            downloadMessage.isVisible = state is DownloadState.Error
            if (state is DownloadState.Success) {
                ContextExtensions.openFile(requireContext(), File(state.data))
            }
        }
    }

    companion object {
        /** The app's folder the statements download into (a files path the file provider shares). */
        const val STATEMENTS_DIR = "statements"
    }
}
