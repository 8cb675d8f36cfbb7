package com.efs.sdk.base.core.b;

import android.content.Context;

import com.efs.sdk.base.core.d.a_2;
import com.efs.sdk.base.protocol.ILogProtocol;

public class c implements com.efs.sdk.base.b.a.b {
    private final Context a;

    public c(Context context) {
        this.a = context;
    }

    public void a(ILogProtocol protocol) {
        protocol.insert("appid", a_2.b);
        protocol.insert("uid", a_2.e.mUid);
        protocol.insert("pkg", a.getPackageName());
    }
}
