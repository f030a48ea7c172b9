/*
 * Wraps one image panel, binding its title, image, info icon and value views from the given view.
 * The activity fills it through the setters and attaches a dialog, which the info icon's click
 * handler shows. setInfoDialog must be called before the icon is tapped, or onInfoIconClicked
 * throws NullPointerException.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;

public class TechInfoLayoutWithImage {

    @BindView(R.id.section_title)
    TextView sectionTitle;
    @BindView(R.id.section_image)
    ImageView imageView;
    @BindView(R.id.info_icon)
    ImageView infoIcon;
    @BindView(R.id.section_value)
    TextView sectionValue;

    AlertDialog infoDialog;

    public TechInfoLayoutWithImage(View view) {
        ButterKnife.bind(this, view);
    }

    public void setTitle(String title) {
        sectionTitle.setText(title);
    }

    /**
     * The int is passed to setImageResource as a drawable resource id.
     */
    public void setImage(int imageUrl) {
        imageView.setImageResource(imageUrl);
    }

    public void setValue(String value) {
        sectionValue.setText(value);
    }

    @OnClick(R.id.info_icon)
    public void onInfoIconClicked() {
        infoDialog.show();
    }

    public void setInfoDialog(AlertDialog infoDialog) {
        this.infoDialog = infoDialog;
    }
}
