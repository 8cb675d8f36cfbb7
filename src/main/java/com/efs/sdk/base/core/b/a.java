/*
 * Processor that adds the app's version name and the class name of the activity last resumed to
 * each log.
 */
package com.efs.sdk.base.core.b;

import android.content.Context;

import com.efs.sdk.base.core.util.ActivityLifeCycleManager;
import com.efs.sdk.base.protocol.ILogProtocol;

public class a implements com.efs.sdk.base.b.a.b {
    private String a;

    public a(Context context) {
        try {
            // If the package lookup fails, a stays null; with the JSON log, inserting null leaves
            // the ver key out.
            a = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
    }

    public void a(ILogProtocol protocol) {
        protocol.insert("ver", a);
        protocol.insert("page", ActivityLifeCycleManager.getInstance().a);
    }
}
