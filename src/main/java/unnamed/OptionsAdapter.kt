/*
 * Backs a list of Options, showing each label and a check icon on the option whose id matches
 * selectedOption. getView either inflates a new row or rebinds a recycled one, then sets the
 * label, icon visibility, touch and click handlers. A click reports the option and its position to
 * the listener, stores it as selectedOption and calls notifyDataSetChanged so every row redraws
 * its icon. selectedOption is shared by getView, the click handler and selectPosition.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.dranero.android.crs.model.dynamicforms.Options

class OptionsAdapter(
    private var context: Context,
    private val options: Array<Options>,
    private var listener: OptionsListener,
    private var selectedOption: Options
): BaseAdapter() {


    /**
     * Reassigned on every getView call, so it refers to the most recently bound row.
     */
    lateinit var binding: OptionItemBinding

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var rootView: View? = null

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Any {
        return options[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 4f
                setColor(Color.WHITE)
            }

        val view: View
        val holder: RowTextHolder

        // A new row is inflated and tagged with a RowTextHolder; the icon is shown here if this
        // option is selected.
        if (convertView == null) {
            binding = OptionItemBinding.inflate(LayoutInflater.from(context))

            view = binding.root
            view.background = ContextCompat.getDrawable(context, R.drawable.option_item_background)

            holder = RowTextHolder(view)
            view.tag = holder

            if(options[position].id == selectedOption.id) {
                binding.checkedIcon.visibility = android.view.View.VISIBLE
            }
            rootView = view
        } else {
            // A recycled row is rebound and gets a new holder; its icon may still be visible from
            // an earlier position until the check further down.
            view = convertView
            binding = OptionItemBinding.bind(view)
            view.background = ContextCompat.getDrawable(context, R.drawable.option_item_background)

            holder = RowTextHolder(view)
            view.tag = holder

            if(options[position].id == selectedOption.id) {
                binding.checkedIcon.visibility = android.view.View.VISIBLE
            }
        }
        holder.textView.text = options[position].label
        // Consumes every touch event and turns ACTION_UP into performClick, which fires the click
        // listener set below.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    background.setColor(Color.parseColor("#F0ECFC"))
                    true
                }
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    background.setColor(Color.WHITE)
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    background.setColor(Color.WHITE)
                    true
                }
                else -> true
            }
        }
        // Hides the icon for unselected options, clearing it on recycled rows that showed it
        // before.
        if(options[position].id != selectedOption.id) {
            binding.checkedIcon.visibility = android.view.View.GONE
        }
        // Because selection is matched by id, notifyDataSetChanged after a tap moves the icon to
        // the new row.
        view.setOnClickListener {
            listener.onOptionSelected(options[position], position)
            selectedOption = options[position]
            notifyDataSetChanged()
        }

        return view
    }

    /**
     * Reports and records a selection as a tap would, but does not call notifyDataSetChanged.
     */
    fun selectPosition(i: Int) {
        listener.onOptionSelected(options[i], i)
        selectedOption = options[i]
    }

    /**
     * A listener told of the option picked and, apart, of its position (the dropdown's form of
     * OptionsListener).
     */
    interface Listener : OptionsListener {
        fun onOptionSelected(option: Options)
        fun onPositionChanged(position: Int)

        /**
         * Splits the combined callback: onPositionChanged runs before the single-argument
         * onOptionSelected.
         */
        override fun onOptionSelected(options: Options, position: Int) {
            onPositionChanged(position)
            onOptionSelected(options)
        }
    }
}
