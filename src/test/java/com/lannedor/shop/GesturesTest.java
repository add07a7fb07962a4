/*
 * Walks the gesture lock through its screens with synthetic touches: turning it on from settings
 * and drawing a pattern twice, changing it after checking the old one, turning it off, and locking
 * the app after the user has been away. setPattern seeds a stored pattern so a test can begin past
 * the set-up step. draw and send feed DOWN, MOVE and UP events to the lock's group view, and
 * confirm answers the dialogs. leaveAndReturn sends an activity to the background through the
 * shadow ActivityManager's process list, and awayFor ages the single stored leave time in the DAO
 * by the given minutes.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.core.bean.sqlite.GesturesBean;
import com.lannedor.shop.core.bean.sqlite.GesturesBeanDao;
import com.lannedor.shop.mvp.ui.SplashActivity;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesManagerActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesUnLockActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;
import com.lannedor.shop.weight.lock.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GesturesTest extends ShopTestBase {
    /**
     * Turns the flag on and stores the cells in the given order, as if a pattern had already been
     * saved.
     */
    private static void setPattern(Integer... cells) {
        data().saveGestures(true);
        data().saveGesturesPassword(new ArrayList<>(Arrays.asList(cells)));
    }

    /** Draws through the cells (ids 1..9, row by row): DOWN, a MOVE at each cell's centre, UP. */
    private static void draw(FragmentActivity activity, int... cells) {
        GestureLockViewGroup group = activity.findViewById(R.id.gestures_group);
        // The group adds its cells in its first measure; a device's first traversal measures twice,
        // Robolectric's once, so one more layout pass places them.
        group.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // One down time is shared by every event of the stroke, because all events of a single
        // gesture carry the time of its DOWN.
        long down = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        // Runs once more than there are cells: the extra pass keeps the last cell's x and y and
        // sends UP there. For example, draw(1, 2, 3, 6) sends DOWN and MOVE at 1, MOVE at 2, 3 and
        // 6, then UP at 6, six events in all.
        for (int i = 0; i <= cells.length; i++) {
            if (i < cells.length) {
                // Cell ids are looked up in the group, and their centres are taken from bounds
                // relative to the group, which is the same space the events are dispatched in.
                View cell = group.findViewById(cells[i]);
                x = (cell.getLeft() + cell.getRight()) / 2f;
                y = (cell.getTop() + cell.getBottom()) / 2f;
            }
            // DOWN goes only before the first cell's MOVE; every later pass sends a single event.
            if (i == 0) send(group, down, MotionEvent.ACTION_DOWN, x, y);
            send(group, down, i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y);
        }
    }

    private static void send(View view, long down, int action, float x, float y) {
        // Meta state is 0. The event is recycled straight after dispatch, so the view must not
        // keep a reference to it.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String hint(FragmentActivity activity) {
        return text(activity, R.id.gestures_tv);
    }

    /** Checks the shown dialog's message and presses its confirm button. */
    private static void confirm(FragmentActivity activity, String tag, String message) {
        DialogFragment dialog = dialog(activity, tag, R.id.choose_tv_msg, message);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.choose_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app (no process of it in the foreground any more) and later comes back. */
    private static void leaveAndReturn(ActivityController<?> controller, long minutesAway) {
        // The app's own process is marked CACHED before pause and stop, so while stopping it no
        // longer looks like it is in the foreground. The same object is then switched to
        // FOREGROUND in place before restart and resume, and awayFor runs in between so the
        // restart reads the aged time.
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        RunningAppProcessInfo process = new RunningAppProcessInfo(app().getPackageName(), Process.myPid(), null);
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        controller.pause().stop();
        process.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        awayFor(minutesAway);
        controller.restart().resume();
    }

    /** Moves the stored time of leaving back, as if that long had passed since. */
    private static void awayFor(long minutes) {
        // Asserts exactly one stored row, then moves its time back by minutes times 60,000 ms. For
        // example, six minutes is 360,000 ms earlier. The minutes are a long, so the product
        // cannot overflow an int.
        GesturesBeanDao dao = RZShopApp.getInstance().getDaoSession().getGesturesBeanDao();
        List<GesturesBean> rows = dao.queryBuilder().list();
        assertEquals(1, rows.size());
        rows.get(0).setTime(rows.get(0).getTime() - minutes * 60 * 1000);
        dao.update(rows.get(0));
    }

    /**
     * Opens the manager from settings, turns the switch on, confirms the dialog, and draws: three
     * cells, then four, then a mismatch, then a match. The pattern is saved only after the
     * matching second draw.
     */
    @Test
    public void switchOnDrawsTwiceWithAtLeastFourPointsAndSaves() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_btn_gestures).performClick();
        // The manager is built from the intent that settings actually started, so it gets whatever
        // extras settings put in it.
        ActivityController<GesturesManagerActivity> managerController = Robolectric.buildActivity(
                GesturesManagerActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        GesturesManagerActivity manager = managerController.get();
        Switch lock = manager.findViewById(R.id.lock_btn_switch);
        assertFalse(lock.isChecked());
        lock.performClick();
        confirm(manager, "choose_dialog", "离开5分钟后再进入，需要使用手势解锁，是否设置？");
        // Paused here so the resume at the end makes the manager read the stored state again and
        // show the saved result.
        managerController.pause();

        GesturesActivity gestures = next(GesturesActivity.class);
        // Three cells get a hint and no progress; the following four-cell draw is accepted as the
        // first of two.
        draw(gestures, 1, 2, 3);
        assertEquals("最少连接4个点，请重新绘制", hint(gestures));
        draw(gestures, 1, 2, 3, 6);
        assertEquals("再次绘制解锁图案", hint(gestures));
        // After the first accepted draw nothing is stored yet.
        assertFalse(data().getGestures());
        draw(gestures, 1, 2, 3, 5);
        assertEquals("与上次绘制不一致，请重新绘制", hint(gestures));
        assertFalse(gestures.isFinishing());
        draw(gestures, 1, 2, 3, 6);
        // The matching second draw finishes the screen and stores the flag together with the cells
        // in drawn order.
        assertTrue(gestures.isFinishing());
        assertTrue(data().getGestures());
        assertEquals(Arrays.asList(1, 2, 3, 6), data().getGesturesPassword());

        managerController.resume();
        assertTrue(lock.isChecked());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.lock_btn_gestures).getVisibility());
    }

    @Test
    public void changeVerifiesTheOldPatternFirst() {
        // Changing the pattern first asks for the old one. The wrong draw differs from it only in
        // its last cell and leaves four more tries. The right draw finishes the unlock screen and
        // opens the draw screen, where a five-cell pattern drawn twice replaces the stored one.
        setPattern(1, 5, 9, 8);
        GesturesManagerActivity manager = Robolectric.buildActivity(GesturesManagerActivity.class).setup().get();
        manager.findViewById(R.id.lock_btn_gestures).performClick();
        GesturesUnLockActivity unlock = next(GesturesUnLockActivity.class);
        assertEquals("请输入原手势密码", hint(unlock));
        draw(unlock, 1, 5, 9, 6);
        assertEquals("密码错误，还可以再输入4次", hint(unlock));
        draw(unlock, 1, 5, 9, 8);
        assertTrue(unlock.isFinishing());

        GesturesActivity gestures = next(GesturesActivity.class);
        draw(gestures, 7, 8, 9, 6, 3);
        draw(gestures, 7, 8, 9, 6, 3);
        assertEquals(Arrays.asList(7, 8, 9, 6, 3), data().getGesturesPassword());
    }

    @Test
    public void changeWithFiveWrongPatternsLogsOut() {
        // A token is stored so the logout shows up as the token reset to the empty string.
        setPattern(1, 5, 9, 8);
        data().saveToken("token");
        GesturesUnLockActivity unlock = Robolectric.buildActivity(GesturesUnLockActivity.class).setup().get();
        for (int i = 0; i < 5; i++) draw(unlock, 1, 2, 3, 4);
        // The token is already cleared before the dialog is confirmed; confirming finishes the
        // screen and starts login.
        assertEquals("", data().getToken());
        confirm(unlock, "token_dialog", "手势密码输入次数超过限制，请重新登录");
        assertTrue(unlock.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void switchOffAsksThenClearsFlagAndPattern() {
        // With a pattern stored, the switch starts checked. Confirming the off dialog clears both
        // the flag and the stored cells and hides the change-pattern button.
        setPattern(1, 5, 9, 8);
        GesturesManagerActivity manager = Robolectric.buildActivity(GesturesManagerActivity.class).setup().get();
        Switch lock = manager.findViewById(R.id.lock_btn_switch);
        assertTrue(lock.isChecked());
        lock.performClick();
        confirm(manager, "choose_dialog", "若关闭手势解锁，登录客户端时将无手势密码安全保障，是否关闭？");
        assertFalse(data().getGestures());
        assertTrue(data().getGesturesPassword().isEmpty());
        assertEquals(View.GONE, manager.findViewById(R.id.lock_btn_gestures).getVisibility());
    }

    /**
     * Four minutes away does not lock. The stored time is then moved back two more minutes, yet a
     * pause and resume while the process stays in the foreground starts nothing. Six minutes away
     * opens the lock screen with its toolbar hidden.
     */
    @Test
    public void resumeAfterMoreThanFiveMinutesAwayLocksAndRightPatternUnlocks() {
        setPattern(1, 5, 9, 8);
        ActivityController<GesturesManagerActivity> controller = Robolectric.buildActivity(GesturesManagerActivity.class).setup();
        leaveAndReturn(controller, 4);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // back in the app, a screen change two minutes later doesn't lock
        awayFor(2);
        controller.pause().resume();
        assertNull(shadowOf(app()).getNextStartedActivity());
        leaveAndReturn(controller, 6);
        GesturesLoginActivity lock = next(GesturesLoginActivity.class);
        assertEquals(View.GONE, lock.findViewById(R.id.toolbar_one).getVisibility());

        draw(lock, 1, 5, 9, 6);
        assertEquals("密码错误，还可以再输入4次", hint(lock));
        // Back on the lock screen sends the user to the home screen rather than finishing the
        // lock, so only a right pattern or the forget path closes it.
        lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(lock.isFinishing());
        draw(lock, 1, 5, 9, 8);
        assertTrue(lock.isFinishing());

        // locked again: the forgotten pattern gives way to the password login
        data().saveToken("token");
        leaveAndReturn(controller, 6);
        lock = next(GesturesLoginActivity.class);
        lock.findViewById(R.id.gestures_forget).performClick();
        confirm(lock, "choose_dialog", "切换到登录界面，登录后需要重新绘制手势图案");
        assertEquals("", data().getToken());
        // Forgetting finishes both the locked screen underneath and the lock itself, then starts
        // login.
        assertTrue(controller.get().isFinishing() && lock.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startAfterMoreThanFiveMinutesLocksAndTooManyWrongPatternsLogOut() {
        // The splash flag makes the splash take its later-start path, the single page that
        // finishes on its own as shown in LaunchTest. The storage permission is granted before
        // anything starts.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        data().saveSplash(true);
        data().saveToken("token");
        setPattern(1, 5, 9, 8);
        // Main is run through to destroy before awayFor, which needs exactly one stored row.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        awayFor(6);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        // The splash starts both the lock and Main, and the test takes them in that order.
        GesturesLoginActivity lock = next(GesturesLoginActivity.class);
        MainActivity main = next(MainActivity.class);
        // Four wrong draws count the remaining tries down from 4 to 1. The fifth clears the token
        // and the gesture flag before the dialog is even confirmed.
        for (int i = 1; i < 5; i++) {
            draw(lock, 3, 2, 1, 4);
            assertEquals("密码错误，还可以再输入" + (5 - i) + "次", hint(lock));
        }
        draw(lock, 3, 2, 1, 4);
        assertEquals("", data().getToken());
        assertFalse(data().getGestures());
        confirm(lock, "token_dialog", "手势密码输入次数超过限制，请重新登录");
        // Confirming finishes Main as well as the lock, and starts login.
        assertTrue(main.isFinishing() && lock.isFinishing());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
