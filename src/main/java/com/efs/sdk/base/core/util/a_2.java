package com.efs.sdk.base.core.util;

import java.io.File;

public class a_2 {
    /**
     * The cache folder, set by a(String).
     */
    public static File a;

    public static File a(String name) {
        a = new File(com.efs.sdk.base.core.d.a_2.a.getFilesDir(), name);
        a.mkdirs();
        return a;
    }
}
