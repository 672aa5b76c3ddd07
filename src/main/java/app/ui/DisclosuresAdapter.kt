/*
 * RecyclerView adapter showing a fixed list of DisclosureInfo, with one simple_disclosure_item
 * view per entry. Each bind copies the five fields into their value views. It then applies
 * AppState text colour, item background and fonts, reading AppState afresh on every bind.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppState

class DisclosuresAdapter(
    val disclosures: List<DisclosureInfo>,
) : RecyclerView.Adapter<DisclosureViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DisclosureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.simple_disclosure_item, parent, false)
        return DisclosureViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: DisclosureViewHolder,
        position: Int,
    ) {
        // position comes from RecyclerView and stays within 0 until getItemCount().
        val disclosure = disclosures[position]
        holder.nameView.text = disclosure.name
        holder.typeView.text = disclosure.type
        holder.maxAgeView.text = disclosure.maxAge
        holder.domainView.text = disclosure.domain
        holder.purposesView.text = disclosure.purposes

        // Nothing is reset when a colour is null, so a holder keeps its layout or previously bound
        // colour.
        val sc = AppState.styleColors
        if (sc != null) {
            // One text colour covers all ten text views, including the label views whose text is
            // not set here.
            sc.textColor?.let { textColor ->
                holder.nameView.setTextColor(textColor)
                holder.headerView.setTextColor(textColor)
                holder.typeView.setTextColor(textColor)
                holder.bodyView.setTextColor(textColor)
                holder.maxAgeView.setTextColor(textColor)
                holder.subtitleView.setTextColor(textColor)
                holder.domainView.setTextColor(textColor)
                holder.secondView.setTextColor(textColor)
                holder.purposesView.setTextColor(textColor)
                holder.titleView.setTextColor(textColor)
            }
            sc.itemBackgroundColor?.let { bg ->
                holder.backgroundView.setBackgroundColor(bg)
            }
        }

        val fs = AppState.fontSettings
        if (fs != null) {
            // The body font goes to every text view except titleView, which takes headingFont
            // alone.
            fs.bodyFont?.let { tf ->
                holder.nameView.typeface = tf
                holder.headerView.typeface = tf
                holder.typeView.typeface = tf
                holder.bodyView.typeface = tf
                holder.maxAgeView.typeface = tf
                holder.subtitleView.typeface = tf
                holder.domainView.typeface = tf
                holder.secondView.typeface = tf
                holder.purposesView.typeface = tf
            }
            fs.headingFont?.let { tf ->
                holder.titleView.typeface = tf
            }
        }
    }

    /**
     * The count is the list's size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = disclosures.size
}
