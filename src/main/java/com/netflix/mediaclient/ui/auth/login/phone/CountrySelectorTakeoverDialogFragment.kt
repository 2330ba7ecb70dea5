/*
 * Shows a full-screen dialog of countries with phone prefixes, lets the user filter it by name,
 * and passes the chosen country to the auth view model. On view creation it gets the
 * activity-scoped view model, observes its country list and asks it to fetch the login
 * configuration. Each emission rebuilds the wrapper list and installs a new adapter. The toolbar
 * search swaps filtered views of that same list into the adapter, and picking a row hands the
 * phone code to the view model and dismisses the dialog.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {
    private var adapter: CountryAdapter? = null
    /**
     * Shared by setCountries and the search listener; it is refilled on each emission, so clearing
     * the query restores whatever the latest emission produced.
     */
    private val phoneCodeListWrappers = mutableListOf<PhoneCodeListWrapper>()
    private var viewModel: SdkAuthViewModel? = null
    private var onCountrySelectedListener: OnCountrySelectedListener? = null

    override fun onStart() {
        super.onStart()

        // The window exists by onStart, so sizing it here to match the parent in both directions
        // makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        val currentLocationId = arguments?.getString(ARG_CURRENT_LOCATION_ID)
        onCountrySelectedListener = OnCountrySelectedListener { phoneCode: PhoneCode ->
            onCountrySelected(phoneCode)
        }
        val activity = activity
        if (activity != null) {
            // Scoped to the activity, so this instance outlives the dialog and is shared with
            // anything else scoped to that activity; with no activity it stays null and no list is
            // ever loaded.
            viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        }
        viewModel?.countries?.observe(this) { countries ->
            setCountries(recyclerView, currentLocationId, countries)
        }
        // Called after the observer is registered, so the result of this fetch reaches
        // setCountries.
        viewModel?.fetchLoginConfig()
        initToolBar(binding)
        return binding.root
    }

    private fun onCountrySelected(phoneCode: PhoneCode) {
        Log.d(TAG, "onCountrySelected: $phoneCode")
        viewModel?.handleCountryCodeSelected(phoneCode)
        dismiss()
    }

    private fun setCountries(view: RecyclerView, currentLocationId: String?, countryList: List<NgpLoginConfigurationQuery.Country>?) {
        phoneCodeListWrappers.clear()
        // Countries missing a code, name or prefix are dropped; a row is marked current when its
        // ISO code matches currentLocationId ignoring case, so "us" matches "US".
        countryList!!.map { countries ->
            val isoCode = countries.code
            val name = countries.name?.value
            val phoneCode = countries.phoneCodePrefix
            isoCode?.let { isoCode ->
                name?.let { name ->
                    phoneCode?.let { phoneCode ->
                        phoneCodeListWrappers.add(PhoneCodeListWrapper(PhoneCode(isoCode, name, phoneCode), isoCode.equals(currentLocationId, ignoreCase = true)))
                    }
                }
            }
        }
        // A fresh adapter per emission, backed by the shared wrapper list.
        adapter = CountryAdapter(onCountrySelectedListener, phoneCodeListWrappers)
        view.adapter = adapter
    }

    fun initToolBar(binding: DialogCountrySelectorTakeoverBinding) {
        val toolbar = binding.toolbar
        with(toolbar) {
            setNavigationOnClickListener {
                onToolbarNavigationClick(it)
            }
            inflateMenu(R.menu.toolbar_search_menu)
        }
        val searchViewItem = toolbar.menu?.findItem(R.id.search)
        val searchView = searchViewItem?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or empty query restores the full list; otherwise names are
                // prefix-matched, so "un" keeps "United Kingdom" but not "Tunisia".
                if (TextUtils.isEmpty(newText)) {
                    adapter?.swapData(phoneCodeListWrappers)
                } else {
                    val filteredList = phoneCodeListWrappers.filter { it.phoneCode.name.startsWith(newText!!, ignoreCase = true) }
                    adapter?.swapData(filteredList)
                }
                return false
            }
        })

        searchView?.setQueryHint(getString(R.string.search))
        // Opens the search field already expanded rather than as an icon.
        searchView?.setIconified(false)
        searchView?.requestFocusFromTouch()
        // Returning true consumes the close event after the menu item collapses.
        searchView?.setOnCloseListener { collapseSearch(searchViewItem) }
    }

    private fun onToolbarNavigationClick(view: View?) = dismiss()

    private fun collapseSearch(onMetricItem: MenuItem?): Boolean {
        onMetricItem?.collapseActionView()
        return true
    }

    fun interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val TAG = "CountrySelectorTakeoverDialogFragment"
        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null) = CountrySelectorTakeoverDialogFragment().apply {
            // With a null location id the argument is stored as null, so no row is marked current.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog)
            arguments = Bundle().apply {
                putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
            }
        }
    }
}
