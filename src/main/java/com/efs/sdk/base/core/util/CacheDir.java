/*
 * Holds the cache folder; a(name) must run before a is read, or it is null.
 */
package com.efs.sdk.base.core.util;

import java.io.File;

public class CacheDir {
    public static File a;

    public static File a(String name) {
        a = new File(com.efs.sdk.base.core.d.Global.app.getFilesDir(), name);
        a.mkdirs();
        return a;
    }
}
