/*
 * Migrates the encrypted landalia.realm file, which RealmCache opens at schema version 31, up from
 * older schema versions. migrate compares oldVersion with a series of thresholds from 11 to 30. It
 * runs, in ascending order, every block whose threshold is at or above the old version, so later
 * blocks can rely on classes and fields that earlier ones created. Besides changing the schema,
 * the blocks empty whole classes through DynamicRealm.delete. Some also reset tool-list entries in
 * the default SharedPreferences or remove all WebView cookies, which is why the migration holds a
 * Context.
 */
package com.landalia.mobile.tool_id_new.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;

import java.util.Date;
import java.util.Map;

/**
 * Schema migration for landalia.realm.
 * <p>
 * Migrations are listed by schema version number. Please ensure all migration codes
 * are accounted for when incrementing the schema version.
 *
 */

public class CacheMigration implements RealmMigration {

    /**
     * Used only to reach the default SharedPreferences in clearToolListCache; migrate itself works
     * only on the DynamicRealm it is given.
     */
    private Context context;

    /**
     * Constructor
     * @param context context instance
     */
    CacheMigration(Context context) {
        this.context = context;
    }

    /**
     * Resets cached tool-list paging state in the default SharedPreferences without deleting any
     * key. Each key containing "tool_list_" becomes an empty string, and each key containing
     * "tool_list_total_pages_" becomes the int 1.
     */
    private void clearToolListCache() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Each of these null checks ends the reset quietly, so a missing preferences store leaves
        // the migration itself unaffected.
        if (prefs == null) {
            return;
        }
        Map<String, ?> keyMap = prefs.getAll();
        if (keyMap == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        // Iterates over the map returned by getAll, while writes go through the editor and are
        // applied per entry.
        for (Map.Entry<String, ?> entry: keyMap.entrySet()) {
            // A key such as "tool_list_total_pages_x" matches both tests. It first gets an empty
            // string, then the second test overwrites it with the int 1, so page counts end up
            // numeric.
            if (StringUtils.isNotBlank(entry.getKey()) && entry.getKey().contains("tool_list_")) {
                editor.putString(entry.getKey(), "");
                editor.apply();
            }
            if (StringUtils.isNotBlank(entry.getKey()) && entry.getKey().contains("tool_list_total_pages_")) {
                editor.putInt(entry.getKey(), 1);
                editor.apply();
            }
        }
    }

    /**
     * Removes every WebView cookie with no completion callback. flush then asks CookieManager to
     * write the cleared state to storage.
     */
    private void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Empties five tool and repair classes while keeping their schemas. Blocks 24 through 27 each
     * call this, so a file migrating from version 24 runs it four times.
     */
    private void removeLegacyClasses(final DynamicRealm realm) {
        realm.delete("ROTool");
        realm.delete("ROToolInfo");
        realm.delete("ROToolPurchaseInfo");
        realm.delete("ROToolMetaData");
        realm.delete("RORepairReturnRequest");
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // With no schema available the method returns and changes nothing.
        if (schema == null) {
            return;
        }
        if (oldVersion <= 11) {
            // initial setup - add a new dxProdHierarchyIdentifier
            RealmObjectSchema materialSchema = schema.get("ROMaterial");
            if (materialSchema != null) {
                materialSchema.addField("dxProdHierarchyIdentifier", String.class, new FieldAttribute[0]);
            }
        }

        if (oldVersion <= 15) {
            // add ROUsageHistoryLog, ROToolLastSyncTime, customer contact fields and shortDescription
            schema.create("ROUsageHistoryLog")
                    .addField("thingId", String.class, new FieldAttribute[0])
                    .addField("value", String.class, new FieldAttribute[0])
                    .addField("unit", String.class, new FieldAttribute[0])
                    .addField("timeStamp", Date.class, new FieldAttribute[0]);

            schema.create("ROToolLastSyncTime")
                    .addField("thingId", String.class, new FieldAttribute[0])
                    .addField("lastSyncTime", Date.class, new FieldAttribute[0])
                .addPrimaryKey("thingId");

            RealmObjectSchema customerSchema = schema.get("ROCustomer");
            if (customerSchema != null) {
                customerSchema.addField("phoneNumber", String.class, new FieldAttribute[0]);
                customerSchema.addField("mobileNumber", String.class, new FieldAttribute[0]);
                customerSchema.addField("region", String.class, new FieldAttribute[0]);
            }

            RealmObjectSchema materialSchema = schema.get("ROMaterial");
            if (materialSchema != null) {
                // transform visits every existing ROMaterial row and sets the new field to an
                // empty string through setShortDescriptionDefault, so old rows start with a value.
                materialSchema.addField("shortDescription", String.class, new FieldAttribute[0])
                    .transform(CacheMigration::setShortDescriptionDefault);
            }
        }

        if (oldVersion <= 17) {

            // Tool-list preferences are reset together with the tool and repair classes deleted
            // below, so paging state does not point at rows that no longer exist.
            clearToolListCache();

            // clear cached data and recreate ROUsageHistoryLog with a list of BLE resources
            realm.delete("RORepairOrderSupport");
            realm.delete("RORepairReturnRequest");
            realm.delete("RORepairReturnUserSelection");
            realm.delete("ROToolMetaData");
            realm.delete("ROPickupDelivery");
            realm.delete("ROTool");
            realm.delete("ROToolInfo");
            realm.delete("ROToolPurchaseInfo");

            schema.create("ROBleResource")
                    .addField("value", String.class, new FieldAttribute[0])
                    .addField("unit", String.class, new FieldAttribute[0])
                    .addField("resourceType", int.class, new FieldAttribute[0]);

            RealmObjectSchema bleSchema = schema.get("ROBleResource");
            RealmObjectSchema usageSchema = schema.get("ROUsageHistoryLog");
            // The log is rebuilt only if it exists, still lacks "resources" and ROBleResource was
            // found. schema.remove drops the old class and all of its rows, and the new shape
            // replaces value and unit with a list of ROBleResource.
            if (usageSchema != null && !usageSchema.hasField("resources") && bleSchema != null) {
                schema.remove("ROUsageHistoryLog");
                schema.create("ROUsageHistoryLog")
                        .addField("thingId", String.class, new FieldAttribute[0])
                        .addField("timeStamp", Date.class, new FieldAttribute[0])
                        .addRealmListField("resources", bleSchema);
            }
        }

        if (oldVersion <= 21) {
            // ROMaterial is emptied before its fields are added, so no existing rows remain to
            // take the new boolean and float columns.
            realm.delete("ROMaterial"); //Remove all old data in Material
            RealmObjectSchema materialSchema = schema.get("ROMaterial");
            if (materialSchema != null) {
                materialSchema.addField("proactiveServiceRequired", boolean.class, new FieldAttribute[0])
                    .addField("proactiveServiceInterval", float.class, new FieldAttribute[0]);
            }
            //clear the tool list cache and remove contents of ROToolMetaData, RORepairReturnRequest, ROToolInfo
            clearToolListCache();
            realm.delete("ROToolMetaData");
            realm.delete("RORepairReturnRequest");
            realm.delete("ROToolInfo");

            // ROToolInfo was emptied at the delete just above, so no existing rows are present
            // when thingId becomes its primary key.
            RealmObjectSchema rotoolInfo = schema.get("ROToolInfo");
            if (rotoolInfo != null) {
                rotoolInfo.addField("thingId", String.class, new FieldAttribute[0])
                        .addPrimaryKey("thingId")
                        .addField("toolTypeId", String.class, new FieldAttribute[0])
                        .addField("fmContractStartDate", String.class, new FieldAttribute[0])
                        .addField("lastServiceDate", String.class, new FieldAttribute[0]);
            }
            schema.create("ROToolServiceRequestHistory")
                    .addField("thingId", String.class, new FieldAttribute[0])
                    .addPrimaryKey("thingId")
                    .addField("materialNo", String.class, new FieldAttribute[0])
                    .addField("submissionDate", Date.class, new FieldAttribute[0])
                    .addField("customerId", String.class, new FieldAttribute[0])
                    .addField("submissionType", int.class, new FieldAttribute[0])
                    .addField("serialNo", String.class, new FieldAttribute[0]);

            realm.delete("ROPickupDelivery");

            RealmObjectSchema rotoolMetaData = schema.get("ROToolMetaData");
            if (rotoolMetaData != null) {
                rotoolMetaData.addField("toolTypeId", String.class, new FieldAttribute[0]);
            }
            // ROAddress is emptied before it gains phoneNumber, as other classes are in this
            // block.
            realm.delete("ROAddress");
            RealmObjectSchema roAddress = schema.get("ROAddress");
            if (roAddress != null) {
                roAddress.addField("phoneNumber", String.class, new FieldAttribute[0]);
            }
            schema.create("ROCustomerAddressAttributes")
                    .addField("customerId", String.class, new FieldAttribute[0])
                    .addField("iconTerm", String.class, new FieldAttribute[0])
                    .addField("iconTermLocation", String.class, new FieldAttribute[0]);

        }
        if (oldVersion <= 22) {
            // Stored user, customer, language and country data are deleted together with the
            // cookies below, so the app keeps no leftover customer state.
            realm.delete("ROTSUser"); //Remove all old user, customer, language and country data
            realm.delete("ROCustomer");
            realm.delete("ROLanguage");
            realm.delete("ROCountry");

            clearCookies();

            realm.delete("ROAddress");

            realm.delete("RORecentAddresses");
            // ShipTo and BillTo addresses share one field layout, each keyed by addressCustomerId,
            // with paging fields and lastSyncTime stored as a long.
            schema.create("ROShipToAddress")
                    .addField("customerId", String.class, new FieldAttribute[0])
                    .addField("addressCustomerId", String.class, new FieldAttribute[0])
                    .addPrimaryKey("addressCustomerId")
                    .addField("name", String.class, new FieldAttribute[0])
                    .addField("street1", String.class, new FieldAttribute[0])
                    .addField("street2", String.class, new FieldAttribute[0])
                    .addField("street3", String.class, new FieldAttribute[0])
                    .addField("street4", String.class, new FieldAttribute[0])
                    .addField("city", String.class, new FieldAttribute[0])
                    .addField("postalCode", String.class, new FieldAttribute[0])
                    .addField("region", String.class, new FieldAttribute[0])
                    .addField("totalPages", int.class, new FieldAttribute[0])
                    .addField("currentPage", int.class, new FieldAttribute[0])
                    .addField("lastSyncTime", long.class, new FieldAttribute[0])
                    .addField("phoneNumber", String.class, new FieldAttribute[0]);

            schema.create("ROBillToAddress")
                    .addField("customerId", String.class, new FieldAttribute[0])
                    .addField("addressCustomerId", String.class, new FieldAttribute[0])
                    .addPrimaryKey("addressCustomerId")
                    .addField("name", String.class, new FieldAttribute[0])
                    .addField("street1", String.class, new FieldAttribute[0])
                    .addField("street2", String.class, new FieldAttribute[0])
                    .addField("street3", String.class, new FieldAttribute[0])
                    .addField("street4", String.class, new FieldAttribute[0])
                    .addField("city", String.class, new FieldAttribute[0])
                    .addField("postalCode", String.class, new FieldAttribute[0])
                    .addField("region", String.class, new FieldAttribute[0])
                    .addField("totalPages", int.class, new FieldAttribute[0])
                    .addField("currentPage", int.class, new FieldAttribute[0])
                    .addField("lastSyncTime", long.class, new FieldAttribute[0])
                    .addField("phoneNumber", String.class, new FieldAttribute[0]);

            realm.delete("ROPickupDelivery");
            // ROPickupDelivery has been emptied just before, so the new billToAddressID field
            // needs no value for old rows.
            RealmObjectSchema pickupDelivery = schema.get("ROPickupDelivery");
            if (pickupDelivery != null) {
                pickupDelivery.addField("billToAddressID", String.class, new FieldAttribute[0]);
            }
        }
        if (oldVersion <= 23) {
            // Deletes address and pickup rows only; the schema stays as it is.
            realm.delete("RORecentAddresses");
            realm.delete("ROBillToAddress");
            realm.delete("ROShipToAddress");
            realm.delete("ROPickupDelivery");
        }
        if (oldVersion <= 24) {
            removeLegacyClasses(realm);
            clearToolListCache();
            realm.delete("RORepairOrderSupport");
            realm.delete("RORepairReturnUserSelection");
            realm.delete("ROPickupDelivery");
        }
        if (oldVersion <= 25) {
            removeLegacyClasses(realm);
            clearToolListCache();
            // Unlike the earlier blocks, this one creates ROToolInfo when it is missing instead of
            // skipping, so the two fields are always added.
            RealmObjectSchema toolInfoSchema = schema.get("ROToolInfo");
            if (toolInfoSchema == null) {
                toolInfoSchema = schema.create("ROToolInfo");
            }
            toolInfoSchema
                    .addField("toolGeneration", String.class, new FieldAttribute[0])
                    .addField("toolStatus", String.class, new FieldAttribute[0]);
        }
        if (oldVersion <= 26) {
            removeLegacyClasses(realm);
            clearToolListCache();
            RealmObjectSchema toolSchema = schema.get("ROTool");
            // ROTool is created if the schema lacks it, so toolOriginEquipmentNo is always added.
            if (toolSchema == null) {
                toolSchema = schema.create("ROTool");
            }
            toolSchema
                    .addField("toolOriginEquipmentNo", String.class, new FieldAttribute[0]);
        }
        if (oldVersion <= 27) {
            removeLegacyClasses(realm);
            clearToolListCache();
            RealmObjectSchema rotoolInfo = schema.get("ROToolInfo");
            if (rotoolInfo != null) {
                // The toolStatus field added in the version 25 block is renamed here to status.
                rotoolInfo.renameField("toolStatus", "status");
            }
            schema.create("ROCauses")
                    .addField("causeDescription", String.class, new FieldAttribute[0])
                    .addField("descriptionValidity", String.class, new FieldAttribute[0])
                    .addField("actions", String.class, new FieldAttribute[0]);

            // The ROCauses schema is looked up after it is created so that ROTroubleshootingInfo
            // can hold a list of causes.
            RealmObjectSchema causesRealmObject = schema.get("ROCauses");
            schema.create("ROTroubleshootingInfo")
                    .addField("faultId", String.class, new FieldAttribute[0])
                    .addPrimaryKey("faultId")
                    .addField("language", String.class, new FieldAttribute[0])
                    .addField("pdpRangeId", String.class, new FieldAttribute[0])
                    .addField("faultDescription", String.class, new FieldAttribute[0])
                    .addField("imageUrl", String.class, new FieldAttribute[0])
                    .addField("placeHolderIcon", Integer.class, new FieldAttribute[0])
                    .addField("errorCodes", Integer.class)
                    .addRealmListField("causes", causesRealmObject)
                    .addField("lastSyncDate", Date.class, new FieldAttribute[0]);
        }
        if (oldVersion <= 28) {
            // ROMaterial is emptied again before each new field. Blocks 21, 28 and 29 all clear
            // it, so material data is rebuilt rather than kept.
            realm.delete("ROMaterial");
            RealmObjectSchema roMaterialSchema = schema.get("ROMaterial");
            if (roMaterialSchema != null) {
                roMaterialSchema.addField("sapItemName", String.class, new FieldAttribute[0]);
            }
     }
        if (oldVersion <= 29) {
            realm.delete("ROMaterial");
            RealmObjectSchema roMaterialChapterSchema = schema.get("ROMaterial");
            if (roMaterialChapterSchema != null) {
                roMaterialChapterSchema.addField("chapter", String.class, new FieldAttribute[0]);
            }
        }
        if (oldVersion <= 30) {
            // ROTechInfo rows are removed before unit is added, in the same way as ROMaterial
            // above.
            realm.delete("ROTechInfo");
            RealmObjectSchema roTechInfoSchema = schema.get("ROTechInfo");
            if (roTechInfoSchema != null) {
                roTechInfoSchema.addField("unit", String.class, new FieldAttribute[0]);
            }
        }
    }

    /**
     * Called once for each existing ROMaterial row through the transform in the version 15 block.
     */
    private static void setShortDescriptionDefault(DynamicRealmObject obj) {
        obj.setString("shortDescription", "");
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof CacheMigration;
    }

    @Override
    public int hashCode() {
        return 37;
    }

}
