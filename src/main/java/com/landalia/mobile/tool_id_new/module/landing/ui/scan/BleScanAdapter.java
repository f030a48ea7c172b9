/*
 * Shows a RecyclerView of detected tools from a caller-supplied list of rows, binding the name,
 * serial number, image and a warning badge for each. The context is captured from the parent in
 * onCreateViewHolder. bind later uses it for image loading, and the click handler uses it to log
 * an event and open the business card screen. The click handler's casts require that context to be
 * an Activity, and a BaseActivity whenever the tool's settings are present.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;

import java.util.List;

public class BleScanAdapter extends RecyclerView.Adapter<BleScanAdapter.BleToolViewHolder> {

  /**
   * Set only in onCreateViewHolder, so it is null until the first holder is created; bind and
   * click handling rely on that order.
   */
  private Context context;

  /**
   * Held by reference, not copied, so getItemCount, binding and clicks always read the list's
   * current contents.
   */
  private List<BLEItemViewModel> items;
  private ToolStatusSource toolStatusSource;

  BleScanAdapter(List<BLEItemViewModel> items, ToolStatusSource toolStatusSource) {
    this.items = items;
    this.toolStatusSource = toolStatusSource;
  }

  @Override
  public BleToolViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    this.context = viewGroup.getContext();
    return new BleToolViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.adapter_ble_scan_list, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(BleToolViewHolder flowViewHolder, int pos) {
    BLEItemViewModel item = items.get(pos);
    // Null entries are skipped, which leaves a recycled holder showing whatever it last bound.
    if (item != null) {
      flowViewHolder.bind(item);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class BleToolViewHolder extends RecyclerView.ViewHolder {
    private TextView toolTypeText;
    private TextView serialNumberText;
    private ImageView toolIconView;
    private ImageView toolErrorIcon;

    BleToolViewHolder(View itemView) {
      super(itemView);
      toolTypeText = (TextView) itemView.findViewById(R.id.tool_type_text);
      serialNumberText = (TextView) itemView.findViewById(R.id.serial_number_text);
      toolIconView = (ImageView) itemView.findViewById(R.id.tool_icon_view);
      toolErrorIcon = (ImageView) itemView.findViewById(R.id.tool_error_icon);


      itemView.setOnClickListener((v) -> onItemClicked(v));
    }

    private void onItemClicked(View v) {
      int position = getAdapterPosition();
      // A click can arrive after its row was removed, when the position is NO_POSITION; indexing
      // the list then would fail.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      BLEItemViewModel item = items.get(position);
      // Opens the business card only when the row has a tool status with a raw status. The
      // analytics event additionally needs settings, and sends their modified value as the event
      // value.
      if (item.getBleDevice() != null && item.getBleDevice().getRawStatus() != null) {
        if (item.getBleDevice().getRawStatus().getSettings() != null) {
          ((BaseActivity) context).sendEventWithValue("identification", "open_nearby_bluetooth",
              String.valueOf(item.getBleDevice().getRawStatus().getSettings().getModified()));
        }
        BusinessCardActivity.startBusinessCardWithBle((Activity) context, item.getBleDevice(), "BLE");
      }
    }

    public void bind(BLEItemViewModel item) {
      toolTypeText.setText(item.getToolName());
      serialNumberText.setText(item.getToolSerialNumber());
      // A blank or null URL loads the placeholder drawable directly; otherwise the placeholder
      // shows while the URL loads.
      if (StringUtils.isNotBlank(item.getImageUrl())) {
        Picasso.with(context).load(item.getImageUrl()).placeholder(R.drawable.tool_placeholder).into(toolIconView);
      } else {
        Picasso.with(context).load(R.drawable.tool_placeholder).into(toolIconView);
      }
      // Reset first because holders are recycled; without this, a warning badge from a previous
      // row would stay visible.
      toolErrorIcon.setVisibility(View.GONE);
      AbstractToolStatus bleDevice = item.getBleDevice();
      if (bleDevice != null) {
        int status = toolStatusSource.checkState(bleDevice);
        // Only a checkState result of 3 shows the warning badge; any other value leaves it hidden.
        if (status == 3) {
          toolErrorIcon.setVisibility(View.VISIBLE);
          toolErrorIcon.setImageResource(R.drawable.ic_badge_warning);
        }
      }
    }
  }
}
