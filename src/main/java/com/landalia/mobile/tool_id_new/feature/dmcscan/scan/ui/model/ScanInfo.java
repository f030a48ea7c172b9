/*
 * Immutable value holding what is shown for one scanned item: the material, serial and batch
 * numbers from the scan, plus item name, tool name, image URL and chapter from the material
 * record. All seven fields must be non-null. Equality, hashing and the string form all cover every
 * field, and the class is Serializable so it can be passed along whole.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ScanInfo implements Serializable {
   private final String materialNo;
   private final String serialNo;
   private final String batchNo;
   private final String itemName;
   private final String toolName;
   private final String imageUrl;
   private final String productChapter;

   public final String getMaterialNo() {
      return this.materialNo;
   }

   public final String getSerialNo() {
      return this.serialNo;
   }

   public final String getBatchNo() {
      return this.batchNo;
   }

   public final String getItemName() {
      return this.itemName;
   }

   public final String getToolName() {
      return this.toolName;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getProductChapter() {
      return this.productChapter;
   }

   /**
    * Each argument is checked before any assignment, so a null anywhere throws and no partly
    * filled instance is built; callers map optional material text to an empty string first.
    */
   public ScanInfo(String materialNo, String serialNo, String batchNo, String itemName, String toolName, String imageUrl, String productChapter) {
      super();
      Intrinsics.checkNotNullParameter(materialNo, "materialNo");
      Intrinsics.checkNotNullParameter(serialNo, "serialNo");
      Intrinsics.checkNotNullParameter(batchNo, "batchNo");
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      Intrinsics.checkNotNullParameter(toolName, "toolName");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(productChapter, "productChapter");
      this.materialNo = materialNo;
      this.serialNo = serialNo;
      this.batchNo = batchNo;
      this.itemName = itemName;
      this.toolName = toolName;
      this.imageUrl = imageUrl;
      this.productChapter = productChapter;
   }

   @Override
   public String toString() {
      // The printed label is DMCScanInfo, not the class name, so look for that prefix in logs.
      return "DMCScanInfo(materialNo=" + this.materialNo + ", serialNo=" + this.serialNo + ", batchNo=" + this.batchNo + ", itemName=" + this.itemName + ", toolName=" + this.toolName + ", imageUrl=" + this.imageUrl + ", productChapter=" + this.productChapter + ")";
   }

   @Override
   public int hashCode() {
      // Folds each field's hash in declaration order with a multiplier of 31; for example, if the
      // first two fields hash to 1 and 2 the running value is 1*31+2 = 33, and instances that are
      // equal by equals always hash alike.
      return (((((this.materialNo.hashCode() * 31 + this.serialNo.hashCode()) * 31 + this.batchNo.hashCode()) * 31
            + this.itemName.hashCode()) * 31 + this.toolName.hashCode()) * 31 + this.imageUrl.hashCode()) * 31
            + this.productChapter.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be a ScanInfo with
      // all seven fields equal, and anything else, null included, gives false.
      if (this != other) {
         if (other instanceof ScanInfo) {
            ScanInfo info = (ScanInfo)other;
            if (Intrinsics.areEqual(this.materialNo, info.materialNo) && Intrinsics.areEqual(this.serialNo, info.serialNo) && Intrinsics.areEqual(this.batchNo, info.batchNo) && Intrinsics.areEqual(this.itemName, info.itemName) && Intrinsics.areEqual(this.toolName, info.toolName) && Intrinsics.areEqual(this.imageUrl, info.imageUrl) && Intrinsics.areEqual(this.productChapter, info.productChapter)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
