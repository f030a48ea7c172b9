/*
 * Bundles a ToolInfoModel with the last-job and lifetime ToolUsageModel objects so the three can
 * be passed as one Parcelable. The tool info is written inline through its own writeToParcel and
 * read back through ToolInfoModel.CREATOR. The two usage models go through writeParcelable and
 * readParcelable, and reading follows the same order as writing.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UsageInfoShareDTO implements Parcelable {
    private ToolInfoModel toolInfo;

    private ToolUsageModel lastJob;

    private ToolUsageModel lifetime;

    public UsageInfoShareDTO(ToolInfoModel toolInfoModel, ToolUsageModel lastJobModel, ToolUsageModel lifetimeModel) {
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

    public static final Creator<UsageInfoShareDTO> CREATOR = new Creator<UsageInfoShareDTO>() {
        @Override
        public UsageInfoShareDTO createFromParcel(Parcel parcel) {
            // The tool info was written without a class header, so it is read by calling
            // ToolInfoModel.CREATOR directly rather than readParcelable; it must come first
            // because writeToParcel writes it first.
            ToolInfoModel toolInfoModel = ToolInfoModel.CREATOR.createFromParcel(parcel);
            // readParcelable is given this class's loader to resolve the concrete class written
            // for each usage model, and the result is cast to ToolUsageModel.
            ToolUsageModel lastJobModel = (ToolUsageModel) parcel.readParcelable(UsageInfoShareDTO.class.getClassLoader());
            ToolUsageModel lifetimeModel = (ToolUsageModel) parcel.readParcelable(UsageInfoShareDTO.class.getClassLoader());
            return new UsageInfoShareDTO(toolInfoModel, lastJobModel, lifetimeModel);
        }

        @Override
        public UsageInfoShareDTO[] newArray(int size) {
            return new UsageInfoShareDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UsageInfoShareDTO)) {
            return false;
        } else {
            UsageInfoShareDTO that = (UsageInfoShareDTO)other;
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
        // Hashes the three parts in the same order as equals with the multiplier 31.
        int result = this.toolInfo.hashCode();
        result = result * 31 + this.lastJob.hashCode();
        result = result * 31 + this.lifetime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DD150UsageInfoShareDTO(toolInfoModel=" + this.toolInfo + ", lastJobModel=" + this.lastJob + ", lifetimeModel=" + this.lifetime + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order fixes the read order in CREATOR: the tool info fields first, then the last
        // job, then the lifetime.
        this.toolInfo.writeToParcel(out, flags);
        out.writeParcelable(this.lastJob, flags);
        out.writeParcelable(this.lifetime, flags);
    }
}
