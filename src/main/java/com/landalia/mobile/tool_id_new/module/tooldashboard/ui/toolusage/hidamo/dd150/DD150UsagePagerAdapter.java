package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfo;

/**
 * Fixed two-page adapter. getCount() must stay in step with the positions that getItem() handles.
 */
public class DD150UsagePagerAdapter extends FragmentPagerAdapter {

    private UsageInfo usageInfo;

    DD150UsagePagerAdapter(FragmentManager fm, UsageInfo usageInfo) {
        super(fm);
        this.usageInfo = usageInfo;
    }

    // fragment for the given page: type 1 on the first page, type 2 on the second
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to type 2.
        if (position == 0) {
            return DD150UsageInfoFragment.newInstance(usageInfo, 1);
        } else {
            return DD150UsageInfoFragment.newInstance(usageInfo, 2);
        }
    }

    // number of pages
    @Override
    public int getCount() {
        return 2;
    }
}
