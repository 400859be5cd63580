// Stands in for Alipay's com.alipay.sdk.app.PayTask (not served by any registry): no payment can
// be made here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order through Alipay. Without Alipay nothing is paid: the result is always the
 * "cancelled" status 6001, never the success status 9000.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return the result map: resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available: the order was not paid");
        return result;
    }
}
