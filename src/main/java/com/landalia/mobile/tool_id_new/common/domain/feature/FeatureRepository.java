/*
 * Picks the list of tool features to show for a scanned tool. getFeatures turns the material
 * number into a model name through the MaterialCatalog and returns a fixed list for each model
 * named in its switch. For any other model it asks the MechanicalProductCheck about the serial
 * number and chooses between a reduced list and the basic list. Each helper builds a fresh
 * ArrayList of FeatureSet entries in display order, each marked as BLE or not, so a caller can
 * change the returned list without affecting later calls.
 */
package com.landalia.mobile.tool_id_new.common.domain.feature;

import com.landalia.mobile.tool_id_new.common.domain.feature.model.FeatureSet;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;

import java.util.ArrayList;
import java.util.List;

public class FeatureRepository implements FeatureSource {
    /**
     * Its result drives the switch in getFeatures and must not be null, because switching on a
     * null String throws NullPointerException.
     */
    private MaterialCatalog modelMapper;
    private MechanicalProductCheck resolver;

    public FeatureRepository(MaterialCatalog modelMapper, MechanicalProductCheck resolver) {
        this.modelMapper = modelMapper;
        this.resolver = resolver;
    }

    @Override
    public List<FeatureSet> getFeatures(String materialNo, String serialNo) {
        // Rejects the material number with IllegalArgumentException when StringUtils.isNotBlank
        // reports false, before any lookup; serialNo is not checked and goes to the resolver as
        // given.
        if (!StringUtils.isNotBlank(materialNo)) {
            throw new IllegalArgumentException();
        }
        String model = modelMapper.findModel(materialNo);
        // Each matched case returns at once, so the resolver runs only for models outside these
        // cases; for example, DX9 returns usageFeatures without any serial check.
        switch (model) {
            case "BX3BT":
                return bx3btFeatures();
            case "BX3":
                return troubleshootFeatures();
            case "DD150":
                return personalisedFeatures();
            case "DX5":
            case "DX460":
            case "DX9":
                return usageFeatures();
            case "PR5X":
                return accuracyCheckFeatures();
        }

        // Models without a dedicated list are decided by the serial number check
        int i = resolver.matches(serialNo);
        // Only a result of exactly 1 selects the reduced list; 0, a negative number or any other
        // value falls through to basicFeatures.
        if (i == 1) {
            return dueServiceFeatures();
        } else {
            return basicFeatures();
        }
    }

    /**
     * The five basic non-BLE entries plus AccuracyCheck, the only BLE entry in this list; used for
     * PR5X.
     */
    private List<FeatureSet> accuracyCheckFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("ToolInfo", false));
        features.add(FeatureSet.create("ServiceInfo", false));
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        features.add(FeatureSet.create("AccuracyCheck", true));
        return features;
    }

    private List<FeatureSet> usageFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("ToolInfo", false));
        features.add(FeatureSet.create("ServiceInfo", false));
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        features.add(FeatureSet.create("UsageInfo", true));
        return features;
    }

    /**
     * The usage list plus Troubleshoot, seven entries with the last two marked BLE; shared by BX3
     * and, through bx3btFeatures, BX3BT.
     */
    private List<FeatureSet> troubleshootFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("ToolInfo", false));
        features.add(FeatureSet.create("ServiceInfo", false));
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        features.add(FeatureSet.create("UsageInfo", true));
        features.add(FeatureSet.create("Troubleshoot", true));
        return features;
    }

    /**
     * Same contents as the BX3 list, but still a new list on each call.
     */
    private List<FeatureSet> bx3btFeatures() {
        return troubleshootFeatures();
    }

    /**
     * Eight entries: the five basic ones, then UsageInfo, Personalise and Troubleshoot as BLE
     * entries; used for DD150.
     */
    private List<FeatureSet> personalisedFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("ToolInfo", false));
        features.add(FeatureSet.create("ServiceInfo", false));
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        features.add(FeatureSet.create("UsageInfo", true));
        features.add(FeatureSet.create("Personalise", true));
        features.add(FeatureSet.create("Troubleshoot", true));
        return features;
    }

    /**
     * Default when the model is outside the switch and the serial check does not return 1; it has
     * no BLE entries.
     */
    private List<FeatureSet> basicFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("ToolInfo", false));
        features.add(FeatureSet.create("ServiceInfo", false));
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        return features;
    }

    /**
     * The basic list without ToolInfo and ServiceInfo, chosen when the serial check returns 1.
     */
    private List<FeatureSet> dueServiceFeatures() {
        List<FeatureSet> features = new ArrayList<>();
        features.add(FeatureSet.create("How-to", false));
        features.add(FeatureSet.create("TechInfo", false));
        features.add(FeatureSet.create("RelatedProducts", false));
        return features;
    }
}
