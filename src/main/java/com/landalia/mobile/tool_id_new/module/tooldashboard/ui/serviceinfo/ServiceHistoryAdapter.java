/*
 * Shows a tool's repair history as RecyclerView rows, each with a service date as title and a
 * currency-plus-cost string as value. updateItems swaps the list and a highlight flag, then
 * requests a full rebind. inflateHolder captures the parent's context, which the holder's
 * constructor reads together with the flag to paint the row background.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import java.util.List;

public class ServiceHistoryAdapter extends RecyclerView.Adapter<ServiceHistoryAdapter.HistoryViewHolder> {

    private List<RepairHistory> items;
    private Context context;
    /**
     * Read only when a holder is constructed, so after updateItems changes it only newly created
     * holders get the new background; binding never touches the color of recycled rows.
     */
    private boolean highlighted;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            if (highlighted){
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light));
            }else {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.landalia_white));
            }
            titleView = itemView.findViewById(R.id.section_title);
            valueView = itemView.findViewById(R.id.section_value);

        }
        public void setTitleView(String title){
            titleView.setText(title);
        }
        public void setValueView(String value){
            valueView.setText(value);
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        this.bindHolder(holder, position);
    }

    public void updateItems(List<RepairHistory> items, boolean highlighted) {
        this.items = items;
        this.highlighted = highlighted;
        notifyDataSetChanged();
    }

    public HistoryViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Must be assigned before the holder is built on the next lines, because the
        // HistoryViewHolder constructor reads it to resolve the background color.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_repair_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        RepairHistory repairHistory = this.items.get(position);
        // A null entry skips both setters, so the row keeps the texts the holder showed last.
        if (repairHistory != null) {
            holder.setTitleView(repairHistory.getServiceDate());
            // Joined with one space, e.g. currency "EUR" and cost "150" give "EUR 150".
            holder.setValueView(repairHistory.getCurrency() + " " + repairHistory.getServiceCost());
        }
    }

    @Override
    public int getItemCount() {
        // The list is null before the first updateItems, which gives zero rows.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }
}
