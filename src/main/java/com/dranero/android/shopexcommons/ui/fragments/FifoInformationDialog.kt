package com.dranero.android.shopexcommons.ui.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranero.android.shopexcommons.R

/**
 * Tells what first-in-first-out (FIFO) products are: the browse lists show it from their FIFO
 * information button.
 */
class FifoInformationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fifo_information_title)
            .setMessage(R.string.fifo_information_message)
            .setPositiveButton(R.string.fifo_information_close) { _, _ -> dismiss() }
            .create()
}
