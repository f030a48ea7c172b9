/*
 * A tool with a service event due, built through TaskToolValue's builder. From its due duration it
 * derives an analytics click key and a reminder key that starts with the material number. Duration
 * 1 gives the overdue click key, while 2 to 4 give the due key and the 7, 14 or 28 day suffixes.
 */
package com.landalia.mobile.tool_id_new.common.domain.reminder.model;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import java.util.Date;

public abstract class TaskTool {
    public abstract ToolInfo getToolInfo();

    public abstract Material getMaterial();

    public abstract Date getEventDueDate();

    public abstract int getEventType();

    public abstract int getDueDuration();

    /**
     * return analytics key, eg click_service_overdue_tools
     *
     * @return String
     */
    public String getClickEventKey() {
        // Any duration outside 1 to 4, including 0, returns an empty string rather than null.
        switch (getDueDuration()) {
            case 1:
                return "click_service_overdue_tools";
            case 2 :
            case 3 :
            case 4 :
                return "click_service_due_tools";
            default:
                return "";
        }
    }

    /**
     * return tool reminder key, eg &lt;material number&gt;|7 days
     *
     * @return String
     */
    public String getServiceKey() {
        StringBuilder serviceKey = new StringBuilder();
        serviceKey.append(getMaterial().getMaterialNo());
        // Only durations 2, 3 and 4 add a suffix. For example, material number 12345 with duration
        // 3 gives "12345|14 days", while duration 1 or any other value gives just the material
        // number.
        switch (getDueDuration()) {
            case 4:
                serviceKey.append("|").append("28 days");
                break;
            case 3:
                serviceKey.append("|").append("14 days");
                break;
            case 2:
                serviceKey.append("|").append("7 days");
                break;
        }
        return serviceKey.toString();
    }

    public static Builder builder() {
        return new TaskToolValue.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setToolInfo(ToolInfo toolInfo);

        public abstract Builder setMaterial(Material material);

        public abstract Builder setEventDueDate(Date dueDate);

        public abstract Builder setEventType(int eventType);

        public abstract Builder setDueDuration(int dueDuration);

        public abstract TaskTool build();
    }
}
