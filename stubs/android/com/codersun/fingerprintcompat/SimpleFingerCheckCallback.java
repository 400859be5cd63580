// Stand-in for com.codersun:fingerprintcompat (SimpleFingerCheckCallback), which no registry
// serves: the result of FingerManager.startListener.
package com.codersun.fingerprintcompat;

public abstract class SimpleFingerCheckCallback {

    public abstract void onSucceed();

    public void onError(String error) {
    }

    public void onCancel() {
    }
}
