/*
 * Splits task tools into four lists by their due duration and can flatten them into a
 * pipe-separated summary of material numbers. Partitioning happens once in the constructor, and
 * the getters expose those lists directly.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;

import java.util.ArrayList;
import java.util.List;

public class ToolGroups {

    private List<TaskTool> singleTools;
    private List<TaskTool> doubleTools;
    private List<TaskTool> tripleTools;
    private List<TaskTool> quadTools;

    public ToolGroups(List<TaskTool> tools) {
        partition(tools);
    }

    public List<TaskTool> getSingleTools() {
        return singleTools;
    }

    public List<TaskTool> getDoubleTools() {
        return doubleTools;
    }

    public List<TaskTool> getTripleTools() {
        return tripleTools;
    }

    public List<TaskTool> getQuadTools() {
        return quadTools;
    }

    /**
     * Counts only grouped tools, so it can be smaller than the list passed in.
     */
    public int size() {
        return singleTools.size()
                + doubleTools.size()
                + tripleTools.size()
                + quadTools.size();
    }

    /**
     * Lists groups in the order single, double, triple, quad. For tools with material numbers M1
     * and M2 the builder holds "2|M1|M2|" and the trailing pipe is cut to give "2|M1|M2"; with no
     * tools "0|" becomes "0".
     */
    String summarize() {
        List<TaskTool> tools = new ArrayList<>();
        tools.addAll(getSingleTools());
        tools.addAll(getDoubleTools());
        tools.addAll(getTripleTools());
        tools.addAll(getQuadTools());

        final StringBuilder builder = new StringBuilder();
        builder.append(size());
        builder.append("|");

        for (TaskTool tool : tools) {
            builder.append(tool.getMaterial().getMaterialNo());
            builder.append("|");
        }

        return builder.toString().substring(0, builder.length() - 1);
    }

    private void partition(List<TaskTool> tools) {
        singleTools = new ArrayList<>();
        doubleTools = new ArrayList<>();
        tripleTools = new ArrayList<>();
        quadTools = new ArrayList<>();

        // Null entries and due durations other than 1 to 4 are dropped without error.
        for (TaskTool tool : tools) {
            if (tool != null) {
                switch (tool.getDueDuration()) {
                    case 1:
                        singleTools.add(tool);
                        break;
                    case 2:
                        doubleTools.add(tool);
                        break;
                    case 3:
                        tripleTools.add(tool);
                        break;
                    case 4:
                        quadTools.add(tool);
                        break;
                }
            }
        }
    }
}
