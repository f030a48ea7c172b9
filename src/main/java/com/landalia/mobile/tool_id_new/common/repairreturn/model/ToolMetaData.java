package com.landalia.mobile.tool_id_new.common.repairreturn.model;

import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ToolMetaData implements Parcelable {

    /**
     * Tool object
     */
    public abstract Tool getTool();

    /**
     * Tool type
     */
    public abstract String getToolType();

    /**
     * Tool type id, may be null
     */
    public abstract String getToolTypeId();

    /**
     * Date of the tool's warranty expiration date, in yyyy-mm-dd format
     */
    public abstract String getToolWarranty();

    /**
     * Group where tool belongs to.
     */
    public abstract String getToolGroup();

    /**
     * Url for tool's image
     */
    public abstract String getImageUrl();

    /**
     * Customer serial number of the tool
     */
    public abstract String getCustomerSerialNumber();

    /**
     * Product name of the tool: its tool type, e.g. "DX 5".
     */
    public String getProductName() {
        return getToolType();
    }

    /**
     * The tool, which carries the material number.
     */
    public Tool getMaterialKey() {
        return getTool();
    }

    public static ToolMetaData.ToolMetaDataBuilder builder() {
        return new ToolMetaDataBase.ToolMetaDataBaseBuilder();
    }

    public static abstract class ToolMetaDataBuilder {
        // required values
        public abstract ToolMetaData.ToolMetaDataBuilder setTool(Tool value);

        public abstract ToolMetaData.ToolMetaDataBuilder setToolType(String value);

        public abstract ToolMetaData.ToolMetaDataBuilder setToolGroup(String value);

        public abstract ToolMetaData.ToolMetaDataBuilder setCustomerSerialNumber(String value);

        // optional values
        public abstract ToolMetaData.ToolMetaDataBuilder setToolTypeId(String retrieve);

        public abstract ToolMetaData.ToolMetaDataBuilder setToolWarranty(String value);

        public abstract ToolMetaData.ToolMetaDataBuilder setImageUrl(String value);

        // final build
        public abstract ToolMetaData build();
    }

    /**
     * @return if the warranty is valid for the given tool.
     */
    public boolean isWarrantyValid() {
        // A new formatter on every call, with a year-month-day pattern. SimpleDateFormat is
        // lenient by default, so out-of-range parts roll over instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            // A missing or blank warranty counts as not valid.
            if (StringUtils.isNotBlank(getToolWarranty())) {
                Date warrantyExpiration = formatter.parse(getToolWarranty());
                if (warrantyExpiration != null) {
                    Date today = new Date();
                    // The parsed date is midnight at its start in the default time zone, so on the
                    // expiry day itself the warranty is already reported invalid.
                    return today.before(warrantyExpiration);
                }
            }
        } catch (ParseException e) {
            // Unparsable values are logged and treated as invalid.
            Timber.e(e.toString());
        }
        return false;
    }

    /**
     * @return true if the tool's group marks it as a fleet tool.
     */
    public boolean isFleetTool() {
        // Case-sensitive substring match, so "fleet" in lower case does not count. toolGroup is
        // never null in ToolMetaDataBase.
        if (getToolGroup().contains("Fleet")) {
            return true;
        }
        return false;
    }

    /**
     * @return 1 if fleet tool and warranty not valid, 0 otherwise.
     */
    public int getFleetWarrantyPenalty() {
        int penalty;
        // A fleet tool with a missing or unparsable warranty also gets penalty 1.
        if (isFleetTool() && !isWarrantyValid()) {
            penalty = 1;
        } else {
            penalty = 0;
        }
        return penalty;
    }
}
