/*
 * Holds eleven text fields that describe a tool, its motor electronics and its display. They are
 * filled either through the constructor or from a map of device markers keyed by decimal id
 * strings. fromMap hands the map to the shared builder, whose readValue puts "-" in place of
 * missing or blank entries and whose formatNumber rewrites the two software-version entries into
 * dotted form. The object moves between Android components as a Parcelable: writeToParcel and
 * CREATOR write and read the fields as strings in one fixed order. Only toolStatus can change
 * after construction, through its setter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ToolInfoModel implements Parcelable {
    private String toolSerialNumber;

    private String toolMaterialNumber;

    private String motorSerialNumber;

    private String motorSoftwareVersion;

    private String hmiSerialNumber;

    private String hmiSoftwareVersion;

    private String toolStatus;

    private String lastDrillingDirection;

    private String lastUsedGear;

    private String lastResetDate;

    private String totalLifetime;

    /**
     * CREATOR reads the parcel and writeToParcel writes it in this parameter order, so reordering
     * the parameters breaks parcel round trips; values are stored exactly as passed, null
     * included.
     */
    public ToolInfoModel(String toolSerialNumber, String toolMaterialNumber,
                         String motorElectronicsSerialNumber, String motorElectronicsSoftwareVersion,
                         String hmiDisplaySerialNumber, String hmiDisplaySoftwareVersion,
                         String toolStatus, String lastAppliedDrillingDirection,
                         String lastUsedGear, String lastResetDate,
                         String totalLifetime) {
        this.toolSerialNumber = toolSerialNumber;
        this.toolMaterialNumber = toolMaterialNumber;
        this.motorSerialNumber = motorElectronicsSerialNumber;
        this.motorSoftwareVersion = motorElectronicsSoftwareVersion;
        this.hmiSerialNumber = hmiDisplaySerialNumber;
        this.hmiSoftwareVersion = hmiDisplaySoftwareVersion;
        this.toolStatus = toolStatus;
        this.lastDrillingDirection = lastAppliedDrillingDirection;
        this.lastUsedGear = lastUsedGear;
        this.lastResetDate = lastResetDate;
        this.totalLifetime = totalLifetime;
    }

    public final String getToolSerialNumber() {
        return this.toolSerialNumber;
    }

    public final String getToolMaterialNumber() {
        return this.toolMaterialNumber;
    }

    public final String getMotorSerialNumber() {
        return this.motorSerialNumber;
    }

    public final String getMotorSoftwareVersion() {
        return this.motorSoftwareVersion;
    }

    public final String getHmiSerialNumber() {
        return this.hmiSerialNumber;
    }

    public final String getHmiSoftwareVersion() {
        return this.hmiSoftwareVersion;
    }

    /**
     * Sole mutator of the class; changing the status while an instance sits in a hash-based
     * collection changes its hashCode and equality there.
     */
    public final void setToolStatus(String toolStatus) {
        this.toolStatus = toolStatus;
    }

    public final String getToolStatus() {
        return this.toolStatus;
    }

    public final String getLastDrillingDirection() {
        return this.lastDrillingDirection;
    }

    public final String getLastUsedGear() {
        return this.lastUsedGear;
    }

    public final String getLastResetDate() {
        return this.lastResetDate;
    }

    public final String getTotalLifetime() {
        return this.totalLifetime;
    }

    public static final Creator<ToolInfoModel> CREATOR = new Creator<ToolInfoModel>() {
        @Override
        public ToolInfoModel createFromParcel(Parcel parcel) {
            // Reads eleven strings in the order writeToParcel writes them and passes them straight
            // to the constructor; Java evaluates arguments left to right, so the first read
            // becomes toolSerialNumber and the last becomes totalLifetime.
            return new ToolInfoModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ToolInfoModel[] newArray(int size) {
            return new ToolInfoModel[size];
        }
    };

    /**
     * Keeps no state, so the single shared instance in the builder field serves every caller; the
     * private constructor leaves creation to ToolInfoModel itself.
     */
    public static final class ToolInfoModelBuilder {

        private ToolInfoModelBuilder() {
        }

        /**
         * Each field comes from one numeric key in the map, with arguments in constructor order;
         * only the motor and display software versions pass through formatNumber, so a motor
         * version marker of "261" ends up as "1.05".
         */
        public final ToolInfoModel build(Map<String, ? extends DeviceMarker> map) {
            return new ToolInfoModel(readValue(map, 328), readValue(map, 329), readValue(map, 268), formatNumber(readValue(map, 276)), readValue(map, 509), formatNumber(readValue(map, 511)), readValue(map, 366), readValue(map, 351), readValue(map, 282), readValue(map, 471), readValue(map, 302));
        }

        /**
         * Returns "-" when CollectionUtils reports the map empty, when no marker exists under the
         * decimal string of resourceId (328 looks up "328"), or when the marker's value is blank;
         * otherwise returns the marker's value unchanged.
         */
        private final String readValue(Map<String, ? extends DeviceMarker> map, int resourceId) {
            String result;
            if (!CollectionUtils.isNotEmpty(map)) {
                result = "-";
            } else {
                DeviceMarker bleResource = map.get(String.valueOf(resourceId));
                if (bleResource != null && StringUtils.isNotBlank(bleResource.getValue())) {
                    result = bleResource.getValue();
                } else {
                    result = "-";
                }
            }

            return result;
        }

        // Reads the hex digits of the raw value as a decimal number divided by 100 (e.g. 0x105 -> "1.05").
        private final String formatNumber(String input) {
            String result;
            try {
                // Trace for input "261": toHexString gives "105", parseInt reads that as decimal
                // 105, and 105 / 100.0 formats as "1.05"; a hex form with a letter digit, such as
                // "1a" from input "26", fails the second parse.
                String heInDecimal = Integer.toHexString(Integer.parseInt(input));
                // Pattern 0.00## keeps two to four fraction digits, so 1.0 prints as "1.00"; US
                // symbols make the separator a dot whatever the device locale.
                DecimalFormat df = new DecimalFormat("0.00##", new DecimalFormatSymbols(Locale.US));
                result = df.format(Integer.parseInt(heInDecimal) / (double) 100);
            } catch (Exception e) {
                // Any failure, including the "-" placeholder that readValue produces, falls back
                // to returning the input string as it was.
                result = input;
            }

            return result;
        }
    }

    public static final ToolInfoModel fromMap(Map<String, ? extends DeviceMarker> map) {
        // Delegates to the shared builder; see readValue for how absent or blank entries appear in
        // the result.
        return ToolInfoModel.builder.build(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all eleven fields with Objects.equals, so a null field equals only a null field
        // in the other instance.
        if (this == other) {
            return true;
        } else if (!(other instanceof ToolInfoModel)) {
            return false;
        } else {
            ToolInfoModel that = (ToolInfoModel) other;
            if (!Objects.equals(this.toolSerialNumber, that.toolSerialNumber)) {
                return false;
            } else if (!Objects.equals(this.toolMaterialNumber, that.toolMaterialNumber)) {
                return false;
            } else if (!Objects.equals(this.motorSerialNumber, that.motorSerialNumber)) {
                return false;
            } else if (!Objects.equals(this.motorSoftwareVersion, that.motorSoftwareVersion)) {
                return false;
            } else if (!Objects.equals(this.hmiSerialNumber, that.hmiSerialNumber)) {
                return false;
            } else if (!Objects.equals(this.hmiSoftwareVersion, that.hmiSoftwareVersion)) {
                return false;
            } else if (!Objects.equals(this.toolStatus, that.toolStatus)) {
                return false;
            } else if (!Objects.equals(this.lastDrillingDirection, that.lastDrillingDirection)) {
                return false;
            } else if (!Objects.equals(this.lastUsedGear, that.lastUsedGear)) {
                return false;
            } else if (!Objects.equals(this.lastResetDate, that.lastResetDate)) {
                return false;
            } else {
                return Objects.equals(this.totalLifetime, that.totalLifetime);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31.
        int result = this.toolSerialNumber.hashCode();
        result = result * 31 + this.toolMaterialNumber.hashCode();
        result = result * 31 + this.motorSerialNumber.hashCode();
        result = result * 31 + this.motorSoftwareVersion.hashCode();
        result = result * 31 + this.hmiSerialNumber.hashCode();
        result = result * 31 + this.hmiSoftwareVersion.hashCode();
        result = result * 31 + this.toolStatus.hashCode();
        result = result * 31 + this.lastDrillingDirection.hashCode();
        result = result * 31 + this.lastUsedGear.hashCode();
        result = result * 31 + this.lastResetDate.hashCode();
        result = result * 31 + this.totalLifetime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DD150ToolInfoModel(toolSerialNumber=" + this.toolSerialNumber + ", toolMaterialNumber=" + this.toolMaterialNumber + ", motorElectronicsSerialNumber=" + this.motorSerialNumber + ", motorElectronicsSoftwareVersion=" + this.motorSoftwareVersion + ", hmiDisplaySerialNumber=" + this.hmiSerialNumber + ", hmiDisplaySoftwareVersion=" + this.hmiSoftwareVersion + ", toolStatus=" + this.toolStatus + ", lastAppliedDrillingDirection=" + this.lastDrillingDirection + ", lastUsedGear=" + this.lastUsedGear + ", lastResetDate=" + this.lastResetDate + ", totalLifetime=" + this.totalLifetime + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the order of reads in CREATOR; flags play no part because
        // every field is written as a plain string.
        out.writeString(this.toolSerialNumber);
        out.writeString(this.toolMaterialNumber);
        out.writeString(this.motorSerialNumber);
        out.writeString(this.motorSoftwareVersion);
        out.writeString(this.hmiSerialNumber);
        out.writeString(this.hmiSoftwareVersion);
        out.writeString(this.toolStatus);
        out.writeString(this.lastDrillingDirection);
        out.writeString(this.lastUsedGear);
        out.writeString(this.lastResetDate);
        out.writeString(this.totalLifetime);
    }

    /**
     * Shared builder instance used by fromMap.
     */
    public static final ToolInfoModel.ToolInfoModelBuilder builder = new ToolInfoModel.ToolInfoModelBuilder();
}
