/*
 * Parcelable user ID and tenant pair with the same behavior as ParcelableUserItem but a separate
 * type. equals compares both fields ignoring case, and only against another ParcelableUserRecord.
 * findMatch looks up a list by user ID alone. Serialization writes userId then tenant, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.List;

public class ParcelableUserRecord implements Parcelable, UserItem {

    String userId;
    String tenant;


    public ParcelableUserRecord(String userId, String tenant) {
        this.userId = userId;
        this.tenant = tenant;
    }

    public ParcelableUserRecord() {
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTenant() {
        return tenant;
    }

    /**
     * Because of the instanceof test, a ParcelableUserItem holding the same strings never equals a
     * record.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ParcelableUserRecord) {
            ParcelableUserRecord record = (ParcelableUserRecord) obj;
            return record.getUserId().equalsIgnoreCase(userId) && record.getTenant().equalsIgnoreCase(tenant);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Walks the list in order and returns the first item whose user ID matches under
     * StringUtils.equalsTrimmed, ignoring tenant. It returns null when the list is null, empty or
     * has no match.
     */
    @Override
    public UserItem findMatch(List<UserItem> userItemList) {
        if (CollectionUtils.isNotEmpty(userItemList)) {
            for (UserItem item : userItemList) {
                if (StringUtils.equalsTrimmed(getUserId(), item.getUserId())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, userId first and tenant second, is the contract with the Parcel
        // constructor below.
        dest.writeString(this.userId);
        dest.writeString(this.tenant);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or the fields swap.
     */
    private ParcelableUserRecord(Parcel in) {
        this.userId = in.readString();
        this.tenant = in.readString();
    }

    public static final Creator<ParcelableUserRecord> CREATOR = new Creator<ParcelableUserRecord>() {
        @Override
        public ParcelableUserRecord createFromParcel(Parcel source) {
            return new ParcelableUserRecord(source);
        }

        @Override
        public ParcelableUserRecord[] newArray(int size) {
            // Allocates an empty array for the framework; entries start as null.
            return new ParcelableUserRecord[size];
        }
    };
}
