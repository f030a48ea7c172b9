package com.landalia.mobile.tool_id_new.common.util;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MaterialCatalog provides methods to search values from arrays containing material numbers per device.
 *
 */
public class MaterialCatalog {

    /**
     * Maps a model name to the string-array resource that lists its material numbers. The map is
     * rebuilt when the environment code changes.
     */
    private HashMap<String, Integer> modelArrays;
    private Context context;
    /**
     * This starts empty, and modelArrays starts null, so the first lookup always loads the map.
     */
    private String cachedType = "";

    /**
     * Initialize the parent context.
     */
    public MaterialCatalog(Context context) {
        this.context = context;
    }

    /**
     * Find the corresponding device id based on the material no.
     */
    public String findModel(String materialNo) {
        String model = null;

        // Null checks
        if (context == null || materialNo == null) {
            throw new IllegalArgumentException();
        }

        loadModelArrays();

        // Search for the model by Material No.
        for (Map.Entry<String, Integer> entry : modelArrays.entrySet()) {
            // The arrays are read from resources on every call. Iteration follows HashMap order,
            // so if a number appears in two lists, which model wins is not defined.
            List<String> list = Arrays.asList(context.getResources().getStringArray(entry.getValue()));
            if (list.contains(materialNo)) {
                model = entry.getKey();
                break;
            }
        }

        // Callers get "UNSUPPORTED" instead of null for unknown numbers.
        return (model == null) ? "UNSUPPORTED" : model;
    }

    /**
     * Find the corresponding device id based on the id code.
     */
    public String findModelFromCode(String idCode) {
        // Null checks
        if (context == null || idCode == null) {
            throw new IllegalArgumentException();
        }

        // A blank code gives "UNSUPPORTED", while a null code throws above.
        if (!StringUtils.isNotBlank(idCode)) {
            return "UNSUPPORTED";
        }
        // Example: "A-123-B" looks up "123". split drops trailing empty parts, so "A-123-" has two
        // parts and is unsupported.
        String splittedNumbers[] = idCode.split("-");

        // check if splitted value has 3 parts and second part is model
        if (splittedNumbers.length != 3) {
            return "UNSUPPORTED";
        }

        return findModel(splittedNumbers[1]);
    }

    /**
     * Loads all supported model arrays from the resources if needed for the current environment.
     */
    private void loadModelArrays() {
        // Environment "P" uses the _p lists. Any other code, including an unknown one, uses the _q
        // lists.
        if (modelArrays == null || !EnvironmentConfig.environmentCode.equals(cachedType)) {

            cachedType = EnvironmentConfig.environmentCode;
            modelArrays = new HashMap<>();

            if ("P".equals(EnvironmentConfig.environmentCode)) {
                modelArrays.put("DX5", R.array.dx_5_material_no_list_p);
                modelArrays.put("BX3", R.array.bx_3_material_no_list_p);
                modelArrays.put("BX3BT", R.array.bx_3_bt_material_no_list_p);
                modelArrays.put("DX9", R.array.dx_9_material_no_list_p);
                modelArrays.put("DX460", R.array.dx_460_material_no_list_p);
                modelArrays.put("DD150", R.array.dd_150_material_no_list_p);
                modelArrays.put("PR5X", R.array.pr_5x_material_no_list_p);
            }
            else {
                modelArrays.put("DX5", R.array.dx_5_material_no_list_q);
                modelArrays.put("BX3", R.array.bx_3_material_no_list_q);
                modelArrays.put("BX3BT", R.array.bx_3_bt_material_no_list_q);
                modelArrays.put("DX9", R.array.dx_9_material_no_list_q);
                modelArrays.put("DX460", R.array.dx_460_material_no_list_q);
                modelArrays.put("DD150", R.array.dd_150_material_no_list_q);
                modelArrays.put("PR5X", R.array.pr_5x_material_no_list_q);
            }
        }
    }

    /**
     * Check if device is PR5X
     */
    public boolean isPr5x(String materialNumber) {
        Set<String> testSet = new HashSet<>();
        testSet.add("PR5X");
        // A null material number throws IllegalArgumentException, as in findModel.
        return testSet.contains(findModel(materialNumber));
    }

}
