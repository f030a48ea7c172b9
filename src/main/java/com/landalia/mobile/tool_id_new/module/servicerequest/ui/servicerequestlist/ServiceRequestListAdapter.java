/*
 * Draws one service request per row: tool type, serial number, an optional customer serial number
 * and an image loaded with Picasso. Tapping a row opens the request form in edit mode. The
 * activity creates one adapter per non-empty section and passes that section's list. The Context
 * comes from the parent in onCreateViewHolder and is later used by bind and the click handler; the
 * click handler casts it to BaseActivity for its analytics call.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivity;

import java.util.List;

public class ServiceRequestListAdapter extends RecyclerView.Adapter<ServiceRequestListAdapter.ItemViewHolder> {

    /**
     * Assigned each time a holder is created; RecyclerView creates a holder before binding it, so
     * bind always finds it set.
     */
    private Context context;
    private List<ServiceRequest> items;

    ServiceRequestListAdapter(List<ServiceRequest> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Null entries are skipped rather than bound.
        if (CollectionUtils.isNotEmpty(items)) {
            ServiceRequest item = items.get(position);
            if (item != null)
                holder.bind(item);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the activity builds an adapter only for a non-empty list.
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView toolTypeText;
        private TextView serialNumberText;
        private TextView customerSerialNoText;
        private ImageView toolIconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.service_item_layout);
            toolTypeText = itemView.findViewById(R.id.tool_type_text);
            serialNumberText = itemView.findViewById(R.id.serial_number_text);
            customerSerialNoText = itemView.findViewById(R.id.customer_serial_no_text);
            toolIconView = itemView.findViewById(R.id.tool_icon_view);
        }

        public void bind(final ServiceRequest serviceRequest) {
            toolTypeText.setText(serviceRequest.getToolMetaData().getToolType());
            serialNumberText.setText(String.format(context.getString(R.string.service_list_serial_number), serviceRequest.getToolMetaData().getTool().getSerialNumber()));
            // A blank image URL loads the placeholder directly; otherwise the placeholder shows
            // until the remote image arrives.
            if(StringUtils.isNotBlank(serviceRequest.getToolMetaData().getImageUrl())) Picasso.with(context).load(serviceRequest.getToolMetaData().getImageUrl()).placeholder(R.drawable.tool_placeholder).into(toolIconView);
            else Picasso.with(context).load(R.drawable.tool_placeholder).into(toolIconView);

            String customerSerialNo = serviceRequest.getToolMetaData().getCustomerSerialNumber();
            if (StringUtils.isNotBlank(customerSerialNo)) {
                customerSerialNoText.setVisibility(View.VISIBLE);
                customerSerialNoText.setText(String.format(context.getString(R.string.service_list_csn), customerSerialNo));
            } else {
                customerSerialNoText.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row never opens the request it
            // showed earlier.
            layout.setOnClickListener(view -> onItemClick(serviceRequest, view));
        }

        /**
         * Reads the item again by adapter position instead of using the captured argument, then
         * passes edit mode, the request and its service type to the form. If the position is
         * NO_POSITION (-1), or the context is not a BaseActivity, the exception is logged with
         * Timber and the tap does nothing.
         */
        private void onItemClick(final ServiceRequest serviceRequest, View view) {
            try {
                ((BaseActivity)context).sendEventWithValue("repair_order", "repair_order_params",
                        serviceRequest.getToolMetaData().getTool().getItemNumber());
                ServiceRequest repairRequestIntentData = items.get(getAdapterPosition());
                Intent intent = new Intent(context, ServiceRequestFormActivity.class);
                intent.putExtra("editMode", true);
                intent.putExtra("repairRequestIntentData", repairRequestIntentData);
                intent.putExtra("repairRequestServiceType", repairRequestIntentData.getSelection().getServiceType());
                context.startActivity(intent);
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
    }

}
