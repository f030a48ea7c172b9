/*
 * Turns a non-empty list of tools into table rows of strings: one localized header row, then one
 * row per non-null tool. Columns follow the same 16-field order in both rows. Coded values become
 * localized labels, dates become local strings, and blank text becomes "-". The table can be built
 * again by calling buildRows repeatedly on the same list.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ToolTableBuilder {

    private Context context;
    private List<Tool> tools;
    /**
     * Text put in cells whose source value is blank or whose date formats to blank.
     */
    private final String placeholder = "-";

    /**
     * Throws IllegalArgumentException when context is null or CollectionUtils.isNotEmpty rejects
     * the list, so buildRows always has a context and at least one entry.
     */
    public ToolTableBuilder(Context context, List<Tool> tools) {
        if (context == null || !CollectionUtils.isNotEmpty(tools)) {
            throw new IllegalArgumentException();
        }
        this.context = context;
        this.tools = tools;
    }

    /**
     * Returns a new list on each call; its size is 1 plus the number of non-null tools.
     */
    public List<String[]> buildRows() {
        List<String[]> rows = new ArrayList<>();

        // Header labels; each position must match the value at the same index in the tool rows
        // built below.
        rows.add(new String[]{
                context.getString(R.string.description),
                context.getString(R.string.serial_number),
                context.getString(R.string.item_number),
                context.getString(R.string.tool_type),
                context.getString(R.string.tool_status),
                context.getString(R.string.org_reference),
                context.getString(R.string.inventory_number),
                context.getString(R.string.purchase_date_text),
                context.getString(R.string.warranty_expiry_date),
                context.getString(R.string.contract_start_date),
                context.getString(R.string.end_date),
                context.getString(R.string.last_repair),
                context.getString(R.string.repair_cost_cumulative),
                context.getString(R.string.number_of_repairs),
                context.getString(R.string.equipment_number),
                context.getString(R.string.tool_generation)
        });


        for (Tool tool : tools) {
                // Null entries are skipped, so the row count can be smaller than the list size
                // plus one.
                if(tool != null) {
                    // Organisation reference and inventory number are passed through as-is; only
                    // the wrapped fields get the dash, and the repair count is always a number.
                    rows.add(new String[]{
                            valueOrDash(tool.getTitle()),
                            valueOrDash(tool.getSerialNumber()),
                            valueOrDash(tool.getItemNumber()),
                            ownershipLabel(tool.getToolType()),
                            statusLabel(tool.getToolStatus()),
                            tool.getOrgReference(),
                            tool.getInventoryNumber(),
                            formatDate(tool.getPurchaseDate()),
                            formatDate(tool.getWarrantyExpiryDate()),
                            formatDate(tool.getContractStartDate()),
                            formatDate(tool.getEndDate()),
                            formatDate(tool.getLastRepairDate()),
                            repairCostValue(tool.getRepairCost()),
                            String.valueOf(tool.getRepairCount()),
                            valueOrDash(tool.getEquipmentNumber()),
                            valueOrDash(tool.getToolGeneration())});
                }

        }

        return rows;
    }

    /**
     * Maps status codes "0040", "0050" and "0060" to their labels; "0010" and any other code fall
     * through to the active label.
     */
    private String statusLabel(String toolStatus) {
        int titleId;
        switch (toolStatus) {
            case "0040":
                titleId = R.string.to_be_collected;
                break;
            case "0050":
                titleId = R.string.former_fleet_tool;
                break;
            case "0060":
                titleId = R.string.fleet_in_extension;
                break;
            case "0010":
            default:
                titleId = R.string.active;
        }
        return context.getString(titleId);
    }

    /**
     * Only the exact string "Fleet" gives the fleet label; every other value is labelled as
     * purchased.
     */
    private String ownershipLabel(String toolType) {
        switch (toolType) {
            case "Fleet":
                return context.getString(R.string.fleet_text);
            case "Purchased":
            default:
                return context.getString(R.string.purchase_text);
        }
    }

    /**
     * Whatever DateUtils2.formatDateLocal returns is kept unless it is blank, in which case the
     * dash is used.
     */
    private String formatDate(Date date) {

        String result = DateUtils2.formatDateLocal(date);
        if (!StringUtils.isNotBlank(result)) {
            result = placeholder;
        }
        return result;
    }

    /**
     * A null cost becomes "0". Otherwise, a value of exactly two whitespace-separated tokens keeps
     * the second: "ABC 45.50" gives "45.50". A single token such as "45.50" is returned unchanged,
     * and so is "A B C" with three tokens.
     */
    private String repairCostValue(String repairCost) {
        String value;
        if (repairCost == null) {
            value = "0";
        } else {
            // A leading space yields an empty first token, so " 45.50" also splits into two parts
            // and gives "45.50".
            String[] parts = repairCost.split("\\s+");
            value = parts.length == 2 ?  parts[1] : repairCost;
        }
        return value;
    }

    private String valueOrDash(String entity) {
        return StringUtils.isNotBlank(entity) ? entity : placeholder;
    }
}
