/*
 * Implemented by processors a, b, c, d and e in core.b, where d counts logs instead of adding
 * keys.
 */
package com.efs.sdk.base.b.a;

import com.efs.sdk.base.protocol.ILogProtocol;

/**
 * A processor: adds its fields to each log before it is sent.
 */
public interface b {
    void a(ILogProtocol protocol);
}
