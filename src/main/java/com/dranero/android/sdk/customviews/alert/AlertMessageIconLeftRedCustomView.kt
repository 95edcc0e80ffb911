/*
 * A ConstraintLayout that inflates its alert layout through view binding and attaches it to
 * itself; setAlertMessage puts a string in its message text.
 */
package com.dranero.android.sdk.customviews.alert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.AlertMessageIconLeftRedBinding

class AlertMessageIconLeftRedCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding =
        AlertMessageIconLeftRedBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAlertMessage(message: String) {
        binding.textMessage.text = message
    }
}
