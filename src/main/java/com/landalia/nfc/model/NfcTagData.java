package com.landalia.nfc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON payload of a tool's NDEF tag: the brand id, the tool's item (material) number and its
 * serial number.
 */
public class NfcTagData {

  @SerializedName("ID")
  private String id;
  private int itemNumber;
  private String serialNumber;

  public String getId() {
    return id;
  }

  public int getItemNumber() {
    return itemNumber;
  }

  public void setItemNumber(int itemNumber) {
    this.itemNumber = itemNumber;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  /**
   * The material code of a tool is its item number.
   */
  public int getMaterialCode() {
    return itemNumber;
  }
}
