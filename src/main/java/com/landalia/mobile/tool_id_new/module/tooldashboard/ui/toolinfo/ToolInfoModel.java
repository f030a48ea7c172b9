package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

/**
 * Holds the tool and two strings. All three must be non-null, because the builder
 * rejects null setter arguments and unset properties at build().
 */
public abstract class ToolInfoModel {

    public abstract ToolInfo getTool();

    public abstract String getSerialNo();

    public abstract String getMaterialNo();

    public static ToolInfoModel create(ToolInfo tool, String serialNo, String materialNo) {
        return builder()
                .setTool(tool)
                .setSerialNo(serialNo)
                .setMaterialNo(materialNo)
                .build();
    }

    public static Builder builder() {
        return new ToolDetailViewModel.Builder();
    }
    public abstract static class Builder {
        public abstract Builder setTool(ToolInfo tool);
        public abstract Builder setSerialNo(String serialNo);
        public abstract Builder setMaterialNo(String materialNo);
        public abstract ToolInfoModel build();
    }
}
