/*
 * Copies bundled assets onto device storage, walking asset folders recursively. COPY_DIR names a
 * folder under external storage.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtil {
    public static final String COPY_DIR = Environment.getExternalStorageDirectory() + "/hdr_source";

    /**
     * Copies an asset folder (or a single asset file) to destPath, sub-folders included.
     */
    public static void copyFilesFromAssets(Context context, String assetDir, String destPath) {
        try {
            // list returns no names for a plain file, which is how a file is told from a folder
            // here. An empty asset folder also takes the file branch.
            String[] names = context.getAssets().list(assetDir);
            if (names != null && names.length > 0) {
                // mkdirs creates the whole parent chain, and its result is not checked.
                new File(destPath).mkdirs();
                for (String name : names) {
                    // Each recursive call has its own try, so one failing entry is printed and
                    // skipped while its siblings are still copied.
                    copyFilesFromAssets(context, assetDir + "/" + name, destPath + "/" + name);
                }
                return;
            }
            try (InputStream in = context.getAssets().open(assetDir);
                 OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
