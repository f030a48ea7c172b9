/*
 * Bundles the four GATT UUIDs a channel works with (service, write characteristic, descriptor and
 * notify characteristic) and makes them Parcelable, so they travel with a parcelled GattChannel.
 * Each field is set once in a constructor and never changed.
 */
package com.landalia.ble.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class CharacteristicUuids implements Parcelable {
	public final UUID serviceUuid;
	public final UUID writeUuid;
	public final UUID descriptorUuid;
	public final UUID notifyUuid;

	public CharacteristicUuids(UUID serviceUuid, UUID writeUuid, UUID descriptorUuid, UUID notifyUuid) {
		this.serviceUuid = serviceUuid;
		this.writeUuid = writeUuid;
		this.descriptorUuid = descriptorUuid;
		this.notifyUuid = notifyUuid;
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; changing either order alone
	 * would swap UUIDs between fields.
	 */
	private CharacteristicUuids(Parcel in) {
		serviceUuid = (UUID) in.readSerializable();
		writeUuid = (UUID) in.readSerializable();
		descriptorUuid = (UUID) in.readSerializable();
		notifyUuid = (UUID) in.readSerializable();
	}

	public static final Creator<CharacteristicUuids> CREATOR = new Creator<CharacteristicUuids>() {
		@Override
		public CharacteristicUuids createFromParcel(Parcel in) {
			return new CharacteristicUuids(in);
		}

		@Override
		public CharacteristicUuids[] newArray(int size) {
			return new CharacteristicUuids[size];
		}
	};

	/**
	 * No file descriptors are held, so the contents flags are zero.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(serviceUuid);
		dest.writeSerializable(writeUuid);
		dest.writeSerializable(descriptorUuid);
		dest.writeSerializable(notifyUuid);
	}
}
