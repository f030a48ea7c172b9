/*
 * RecyclerView adapter listing Vendor entries under initial letters; each row expands to show its
 * purposes text and a privacy-policy button. onBindViewHolder binds the name, purposes and button
 * through VendorViewHolder.bind. It restores the expanded state from expandedPositions and hides
 * the initial letter when the previous vendor shares it. Clicking the expand icon or the name
 * toggles that position and calls notifyItemChanged, so the row is rebound in its new state.
 */
package com.raltavik.landalia.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavik.landalia.R;
import com.raltavik.landalia.consent.PurposeStore;
import com.raltavik.landalia.core.ConsentManager;
import com.raltavik.landalia.text.HeaderViewModel;

import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final List<Vendor> vendors = new ArrayList<>();
    private RecyclerView recyclerView;
    private HeaderViewModel textProvider;
    /**
     * Stores positions, not vendors; addVendors only appends, so existing positions keep pointing
     * at the same vendor.
     */
    private List<Integer> expandedPositions = new ArrayList<>();
    private List<Vendor> filteredVendors = new ArrayList<>();

    public VendorAdapter(RecyclerView recyclerView, HeaderViewModel provider) {
        this.recyclerView = recyclerView;
        textProvider = provider;
    }

    /**
     * Appends without sorting or notifying the adapter. The first-letter grouping in
     * onBindViewHolder only groups letters when vendors arrive ordered by getName().
     */
    public void addVendors(List<Vendor> vendorList) {
        vendors.addAll(vendorList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consent_item_vendor, parent, false);
        return new VendorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Vendor item = vendors.get(position);
        final VendorViewHolder holder = ((VendorViewHolder) viewHolder);
        holder.bind(item, textProvider);

        // Reapplied on every bind, including the rebind triggered by notifyItemChanged after a
        // click.
        if (expandedPositions.contains(position)) {
            holder.detailsContainer.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.consent_ic_expanded);
        } else {
            holder.detailsContainer.setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.consent_ic_collapsed);
        }
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Integer tag = (Integer) v.getTag();
                if (expandedPositions.contains(tag)) {
                    // tag is an Integer, so this removes the value, not the element at that index.
                    expandedPositions.remove(tag);
                } else {
                    expandedPositions.add(tag);
                }
                // Rebinds just this row, which runs the expanded/collapsed branch above with the
                // updated list.
                notifyItemChanged(tag);
            }
        };

        holder.expandIcon.setTag(position);
        holder.dateText.setTag(position);
        holder.expandIcon.setOnClickListener(onClickListener);
        holder.dateText.setOnClickListener(onClickListener);

        // getName() must be non-empty, because substring(0, 1) throws StringIndexOutOfBoundsException on
        // an empty string. toUpperCase uses the default locale.
        holder.nameText.setText(item.getName().toUpperCase().substring(0, 1));

        // Show the initial letter only for the first vendor of each letter
        if (position > 0 && vendors.get(position - 1).getName().toUpperCase().substring(0, 1).equals(item.getName().toUpperCase().substring(0, 1))) {
            // For example, "Acme" after "Apple" hides its "A", while "Banana" after "Acme" shows
            // "B". Position 0 always shows its letter.
            holder.nameText.setVisibility(View.GONE);
        } else {
            holder.nameText.setVisibility(View.VISIBLE);
        }

    }

    static class VendorViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView dateText;

        private final ImageView expandIcon;
        private final View detailsContainer;
        private final TextView purposesText;
        private final Button privacyPolicyButton;

        VendorViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            dateText = itemView.findViewById(R.id.date_text);
            expandIcon = itemView.findViewById(R.id.expand_icon);
            detailsContainer = itemView.findViewById(R.id.details_container);
            purposesText = itemView.findViewById(R.id.purposes_text);
            privacyPolicyButton = itemView.findViewById(R.id.privacy_policy_button);
        }

        void bind(final Vendor vendor,  HeaderViewModel textProvider) {
            dateText.setText(vendor.getName());

            // BufferType.SPANNABLE makes the TextView keep the text as a Spannable, so its spans
            // can be changed after setting.
            purposesText.setText(PurposeStore.buildPurposesText(vendor, textProvider.getSettings()), TextView.BufferType.SPANNABLE);
            // Adds the underline flag with OR, so the button's other paint flags stay as they are.
            privacyPolicyButton.setPaintFlags(privacyPolicyButton.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

            privacyPolicyButton.setText(ConsentManager.getText("preferences.content.vendors.viewPrivacyPolicy"));
            privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // getPrivacyPolicyUrl() is parsed as given. startActivity throws ActivityNotFoundException when
                    // no app handles the URI.
                    intent.setData(Uri.parse(vendor.getPrivacyPolicyUrl()));
                    // Starts the viewer from the row view's own context, so no Activity reference
                    // has to be passed into the adapter.
                    itemView.getContext().startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts every appended vendor; nothing here shortens the list.
        return vendors.size();
    }
}
