/*
 * RecyclerView adapter showing ToggleablePurpose items as title rows with a switch and an optional
 * subtitle. The list given to the constructor is kept by reference, and switch changes write
 * isChecked straight back into the bound item through setEnabled. getItemViewType reports type 1
 * for every position, so onCreateViewHolder builds switch rows.
 */
package com.raltavik.landalia.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavik.landalia.R;
import com.raltavik.landalia.model.ToggleablePurpose;
import com.landalia.mobile.designlibrary.widgets.LandaliaSwitch;

import java.util.List;

public class SwitchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Held by reference, so the caller's later changes to this list show up in getItemCount and
     * bind.
     */
    List<ToggleablePurpose> items;

    public SwitchListAdapter(List<ToggleablePurpose> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 builds a header row; any other value builds a switch row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.consent_item_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consent_item_switch, parent, false);
        return new SwitchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The same item instance is handed to bind, so the switch edits the caller's object.
        final ToggleablePurpose item = items.get(position);

        if(viewHolder instanceof  HeaderViewHolder){
            ((HeaderViewHolder) viewHolder).titleText.setText(items.get(position).getName());
        } else {
            SwitchViewHolder holder = (SwitchViewHolder) viewHolder;
            holder.titleText.setText(items.get(position).getName());
            // The subtitle is made visible only when getId() is non-null.
            if(items.get(position).getId() != null) {
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.subtitleText.setText(items.get(position).getDescription());
            }
        }
        ((SwitchViewHolder) viewHolder).bind(item);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every row, so every row is inflated from consent_item_switch.
        return 1;
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView subtitleText;
        private final LandaliaSwitch switchView;
        /**
         * Read by the listener when it fires, not when it is created, so after rebinding it always
         * targets the current item.
         */
        private ToggleablePurpose boundItem;


        public SwitchViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.landalia.mobile.designlibrary.R.id.titleText);
            switchView = itemView.findViewById(com.landalia.mobile.designlibrary.R.id.switchView);
            subtitleText = itemView.findViewById(R.id.subtitle_text);
        }

        void bind(ToggleablePurpose purpose) {
            // boundItem is set before setChecked. If the previous listener fires during
            // setChecked, it then writes the new item's own isEnabled value back into that item,
            // rather than changing the old item.
            this.boundItem = purpose;
            switchView.setChecked(purpose.isEnabled());
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    boundItem.setEnabled(isChecked);
                    // Logs the new state with the item's id as the log tag.
                    Log.d(boundItem.getId(), String.valueOf(boundItem.isEnabled()));
                }
            });
        }



    }
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the title in the design library's ids, like SwitchViewHolder.
         */
        private final TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.landalia.mobile.designlibrary.R.id.titleText);
        }


    }
}
