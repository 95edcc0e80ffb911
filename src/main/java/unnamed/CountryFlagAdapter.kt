package unnamed

import android.view.View
import android.widget.ImageButton
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.tapwiser.argentina.R

/**
 * Adapter for handling the display and interaction with country flag buttons in a RecyclerView.
 *
 * This adapter displays a list of country flags, where each item in the list is a button representing a specific country.
 * Clicking on any of the country flags will trigger a callback to the provided [CountryClickListener].
 *
 * @property clickListener The listener that handles click events for the country flags.
 * @property countryList The list of [CountryData] objects representing the countries to be displayed in the RecyclerView.
 *
 * @constructor Initializes the adapter with the provided list of countries and a click listener for handling country selection.
 */
class CountryFlagAdapter(
    private val clickListener: CountryClickListener,
    private val countryList: List<CountryData>
) : RecyclerView.Adapter<CountryFlagAdapter.CountryViewHolder>() {

    /**
     * Handles the click event for a specific country flag.
     *
     * This function triggers when a country flag button is clicked and passes the selected [CountryData] to the [clickListener].
     *
     * @param country The [CountryData] object representing the selected country.
     * @param view The button view that triggered the click event.
     */
    private fun handleFlagClick(country: CountryData, view: View) {
        clickListener.onCountryFlagClick(country)
    }

    /**
     * Called to display the data at the specified position.
     *
     * This binds the country data to the flag button view, and sets the background resource for the button
     * based on the country's flag image. It also sets an [View.OnClickListener] to handle click events for this flag button.
     *
     * @param holder The [CountryViewHolder] that contains the flag button.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The position is an index into countryList, which is never changed after construction, so
        // it stays in range of getItemCount.
        val country = countryList[position]
        with(holder.flagButton) {
            // The flag resource is resolved again on every bind, because a recycled button may
            // last have shown a different country.
            val flagRes = CountryFlagUtils.getFlagResourceId(country, context)
            setBackgroundResource(flagRes)
            // The listener captures this bind's country. Re-setting it on each bind makes a reused
            // holder report its current item.
            setOnClickListener { view -> handleFlagClick(country, view) }
        }
    }

    /**
     * Called when a new [CountryViewHolder] is created.
     *
     * This is where the layout for each individual flag item is inflated. The flag item layout contains an [ImageButton] for the country flag.
     *
     * @param parent The parent ViewGroup where the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new instance of [CountryViewHolder] containing the inflated flag item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val flagItem = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.country_list_item, parent, false)
        return CountryViewHolder(flagItem)
    }

    /**
     * Called when a ViewHolder is recycled.
     *
     * This removes the click listener from the recycled flag button.
     *
     * @param holder The [CountryViewHolder] being recycled.
     */
    override fun onViewRecycled(holder: CountryViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the listener stops a recycled holder from keeping the previous country's click
        // handler until it is bound again.
        holder.flagButton.setOnClickListener(null)
    }

    /**
     * Returns the total number of items in the list.
     *
     * @return The size of the countries list.
     */
    override fun getItemCount(): Int = countryList.size

    /**
     * ViewHolder for displaying an individual country flag.
     *
     * This holds the [ImageButton] representing the country's flag in the RecyclerView.
     *
     * @param view The root view of the flag item.
     */
    class CountryViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The [ImageButton] used to represent the country's flag.
         */
        val flagButton: ImageButton = view.findViewById(R.id.country_flag)
    }
}
