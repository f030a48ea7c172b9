/*
 * Models the persisted record behind PickupRepositoryImpl: the repository fills it through the
 * setters inside a Realm transaction and maps the getters back into an immutable PickupDelivery.
 * It carries twelve fields, the customer key plus contact and address ids, instructions, date,
 * package count and purchase-order data. On a plain instance the realmGet$ and realmSet$ methods
 * reach the fields below. On an instance held by Realm, its proxy subclass overrides them to work
 * on the stored object, so reading or writing the fields directly would miss the stored values.
 */
package com.landalia.mobile.tool_id_new.common.pickup.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_pickup_model_PickupDeliveryEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * This is the stored form of a pickup, looked up and deleted by customerId. It holds ids rather
 * than nested contact and address objects. The public accessors read and write through the
 * realmGet$/realmSet$ overrides below, not the fields directly.
 */
public class PickupDeliveryEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_pickup_model_PickupDeliveryEntityRealmProxyInterface {

  /**
   * Repository queries match this field by its name as the string "customerId", so renaming it
   * breaks those queries.
   */
  private String customerId;
  private String pickUpContactId;
  private String pickUpAddressId;
  /**
   * May hold null here, but PickupDelivery's builder rejects a null date when the repository reads
   * this entity back.
   */
  private Date pickUpDate;
  /**
   * Primitive, so an entity whose count was never set reads back as 0.
   */
  private int noOfPackages;
  private String pickUpInstruction;
  private String deliveryAddressId;
  private String deliveryContactId;
  private String deliveryInstruction;
  private String billToAddressId;
  /**
   * Primitive, so it reads back as false when never set.
   */
  private boolean poRequired;
  private String poNumber;

  public PickupDeliveryEntity() {
    // Realm builds stored instances through its proxy subclass, and this check lets that subclass
    // attach its object context during construction. A plain new PickupDeliveryEntity() skips the
    // call and stays detached from any Realm.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * There is no public getter for customerId. realmGet$customerId() is its only reader.
   */
  public void setCustomerId(String customerId) {
    realmSet$customerId(customerId);
  }

  public Date getPickUpDate() {
    return realmGet$pickUpDate();
  }

  public void setPickUpDate(Date pickUpDate) {
    realmSet$pickUpDate(pickUpDate);
  }

  public int getNoOfPackages() {
    return realmGet$noOfPackages();
  }

  public void setNoOfPackages(int noOfPackages) {
    realmSet$noOfPackages(noOfPackages);
  }

  public String getPickUpInstruction() {
    return realmGet$pickUpInstruction();
  }

  public void setPickUpInstruction(String pickUpInstruction) {
    realmSet$pickUpInstruction(pickUpInstruction);
  }

  public String getPickUpContactId() {
    return realmGet$pickUpContactId();
  }

  public void setPickUpContactId(String pickUpContactId) {
    realmSet$pickUpContactId(pickUpContactId);
  }

  public String getPickUpAddressId() {
    return realmGet$pickUpAddressId();
  }

  public void setPickUpAddressId(String pickUpAddressId) {
    realmSet$pickUpAddressId(pickUpAddressId);
  }

  public String getDeliveryAddressId() {
    return realmGet$deliveryAddressId();
  }

  public void setDeliveryAddressId(String deliveryAddressId) {
    realmSet$deliveryAddressId(deliveryAddressId);
  }

  public String getDeliveryContactId() {
    return realmGet$deliveryContactId();
  }

  public void setDeliveryContactId(String deliveryContactId) {
    realmSet$deliveryContactId(deliveryContactId);
  }

  public String getDeliveryInstruction() {
    return realmGet$deliveryInstruction();
  }

  public void setDeliveryInstruction(String deliveryInstruction) {
    realmSet$deliveryInstruction(deliveryInstruction);
  }

  public String getBillToAddressId() {
    return realmGet$billToAddressId();
  }

  public void setBillToAddressId(String billToAddressId) {
    realmSet$billToAddressId(billToAddressId);
  }

  public boolean isPoRequired() {
    return realmGet$poRequired();
  }

  public void setPoRequired(boolean poRequired) {
    realmSet$poRequired(poRequired);
  }

  public String getPoNumber() {
    return realmGet$poNumber();
  }

  public void setPoNumber(String poNumber) {
    realmSet$poNumber(poNumber);
  }

  /**
   * The realmGet$ and realmSet$ methods below follow no fixed order, and each one only reads or
   * assigns its own field.
   */
  @Override
  public void realmSet$noOfPackages(int noOfPackages) {
    this.noOfPackages = noOfPackages;
  }

  @Override
  public void realmSet$pickUpDate(Date pickUpDate) {
    this.pickUpDate = pickUpDate;
  }

  @Override
  public void realmSet$poRequired(boolean poRequired) {
    this.poRequired = poRequired;
  }

  @Override
  public void realmSet$customerId(String customerId) {
    this.customerId = customerId;
  }

  @Override
  public void realmSet$pickUpContactId(String pickUpContactId) {
    this.pickUpContactId = pickUpContactId;
  }

  @Override
  public String realmGet$customerId() {
    return customerId;
  }

  @Override
  public void realmSet$pickUpAddressId(String pickUpAddressId) {
    this.pickUpAddressId = pickUpAddressId;
  }

  @Override
  public String realmGet$pickUpContactId() {
    return pickUpContactId;
  }

  @Override
  public void realmSet$pickUpInstruction(String pickUpInstruction) {
    this.pickUpInstruction = pickUpInstruction;
  }

  @Override
  public String realmGet$pickUpAddressId() {
    return pickUpAddressId;
  }

  @Override
  public void realmSet$deliveryAddressId(String deliveryAddressId) {
    this.deliveryAddressId = deliveryAddressId;
  }

  @Override
  public Date realmGet$pickUpDate() {
    return pickUpDate;
  }

  @Override
  public void realmSet$deliveryContactId(String deliveryContactId) {
    this.deliveryContactId = deliveryContactId;
  }

  @Override
  public int realmGet$noOfPackages() {
    return noOfPackages;
  }

  @Override
  public void realmSet$deliveryInstruction(String deliveryInstruction) {
    this.deliveryInstruction = deliveryInstruction;
  }

  @Override
  public String realmGet$pickUpInstruction() {
    return pickUpInstruction;
  }

  @Override
  public void realmSet$billToAddressId(String billToAddressId) {
    this.billToAddressId = billToAddressId;
  }

  @Override
  public String realmGet$deliveryAddressId() {
    return deliveryAddressId;
  }

  @Override
  public void realmSet$poNumber(String poNumber) {
    this.poNumber = poNumber;
  }

  @Override
  public String realmGet$deliveryContactId() {
    return deliveryContactId;
  }

  @Override
  public String realmGet$deliveryInstruction() {
    return deliveryInstruction;
  }

  @Override
  public String realmGet$billToAddressId() {
    return billToAddressId;
  }

  @Override
  public boolean realmGet$poRequired() {
    return poRequired;
  }

  @Override
  public String realmGet$poNumber() {
    return poNumber;
  }
}
