/*
 * Holds the title and value text views of one plain tech info panel. The constructor binds them
 * from the given view, so that view must contain both ids.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;

public class TechInfoLayout {
    @BindView(R.id.section_title)
    TextView sectionTitle;

    @BindView(R.id.section_value)
    TextView sectionValue;

    public TechInfoLayout(View view) {
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        sectionTitle.setText(title);
    }

    public void setValue(String value) {
        sectionValue.setText(value);
    }
}
