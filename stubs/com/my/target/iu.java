// Stand-in for a piece of the myTarget ads SDK, which no registry serves: only the members that
// com.my.target.ab calls.
package com.my.target;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The SDK's disk cache: one text file a slot in the app's cache directory. */
public class iu {

    private final File directory;

    private iu(File directory) {
        this.directory = directory;
    }

    /** The cache, or null when its directory can't be made. */
    public static iu N(Context context) {
        File directory = new File(context.getCacheDir(), "mytargetcache");
        return directory.isDirectory() || directory.mkdirs() ? new iu(directory) : null;
    }

    public void a(int slotId, String data, boolean append) {
        File file = new File(directory, "mytrg_" + slotId + ".json");
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            ah.a("unable to write cache for slotId " + slotId);
        }
    }
}
