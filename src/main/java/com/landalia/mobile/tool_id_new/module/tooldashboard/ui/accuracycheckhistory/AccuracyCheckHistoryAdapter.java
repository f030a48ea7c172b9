/*
 * RecyclerView adapter that renders accuracy-check history nodes as rows, each showing a date, a
 * time, a result icon and a status text. It inflates one row layout per holder, binds the node at
 * the requested position, and lets setRows replace the whole contents and redraw every row. The
 * backing list is the one passed to the constructor, so the caller and setRows share and mutate
 * the same list object.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;

import java.util.List;

/**
 * Recycler view adapter (view behavior) of a History Item element
 */
public final class AccuracyCheckHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AccuracyCheckHistoryNode> list;
    private final Context context;

    public AccuracyCheckHistoryAdapter(List<AccuracyCheckHistoryNode> logDataRows, Context context) {
        super();
        // Kept by reference rather than copied; setRows clears and refills it, so it must be a
        // mutable list.
        this.list = logDataRows;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only holder factory here and returns
        // this type for every view type.
        bindItemViewHolder((AccuracyCheckHistoryViewHolder) holder, position);
    }

    public AccuracyCheckHistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_accuracy_check_history_list_item, parent, false);
        return new AccuracyCheckHistoryViewHolder(view);
    }

    public final void setRows(List<AccuracyCheckHistoryNode> list) {
        this.list.clear();
        this.list.addAll(list);
        // Redraws every row, since no finer change information is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void bindItemViewHolder(AccuracyCheckHistoryViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    /**
     * Inner rather than static so bind can use the adapter's context to format the time.
     */
    public final class AccuracyCheckHistoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateText;
        private final TextView timeText;
        private final ImageView resultIcon;
        private final TextView resultStatus;

        public AccuracyCheckHistoryViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.date_textview);
            timeText = (TextView) itemView.findViewById(R.id.time_textview);
            resultIcon = (ImageView) itemView.findViewById(R.id.result_icon);
            resultStatus = (TextView) itemView.findViewById(R.id.result_status);
        }

        public final void bind(AccuracyCheckHistoryNode item) {
            dateText.setText(DateUtils2.formatDateLocal(item.getDate()));
            timeText.setText(DateUtils2.formatTime(item.getDate(), context));
            resultIcon.setImageResource(item.getIcon());
            resultStatus.setText(item.getStatus());
        }

    }
}
