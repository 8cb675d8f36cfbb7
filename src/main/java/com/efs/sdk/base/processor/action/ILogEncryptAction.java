package com.efs.sdk.base.processor.action;

public interface ILogEncryptAction {
    /**
     * Returns the bytes to upload in place of body.
     */
    byte[] encrypt(String secret, byte[] body);
}
