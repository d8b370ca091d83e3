/*
 * Static helpers for the goods and order pages. The photo and URI methods turn a camera shot or a
 * picked image into a file path, resolving content and document URIs through the media store. The
 * pickers show names from CITIES or AREAS in a dialog and pass the tapped entry to the activity
 * and its fragments. A city pick is kept in pickedCityCode, which showAreaDialog reads and
 * clearPick resets.
 */
package com.zenmevex.passenger.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The order's photo (camera file, album pick) and the city and area pickers of the goods home.
 */
public class PhotoHelper {

    public static final String PHOTO_NAME = "photo.jpg";

    /** Told about a pick: the picker's activity and each of its fragments that implement this. */
    public interface OnPlacePickedListener {
        void onCityPicked(String city, String cityCode);

        void onAreaPicked(String area, String adCode);
    }

    /** {name, cityCode}; AREAS holds each city's {name, adCode} in the same order. */
    private static final String[][] CITIES = {{"厦门市", "0592"}, {"北京市", "010"}, {"上海市", "021"}};
    /**
     * Row i must exist for every CITIES index i: showAreaDialog indexes AREAS by the matched
     * city's position, so a city without a row throws ArrayIndexOutOfBoundsException.
     */
    private static final String[][][] AREAS = {
            {{"思明区", "350203"}, {"湖里区", "350206"}, {"集美区", "350211"}, {"海沧区", "350205"},
                    {"同安区", "350212"}, {"翔安区", "350213"}},
            {{"东城区", "110101"}, {"西城区", "110102"}, {"朝阳区", "110105"}, {"海淀区", "110108"}},
            {{"黄浦区", "310101"}, {"徐汇区", "310104"}, {"静安区", "310106"}, {"浦东新区", "310115"}},
    };

    /**
     * Static, so a pick outlives the page that made it until clearPick runs.
     */
    private static String pickedCityCode;

    /** The camera's file in &lt;external storage&gt;/ygcx/photo, null while it has written none. */
    public static String takePhotoPath() {
        // Rebuilt from the external storage root on every call; only existence is checked, not
        // size or age.
        File photo = new File(Environment.getExternalStorageDirectory(), "ygcx/photo/" + PHOTO_NAME);
        return photo.exists() ? photo.getPath() : null;
    }

    public static void handlePhoto(Activity activity, File photo) {
        Application.getComponent().getOrderRepo().setPhotoPath(photo.getPath());
    }

    /** A new goods page shows no pick, so the area list follows the located city again. */
    public static void clearPick() {
        pickedCityCode = null;
    }

    public static String newPhotoName() {
        // Names have one-second resolution, so two calls within the same second return the same
        // name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file URIs already carry the path, content URIs need a media-store lookup, and any other
        // scheme gives null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return "content".equalsIgnoreCase(uri.getScheme()) ? queryData(context, uri, null, null) : null;
    }

    /** Also for the external storage and media document providers; null when there is no file path. */
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        if (uri == null || !DocumentsContract.isDocumentUri(context, uri)) {
            return getPathFromUri(context, uri);
        }
        // Split at the first colon only, so colons later in the path survive: primary:DCIM/a.jpg
        // gives {primary, DCIM/a.jpg}.
        String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
        if (id.length < 2) {
            return null;
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && "primary".equalsIgnoreCase(id[0])) {
            // For example primary:DCIM/a.jpg becomes the external root plus /DCIM/a.jpg; volumes
            // other than primary fall through to null.
            return Environment.getExternalStorageDirectory() + "/" + id[1];
        }
        if ("com.android.providers.media.documents".equals(uri.getAuthority()) && "image".equals(id[0])) {
            // The part after the colon is the row id, so image:42 looks up the external image
            // whose _id is 42.
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id[1]});
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources skips a null cursor; only the first row's DATA column is read.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
    }

    public static void showCityDialog(FragmentActivity activity) {
        showChoices(activity, R.string.pick_city_title, CITIES, true);
    }

    /** The areas of the city picked last, else of the located city, else of the first city. */
    public static void showAreaDialog(FragmentActivity activity) {
        String cityCode = pickedCityCode != null ? pickedCityCode : Application.getComponent().getOrderRepo().getCityCode();
        int city = 0;
        // A null or unknown code matches nothing and keeps index 0; the codes are distinct, so at
        // most one row matches.
        for (int i = 0; i < CITIES.length; i++) {
            if (CITIES[i][1].equals(cityCode)) {
                city = i;
            }
        }
        showChoices(activity, R.string.pick_area_title, AREAS[city], false);
    }

    private static void showChoices(FragmentActivity activity, int title, String[][] choices, boolean isCity) {
        String[] names = new String[choices.length];
        for (int i = 0; i < choices.length; i++) {
            names[i] = choices[i][0];
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, (dialog, which) -> {
            String[] choice = choices[which];
            if (isCity) {
                // Stored before the listeners run, so a listener that opens the area dialog at
                // once gets this city's areas.
                pickedCityCode = choice[1];
            }
            // Copied so the activity can be appended after the fragments; only fragments of the
            // activity's own manager are included, not nested ones.
            List<Object> receivers = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            receivers.add(activity);
            for (Object receiver : receivers) {
                // Each receiver that implements the listener gets exactly one call, city or area
                // by isCity; other objects are skipped.
                if (receiver instanceof OnPlacePickedListener && isCity) {
                    ((OnPlacePickedListener) receiver).onCityPicked(choice[0], choice[1]);
                } else if (receiver instanceof OnPlacePickedListener) {
                    ((OnPlacePickedListener) receiver).onAreaPicked(choice[0], choice[1]);
                }
            }
        }).show();
    }
}
