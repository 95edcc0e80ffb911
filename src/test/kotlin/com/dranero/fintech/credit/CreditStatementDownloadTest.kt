package com.dranero.fintech.credit

import com.dranero.android.tapwiser.AppStartRule
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DownloadState
import unnamed.ResultState

/**
 * The legacy credit screen's statements as the app builds its view model (CreditDI from the app's
 * Koin, the seed user signed in through the app's start, the backend stand-in on loopback): a
 * statement downloads into the folder given, named after its month, and the file is the statement's.
 */
@RunWith(RobolectricTestRunner::class)
class CreditStatementDownloadTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a statement downloads into the folder under its month's name`() {
        app.openCredit()
        val viewModel = app.koin.get<CreditViewModel>()
        val statement = await { (viewModel.statements.value as? ResultState.Success)?.content }.first { it.date == "2026-10" }
        val dir = File(app.application.filesDir, "statements")

        viewModel.downloadPDF(statement, dir.path)

        assertEquals(DownloadState.Success("${dir.path}/202610.pdf"), await { viewModel.download.value?.takeIf { it !is DownloadState.Loading } })
        val file = File(dir, "202610.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(file, file.startsWith("%PDF") && "Statement 2026-10 - seller vendor-1" in file)
    }
}
