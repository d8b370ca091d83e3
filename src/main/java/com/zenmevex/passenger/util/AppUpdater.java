/*
 * Reads the installed versionName, asks the server's version endpoint about it, and shows one of
 * three Toasts on the main thread: update found with the new version, already latest, or failed.
 */
package com.zenmevex.passenger.util;

import android.content.Context;
import android.widget.Toast;

import com.zenmevex.network.ApiResults;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AppComponentImpl;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.VersionEntity;
import com.zenmevex.utils.RxSchedulers;

/** Asks the server whether a newer app version exists and says so in a Toast. */
public final class AppUpdater {

    private AppUpdater() {
    }

    public static void checkUpdate() {
        // The application context, so the Toasts do not depend on any Activity being alive.
        Context context = Application.get();
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure leaves current null, and the request then sends the fixed
            // fallback version string instead.
            current = null;
        }
        ((AppComponentImpl) Application.getComponent()).getApi().get().getVersion(current == null ? "1.8.5" : current)
                .compose(ApiResults.unwrap())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(version -> Toast.makeText(context, version != null && version.isNewer()
                                ? context.getString(R.string.core_update_found, version.getVersion())
                                : context.getString(R.string.core_update_latest), Toast.LENGTH_SHORT).show(),
                        error -> Toast.makeText(context, R.string.core_update_failed, Toast.LENGTH_SHORT).show());
    }
}
