/*
 * Expandable-list adapter for a single ListGroup: one header with a title, an optional subtitle
 * and an expand indicator, then one row per ServiceRequest, then a trailing divider row. Every
 * group position resolves to the same group. Child rows show the tool image through Picasso, the
 * tool type, the serial number and an optional customer serial. The package-private mode field
 * changes only how many children an empty group has.
 */
package com.landalia.mobile.tool_id_new.common.ui.grouplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class GroupListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ListGroup groupData;
    private int childLayout;
    /**
     * 0 unless assigned elsewhere; only the value 2 has an effect, in getChildrenCount.
     */
    int mode;

    @Override
    public int getGroupCount() {
        // Exactly one group, whatever the data holds.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they don't stay stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // At the divider position (the last child) getChildItem reads one past the end of the list
        // and throws IndexOutOfBoundsException.
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public GroupListAdapter(ListGroup groupData, int childLayout, Context context) {
        this.groupData = groupData;
        this.context = context;
        this.childLayout = childLayout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        /* One extra row for the divider; in mode 2 an empty group shows no rows at all */
        return mode == 2
               ? groupData.getItems().isEmpty() ? 0 : groupData.getItems().size() + 1
               : groupData.getItems().size() + 1;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String title = getGroupItem(groupPosition).getTitle();
        String subTitle = getGroupItem(groupPosition).getSubtitle();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Headers reuse convertView; new ones are inflated with no parent.
            convertView = infalInflater.inflate(R.layout.layout_list_header, null);
        }
        TextView lblHeader = (TextView) convertView.findViewById(R.id.header_title);
        lblHeader.setText(title);

        TextView subTitleView = (TextView) convertView.findViewById(R.id.header_subtitle);
        if (subTitle != null) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        if (isExpanded) {
            convertView.findViewById(R.id.indicator).setBackgroundResource(R.drawable.expand_less);
        } else {
            convertView.findViewById(R.id.indicator).setBackgroundResource(R.drawable.expand_more);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The last position is always the divider. Every child view is inflated anew and
        // convertView is ignored, so rows and the divider never receive each other's layout.
        if (childPosition == getChildrenCount(groupPosition) -1) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_list_divider, null);
        } else  if (groupData.getItems() != null && !groupData.getItems().isEmpty() &&
                childPosition < getChildrenCount(groupPosition) - 1) {

            ServiceRequest serviceRequest = groupData.getItems().get(childPosition);
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(childLayout, null);
            // childLayout must contain edit_btn, tool_icon_view, tool_type_text,
            // serial_number_text and customer_serial_no_text; the edit button is always hidden
            // here.
            convertView.findViewById(R.id.edit_btn).setVisibility(View.GONE);
            ToolMetaData toolMetaData = serviceRequest.getToolMetaData();

            ImageView toolImage = (ImageView) convertView.findViewById(R.id.tool_icon_view);

            // A blank URL loads the placeholder drawable directly; otherwise the placeholder shows
            // until the URL image loads.
            if (StringUtils.isNotBlank(toolMetaData.getImageUrl())) {
                Picasso.with(context).load(toolMetaData.getImageUrl()).placeholder(R.drawable.tool_placeholder).into(toolImage);
            } else {
                Picasso.with(context).load(R.drawable.tool_placeholder).into(toolImage);
            }
            ((TextView) convertView.findViewById(R.id.tool_type_text)).setText(toolMetaData.getToolType());
            ((TextView) convertView.findViewById(R.id.serial_number_text)).setText(
                    String.format(context.getString(R.string.service_list_serial_number), toolMetaData.getTool().getSerialNo()));

            // Both format strings take one argument, the serial number or the customer serial.
            TextView custSerialTextView = (TextView) convertView.findViewById(R.id.customer_serial_no_text);
            String customerSerial = toolMetaData.getCustomerSerialNumber();
            if (StringUtils.isNotBlank(customerSerial)) {
                custSerialTextView.setVisibility(View.VISIBLE);
                custSerialTextView.setText(String.format(context.getString(R.string.service_list_csn), customerSerial));
            } else {
                custSerialTextView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * groupPosition is ignored, because the adapter has a single group.
     */
    public ListGroup getGroupItem(int groupPosition) {
        return groupData;
    }

    /**
     * childPosition must be below the item count, so it can't be the divider position.
     */
    public ServiceRequest getChildItem(int groupPosition, int childPosition) {

        return groupData.getItems().get(childPosition);
    }
}
