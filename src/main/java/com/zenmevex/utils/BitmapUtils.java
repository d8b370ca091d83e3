package com.zenmevex.utils;

import android.graphics.Bitmap;

import com.zenmevex.passenger.common.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    private BitmapUtils() {
    }

    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = Application.get().getExternalFilesDir(null);
        if (dir == null) {
            dir = Application.get().getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
