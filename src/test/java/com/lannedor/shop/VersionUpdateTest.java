/*
 * Checks the update flow. When ShopServer reports a newer version code, a version_dialog offers
 * it. Confirming downloads the APK behind a progress dialog and, on success, starts an install
 * intent through the FileProvider. Storage permission is granted before each test, and afterwards
 * the server version goes back to code 1, 1.0.0. download holds the confirm-and-wait step;
 * updateAndInstall uses it, then checks the file and the install intent and deletes the file.
 */
package com.lannedor.shop;

import static com.lannedor.shop.MineTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.lannedor.shop.app.Constants;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopServer;

public class VersionUpdateTest extends ShopTestBase {
    @Before
    public void setUp() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void resetVersion() {
        ShopServer.setVersion(1, "1.0.0");
    }

    /** Confirms the update offer and waits until the download's progress dialog closes. */
    private static ProgressDialog download(DialogFragment offer) {
        click(offer.getDialog().findViewById(R.id.choose_btn_confirm));
        // The progress dialog must be the latest dialog right after the confirm click. await then
        // idles until it closes, whether the download finished or failed.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        return progress;
    }

    /** Confirms the update offer, then follows the download to the install screen. */
    private static void updateAndInstall(Activity activity, DialogFragment offer) {
        ProgressDialog progress = download(offer);
        // Max and final progress are both 16 and the file is 16 * 1024 bytes, so progress counts
        // kilobytes of the download.
        assertEquals(16, progress.getMax());
        assertEquals(16, progress.getProgress());
        File apk = new File(Constants.DOWNLOAD_DIR, "rz_shop.apk");
        assertEquals(16 * 1024, apk.length());
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI uses the fileprovider authority and the cache/download path, which resolves only
        // because ShopTestBase set FileProvider's roots from the cache folder Constants took.
        assertEquals("content://com.lannedor.shop.fileprovider/cache/download/rz_shop.apk", install.getDataString());
        // Deleted so a later download does not find the file already there.
        apk.delete();
    }

    @Test
    public void mainStartOffersANewerVersionAndInstallsTheDownload() {
        ShopServer.setVersion(2, "1.1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        updateAndInstall(main, dialog(main, "version_dialog", R.id.choose_tv_msg, "是否要更新到最新版本v1.1.0"));
    }

    @Test
    public void settingSaysUpToDateForTheSameCodeAndUpdatesForANewerOne() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_btn_version));
        // For the same code 1 a choose_dialog says no update is needed. It is dismissed so the
        // next click can show its own dialog.
        dialog(setting, "choose_dialog", R.id.choose_tv_msg, "当前是最新版本：v1.0.0，无需更新").dismiss();

        ShopServer.setVersion(2, "1.1.0");
        // an error answer instead of the file is a failed download
        ShopServer.fail("/download/shop.apk");
        click(setting.findViewById(R.id.setting_btn_version));
        download(dialog(setting, "version_dialog", R.id.choose_tv_msg, "是否要更新到最新版本v1.1.0"));
        // A failed download shows the failure toast and starts no install activity.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        ShopServer.fail("");

        click(setting.findViewById(R.id.setting_btn_version));
        updateAndInstall(setting, dialog(setting, "version_dialog", R.id.choose_tv_msg, "是否要更新到最新版本v1.1.0"));
        // A successful install does not finish the settings screen.
        assertFalse(setting.isFinishing());
    }
}
