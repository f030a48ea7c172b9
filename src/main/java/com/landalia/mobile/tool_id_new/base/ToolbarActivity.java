/*
 * Abstract fragment base that requires subclasses to provide setupViews and loadData. It offers
 * toolbar helpers like BaseActivity's, but these work on the Toolbar view directly instead of
 * installing it as the support action bar.
 */
package com.landalia.mobile.tool_id_new.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public abstract class ToolbarActivity extends androidx.fragment.app.Fragment {

    public abstract void setupViews();
    public abstract void loadData();

    /**
     * The activity this fragment is attached to, or null while detached.
     */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void applyToolbar(Toolbar toolbar, boolean showBackHC,
            String toolbarTitle) {

       // A null toolbar does nothing. The back option only sets the navigation icon and adds no
       // click handling, and a blank title leaves the existing text.
       if (toolbar != null) {
           if (showBackHC)
               toolbar.setNavigationIcon(R.drawable.ic_chevron_left);

           if (StringUtils.isNotBlank(toolbarTitle)) {
               TextView title =  toolbar.findViewById(R.id.toolbar_title);
               title.setText(toolbarTitle);
           }
       }

    }

    public void applyToolbarWithSubtitle(Toolbar toolbar, boolean showBackHC,
                                         String toolbarTitle, String subtitleTitle) {

        // A blank subtitle is cleared and hidden with GONE; otherwise it is set and shown.
        applyToolbar(toolbar, showBackHC, toolbarTitle);

        if (toolbar != null) {
            TextView subtitle = toolbar.findViewById(R.id.toolbar_subtitle_text_view);
            if (subtitle != null) {
                if (StringUtils.isNotBlank(subtitleTitle)) {
                    subtitle.setText(subtitleTitle);
                    subtitle.setVisibility(View.VISIBLE);
                } else {
                    subtitle.setText("");
                    subtitle.setVisibility(View.GONE);
                }
            }
        }
    }

}
