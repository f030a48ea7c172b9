/*
 * Intro page of the decommission carousel: it inflates its layout and fills the first description
 * line with HTML-styled text, namely the description, the bolded app name, a full stop and two
 * line breaks. The views map is emptied whenever the view is destroyed.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.landalia.mobile.myhiltitool.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DescriptionFragment extends androidx.fragment.app.Fragment {
    private static final Companion companion = new Companion();
    public Map<Integer, View> views;

    private final static class Companion {
        private Companion() {
        }
    }

    public DescriptionFragment() {
        super();
        this.views = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decommission_description, container, false);
        // In %1s and %2s the digits are minimum widths, not argument indexes, so the two strings
        // fill the slots in order; fromHtml in legacy mode then turns the b and br tags into bold
        // text and line breaks.
        String format = String.format("%1s <b>%2s</b>.<br><br>", Arrays.copyOf(new Object[]{getString(R.string.decommission_description), getString(R.string.on_track_3_app)}, 2));
        ((TextView) view.findViewById(R.id.text_decommission_description_line_1)).setText(HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);

        return view;
    }

    public void clearViews() {
        this.views.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
