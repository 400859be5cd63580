// Stand-in for com.codersun:fingerprintcompat (FingerManager), which no registry serves: it asks the
// platform's FingerprintManager whether the device has fingerprint hardware and enrolled fingers,
// and verifies through it without a dialog of its own. Devices without the hardware (as under
// Robolectric) get DEVICE_UNSUPPORTED.
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class FingerManager {

    public enum SupportResult {
        SUPPORT, SUPPORT_WITHOUT_DATA, DEVICE_UNSUPPORTED
    }

    private final Builder mBuilder;

    private FingerManager(Builder builder) {
        mBuilder = builder;
    }

    public static Builder build() {
        return new Builder();
    }

    public static SupportResult checkSupport(Context context) {
        FingerprintManager manager = fingerprintManager(context);
        if (manager == null || !manager.isHardwareDetected()) {
            return SupportResult.DEVICE_UNSUPPORTED;
        }
        return manager.hasEnrolledFingerprints() ? SupportResult.SUPPORT : SupportResult.SUPPORT_WITHOUT_DATA;
    }

    /**
     * Starts a verification; the result goes to the check callback.
     */
    public void startListener(Activity activity) {
        SimpleFingerCheckCallback callback = mBuilder.fingerCheckCallback;
        SupportResult support = checkSupport(activity);
        if (support != SupportResult.SUPPORT) {
            if (callback != null) {
                callback.onError(support == SupportResult.DEVICE_UNSUPPORTED
                        ? "fingerprint hardware not available" : "no fingerprint enrolled");
            }
            return;
        }
        fingerprintManager(activity).authenticate(null, new CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        if (callback != null) {
                            callback.onSucceed();
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (callback == null) {
                            return;
                        }
                        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                                || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                            callback.onCancel();
                        } else {
                            callback.onError(String.valueOf(errString));
                        }
                    }
                }, null);
    }

    private static FingerprintManager fingerprintManager(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        }
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static class Builder {
        private SimpleFingerCheckCallback fingerCheckCallback;

        public Builder setApplication(Application application) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDes(String des) {
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            return this;
        }

        public Builder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
            fingerCheckCallback = callback;
            return this;
        }

        /**
         * Enrolment changes are not watched by this stand-in.
         */
        public Builder setFingerChangeCallback(AonFingerChangeCallback callback) {
            return this;
        }

        public FingerManager create() {
            return new FingerManager(this);
        }
    }
}
