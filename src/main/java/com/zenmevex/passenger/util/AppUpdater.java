package com.zenmevex.passenger.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.zenmevex.network.ApiResults;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AppComponentImpl;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.VersionEntity;
import com.zenmevex.utils.RxSchedulers;

/**
 * Asks the server whether a newer app version exists and says so in a Toast.
 */
public final class AppUpdater {

    private static final String FALLBACK_VERSION = "1.8.5";

    private AppUpdater() {
    }

    public static void checkUpdate() {
        Context context = Application.get();
        AppComponentImpl component = (AppComponentImpl) Application.getComponent();
        component.getApi().get().getVersion(currentVersion(context))
                .compose(ApiResults.<VersionEntity>unwrap())
                .compose(RxSchedulers.<VersionEntity>applySchedulers())
                .subscribe(version -> showResult(context, version),
                        error -> Toast.makeText(context, R.string.core_update_failed, Toast.LENGTH_SHORT).show());
    }

    private static void showResult(Context context, VersionEntity version) {
        if (version != null && version.isNewer()) {
            Toast.makeText(context, context.getString(R.string.core_update_found, version.getVersion()), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.core_update_latest, Toast.LENGTH_SHORT).show();
        }
    }

    private static String currentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? FALLBACK_VERSION : name;
        } catch (PackageManager.NameNotFoundException e) {
            return FALLBACK_VERSION;
        }
    }
}
