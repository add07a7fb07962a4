/*
 * Starts the splash from the launcher intent twice. The first start shows three guide pages, with
 * skip hidden until the last page; skip stores the splash flag, finishes the splash and opens
 * Main. The later start shows one page and finishes by itself into Main.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannedor.shop.mvp.ui.SplashActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ShopTestBase {
    /**
     * Uses the package's launcher intent so each start matches a tap on the app icon.
     */
    private SplashActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartShowsGuideAndSkipOpensMainLaterStartsGoStraightThere() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        ViewPager pager = splash.findViewById(R.id.splash_pager);
        assertEquals(3, pager.getAdapter().getCount());
        View skip = splash.findViewById(R.id.splash_skip);
        assertEquals(View.GONE, skip.getVisibility());
        // Index 2 is the third and last page, the first page where skip becomes visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(data().getSplash());
        assertTrue(splash.isFinishing());
        next(MainActivity.class);

        SplashActivity later = launch();
        // The flag stored by skip leaves the later splash with one page.
        assertEquals(1, ((ViewPager) later.findViewById(R.id.splash_pager)).getAdapter().getCount());
        await(later::isFinishing);
        next(MainActivity.class);
    }
}
