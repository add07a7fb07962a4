/*
 * Drives the app's start the way a user would and records each screen. The splash is built from
 * the launcher intent, each of its guide pages is shown, and skip leads to Main, where the
 * permission request is answered. A second launch from the same intent then reaches Main through
 * the splash on its own. Every screen goes through show, which lays the window out at 720 by 1280
 * pixels, prints its visible texts, web addresses and named images through print, and writes a
 * numbered PNG.
 */
package com.lannedor.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedor.shop.mvp.ui.SplashActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start: launches the app from its launcher entry as a first start and as a later start, walks from the
 * splash to Main as a user would, prints what each screen shows and saves its picture under target/screens/.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ShopTestBase {
    /**
     * Picture counter, raised before each file name is built so the first picture is 01. JUnit 4
     * makes a new instance for each test method, so the count starts over for each test.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The launcher's own intent for the package, so the splash is started exactly as the home
        // screen would start it.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ViewPager pager = splash.findViewById(R.id.splash_pager);
        // Shows every guide page the adapter holds. Passing false to setCurrentItem jumps to the
        // page without a smooth scroll, so the page is already in place when show draws it.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            show(splash, "first start, guide page " + (page + 1));
        }
        System.out.println("[user] taps the skip button");
        splash.findViewById(R.id.splash_skip).performClick();
        MainActivity main = next(MainActivity.class);
        // Main asks for permissions after the first start, and the test answers before waiting for
        // the home web view.
        grantAsked(main);
        await(() -> main.findViewById(R.id.home_web) != null);
        show(main, "Main");

        // Built in the same test after the first run, so it sees whatever the skip and the first
        // Main stored.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(later, "later start, splash");
        // No user input here: the test waits until the splash finishes by itself.
        await(later::isFinishing);
        MainActivity again = next(MainActivity.class);
        await(() -> again.findViewById(R.id.home_web) != null);
        show(again, "Main after the splash");
    }

    /** Answers the app's permission request as a user who taps "allow". */
    private static void grantAsked(Activity activity) {
        // Waits until the activity has actually made a permission request, so the request read on
        // the next line is not null.
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        System.out.println("[user] allows " + String.join(", ", asked.requestedPermissions));
        // Grants at the application level first, so permission checks made after the callback see
        // the permission as held. Then the result goes to the activity with the same request code
        // and one PERMISSION_GRANTED for each requested name, as the system would deliver it.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi, where one dp is two pixels.
     * Measuring with EXACTLY specs and laying out at that size gives the decor view the full
     * screen before it is printed and drawn.
     */
    private void show(Activity activity, String name) throws Exception {
        await(() -> true);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root, "  ");
        // The bitmap has the same size as the layout, and the native graphics mode set on the
        // class lets draw produce real pixels in it.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is the two-digit counter plus the screen name with each run of non-alphanumeric
        // characters turned into one dash. For example, the first shot "first start, guide page 1"
        // becomes 01-first-start-guide-page-1.png, under target/screens relative to the working
        // directory.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9]+", "-")));
        // Creates the folder on the first picture; on later calls it already exists and the result
        // is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    /**
     * Walks the tree depth first with the same indent at every level, so the output is a flat
     * list. A view that is not VISIBLE returns before its children are visited, which also hides
     * everything inside it.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses print here too, but only when they have text; a
        // TextView with empty text prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println(indent + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            System.out.println(indent + "image: " + view.getResources().getResourceEntryName(view.getId()));
        }
        // Recurses into each child in order, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
