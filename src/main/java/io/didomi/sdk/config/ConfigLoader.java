/*
 * Loads three configuration objects in a fixed order: two bundled JSON assets are read and parsed
 * with Gson, the second is prepared against the first, and the app configuration is then fetched
 * through a RemoteFileLoader. load must succeed before the getters return anything but null. Any
 * failure during loading is logged and rethrown as a generic Exception.
 */
package io.didomi.sdk.config;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;

import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.net.RemoteFileConfig;
import io.didomi.sdk.net.RemoteFileLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConfigLoader {
    private RemoteFileLoader fetcher;
    private String configKey;
    private String remoteUrl;
    private String apiKey;
    private String fileName;
    private UserAgentProvider userAgentProvider;
    private Boolean offline;
    /**
     * Package-private and null until load runs; they are set in the order vendorList, iabConfig,
     * config.
     */
    Config config;
    IabConfig iabConfig;
    VendorList vendorList;

    public ConfigLoader(RemoteFileLoader fetcher, UserAgentProvider userAgentProvider, String configKey, String fileName, String remoteUrl, String apiKey, Boolean offline) {
        this.fetcher = fetcher;
        this.userAgentProvider = userAgentProvider;
        this.configKey = configKey;
        // A null file name falls back to didomi_config.json; it is passed as the last argument of
        // every RemoteFileConfig built in load.
        this.fileName = fileName == null ? "didomi_config.json" : fileName;
        this.remoteUrl = remoteUrl;
        this.apiKey = apiKey;
        this.offline = offline;
    }

    public void load(Application context) throws Exception
    {
        try {
            Gson g = new Gson();

            String masterVendorContent = readAsset(context, "didomi_master_config.json");
            this.vendorList = g.fromJson(masterVendorContent, VendorList.class);

            String iabContent = readAsset(context, "didomi_iab_config.json");
            this.iabConfig = g.fromJson(iabContent, IabConfig.class);
            // Must come after the vendor list is parsed, because prepare translates purpose names
            // through it.
            this.iabConfig.prepare(this.vendorList);

            RemoteFileConfig rfc;
            // A remote URL takes precedence even when offline is set. Otherwise the URL comes from
            // the user agent provider for the config key, and in offline mode the RemoteFileConfig
            // gets no URL and the flag false.
            if (remoteUrl != null) {
                rfc = new RemoteFileConfig(remoteUrl, true, "didomi_config_cache.json", 3600, fileName);
            } else if (!offline) {
                String url = userAgentProvider.getConfigUrl(configKey);
                rfc = new RemoteFileConfig(url, true, "didomi_config_cache.json", 3600, fileName);
            } else {
                rfc = new RemoteFileConfig(null, false, "didomi_config_cache.json", 3600, fileName);
            }

            String content = fetcher.load(rfc);
            config = g.fromJson(content, Config.class);
        } catch (Exception ex) {
            Log.e("Didomi", "Unable to load the configuration for the Didomi SDK", ex);
            // Callers see only this fixed message; the underlying exception appears only in the
            // log above.
            throw new Exception("Unable to load the configuration for the Didomi SDK");
        }
    }

    /**
     * Joins the asset's lines without separators, which keeps JSON intact because string values
     * cannot hold raw line breaks. A failure while closing the reader is only logged.
     */
    public static String readAsset(Application context, String fileName) throws Exception {
        String output = "";
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;

            while ((line = in.readLine()) != null) {
                output = output.concat(line);
            }
        } catch (IOException ioex) {
            Log.e("Didomi", "Unable to read the configuration file", ioex);
            throw new Exception("Unable to read the configuration file");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioex) {
                    Log.e("Didomi", "Unable to close the stream reader for the configuration file", ioex);
                }
            }
        }

        return output;
    }

    public Config getConfig() {
        return config;
    }


    public IabConfig getIabConfig() {
        return iabConfig;
    }

    public VendorList getVendorList() {
        return vendorList;
    }

    public String getConfigKey() { return configKey; }
}
