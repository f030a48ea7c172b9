// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_pickup_model_PickupDeliveryEntityRealmProxyInterface {
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$pickUpContactId();
    public void realmSet$pickUpContactId(String value);
    public String realmGet$pickUpAddressId();
    public void realmSet$pickUpAddressId(String value);
    public java.util.Date realmGet$pickUpDate();
    public void realmSet$pickUpDate(java.util.Date value);
    public int realmGet$noOfPackages();
    public void realmSet$noOfPackages(int value);
    public String realmGet$pickUpInstruction();
    public void realmSet$pickUpInstruction(String value);
    public String realmGet$deliveryAddressId();
    public void realmSet$deliveryAddressId(String value);
    public String realmGet$deliveryContactId();
    public void realmSet$deliveryContactId(String value);
    public String realmGet$deliveryInstruction();
    public void realmSet$deliveryInstruction(String value);
    public String realmGet$billToAddressId();
    public void realmSet$billToAddressId(String value);
    public boolean realmGet$poRequired();
    public void realmSet$poRequired(boolean value);
    public String realmGet$poNumber();
    public void realmSet$poNumber(String value);
}
