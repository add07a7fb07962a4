package com.lannedor.shop.app;

import java.io.File;

public class Constants {
    private static final String PATH_DATA = RZShopApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";

    public static final String PATH_CACHE = PATH_DATA + File.separator + "NetCache";

    public static final String WEBVIEW_DIR = PATH_DATA + File.separator + "webview";

    public static final String PHOTO_DIR = RZShopApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "photo";

    public static final String DOWNLOAD_DIR = RZShopApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "download";
}
