/*
 * Renders reminder task tools as rows of a RecyclerView, each showing the tool type, product
 * image, serial number and a due or overdue badge. The adapter reads from the list given at
 * construction, and the hosting TaskView receives the material and serial numbers when a row is
 * tapped. Taps also log an event through the hosting BaseActivity, so the context in use must be
 * that activity. The badge style comes from one alert state shared by every row rather than from
 * each task.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Zero selects the overdue badge for all rows; any other value selects the due badge.
     */
    private int alertState;
    /**
     * Overwritten with the parent's context in onCreateViewHolder, so from the first created row
     * on, the click handler and the holder's resource lookups use the RecyclerView's context.
     */
    private Context context;
    private TaskContract.TaskView listener;
    private List<TaskTool> tools;

    public TaskListAdapter() {
    }

    public TaskListAdapter(Context context, List<TaskTool> tools, TaskContract.TaskView listener, int alertState){
        this.tools = tools;
        this.context = context;
        this.listener = listener;
        this.alertState = alertState;
    }

    @Override
    public int getItemViewType(int position){
        // Every row uses the same view type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_task_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TaskViewHolder){
            TaskTool task = tools.get(position);

            // Null entries are skipped without binding any data to the row.
            if (null != task) {
                Material material = task.getMaterial();
                ToolInfo tool = task.getToolInfo();

                setData((TaskViewHolder) holder, tool, material);
            }
        }
    }

    /**
     * Missing ToolInfo or Material falls back to empty text; for example a task with no ToolInfo
     * shows an empty title and the serial template filled with an empty string.
     */
    private void setData(TaskViewHolder item, ToolInfo tool, Material material){
        item.setTitle(tool != null ? tool.getToolType() : "");
        item.loadIcon(material != null ? material.getImageUrl() : "");
        item.setSerialNumber(tool != null && tool.getTool() != null ? tool.getTool().getSerialNo() : "");
        item.setAlert(alertState);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder{

        private TextView titleText;
        private TextView subtitleText;
        private TextView tertiaryText;
        private ImageView toolIcon;

        public TaskViewHolder(final View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            subtitleText = itemView.findViewById(R.id.subtitle_text);
            tertiaryText = itemView.findViewById(R.id.tertiary_text);
            toolIcon = itemView.findViewById(R.id.tool_icon_view);
            itemView.setOnClickListener(this::onItemClicked);
        }

        /**
         * The material number is sent only when both ToolInfo and Material exist, and the serial
         * number also needs the inner Tool, so a tap on an incomplete task opens the tool with
         * empty strings.
         */
        private void onItemClicked(View v) {
            if (CollectionUtils.isNotEmpty(tools)) {
                // The index from getAdapterPosition() is checked against the current list size, since the list may
                // differ from when the row was bound.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < tools.size()) {
                    TaskTool taskTool = tools.get(getAdapterPosition());
                    Material material = taskTool.getMaterial();
                    ToolInfo tool = taskTool.getToolInfo();

                    String materialNumber = "";
                    String serialNumber = "";

                    if (tool != null && material != null) {
                        Tool innerTool = tool.getTool();
                        materialNumber = material.getMaterialNo();

                        if (innerTool != null) {
                            serialNumber = innerTool.getSerialNo();
                        }
                    }

                    // The cast requires the context to be a BaseActivity; it logs the task's click
                    // event key together with its service key under "task_list".
                    if (context != null) {
                        ((BaseActivity) context).sendEventWithValue("task_list",
                            taskTool.getClickEventKey(), taskTool.getServiceKey());
                    }

                    listener.openTool(materialNumber, serialNumber);
                }
            }
        }

        public void setTitle(String title) {
            titleText.setText(title);
        }

        /**
         * Empty paths become null because Picasso rejects an empty path string, while a null path
         * only shows the placeholder without starting a request.
         */
        void loadIcon(String imgPath){

            if (TextUtils.isEmpty(imgPath)) {
                imgPath = null;
            }

            Picasso.with(context).load(imgPath).placeholder(R.drawable.tool_placeholder).into(toolIcon);
        }

        void setSerialNumber(String serialNumber) {
            // The string resource is used as a format pattern with the serial number as its single
            // argument.
            this.subtitleText.setText(String.format(context.getString(R.string.service_list_serial_number), serialNumber));
        }

        void setAlert(int alertState) {
            if(0 == alertState) {

                tertiaryText.setBackground(context.getDrawable(R.drawable.border_text_view_alert));
                tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.landalia_white));
                tertiaryText.setText(context.getString(R.string.service_overdue_alert));
            }
            else {
                tertiaryText.setBackground(context.getDrawable(R.drawable.border_text_view));
                tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.steel));
                tertiaryText.setText(context.getString(R.string.service_due_alert));
            }
        }
    }
}
