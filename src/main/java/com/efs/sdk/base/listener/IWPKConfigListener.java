/*
 * Called by c.b() after fresh config text has been parsed and saved.
 */
package com.efs.sdk.base.listener;

public interface IWPKConfigListener {
    void onChange();
}
