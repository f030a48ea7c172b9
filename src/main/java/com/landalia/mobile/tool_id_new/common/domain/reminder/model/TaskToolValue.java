/*
 * Immutable implementation of TaskTool whose private constructor is called only from its nested
 * Builder. The builder rejects null for the three object fields as soon as they are set. build
 * refuses to create an instance until all five properties are set, so every instance built here
 * has non-null fields. equals, hashCode and toString rely on this and call methods on the fields
 * directly.
 */
package com.landalia.mobile.tool_id_new.common.domain.reminder.model;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import java.util.Date;

final class TaskToolValue extends TaskTool {
    private final ToolInfo toolInfo;
    private final Material material;
    private final Date eventDueDate;
    private final int eventType;
    private final int dueDuration;

    private TaskToolValue(ToolInfo toolInfo, Material material, Date eventDueDate, int eventType, int dueDuration) {
        this.toolInfo = toolInfo;
        this.material = material;
        this.eventDueDate = eventDueDate;
        this.eventType = eventType;
        this.dueDuration = dueDuration;
    }

    @Override
    public ToolInfo getToolInfo() {
        return toolInfo;
    }

    @Override
    public Material getMaterial() {
        return material;
    }

    @Override
    public Date getEventDueDate() {
        return eventDueDate;
    }

    @Override
    public int getEventType() {
        return eventType;
    }

    @Override
    public int getDueDuration() {
        return dueDuration;
    }

    @Override
    public String toString() {
        return "TaskTool{" +
                "toolInfo=" + toolInfo +
                ", material=" + material +
                ", eventDueDate=" + eventDueDate +
                ", eventType=" + eventType +
                ", dueDuration=" + dueDuration +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Compares against any TaskTool through its getters, so it can equal another
        // implementation holding the same five values; Date.equals compares the millisecond times.
        if (o instanceof TaskTool) {
            TaskTool that = (TaskTool) o;
            return (this.toolInfo.equals(that.getToolInfo()))
                    && (this.material.equals(that.getMaterial()))
                    && (this.eventDueDate.equals(that.getEventDueDate()))
                    && (this.eventType == that.getEventType())
                    && (this.dueDuration == that.getDueDuration());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the order equals checks them, multiplies by 1000003
        // and XORs in the field's hash, so equal instances hash alike. The int fields are XORed in
        // directly, and overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= toolInfo.hashCode();
        h$ *= 1000003;
        h$ ^= material.hashCode();
        h$ *= 1000003;
        h$ ^= eventDueDate.hashCode();
        h$ *= 1000003;
        h$ ^= eventType;
        h$ *= 1000003;
        h$ ^= dueDuration;
        return h$;
    }

    static final class Builder extends TaskTool.Builder{
        private ToolInfo toolInfo;
        private Material material;
        private Date eventDueDate;
        /**
         * Boxed Integer so that build can tell a value that was never set (null) from a value set
         * to 0; setEventType and setDueDuration box their int argument.
         */
        private Integer eventType;
        private Integer dueDuration;

        @Override
        public TaskTool.Builder setToolInfo(ToolInfo toolInfo) {
            // Throws NullPointerException at the setter call, so a null argument never reaches
            // build and is never reported there as missing.
            if (toolInfo == null) {
                throw new NullPointerException("Null toolInfo");
            }
            this.toolInfo = toolInfo;
            return this;
        }

        @Override
        public TaskTool.Builder setMaterial(Material material) {
            if (material == null) {
                throw new NullPointerException("Null material");
            }
            this.material = material;
            return this;
        }

        @Override
        public TaskTool.Builder setEventDueDate(Date eventDueDate) {
            if (eventDueDate == null) {
                throw new NullPointerException("Null eventDueDate");
            }
            this.eventDueDate = eventDueDate;
            return this;
        }

        @Override
        public TaskTool.Builder setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        @Override
        public TaskTool.Builder setDueDuration(int dueDuration) {
            this.dueDuration = dueDuration;
            return this;
        }

        @Override
        public TaskTool build() {
            // Collects every unset property before throwing. For example, a builder given only
            // toolInfo and material fails with "Missing required properties: eventDueDate
            // eventType dueDuration".
            String missing = "";
            if (this.toolInfo == null) {
                missing += " toolInfo";
            }
            if (this.material == null) {
                missing += " material";
            }
            if (this.eventDueDate == null) {
                missing += " eventDueDate";
            }
            if (this.eventType == null) {
                missing += " eventType";
            }
            if (this.dueDuration == null) {
                missing += " dueDuration";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TaskToolValue(
                    this.toolInfo,
                    this.material,
                    this.eventDueDate,
                    this.eventType,
                    this.dueDuration);
        }
    }
}
