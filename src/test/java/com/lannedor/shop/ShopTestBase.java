package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.lannedor.shop.app.Constants;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.core.DataManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.ShopServer;

/** The app as Robolectric hosts it, talking to the shop server stand-in through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // with Conscrypt first the JDK's TLS fails (ECFieldF2m), so the HTTPS stand-in resets
public abstract class ShopTestBase {
    @BeforeClass
    public static void startServer() throws Exception {
        ShopServer.start();
    }

    /**
     * Constants and FileProvider each keep, in statics, the folders of the first app this JVM ran (on a device one
     * process holds one app); Robolectric gives every test a new data folder, so FileProvider's roots are set again
     * from the cache folder Constants took (the update download and the camera picture go there).
     */
    @Before
    public void cacheRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File cache = new File(Constants.DOWNLOAD_DIR).getParentFile();
        FileProvider.getUriForFile(new ContextWrapper(app()) {
            @Override
            public File getCacheDir() {
                return cache;
            }
        }, "com.lannedor.shop.fileprovider", new File(Constants.DOWNLOAD_DIR));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DataManager data() {
        return RZShopApp.getAppComponent().getDataManager();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog shown under tag; its message (the view msgId) must be msg. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag, int msgId, String msg) {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(msg, ((TextView) dialog.getDialog().findViewById(msgId)).getText().toString());
        return dialog;
    }

    /** Runs the main looper until the condition holds; requests run on Rx's io threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, which must be of the given class, created and resumed. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
