/*
 * Immutable value type for a Bluetooth device, built through a generated builder. Every factory
 * method goes through initBuilder, which sets type 1 and resets every optional string to null.
 * create and createDetailed then replace the type with 5 or 6 according to the devel flag, and
 * createDetailed also fills serial, model, firmware and label. createEmpty keeps all of those
 * defaults untouched.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

@AutoValue
public abstract class BleDevice {

    public abstract int getType();

    @Nullable public abstract String getAddress();
    @Nullable public abstract String getSerial();
    @Nullable public abstract String getModel();
    @Nullable public abstract String getFirmware();
    @Nullable public abstract String getLabel();
    @Nullable public abstract String getTag();

    /**
     * The address and tag reach the device only when both are non-blank. Otherwise both stay null,
     * while the type is still set to 5 or 6.
     */
    public static BleDevice create(String address, String tag, boolean devel){
        return initBuilder(address, tag).setType(devel ? 6 : 5).build();

    }

    public static BleDevice createEmpty() {
        return initBuilder(null,null).build();
    }

    public static BleDevice createDetailed(
            String address,
            String tag,
            boolean devel,
            String serial,
            String model,
            String fv,
            String label) {
         return initBuilder(address, tag).setType(devel ? 6 : 5)
                .setSerial(serial)
                .setModel(model)
                .setFirmware(fv)
                .setLabel(label)
                .build();
    }

    /**
     * Type 1 survives only through createEmpty; the other factories overwrite it. Because every
     * string is reset here, a property a factory does not set is null.
     */
    private static BleDeviceBuilder initBuilder(String address, String tag) {
        BleDeviceBuilder builder = builder().setType(1)
                .setSerial(null)
                .setModel(null)
                .setFirmware(null)
                .setLabel(null)
                .setAddress(null)
                .setTag(null);

        // Both values are only taken over when neither is empty
        if (StringUtils.isNotBlank(tag)
                && StringUtils.isNotBlank(address)) {
            builder.setAddress(tag).setTag(address);
        }
        return builder;
    }

    public static BleDeviceBuilder builder() {
        return new AutoValueBleViewAttributes.AutoValueBuilder();
    }



    @AutoValue.Builder
    public abstract static class BleDeviceBuilder {

        public abstract BleDeviceBuilder setType(int type);

        public abstract BleDeviceBuilder setTag(String tag);

        public abstract BleDeviceBuilder setAddress(String address);

        public abstract BleDeviceBuilder setSerial(String serial);

        public abstract BleDeviceBuilder setModel(String model);

        public abstract BleDeviceBuilder setFirmware(String firmware);

        public abstract BleDeviceBuilder setLabel(String label);


        public abstract BleDevice build();
    }
}
