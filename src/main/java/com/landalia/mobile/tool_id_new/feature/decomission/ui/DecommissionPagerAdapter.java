/*
 * Supplies the six pages of the decommission carousel: an introductory DescriptionFragment
 * followed by five DecommissionFeaturePreviewFragment pages, each pairing a string resource with
 * an image. As a FragmentStatePagerAdapter it can destroy and recreate pages as the user swipes,
 * so getItem builds a new fragment on every call rather than reusing one.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.landalia.mobile.myhiltitool.R;

public final class DecommissionPagerAdapter extends FragmentStatePagerAdapter {
    private static final Companion companion = new Companion();

    /**
     * The activity is held only to resolve string resources inside getItem.
     */
    private final AppCompatActivity activity;

    private final static class Companion {
        private Companion() {
        }
    }

    public DecommissionPagerAdapter(AppCompatActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);

        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch in getItem(int): positions 0 to 5 each have a page.
        return 6;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        switch (position) {
            case 1: {
                // Feature pages 1 to 4 pair feature text n with image decommission_page_(n+1); for
                // example, position 3 uses feature_3 and decommission_page_4.
                String featureText = this.activity.getString(R.string.decommission_ontrack_feature_1);
                return DecommissionFeaturePreviewFragment.Companion.newInstance(featureText, R.drawable.decommission_page_2);
            }
            case 2: {
                String featureText = this.activity.getString(R.string.decommission_ontrack_feature_2);
                return DecommissionFeaturePreviewFragment.Companion.newInstance(featureText, R.drawable.decommission_page_3);
            }
            case 3: {
                String featureText = this.activity.getString(R.string.decommission_ontrack_feature_3);
                return DecommissionFeaturePreviewFragment.Companion.newInstance(featureText, R.drawable.decommission_page_4);
            }
            case 4: {
                String featureText = this.activity.getString(R.string.decommission_ontrack_feature_4);
                return DecommissionFeaturePreviewFragment.Companion.newInstance(featureText, R.drawable.decommission_page_5);
            }
            case 5: {
                // The last page uses the download text and the logo image instead of a numbered
                // page image.
                String featureText = this.activity.getString(R.string.decomission_download_ontrack_for_free);
                return DecommissionFeaturePreviewFragment.Companion.newInstance(featureText, R.drawable.ontrack_logo);
            }
            // Position 0, and any position outside 1 to 5, shows the description page.
            case 0:
            default:
                return new DescriptionFragment();
        }
    }
}
