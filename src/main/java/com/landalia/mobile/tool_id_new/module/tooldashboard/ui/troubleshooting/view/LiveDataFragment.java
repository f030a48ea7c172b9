/*
 * Shows a live data model as a vertical list. The factory stores the model as a Parcelable in the
 * arguments Bundle under a fixed key, and onViewCreated reads it back and attaches a
 * LiveDataAdapter to the RecyclerView. Views are looked up through a small cache keyed by view id,
 * which onDestroyView empties so no view from a destroyed layout is reused. The factory must be
 * used so the arguments carry the model; without them the list gets no adapter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.R.id;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Live Data Fragment.
 */
public final class LiveDataFragment extends ToolbarActivity {
    /**
     * Filled from the arguments in onViewCreated; stays null if no model was supplied.
     */
    private LiveDataViewModel liveDataModel;

    /**
     * The live data fragment factory.
     */
    public static final class LiveDataFragmentFactory {

        /**
         * Creates new instance of this type.
         * @param liveDataViewModel the live data view model
         * @return the live data fragment
         */
        public LiveDataFragment newInstance(LiveDataViewModel liveDataViewModel) {
            Intrinsics.checkNotNullParameter(liveDataViewModel, "liveDataViewModel");

            LiveDataFragment liveDataFragment = new LiveDataFragment();
            Bundle args = new Bundle();
            // Stored under the same key that onViewCreated reads back.
            args.putParcelable(getKey(), liveDataViewModel);

            liveDataFragment.setArguments(args);

            return liveDataFragment;
        }

        /**
         * Returns the key.
         * @return the key
         */
        public String getKey() {
            return getLiveDataKey();
        }

        private LiveDataFragmentFactory() {
        }
    }

    /**
     * The live data fragment factory instance.
     */
    public static final LiveDataFragmentFactory FACTORY = new LiveDataFragmentFactory();

    private static final String LIVE_DATA_KEY = "liveDataModelkey";
    public static final String getLiveDataKey() {
        return LIVE_DATA_KEY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_live_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            liveDataModel = args.getParcelable(LIVE_DATA_KEY);
        }

        // Without a model no layout manager or adapter is set, so the list stays empty.
        if (liveDataModel != null) {
            ((RecyclerView) findViewCacheById(id.liveDataRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) findViewCacheById(id.liveDataRecyclerView)).setAdapter(new LiveDataAdapter(liveDataModel.getLiveDataRows(), getContext()));
        }
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {

    }

    public View findViewCacheById(int viewId){
        // Only non-null results are cached, so a missing view is searched again next time; with no
        // root view it returns null without caching.
        if (viewCache.get(viewId)==null){
            View root = getView();
            if (root==null)return null;
            View rootview = root.findViewById(viewId);
            if (rootview != null) {
                viewCache.put(viewId,rootview);
            }
            return rootview;
        }else{
            return viewCache.get(viewId);
        }
    }
    /**
     * Maps view id to the found view; it must be cleared when the view is destroyed, as
     * onDestroyView does.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public void clearViewCache(){
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call so later lookups search the next root view instead of
        // returning views from the old one.
        clearViewCache();
    }
}
