package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter and puts a hint row in front of its entries. Position 0 is the hint:
 * while it is selected the spinner's selected item is null. The hint is shown only in the closed
 * spinner, never as an entry of the drop-down list.
 */
public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    private static final int EXTRA = 1;

    private final SpinnerAdapter adapter;
    private final int hintLayout;
    private final LayoutInflater layoutInflater;

    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintLayout, Context context) {
        this.adapter = adapter;
        this.hintLayout = hintLayout;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return layoutInflater.inflate(hintLayout, parent, false);
        }
        // convertView is not reused: it may be the hint row.
        return adapter.getView(position - EXTRA, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // An empty row stands for the hint in the drop-down list.
            return new View(layoutInflater.getContext());
        }
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        return count == 0 ? 0 : count + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position >= EXTRA ? adapter.getItemId(position - EXTRA) : position - EXTRA;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The hint cannot be picked.
        return position != 0;
    }
}
