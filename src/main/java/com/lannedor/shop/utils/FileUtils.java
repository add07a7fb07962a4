/*
 * Reads a text asset as UTF-8 and looks up a MIME type from a URL's file extension.
 */
package com.lannedor.shop.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 读取 assets 下的 name.txt
     */
    public static String readAssetsTxt(Context context, String name) {
        // The .txt suffix is added here, so callers pass the bare name; a missing or unreadable
        // asset returns an empty string, the same as an empty file.
        try (InputStream is = context.getAssets().open(name + ".txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getFileMimeType(String url) {
        // A URL with no recognised extension gives null from the MIME map.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
