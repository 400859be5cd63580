// Stands in for the QQ SDK's com.tencent.tauth.IUiListener (not served by any registry).
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ call: the sign-in or the user info request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
