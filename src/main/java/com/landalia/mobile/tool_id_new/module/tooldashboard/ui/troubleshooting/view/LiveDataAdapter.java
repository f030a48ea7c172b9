/*
 * Shows a list of live data rows in a RecyclerView. Each row is inflated from a layout with a
 * title and a value TextView, and the holder fills them from a row model. The list is held by
 * reference, so the item count follows whatever the list holds when the RecyclerView asks. Titles
 * are stored as resource ids and turned into text through the adapter's context at bind time.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataRowViewModel;

import java.util.List;

/**
 * A Live Data Adapter.
 */
public final class LiveDataAdapter extends RecyclerView.Adapter<LiveDataAdapter.LiveDataViewHolder> {
    private final List<LiveDataRowViewModel> rows;
    /**
     * Used to resolve each row's title resource id to text.
     */
    private final Context context;

    /**
     * Initializes a new instance of the {@link LiveDataAdapter} class.
     *
     * @param liveDataRows live data row model
     * @param context      the context
     */
    public LiveDataAdapter(List<LiveDataRowViewModel> liveDataRows, Context context) {
        Intrinsics.checkNotNullParameter(liveDataRows, "liveDataRows");
        Intrinsics.checkNotNullParameter(context, "context");

        this.rows = liveDataRows;
        this.context = context;
    }

    @Override
    public LiveDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_live_data, parent, false);

        return new LiveDataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(LiveDataViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(rows.get(position));
    }

    /**
     * A Live Data View Holder.
     */
    public final class LiveDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused across binds, so findViewById runs only when a
         * holder is created.
         */
        private final TextView titleView;
        private final TextView valueView;

        /**
         * Initializes a new instance of the {@link LiveDataViewHolder} class.
         *
         * @param itemView the item view
         */
        public LiveDataViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View titleFound = itemView.findViewById(R.id.title);
            // Fails at holder creation if the layout lacks the title or value view, rather than
            // later at bind time.
            Intrinsics.checkNotNullExpressionValue(titleFound, "itemView.findViewById(R.id.title)");
            this.titleView = (TextView) titleFound;
            View valueFound = itemView.findViewById(R.id.value);
            Intrinsics.checkNotNullExpressionValue(valueFound, "itemView.findViewById(R.id.value)");
            this.valueView = (TextView) valueFound;
        }

        public final void bind(LiveDataRowViewModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Reaches the outer adapter's context, which is why the holder is an inner rather than
            // a static class.
            this.titleView.setText(LiveDataAdapter.this.getContext().getString(model.getTitle()));
            this.valueView.setText(model.getValue());
        }
    }

    /**
     * @return the context
     */
    public final Context getContext() {
        return this.context;
    }

}
