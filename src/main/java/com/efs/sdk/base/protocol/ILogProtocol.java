/*
 * A log with a type, keys and a text form that f.b.a encodes for upload.
 */
package com.efs.sdk.base.protocol;

public interface ILogProtocol {
    String getLogType();

    void insert(String key, Object value);

    String generateString();
}
