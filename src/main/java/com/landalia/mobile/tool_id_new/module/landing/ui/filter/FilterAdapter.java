package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 is the "Any" row. Selection lives both in the FilterItem flags and in selectedModels,
 * and each click updates both before notifying the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private List<FilterItem> items;
    private OnSelectionChangedListener listener;
    private List<String> selectedModels;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<String> selected);
    }

    /**
     * selectedModels is changed in place by add and remove until a click swaps in a new list.
     */
    public FilterAdapter(List<FilterItem> items, OnSelectionChangedListener listener, List<String> selectedModels) {
        this.items = items;
        this.listener = listener;
        this.selectedModels = selectedModels;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(
                LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_model_filter,parent,false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem filterItem = items.get(position);
        if(null != filterItem)
            holder.bind(filterItem);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        FilterViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.model_filter_checkbox);
            checkBox.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();

            // Clicking an unchecked "Any" selects only "Any". Clicking it when already checked
            // cannot uncheck it.
            if (position == 0) {
                // Handle "Any" selection
                if (!items.get(0).isSelected()) {
                    // If "Any" was not selected, clear all and add "Any"
                    selectedModels = new ArrayList<>();
                    selectAnyOnly();
                    selectedModels.add("Any");
                    notifyDataSetChanged();
                    listener.onSelectionChanged(selectedModels);
                } else {
                    // If "Any" was already selected, just keep it selected
                    items.get(0).setSelected(true);
                    // The checkbox has already toggled itself off; rebinding restores it to
                    // checked. The listener is not called because the selection did not change.
                    notifyDataSetChanged();
                }
            } else {
                // Handle other selections
                FilterItem filterItem = items.get(position);
                // The flag toggles first, so the branch below sees the new state.
                filterItem.setSelected(!filterItem.isSelected());

                if (filterItem.isSelected()) {
                    // If "Any" was already selected, remove it when a model is selected
                    if (selectedModels.size() == 1 && selectedModels.contains("Any")) {
                        selectedModels = new ArrayList<>(); // Clear "Any"
                        items.get(0).setSelected(false); // Set "Any" checkbox to unchecked
                    }
                    selectedModels.add(filterItem.getName());
                } else {
                    // Remove the selected model
                    selectedModels.remove(filterItem.getName());

                    // If no models are selected, automatically add "Any"
                    if (selectedModels.isEmpty()) {
                        selectedModels.add("Any");
                        items.get(0).setSelected(true); // Auto-select "Any" checkbox
                    }
                }

                // Notify the adapter and inform listener about the changes
                notifyDataSetChanged();
                // The listener receives the adapter's own list, not a copy. Later clicks may
                // change that same instance.
                listener.onSelectionChanged(selectedModels);
            }
        }

        public void bind(FilterItem filterItem) {
            checkBox.setText(filterItem.getName());
            checkBox.setChecked(filterItem.isSelected());
        }

        // Helper method to select "Any" and set all others to unselected
        private void selectAnyOnly() {
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    items.get(i).setSelected(true);  // "Any" is selected
                } else {
                    items.get(i).setSelected(false); // All others are unselected
                }
            }
        }
    }

}
