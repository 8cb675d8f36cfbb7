/*
 * Singleton cache of unsent logs: a(b) writes one file per log, b() lists them and a() prunes
 * them; CacheDir.a must be set first.
 */
package com.efs.sdk.base.core.e;

import com.efs.sdk.base.core.f.b;
import com.efs.sdk.base.core.util.CacheDir;
import com.efs.sdk.base.core.util.Log;

import java.io.File;
import java.nio.file.Files;

/**
 * The logs not yet sent, one file each in the cache folder, named by time and type.
 */
public class f {
    public static final f a = new f();

    public void a() {
        // Seven days in milliseconds: 7*24*3600 = 604800, times 1000L gives 604800000 as a long.
        long oldest = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L;
        for (File file : b()) {
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    public void a(b log) {
        try {
            // Named nanoTime.type, for example 812345.click, so e.d can read the type back after
            // the first dot; a failed write loses the log.
            Files.write(new File(CacheDir.a, System.nanoTime() + "." + log.g).toPath(), log.i);
        } catch (Exception e) {
            Log.e("WPK.Cache", "log cache error", e);
        }
    }

    public File[] b() {
        return CacheDir.a.listFiles();
    }
}
