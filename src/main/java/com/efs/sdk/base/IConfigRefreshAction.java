/*
 * Source of config text for c.b(), which saves and applies each non-null answer.
 */
package com.efs.sdk.base;

public interface IConfigRefreshAction {
    /**
     * The newest config as JSON object text, or null to keep the current one.
     */
    String refresh();
}
