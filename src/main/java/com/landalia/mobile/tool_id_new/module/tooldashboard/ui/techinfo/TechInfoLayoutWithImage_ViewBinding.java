/*
 * Binds the image panel's four views and routes info icon clicks to onInfoIconClicked, then undoes
 * both on unbind.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class TechInfoLayoutWithImage_ViewBinding implements Unbinder {
    private TechInfoLayoutWithImage target;

    /**
     * Kept so unbind can remove the click listener from the icon.
     */
    private View infoIconView;

    public TechInfoLayoutWithImage_ViewBinding(TechInfoLayoutWithImage target, View source) {
        this.target = target;

        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.section_image, "field 'imageView'", ImageView.class);
        View view;
        // The icon is looked up once and used both for the field and for the listener; castView
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon' and method 'onInfoIconClicked'");
        target.infoIcon = Utils.castView(view, R.id.info_icon, "field 'infoIcon'", ImageView.class);
        infoIconView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the first one, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoIconClicked();
            }
        });
        target.sectionValue = Utils.findRequiredViewAsType(source, R.id.section_value, "field 'sectionValue'", TextView.class);
    }

    @Override
    public void unbind() {
        TechInfoLayoutWithImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw.
        this.target = null;

        target.sectionTitle = null;
        target.imageView = null;
        target.infoIcon = null;
        target.sectionValue = null;

        // Removing the listener stops clicks from reaching a target whose views are now null.
        infoIconView.setOnClickListener(null);
        infoIconView = null;
    }
}
