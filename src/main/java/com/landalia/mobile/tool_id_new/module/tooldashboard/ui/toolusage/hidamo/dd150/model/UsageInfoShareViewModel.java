/*
 * Holds the same three parts as UsageInfoShareDTO, a tool info model plus the last-job and
 * lifetime usage models, but without Parcelable support; equality, hashing and text form are all
 * built from those three parts.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import java.util.Objects;

public final class UsageInfoShareViewModel {
    private ToolInfoModel toolInfo;

    private ToolUsageModel lastJob;

    private ToolUsageModel lifetime;

    public UsageInfoShareViewModel(ToolInfoModel toolInfoModel, ToolUsageModel lastJobModel, ToolUsageModel lifetimeModel) {
        this.toolInfo = toolInfoModel;
        this.lastJob = lastJobModel;
        this.lifetime = lifetimeModel;
    }

    public final ToolInfoModel getToolInfo() {
        return this.toolInfo;
    }

    public final ToolUsageModel getLastJob() {
        return this.lastJob;
    }

    public final ToolUsageModel getLifetime() {
        return this.lifetime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UsageInfoShareViewModel)) {
            return false;
        } else {
            UsageInfoShareViewModel that = (UsageInfoShareViewModel)other;
            if (!Objects.equals(this.toolInfo, that.toolInfo)) {
                return false;
            } else if (!Objects.equals(this.lastJob, that.lastJob)) {
                return false;
            } else {
                return Objects.equals(this.lifetime, that.lifetime);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash follows the same part order as equals, so it agrees with equals as long as each
        // part's own hashCode agrees with its equals.
        int result = this.toolInfo.hashCode();
        result = result * 31 + this.lastJob.hashCode();
        result = result * 31 + this.lifetime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DD150UsageInfoShareViewModel(toolInfoModel=" + this.toolInfo + ", lastJobModel=" + this.lastJob + ", lifetimeModel=" + this.lifetime + ")";
    }
}
