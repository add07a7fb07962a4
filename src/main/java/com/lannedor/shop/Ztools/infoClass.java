package com.lannedor.shop.Ztools;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class infoClass {

    /**
     * 是否安装了 QQ（手机QQ、QQ轻聊版、TIM）
     */
    public static boolean isQQClientAvailable(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            String name = info.packageName;
            if ("com.tencent.mobileqq".equals(name) || "com.tencent.qqlite".equals(name) || "com.tencent.tim".equals(name)) {
                return true;
            }
        }
        return false;
    }
}
