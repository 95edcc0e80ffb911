/*
 * Runs a vendor's new-business-register map step as one Compose screen that switches between the
 * map and an address search panel, driven by the searching flag. The search panel sends typed
 * queries to the location SDK, and the places it returns fill the list. Picking a row asks for
 * that place's detail, which goes to the steps view model before the map comes back. The map's
 * next button reaches onAction. While no address is chosen, it sends the user to the search.
 * Otherwise it returns the register's values, opens the submitted screen and closes this one.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.model.nbr.NBRAction
import com.dranero.android.accessmanagement.iam.model.nbr.NBRField
import com.dranero.android.accessmanagement.iam.model.nbr.NBRFieldAttributes
import com.dranero.android.accessmanagement.iam.model.nbr.NBRMapFields
import com.dranero.android.accessmanagement.iam.model.nbr.NBRMapProperties
import com.dranero.android.accessmanagement.iam.ui.businessregister.activity.BusinessRegisterSubmittedActivity
import com.dranero.android.accessmanagement.iam.ui.nbr.components.map.Map
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRMapViewModel
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRStepsViewModel
import com.dranero.android.sdk.location.domain.bridge.LocationSdk
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.HighlightTextView
import unnamed.ItemClickListener
import unnamed.LocationItem
import unnamed.LocationItemViewHolder

/**
 * The new-business-register's map step for a vendor: the map with the business's address, the
 * address search (the places service), and the next button that hands the chosen address to the
 * register.
 */
class NBRActivity : AppCompatActivity() {

    private val stepsViewModel: NBRStepsViewModel by viewModel()
    private val mapViewModel: NBRMapViewModel by viewModel()
    private val locationSdk: LocationSdk by viewModel()

    /**
     * Compose state, so setting it redraws the content and swaps between the map and the search
     * panel.
     */
    private var searching by mutableStateOf(false)
    /**
     * Set when a row is picked, so a place detail is only applied if it arrives after a pick; any
     * other delivery from placeDetail is passed over.
     */
    private var awaitingPlace = false
    private val results = LocationAdapter { item ->
        awaitingPlace = true
        locationSdk.getPlaceById(item.placeId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = mapField()
        // A null list keeps the rows already shown.
        locationSdk.places.observe(this) { places -> places?.let { results.show(it) } }
        locationSdk.placeDetail.observe(this) { place ->
            if (place != null && awaitingPlace) {
                awaitingPlace = false
                // The chosen address and its coordinates go into the register before searching is
                // cleared, so the map drawn next starts at that place.
                stepsViewModel.onAddressChosen(place)
                searching = false
            }
        }
        setContent {
            if (searching) {
                // The factory runs each time the panel enters the composition, so each search
                // builds a fresh panel around the same adapter. The previous search's rows show
                // again until new places arrive.
                AndroidView(factory = ::searchPanel, modifier = Modifier.fillMaxSize())
            } else {
                LazyColumn {
                    item {
                        Map(
                            field = field,
                            viewModel = stepsViewModel,
                            mapViewModel = mapViewModel,
                            lazyItemScope = this,
                            onAction = ::onAction,
                            onAddressEditClicked = { searching = true },
                            userIterationMap = {},
                            navigate = {}
                        ).build()
                    }
                }
            }
        }
    }

    /** The register's next step: without an address the user is sent to the search first. */
    private fun onAction(action: NBRAction) {
        val business = stepsViewModel.business.value
        val address = business[NBRStepsViewModel.ADDRESS]
        // Only an action whose list holds submit goes on; a null list counts as not holding it.
        if (action.actions?.contains(ACTION_SUBMIT) != true) return
        if (address == null) {
            searching = true
            return
        }
        // The result carries the vendor id this screen was opened with, plus every register value
        // as a string extra, e.g. address, latitude and longitude.
        setResult(RESULT_OK, Intent().apply {
            putExtra(EXTRA_VENDOR_ID, intent.getStringExtra(EXTRA_VENDOR_ID))
            business.forEach { (key, value) -> putExtra(key, value) }
        })
        // The submitted screen is opened before this one finishes, so it takes this screen's place
        // on the back stack.
        startActivity(Intent(this, BusinessRegisterSubmittedActivity::class.java))
        finish()
    }

    private fun searchPanel(context: Context): ViewGroup {
        val panel = LayoutInflater.from(context).inflate(R.layout.nbr_address_search, null) as ViewGroup
        panel.findViewById<RecyclerView>(R.id.nbr_address_search_results).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = results
        }
        panel.findViewById<EditText>(R.id.nbr_address_search_query).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A query of only spaces trims to empty: it is stored, but no search runs, so the
                // earlier places stay listed.
                val query = s?.toString().orEmpty().trim()
                results.query = query
                if (query.isNotEmpty()) locationSdk.getPlaces(query)
            }
        })
        return panel
    }

    /**
     * The map step's field is built here from string resources; only the next button carries the
     * submit action that onAction waits for.
     */
    private fun mapField() = NBRField(
        id = MAP_FIELD_ID,
        mapProperties = NBRMapProperties(
            gpsRequest = NBRMapFields("use_my_location", getString(R.string.nbr_map_use_my_location)),
            next = NBRMapFields("next", getString(R.string.nbr_map_next), listOf(ACTION_SUBMIT)),
            edit = NBRMapFields("edit_address", getString(R.string.nbr_map_edit_address)),
            alert = NBRMapFields("map_note", getString(R.string.nbr_map_note))
        ),
        attributes = NBRFieldAttributes(
            configs = listOf("usesGPS"),
            pointer = NBRMapFields("pointer", getString(R.string.nbr_map_pointer))
        )
    )

    /** The search's places, each row highlighting the query it was made for. */
    private class LocationAdapter(
        private val onPick: ItemClickListener<LocationItem>
    ) : RecyclerView.Adapter<LocationItemViewHolder>() {
        var query: String = ""
        private var items: List<LocationItem> = emptyList()

        // Replaces the whole list and redraws every row.
        fun show(places: List<LocationItem>) {
            items = places
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationItemViewHolder {
            val row = HighlightTextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // The holder gets the query that is current when its row is created.
            return LocationItemViewHolder(row, query)
        }

        // Picking a row calls onPick, which marks a place as awaited and asks the SDK for its
        // detail.
        override fun onBindViewHolder(holder: LocationItemViewHolder, position: Int) = holder.bind(items[position], onPick)

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val EXTRA_VENDOR_ID = "vendorId"
        const val ACTION_SUBMIT = "submit"
        const val MAP_FIELD_ID = "nbr_map"
    }
}
