/*
 * Shows one rating prompt, sends or skips it, and then shows the confirmation in place of the
 * form. The prompt comes in the intent as a serialized RatingView. RatingServiceViewModel holds
 * the screen state, and SentServiceViewModel supplies what was rated. onCreate wires the views
 * first, then observes the state, and starts the view model only on a fresh launch or when no
 * state was kept, so a rotation reuses the current state instead of reloading. The submit button
 * is enabled only while the chosen score is above zero, and it is turned off while a send is
 * running.
 */
package com.dranero.android.ratings.ui.service.rating

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.extensions.hideSoftInput
import com.dranero.android.ratings.ui.service.sent.SentServiceViewModel
import com.dranero.android.ratings.views.RMSOptionsComponent
import com.dranero.android.ratings.views.RMSRatingComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppCacheStore
import unnamed.R
import unnamed.RatingPreviewCard

/**
 * The rating screen that the rating service opens for a loaded rating ([EXTRA_RATING_VIEW]): the
 * question with its scale and options and a comment, sent or skipped; then the confirmation.
 */
class RatingServiceActivity : AppCompatActivity() {

    private val ratingViewModel: RatingServiceViewModel by viewModel()
    private val sentViewModel: SentServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rms_rating_service_activity)
        // A missing or unreadable extra becomes a default RatingView, whose LOADED status makes
        // start show it without fetching.
        val ratingView = intent.getSerializableExtra(EXTRA_RATING_VIEW) as? RatingView ?: RatingView()
        val rating = findViewById<RMSRatingComponent>(R.id.rmsRatingComponent)
        val options = findViewById<RMSOptionsComponent>(R.id.rmsOptionsComponent)
        val comment = findViewById<EditText>(R.id.rmsComment)
        val submit = findViewById<Button>(R.id.rmsSubmit)

        rating.setRmsRatingListener(object : RMSRatingComponent.RatingChangeListener {
            override fun onRatingChanged(rating: Float, isWithinThreshold: Boolean) {
                submit.isEnabled = rating > 0
            }
        })
        submit.setOnClickListener {
            it.hideSoftInput()
            // The score is truncated to an Int, e.g. 3.0 stars gives 3; the view model turns a
            // blank comment into null.
            ratingViewModel.submit(rating.ratingScore.toInt(), comment.text?.toString(), options.selectedOptions)
        }
        findViewById<Button>(R.id.rmsSkip).setOnClickListener { ratingViewModel.skip() }
        findViewById<Button>(R.id.rmsClose).setOnClickListener { finish() }

        ratingViewModel.state.observe(this) { state ->
            when (state) {
                is RatingServiceViewModel.State.Rating -> {
                    val question = state.ratingView.question
                    findViewById<TextView>(R.id.rmsQuestion).text = question?.title
                    rating.rmsRatingMin = state.ratingView.min
                    rating.rmsRatingMax = state.ratingView.max
                    rating.ratingThreshold = state.ratingView.threshold
                    // Whole-star steps keep the score at whole values, so the toInt() at submit
                    // loses nothing.
                    rating.ratingStep = 1f
                    options.rmsOptionsEntries = question?.options
                    options.setRmsOptionsType(question?.optionsType)
                    submit.isEnabled = rating.ratingScore > 0
                    showForm(true)
                    // The rated order or ticket on its preview card, where the rating config turns the card on.
                    sentViewModel.ratedCase?.takeIf { AppCacheStore.isRatingCaseEnabled }?.let {
                        findViewById<RatingPreviewCard>(R.id.rmsPreviewCard).setRatingCase(it).visibility = View.VISIBLE
                    }
                }
                RatingServiceViewModel.State.Sending -> submit.isEnabled = false
                RatingServiceViewModel.State.Sent -> {
                    val rated = sentViewModel.ratedCase
                    // Fills the confirmation with the rated case's id and vendor name, each empty
                    // when no case is loaded.
                    findViewById<TextView>(R.id.rmsSentDetail).text =
                        getString(R.string.rms_sent_detail, rated?.useCaseId.orEmpty(), rated?.vendorName.orEmpty())
                    showForm(false)
                }
                is RatingServiceViewModel.State.Failed -> {
                    findViewById<TextView>(R.id.rmsError).apply {
                        text = getString(R.string.rms_error)
                        visibility = View.VISIBLE
                    }
                    // Re-enables submit after a failure only when a score is still chosen, so the
                    // user can try again.
                    submit.isEnabled = rating.ratingScore > 0
                }
            }
        }
        // state.value is checked as well, because the saved bundle can outlive the view model,
        // e.g. after process death, leaving a fresh view model with no state.
        if (savedInstanceState == null || ratingViewModel.state.value == null) {
            ratingViewModel.start(ratingView)
        }
    }

    private fun showForm(form: Boolean) {
        findViewById<View>(R.id.rmsForm).visibility = if (form) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rmsSent).visibility = if (form) View.GONE else View.VISIBLE
    }

    companion object {
        const val EXTRA_RATING_VIEW = "ratingView"
    }
}
