/*
 * Turns a body into the bytes h.c sends, given Global.secret.
 */
package com.efs.sdk.base.processor.action;

public interface ILogEncryptAction {
    byte[] encrypt(String secret, byte[] body);
}
