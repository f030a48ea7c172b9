package com.landalia.mobile.tool_id_new.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an exported file (CSV or PDF) through the system share sheet. The file is handed out
 * through the app's FileProvider (authority "<package>.fileprovider", see res/xml/file_paths.xml),
 * with read permission granted to the receiving app.
 */
public class CommonUi {

    public CommonUi() {
    }

    /**
     * @param fileName shown as the subject and the chooser title
     * @param type     "csv" or "pdf"; anything else is sent as a generic binary
     */
    public void shareFile(Activity activity, File file, String fileName, String type) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType(type));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, fileName));
    }

    private static String mimeType(String type) {
        if ("csv".equals(type)) {
            return "text/csv";
        }
        if ("pdf".equals(type)) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }
}
