// Stand-in for com.codersun:fingerprintcompat (AonFingerChangeCallback), which no registry serves:
// told when the enrolled fingerprints change.
package com.codersun.fingerprintcompat;

public abstract class AonFingerChangeCallback {

    public abstract void onFingerDataChange();
}
