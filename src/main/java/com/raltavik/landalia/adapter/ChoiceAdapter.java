/*
 * RecyclerView adapter listing ToggleablePurpose rows, each with a title, a description, a radio
 * button and an expandable badge. setItems replaces the list contents. onBindViewHolder binds text
 * and radio state through ChoiceViewHolder.bind. It also wires one click listener to the icon, the
 * title and the row root, which toggles that position in checkedPositions and redraws the badge
 * and icon in place. A radio change marks the purpose enabled, passes it to PurposeStore and
 * reports it to the static itemListener.
 */
package com.raltavik.landalia.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavik.landalia.R;
import com.raltavik.landalia.consent.PurposeStore;
import com.raltavik.landalia.model.ToggleablePurpose;
import com.raltavik.landalia.text.ConsentViewModel;
import com.landalia.mobile.designlibrary.widgets.LandaliaRadioButton;

import io.didomi.sdk.Purpose;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ToggleablePurpose> items = new ArrayList<>();
    /**
     * Maps adapter position to the code written by bind (0, 1 or 2); nothing in this file reads it
     * back.
     */
    private final SparseArray<Integer> checkStates = new SparseArray<>();
    /**
     * Static, so setItemListener on any instance replaces the listener for every ChoiceAdapter.
     */
    private static ItemListener itemListener;
    /**
     * Positions whose badge is expanded; kept in the adapter, not the view, so recycled holders
     * are redrawn correctly on rebind.
     */
    private List<Integer> checkedPositions = new ArrayList<>();
    private ConsentViewModel textProvider;

    public ChoiceAdapter(ConsentViewModel provider) {
        this.textProvider = provider;
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * The field is final and initialised, so the null check always passes; the adapter is not
     * notified here.
     */
    public void setItems(ArrayList<ToggleablePurpose> items) {
        if (this.items != null)
            this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.consent_item_choice, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ToggleablePurpose item = items.get(position);
        // Boolean, so bind can tell "no choice" (null) apart from false and true.
        Boolean checked = item.isEnabled();
        final ChoiceViewHolder holder = (ChoiceViewHolder) viewHolder;
        holder.bind(item, checkStates, checked, textProvider);

        // Restores the expanded look for this position, because the holder may last have shown a
        // different row.
        if (checkedPositions.contains(position)) {
            holder.checkBadge.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.consent_ic_expanded);
        } else {
            holder.checkBadge.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(R.drawable.consent_ic_collapsed);
        }
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position comes from the tag set below; it equals the bound position for the
                // icon, the title and the root.
                Integer tag = (Integer) v.getTag();
                if (checkedPositions.contains(tag)) {
                    // tag is an Integer, so this calls remove(Object) and drops the value, not the
                    // element at that index.
                    checkedPositions.remove(tag);
                } else {
                    checkedPositions.add(tag);
                }
                // Redraws only this holder directly rather than calling notifyItemChanged, so the
                // row is not rebound.
                updateCheckState(tag, holder);
            }
        };

        holder.checkIcon.setTag(position);
        holder.titleText.setTag(position);
        holder.checkIcon.setOnClickListener(onClickListener);
        holder.titleText.setOnClickListener(onClickListener);

        holder.getRootView().setTag(position);
        holder.getRootView().setOnClickListener(onClickListener);


    }

    private void updateCheckState(int pos, ChoiceViewHolder holder) {
        if (checkedPositions.contains(pos)) {
            holder.checkBadge.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.consent_ic_expanded);
        } else {
            holder.checkBadge.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(R.drawable.consent_ic_collapsed);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemListener {
        void onItemChecked(Purpose purpose, int position);
    }

    /**
     * Inner (non-static) class, so its listener can reach the adapter's static itemListener.
     */
    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkIcon;
        private View rootView;

        public View getRootView() {
            return rootView;
        }

        private final TextView titleText;
        private final View checkBadge;
        private final TextView descriptionText;
        private final LandaliaRadioButton radioButton;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.check_icon);
            titleText = itemView.findViewById(R.id.title_text);
            checkBadge = itemView.findViewById(R.id.check_badge);
            descriptionText = itemView.findViewById(R.id.description_text);
            radioButton = itemView.findViewById(R.id.radio_button);
            rootView = itemView;
        }

        void bind(final ToggleablePurpose purpose,
                  final SparseArray<Integer> states, Boolean checked, ConsentViewModel textProvider) {
            titleText.setText(textProvider.getPurposeTitle(purpose));
            // Captured once and reused by the radio listener, so the listener reports the position
            // the row had at bind time.
            final int position = this.getAdapterPosition();

            // Stored state: 1 when no choice was made, 0 when off, 2 when on
            if (checked == null) {
                // For example, checked null stores 1, false stores 0 and true stores 2 for this
                // position.
                states.put(position, 1);
            } else if (!checked) {
                states.put(position, 0);
            } else if (checked) {
                states.put(position, 2);
            }
            // The new listener is attached only after setChecked. The previous row's listener is
            // cleared first, so setting the initial state on a reused view does not fire it.
            radioButton.setOnCheckedChangeListener(null);
            radioButton.setChecked(purpose.isEnabled());
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Always sets enabled to true, whatever isChecked is.
                    purpose.setEnabled(Boolean.valueOf(true));
                    PurposeStore.selectPerformancePurpose(purpose);
                    // Throws NullPointerException if setItemListener was never called on any
                    // instance.
                    itemListener.onItemChecked(purpose, position);
                }
            });
            descriptionText.setText(textProvider.getPurposeDescription(purpose));
        }

    }
}
