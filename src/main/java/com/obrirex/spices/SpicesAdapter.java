/*
 * Shows spice entries in a RecyclerView, binding each entry's image, name and brief into a row and
 * loading a banner ad into it. SpiceViewHolder forwards row taps back to the adapter through
 * ItemClickListener, and the adapter opens the detail screen for that entry. Search runs through
 * the Filter, which matches against the fullList snapshot and rewrites the displayed items list in
 * place.
 */
package com.obrirex.spices;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SpicesAdapter extends RecyclerView.Adapter<SpicesAdapter.SpiceViewHolder> implements ItemClickListener, Filterable {

    private final Context context;
    private List<SpiceItem> items;
    private List<SpiceItem> fullList;
    private boolean isDried = false;

    /**
     * The caller's list becomes the displayed list, so filtering clears and refills that same
     * object; fullList is a separate copy used as the search source.
     */
    public SpicesAdapter(Context context, List<SpiceItem> items, boolean isDried) {
        this.items = items;
        this.context = context;

        fullList = new ArrayList<>();
        fullList.addAll(items);

        this.isDried = isDried;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The context must be an Activity or the cast throws; position indexes the filtered list,
        // so the entry opened matches the row shown.
        DetailActivity.launch((Activity) context, items.get(position));
    }

    @Override
    public SpiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spices_item, parent, false);

        return new SpiceViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(final SpiceViewHolder holder, final int position) {
        holder.image.setImageResource(items.get(position).getImage_id());
        holder.name.setText(items.get(position).getName());
        holder.brief.setText(items.get(position).getBrief());

        // A new ad request is built and loaded on every bind, including rebinds of recycled rows.
        AdRequest adRequest = new AdRequest.Builder().build();
        holder.adView.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return itemsFilter;
    }

    public static class SpiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        public ImageView image;
        public TextView name;
        public TextView brief;
        public AdView adView;

        public ItemClickListener listener;

        public SpiceViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            brief = itemView.findViewById(R.id.brief);

            adView = itemView.findViewById(R.id.adView);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to adapter data, for example during a
            // pending update, so such taps are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private Filter itemsFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<SpiceItem> filteredList = new ArrayList<SpiceItem>();

            // Trimming happens after this check, so a constraint of only spaces becomes an empty
            // pattern that every name contains.
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                filteredList.addAll(fullList);
            } else {
                // We perform filtering operation
                String filterPattern = constraint.toString().toLowerCase().trim();
                // Case-insensitive substring test on name or brief; for example "Pep " becomes
                // "pep" and matches "Black Pepper".
                for (SpiceItem item : fullList) {
                    if (item.getName().toLowerCase().contains(filterPattern) || item.getBrief().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Results always hold a new list built from fullList, so clearing items loses no
            // source entries.
            items.clear();
            items.addAll((List<SpiceItem>) results.values);
            notifyDataSetChanged();

        }
    };

    public void setIsDried(boolean value) {
        // fullList becomes a copy of whatever items holds now, so with a filter active, later
        // searches see only the shown subset.
        this.fullList = new ArrayList<>();
        this.fullList.addAll(items);
        this.isDried = value;
    }

}
