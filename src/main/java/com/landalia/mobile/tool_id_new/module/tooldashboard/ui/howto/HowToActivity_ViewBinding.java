/*
 * Connects HowToActivity's annotated fields to views in an inflated layout and wires the two
 * expandable panels to their click methods. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it into the target. It also keeps the two clickable
 * panel views so that unbind can detach their listeners. unbind nulls every assigned field and can
 * run only once per instance.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class HowToActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * released.
   */
  private HowToActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View documentsExpandablePanelView;

  private View videosExpandablePanelView;

  public HowToActivity_ViewBinding(final HowToActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field in the exception ButterKnife throws when a required
    // view is absent or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videosSectionLayout = Utils.findRequiredViewAsType(source, R.id.how_to_videos_section, "field 'videosSectionLayout'", LinearLayout.class);
    target.documentsSectionLayout = Utils.findRequiredViewAsType(source, R.id.how_to_documents_section, "field 'documentsSectionLayout'", LinearLayout.class);
    target.applicationsSectionLayout = Utils.findRequiredViewAsType(source, R.id.application_description_section, "field 'applicationsSectionLayout'", LinearLayout.class);
    target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.how_to_videos_recycler_view, "field 'videosRecyclerView'", RecyclerView.class);
    target.extendedVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.extended_how_to_videos_list_recycler_view, "field 'extendedVideosRecyclerView'", RecyclerView.class);
    target.documentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.how_to_documents_recycler_view, "field 'documentsRecyclerView'", RecyclerView.class);
    target.extendedDocumentsLayout = Utils.findRequiredViewAsType(source, R.id.extended_how_to_documents_layout, "field 'extendedDocumentsLayout'", LinearLayout.class);
    target.extendedVideosLayout = Utils.findRequiredViewAsType(source, R.id.extended_how_to_videos_layout, "field 'extendedVideosLayout'", LinearLayout.class);
    target.extendedDocumentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.extended_how_to_documents_list_recycler_view, "field 'extendedDocumentsRecyclerView'", RecyclerView.class);
    // The panel is looked up once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view. Its description names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.how_to_documents_expandable_panel, "field 'documentsExpandablePanel' and method 'documentsExpandButtonClicked'");
    target.documentsExpandablePanel = Utils.castView(view, R.id.how_to_documents_expandable_panel, "field 'documentsExpandablePanel'", RelativeLayout.class);
    documentsExpandablePanelView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap expands or collapses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.documentsExpandButtonClicked();
      }
    });
    // Same pattern as the documents panel, but this listener calls videosExpandButtonClicked.
    view = Utils.findRequiredView(source, R.id.how_to_videos_expandable_panel, "field 'videosExpandablePanel' and method 'videosExpandButtonClicked'");
    target.videosExpandablePanel = Utils.castView(view, R.id.how_to_videos_expandable_panel, "field 'videosExpandablePanel'", RelativeLayout.class);
    videosExpandablePanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.videosExpandButtonClicked();
      }
    });
    target.videosExpandIcon = Utils.findRequiredViewAsType(source, R.id.how_to_videos_expand_icon, "field 'videosExpandIcon'", ImageView.class);
    target.documentsExpandIcon = Utils.findRequiredViewAsType(source, R.id.how_to_documents_expand_icon, "field 'documentsExpandIcon'", ImageView.class);
    target.applicationDescriptionText = Utils.findRequiredViewAsType(source, R.id.application_description_list, "field 'applicationDescriptionText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HowToActivity target = this.target;
    // A second unbind throws instead of running again against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.toolbar = null;
    target.videosSectionLayout = null;
    target.documentsSectionLayout = null;
    target.applicationsSectionLayout = null;
    target.videosRecyclerView = null;
    target.extendedVideosRecyclerView = null;
    target.documentsRecyclerView = null;
    target.extendedDocumentsLayout = null;
    target.extendedVideosLayout = null;
    target.extendedDocumentsRecyclerView = null;
    target.documentsExpandablePanel = null;
    target.videosExpandablePanel = null;
    target.videosExpandIcon = null;
    target.documentsExpandIcon = null;
    target.applicationDescriptionText = null;
    target.loadingLayout = null;
    target.errorLayout = null;
    target.noDataLayout = null;
    target.scrollView = null;

    // Removing the listeners drops the references the panel views hold, through the anonymous
    // listeners, to the activity.
    documentsExpandablePanelView.setOnClickListener(null);
    documentsExpandablePanelView = null;
    videosExpandablePanelView.setOnClickListener(null);
    videosExpandablePanelView = null;
  }
}
