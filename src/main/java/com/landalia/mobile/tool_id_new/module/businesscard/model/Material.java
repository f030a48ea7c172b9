/*
 * Describes a product material as an immutable value. It has a required material number, further
 * required strings, lists, a sync date and alert settings, plus four optional strings that may
 * stay null. create fills every required property with an empty or zero default and the current
 * time. isDefaultValue compares a material against such a default to tell whether it still holds
 * only those defaults. The builder adds alias setters that forward to the abstract ones, and its
 * build wraps the implementation's autoBuild with a check on the material number.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class Material {

  public static Material create(String materialNo) {

    // Each list is a fresh empty ArrayList, so the result never shares a list with another default
    // material; the four optional properties are not set and stay null.
    return Material.builder()
        .setMaterialNo(materialNo)
        .setImageUrl("")
        .setLastSyncDate(new Date())
        .setDocumentsTargetId(new ArrayList<String>())
        .setRelatedProductsTargetId(new ArrayList<String>())
        .setVideoSupportTargetId(new ArrayList<String>())
        .setVideoApplicationTargetId(new ArrayList<String>())
        .setApplicationDescription(new ArrayList<String>())
        .setShortDescription("")
        .setRangeId("")
        .setProactiveServiceAlertRequired(false)
        .setProactiveServiceAlertInterval(0F)
        .build();


  }

  /**
   * Rebuilds a default from the same material number, so the number test passes and the other
   * fields decide. The last sync date is left out, since create stamps a new Date on each call.
   * Lists compare with List.equals, so any empty list matches the default's empty ArrayList. The
   * short description must be non-null and equal the default's, and the three other optional
   * strings must be null. A null material throws NullPointerException at the first getter call.
   */
  public static boolean isDefaultValue(Material material) {

    Material defaultMaterial = Material.create(material.getMaterialNo());

    return material.getMaterialNo().equals(defaultMaterial.getMaterialNo())
            && material.getImageUrl().equals(defaultMaterial.getImageUrl())
            && material.getDocumentsTargetId().equals(defaultMaterial.getDocumentsTargetId())
            && material.getRelatedProductsTargetId().equals(defaultMaterial.getRelatedProductsTargetId())
            && material.getVideoSupportTargetId().equals(defaultMaterial.getVideoSupportTargetId())
            && material.getVideoApplicationTargetId().equals(defaultMaterial.getVideoApplicationTargetId())
            && material.getApplicationDescription().equals(defaultMaterial.getApplicationDescription())
            && (material.getShortDescription() != null && material.getShortDescription().equals(defaultMaterial.getShortDescription()))
            && material.getRangeId().equals(defaultMaterial.getRangeId())
            && material.isProactiveServiceAlertRequired() == defaultMaterial.isProactiveServiceAlertRequired()
            && material.getProactiveServiceAlertInterval() == defaultMaterial.getProactiveServiceAlertInterval()
            && material.getDxProdHierarchyIdentifier() == null
            && material.getSapItemName() == null
            && material.getChapter() == null;

  }

  public abstract String getMaterialNo();

  public abstract String getRangeId();

  public abstract String getImageUrl();

  public abstract Date getLastSyncDate();

  public abstract List<String> getDocumentsTargetId();

  public abstract List<String> getRelatedProductsTargetId();

  public abstract List<String> getVideoSupportTargetId();

  public abstract List<String> getVideoApplicationTargetId();

  public abstract List<String> getApplicationDescription();

  public abstract String getDxProdHierarchyIdentifier();

  public abstract String getShortDescription();

  public abstract boolean isProactiveServiceAlertRequired();

  public abstract float getProactiveServiceAlertInterval();

  public abstract String getSapItemName();

  public abstract String getChapter();

  public static MaterialBuilder builder() {
    return new MaterialImpl.MaterialImplBuilder();
  }

  public abstract static class MaterialBuilder {
    public abstract MaterialBuilder setMaterialNo(String materialNo);

    public abstract MaterialBuilder setRangeId(String rangeId);

    public abstract MaterialBuilder setImageUrl(String imageUrl);

    public abstract MaterialBuilder setLastSyncDate(Date lastSyncDate);

    public abstract MaterialBuilder setDocumentsTargetId(List<String> documentsTargetId);

    public abstract MaterialBuilder setRelatedProductsTargetId(List<String> relatedProductsTargetId);

    public abstract MaterialBuilder setVideoSupportTargetId(List<String> videoSupportTargetId);

    public abstract MaterialBuilder setVideoApplicationTargetId(List<String> videoApplicationTargetId);

    public abstract MaterialBuilder setApplicationDescription(List<String> applicationDescription);

    public abstract MaterialBuilder setDxProdHierarchyIdentifier(String dxProdHierarchyIdentifier);

    public abstract MaterialBuilder setShortDescription(String shortDescription);

    public abstract MaterialBuilder setProactiveServiceAlertRequired(boolean proactiveServiceAlertRequired);

    public abstract MaterialBuilder setProactiveServiceAlertInterval(float proactiveServiceAlertInterval);

    public abstract MaterialBuilder setSapItemName(String sapItemName);

    public abstract MaterialBuilder setChapter(String chapter);

    /**
     * Package-private, so callers outside the package go through build, which adds the material
     * number check.
     */
    abstract Material autoBuild();

    // The names the product repository builds a material with.
    public MaterialBuilder id(String materialNo) {
      return setMaterialNo(materialNo);
    }

    public MaterialBuilder code(String chapter) {
      return setChapter(chapter);
    }

    public MaterialBuilder updatedAt(Date lastSyncDate) {
      return setLastSyncDate(lastSyncDate);
    }

    public MaterialBuilder codes(List<String> documentsTargetId) {
      return setDocumentsTargetId(documentsTargetId);
    }

    public MaterialBuilder headerCodes(List<String> videoApplicationTargetId) {
      return setVideoApplicationTargetId(videoApplicationTargetId);
    }

    public MaterialBuilder description(String shortDescription) {
      return setShortDescription(shortDescription);
    }

    public MaterialBuilder setName(String sapItemName) {
      return setSapItemName(sapItemName);
    }

    /**
     * group and hierarchy both write the hierarchy identifier, so whichever is called last wins.
     */
    public MaterialBuilder group(String dxProdHierarchyIdentifier) {
      return setDxProdHierarchyIdentifier(dxProdHierarchyIdentifier);
    }

    public MaterialBuilder hierarchy(String dxProdHierarchyIdentifier) {
      return setDxProdHierarchyIdentifier(dxProdHierarchyIdentifier);
    }

    /**
     * Forwards to setImageUrl, so the value given here is what getImageUrl returns.
     */
    public MaterialBuilder setSubtitle(String imageUrl) {
      return setImageUrl(imageUrl);
    }

    public MaterialBuilder requestAlert(boolean proactiveServiceAlertRequired) {
      return setProactiveServiceAlertRequired(proactiveServiceAlertRequired);
    }

    public MaterialBuilder alertInterval(float proactiveServiceAlertInterval) {
      return setProactiveServiceAlertInterval(proactiveServiceAlertInterval);
    }

    /**
     * Runs autoBuild first, so missing required properties raise IllegalStateException before the
     * material number is checked. A number that StringUtils.isNotBlank rejects then raises
     * IllegalArgumentException with no message.
     */
    public Material build() {

      final Material material = autoBuild();
      if (StringUtils.isNotBlank(material.getMaterialNo())) {
        return material;
      }
      else {
        throw new IllegalArgumentException();
      }
    }

  }
}
