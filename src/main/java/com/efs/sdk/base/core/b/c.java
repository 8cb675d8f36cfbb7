/*
 * Processor that adds app id, uid and package name, reading Global on every call, so a changed
 * Global.config.mUid shows in the next log, and a null mUid leaves uid out.
 */
package com.efs.sdk.base.core.b;

import android.content.Context;

import com.efs.sdk.base.core.d.Global;
import com.efs.sdk.base.protocol.ILogProtocol;

public class c implements com.efs.sdk.base.b.a.b {
    private final Context a;

    public c(Context context) {
        this.a = context;
    }

    public void a(ILogProtocol protocol) {
        protocol.insert("appid", Global.appId);
        protocol.insert("uid", Global.config.mUid);
        protocol.insert("pkg", a.getPackageName());
    }
}
