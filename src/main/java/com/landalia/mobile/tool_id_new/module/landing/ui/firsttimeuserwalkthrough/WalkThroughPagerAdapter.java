/*
 * Supplies the walkthrough pager with one inflated page per item, filling image, title,
 * description and an optional button from resource ids. Pages are added to and removed from the
 * container as the pager asks, and each page view is itself the key object the pager tracks. The
 * page button reports clicks through the listener given at construction.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;
import com.landalia.mobile.myhiltitool.R;

import java.util.List;

public class WalkThroughPagerAdapter extends PagerAdapter {

    private FirstTimeWalkThroughActivity activity;
    private List<WalkThroughItem> items;

    private OnUnderstandClickListener listener;

    WalkThroughPagerAdapter(FirstTimeWalkThroughActivity activity, List<WalkThroughItem> items, OnUnderstandClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater comes from the activity, not the container's context.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WalkThroughItem item = items.get(position);

        // Inflating with a null parent drops the root's layout params; the page is attached by
        // addView below.
        View page = layoutInflater.inflate(R.layout.layout_first_time_user, null);
        ImageView image = (ImageView) page.findViewById(R.id.ftu_image);
        TextView title = (TextView) page.findViewById(R.id.ftu_title);
        TextView description = (TextView) page.findViewById(R.id.ftu_description);
        LandaliaButtonView button = (LandaliaButtonView) page.findViewById(R.id.btn_ok_i_understand);
        // A zero id leaves that part as in the layout: no image, title or description set, and the
        // button keeps its layout visibility with no listener.
        if (item.getImageRes() != 0) {
            // Pages from index 2 on get 32dp side padding, converted to pixels with rounding:
            // density 2.0 gives 64.5, truncated to 64 px, and 2.75 gives 88.5, truncated to 88.
            if (position > 1){
                float val = 32;
                int d = (int)(container.getContext().getResources().getDisplayMetrics().density * val + 0.5f);
                image.setPadding(d, 0, d, 0);
            }
            image.setImageResource(item.getImageRes());
        }
        if (item.getTitleRes() != 0) {
            title.setText(item.getTitleRes());
        }
        if (item.getDescriptionRes() != 0) {
            description.setText(item.getDescriptionRes());
        }
        if (item.getButtonTextRes() != 0) {
            button.setVisibility(View.VISIBLE);
            button.setLandaliaClickListener(this::onUnderstandClicked);
        }
        ((ViewPager) container).addView(page, 0);
        return page;
    }

    private void onUnderstandClicked(View view) {
        listener.onIUnderstandClick();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the page view itself.
        return view == object;
    }

    public interface OnUnderstandClickListener {
        void onIUnderstandClick();
    }
}
