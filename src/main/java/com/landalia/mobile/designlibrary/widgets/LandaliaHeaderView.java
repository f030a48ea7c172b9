/*
 * Header bar inflated from a layout and filled from XML attributes: a title, an optional subtitle,
 * left, middle and right icons, a bottom separator and an optional popup menu. The left icon or
 * back arrow shifts the title container with RelativeLayout rules so the title starts after the
 * arrow or at the parent's start. When a menu is set the right icon becomes a menu button whose
 * click opens a PopupMenu and hands the chosen item to menuActionHandler. setupViews applies the
 * attributes through the public setters in a fixed order, with setMenu last so a menu replaces any
 * right icon.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.model.MenuActionHandler;
import com.landalia.mobile.designlibrary.utils.DesignUtils;

public class LandaliaHeaderView extends LinearLayout {


    private MenuActionHandler menuActionHandler;
    private View headerView;
    private LayoutInflater inflater;
    private Context context;

    private TextView titleView;
    private TextView subTitleView;
    private ImageView rightIconView;
    private ImageView backArrowView;
    private ImageView middleIconView;
    private View titleContainer;
    private String title;
    private String subTitle;
    private int leftIconRes;
    private int middleIconRes;
    private int rightIconRes;
    private int menuRes;
    private boolean bottomSeparatorVisible = true;

    public LandaliaHeaderView(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
        setupViews();
    }
    private void readAttributes(Context context, AttributeSet attrs){
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LandaliaHeaderView);
        title = typedArray.getString(R.styleable.LandaliaHeaderView_headerTitle);
        subTitle = typedArray.getString(R.styleable.LandaliaHeaderView_headerSubTitle);
        leftIconRes = typedArray.getResourceId(R.styleable.LandaliaHeaderView_leftIcon, 0);
        middleIconRes = typedArray.getResourceId(R.styleable.LandaliaHeaderView_middleIcon, 0);
        rightIconRes = typedArray.getResourceId(R.styleable.LandaliaHeaderView_rightIcon, 0);
        menuRes = typedArray.getResourceId(R.styleable.LandaliaHeaderView_menu, 0);
        bottomSeparatorVisible = typedArray.getBoolean(R.styleable.LandaliaHeaderView_bottomSeparatorVisible, true);
        typedArray.recycle();
    }

    private void setupViews(){
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = LayoutInflater.from(context);

        headerView = inflater.inflate(R.layout.landalia_header, null);
        // The header is full width with a height from header_height, rounded down to whole dp by
        // snapDimension.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, DesignUtils.snapDimension(context, R.dimen.header_height)));

        titleContainer = headerView.findViewById(R.id.title_container);

        titleView = (TextView) headerView.findViewById(R.id.header_title);
        subTitleView = (TextView) headerView.findViewById(R.id.header_subtitle);


        backArrowView = (ImageView) headerView.findViewById(R.id.back_arrow);
        middleIconView = (ImageView) headerView.findViewById(R.id.middle_icon);
        rightIconView = (ImageView) headerView.findViewById(R.id.right_icon);

        // Views must be found before these setters run, since each writes to them directly.
        setTitle(title);
        setSubTitle(subTitle);
        setLeftIcon(leftIconRes);
        setMiddleIcon(middleIconRes);
        setRightIcon(rightIconRes);
        setBottomSeperatorVisibility(bottomSeparatorVisible);
        setMenu(menuRes);

    }

    /**
     * Passing 0 to addRule clears ALIGN_PARENT_START, so the END_OF rule places the title
     * container right after the arrow.
     */
    public void setBackArrowEnabled(boolean enabled){
        if (enabled) {
            backArrowView.setVisibility(VISIBLE);
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.END_OF, R.id.back_arrow);
        }else{
            backArrowView.setVisibility(GONE);
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    public void setTitle(String title){
        this.title = title;
        // A null title is shown as empty text but stored as null.
        titleView.setText((title == null ? "" : title));
    }

    /**
     * Only null hides the subtitle; an empty string leaves an empty but visible subtitle view.
     */
    public void setSubTitle(String subTitle){
        this.subTitle = subTitle;
        subTitleView.setText((subTitle == null ? "" : subTitle));
        int visibility = this.subTitle == null ? GONE : VISIBLE;
        subTitleView.setVisibility(visibility);
    }

    /**
     * A non-zero resource reuses the back arrow view for the icon and shifts the title after it; 0
     * pins the title to the start and leaves the arrow's visibility as it is.
     */
    public void setLeftIcon(int iconRes){
        if (!(iconRes == 0)) {
            backArrowView.setVisibility(VISIBLE);
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START, 0);
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.END_OF, R.id.back_arrow);
            backArrowView.setImageResource(iconRes);
        }else{
            ((RelativeLayout.LayoutParams) titleContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    /**
     * A resource of 0 leaves the view unchanged, so this and setRightIcon can show an icon but not
     * hide one.
     */
    public void setMiddleIcon(int iconRes){
        if (!(iconRes == 0)) {
            middleIconView.setVisibility(VISIBLE);
            middleIconView.setImageResource(iconRes);
        }
    }

    public void setRightIcon(int iconRes){
        if (!(iconRes == 0)) {
            rightIconView.setVisibility(VISIBLE);
            rightIconView.setImageResource(iconRes);
        }
    }

    public void setBackArrowClickListener(OnClickListener onClickListener) {
        backArrowView.setOnClickListener(onClickListener);

    }
    /**
     * Any non-zero menu resource swaps the right icon for the menu icon and clears rightIconRes; 0
     * does nothing.
     */
    public void setMenu(int menuRes){
        if (!(menuRes == 0)){
            this.rightIconRes = 0;
            rightIconView.setVisibility(VISIBLE);
            rightIconView.setImageResource(R.drawable.ic_menu);
            rightIconView.setOnClickListener(new MenuClickListener());
        }
    }

    /**
     * The separator is looked up by id on each call rather than kept in a field.
     */
    public void setBottomSeperatorVisibility(boolean visible){
        if (visible) {
            headerView.findViewById(R.id.bottom_separator).setVisibility(VISIBLE);
        }else{
            headerView.findViewById(R.id.bottom_separator).setVisibility(GONE);
        }
    }

    /**
     * Inner class so it can read the enclosing view's context, menuRes and menuActionHandler.
     */
    class MenuClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
        // A new PopupMenu anchored to the tapped icon is built on every click.
        PopupMenu popup = new PopupMenu(context, v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(menuRes, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    menuActionHandler.onMenuItemSelected(item);
                    // Returning true marks the item as handled after it is passed on.
                    return true;
                }
            });
            popup.show();
        }
    }
}
