/*
 * Wraps a RatingBar inflated from one of two bindings, chosen by
 * AppCacheStore.isRatingOptionEnabled, and mirrors its properties into that bar. Setting
 * ratingStep, ratingScore or rmsRatingMax writes the value to the bar's step size, rating or star
 * count. When the bar's rating changes, its change listener stores the new value in ratingScore
 * and tells the RatingChangeListener whether it falls between rmsRatingMin and ratingThreshold.
 */
package com.dranero.android.ratings.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.ratings.enums.RatingType
import com.dranero.android.ratings.extensions.adjustTouchProgressOffset
import unnamed.AppCacheStore
import unnamed.RmsRatingComponentBinding
import unnamed.RmsRatingComponentNewBinding

/**
 * An extension of [ConstraintLayout] object that controls a [RatingBar] object
 */
class RMSRatingComponent @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * Only one of these two bindings is initialized, depending on the flag at construction.
     * AppCacheStore.isRatingOptionEnabled must keep returning that value, otherwise the setters
     * below touch an uninitialized binding and throw.
     */
    private lateinit var newBinding: RmsRatingComponentNewBinding
    private lateinit var binding: RmsRatingComponentBinding

    /**
     * JvmName gives Java callers setRmsRatingStep instead of setRatingStep.
     */
    @set:JvmName("setRmsRatingStep")
    var ratingStep: Float = 0f
        set(value) {
            field = value
            if (AppCacheStore.isRatingOptionEnabled) {
                newBinding.rmsRatingComponentBar.stepSize = value
            }else {
                binding.rmsRatingComponentBar.stepSize = value
            }
        }
    @set:JvmName("setRmsRatingScore")
    var ratingScore: Float = 0f
        set(value) {
            field = value
            if (AppCacheStore.isRatingOptionEnabled){
                newBinding.rmsRatingComponentBar.rating = value
            } else {
                binding.rmsRatingComponentBar.rating = value
            }

        }
    /**
     * Not pushed to the bar; it only serves as the lower bound in isWithinThreshold.
     */
    var rmsRatingMin: Int = 0
    var rmsRatingMax: Int = 0
        set(value) {
            field = value
            if (AppCacheStore.isRatingOptionEnabled) {
                newBinding.rmsRatingComponentBar.numStars = value
            } else {
                binding.rmsRatingComponentBar.numStars = value
            }
        }
    /**
     * Changed only through setRmsRatingType.
     */
    var rmsRatingType: RatingType = RatingType.STARS
        private set

    /**
     * Inclusive upper bound used by isWithinThreshold.
     */
    @set:JvmName("setRmsRatingThreshold")
    var ratingThreshold: Int = 0

    var listener: RatingChangeListener? = null

    /**
     * Attaches a [RatingChangeListener] observer to the [RMSRatingComponent] object
     */
    fun setRmsRatingListener(listener: RatingChangeListener) {
        this.listener = listener
    }

    fun setRmsRatingType(data: String?) {
        // A null argument gives STARS; an unknown name makes valueOf throw
        // IllegalArgumentException.
        rmsRatingType = RatingType.valueOf(data ?: "STARS")
    }

    /**
     * The declared defaults above are written to backing fields directly, so no setter touches a
     * binding before this block inflates one.
     */
    init {
        if (AppCacheStore.isRatingOptionEnabled) {
            newBinding = RmsRatingComponentNewBinding.inflate(LayoutInflater.from(ctx), this, true)
        } else {
            binding = RmsRatingComponentBinding.inflate(LayoutInflater.from(ctx), this, true)
        }
        if (AppCacheStore.isRatingOptionEnabled){
            newBinding.rmsRatingComponentBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                this@RMSRatingComponent.ratingScore = rating
                listener?.onRatingChanged(rating, this@RMSRatingComponent.isWithinThreshold())
            }
            newBinding.rmsRatingComponentBar.adjustTouchProgressOffset()
        } else {
            binding.rmsRatingComponentBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                this@RMSRatingComponent.ratingScore = rating
                listener?.onRatingChanged(rating, this@RMSRatingComponent.isWithinThreshold())
            }
            binding.rmsRatingComponentBar.adjustTouchProgressOffset()
        }


    }

    /**
     * Example: with min 1 and threshold 3, ratings of 1, 2.5 and 3 give true, while 0.5 or 3.5
     * give false.
     */
    fun isWithinThreshold(): Boolean = ratingScore in rmsRatingMin.toFloat()..ratingThreshold.toFloat()

    interface RatingChangeListener {
        fun onRatingChanged(rating: Float, isWithinThreshold: Boolean)
    }
}
