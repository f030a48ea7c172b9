/*
 * Picks which bundled agreement HTML asset to show and records acceptance in Settings2. The view
 * must be an Activity, because the constructor takes its AssetManager from it.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.eula;

import android.app.Activity;
import android.content.res.AssetManager;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class EulaPresenterImpl implements EulaContract.EulaPresenter {
    private EulaContract.EulaView view;
    private AssetManager assets;
    private Settings2 settings;

    public EulaPresenterImpl(EulaContract.EulaView view, Settings2 settings) {
        // Null arguments are rejected at once rather than failing later.
        if (view == null || settings == null) {
            throw new IllegalArgumentException();
        }
        this.view = view;
        this.assets = ((Activity) view).getAssets();
        this.settings = settings;
    }

    @Override
    public void acceptAgreement() {
        settings.acceptEula();
    }

    @Override
    public String getUrl() {
        String eulaEmail = settings.getEmail();
        String eulaFallback = settings.getFallbackEmail();

        String fileName = "eula-en.html";
        // Example: with fallback "Fr" and email "ca", the code first looks for an .html name
        // containing "fr_CA" and returns the first one found. Names that only contain "ca" are
        // collected, and the first of them is used after the loop. If either value is blank,
        // nothing matches or listing fails, eula-en.html is used.
        if (StringUtils.isNotBlank(eulaEmail) && StringUtils.isNotBlank(eulaFallback)) {
            ArrayList<String> fallbackFiles = new ArrayList<>();
            try {
                String[] files = assets.list("eula");
                for (String file : files) {
                    if (file.endsWith(".html") && file.contains(eulaFallback.toLowerCase() +
                            "_" +
                            eulaEmail.toUpperCase())) {
                        // An exact pair match wins immediately, ahead of any collected fallback.
                        return "file:///android_asset/eula/" + file;
                    } else if (file.endsWith(".html") && file.contains(eulaEmail)) {
                        fallbackFiles.add(file);
                    }
                }
            } catch (IOException e) {
                timber.log.Timber.d(e.toString());
            }
            if (!fallbackFiles.isEmpty()) {
                fileName = fallbackFiles.get(0);
            }
        }
        return "file:///android_asset/eula/" + fileName;
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataFailed() {
    }
}
