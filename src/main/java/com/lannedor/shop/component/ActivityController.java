package com.lannedor.shop.component;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in start order.
 */
public class ActivityController {
    private static final ActivityController INSTANCE = new ActivityController();
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityController() {
    }

    public static ActivityController getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void removeTopActivity() {
        if (!mActivities.isEmpty()) {
            mActivities.remove(mActivities.size() - 1).finish();
        }
    }

    public void removeAllActivity() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }
}
