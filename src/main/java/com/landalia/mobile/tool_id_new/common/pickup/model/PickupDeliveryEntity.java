package com.landalia.mobile.tool_id_new.common.pickup.model;

import io.realm.ag;
import io.realm.bq;
import io.realm.internal.n;

import java.util.Date;

/**
 * This is the stored form of a pickup, looked up and deleted by customerId. It holds ids rather
 * than nested contact and address objects. The public accessors read and write through the
 * short-named overrides below, not the fields directly.
 */
public class PickupDeliveryEntity extends ag implements bq {

  private String customerId;
  private String pickUpContactId;
  private String pickUpAddressId;
  private Date pickUpDate;
  private int noOfPackages;
  private String pickUpInstruction;
  private String deliveryAddressId;
  private String deliveryContactId;
  private String deliveryInstruction;
  private String billToAddressId;
  private boolean poRequired;
  private String poNumber;

  public PickupDeliveryEntity() {
    if (this instanceof n) {
      ((n) this).al_();
    }
  }

  /**
   * There is no public getter for customerId. l() is its only reader.
   */
  public void setCustomerId(String customerId) {
    j(customerId);
  }

  public Date getPickUpDate() {
    return o();
  }

  public void setPickUpDate(Date pickUpDate) {
    b(pickUpDate);
  }

  public int getNoOfPackages() {
    return p();
  }

  public void setNoOfPackages(int noOfPackages) {
    b(noOfPackages);
  }

  public String getPickUpInstruction() {
    return q();
  }

  public void setPickUpInstruction(String pickUpInstruction) {
    m(pickUpInstruction);
  }

  public String getPickUpContactId() {
    return m();
  }

  public void setPickUpContactId(String pickUpContactId) {
    k(pickUpContactId);
  }

  public String getPickUpAddressId() {
    return n();
  }

  public void setPickUpAddressId(String pickUpAddressId) {
    l(pickUpAddressId);
  }

  public String getDeliveryAddressId() {
    return r();
  }

  public void setDeliveryAddressId(String deliveryAddressId) {
    n(deliveryAddressId);
  }

  public String getDeliveryContactId() {
    return s();
  }

  public void setDeliveryContactId(String deliveryContactId) {
    o(deliveryContactId);
  }

  public String getDeliveryInstruction() {
    return t();
  }

  public void setDeliveryInstruction(String deliveryInstruction) {
    p(deliveryInstruction);
  }

  public String getBillToAddressId() {
    return u();
  }

  public void setBillToAddressId(String billToAddressId) {
    q(billToAddressId);
  }

  public boolean isPoRequired() {
    return v();
  }

  public void setPoRequired(boolean poRequired) {
    b(poRequired);
  }

  public String getPoNumber() {
    return w();
  }

  public void setPoNumber(String poNumber) {
    r(poNumber);
  }

  /**
   * b is overloaded for int, Date and boolean, and the argument type alone selects the field.
   * Changing a parameter type in a public setter therefore sends the write to a different field.
   */
  @Override
  public void b(int noOfPackages) {
    this.noOfPackages = noOfPackages;
  }

  @Override
  public void b(Date pickUpDate) {
    this.pickUpDate = pickUpDate;
  }

  @Override
  public void b(boolean poRequired) {
    this.poRequired = poRequired;
  }

  @Override
  public void j(String customerId) {
    this.customerId = customerId;
  }

  @Override
  public void k(String pickUpContactId) {
    this.pickUpContactId = pickUpContactId;
  }

  /**
   * l() reads customerId while l(String) writes pickUpAddressId. Same-named methods here do not
   * share a field, and the same holds for m through r.
   */
  @Override
  public String l() {
    return customerId;
  }

  @Override
  public void l(String pickUpAddressId) {
    this.pickUpAddressId = pickUpAddressId;
  }

  @Override
  public String m() {
    return pickUpContactId;
  }

  @Override
  public void m(String pickUpInstruction) {
    this.pickUpInstruction = pickUpInstruction;
  }

  @Override
  public String n() {
    return pickUpAddressId;
  }

  @Override
  public void n(String deliveryAddressId) {
    this.deliveryAddressId = deliveryAddressId;
  }

  @Override
  public Date o() {
    return pickUpDate;
  }

  @Override
  public void o(String deliveryContactId) {
    this.deliveryContactId = deliveryContactId;
  }

  @Override
  public int p() {
    return noOfPackages;
  }

  @Override
  public void p(String deliveryInstruction) {
    this.deliveryInstruction = deliveryInstruction;
  }

  @Override
  public String q() {
    return pickUpInstruction;
  }

  @Override
  public void q(String billToAddressId) {
    this.billToAddressId = billToAddressId;
  }

  @Override
  public String r() {
    return deliveryAddressId;
  }

  @Override
  public void r(String poNumber) {
    this.poNumber = poNumber;
  }

  @Override
  public String s() {
    return deliveryContactId;
  }

  @Override
  public String t() {
    return deliveryInstruction;
  }

  @Override
  public String u() {
    return billToAddressId;
  }

  @Override
  public boolean v() {
    return poRequired;
  }

  @Override
  public String w() {
    return poNumber;
  }
}
