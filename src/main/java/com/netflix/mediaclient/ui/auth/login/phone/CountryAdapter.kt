/*
 * Binds each country of the list into a plain TextView row built in code; swapData replaces the
 * list and redraws every row, and a tap on a row passes its PhoneCode to the listener.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The country selector's rows: each country's name and calling code, the chosen one in bold. A
 * tap hands the country to [listener].
 */
class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    items: List<PhoneCodeListWrapper>,
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * A private copy, so later changes to the caller's list cannot shift rows under the adapter.
     */
    private var items: List<PhoneCodeListWrapper> = items.toList()

    class CountryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** Shows [newItems] in place of the rows shown so far. */
    fun swapData(newItems: List<PhoneCodeListWrapper>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Converts 48 dp to pixels for a minimum touch height, e.g. 96 px at density 2.0.
            minHeight = (48 * parent.resources.displayMetrics.density).toInt()
        }
        return CountryViewHolder(textView)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = "${item.phoneCode.name} (${item.phoneCode.formattedCountryCode})"
        // Set both ways because recycled rows keep the typeface of the country they last showed.
        holder.textView.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // With a null listener the tap does nothing.
        holder.textView.setOnClickListener { listener?.onCountrySelected(item.phoneCode) }
    }

    override fun getItemCount(): Int = items.size
}
