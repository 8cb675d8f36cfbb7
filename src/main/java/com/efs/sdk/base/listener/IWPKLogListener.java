/*
 * Receives a generated log; instances are held in Global.logListeners.
 */
package com.efs.sdk.base.listener;

import com.efs.sdk.base.protocol.ILogProtocol;

public interface IWPKLogListener {
    void onLogGenerate(ILogProtocol protocol);
}
