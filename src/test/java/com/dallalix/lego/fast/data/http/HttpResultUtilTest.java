/*
 * parseObservable2LiveData is expected to post LOADING_TIP and then null to the view model's
 * showLoading. On STATUS_OK it sets the result into the LiveData. For any other status, or for an
 * error, it shows a toast reading "status : message", with errors reported as STATUS_EXCEPTION and
 * the throwable's toString. The work completes asynchronously, so each test polls before
 * asserting.
 */
package com.dallalix.lego.fast.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.view.LegoFastViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpResultUtilTest {

    private final LegoFastViewModel viewModel = new LegoFastViewModel();
    /**
     * Records every showLoading value in order, including nulls.
     */
    private final List<String> loading = new ArrayList<>();

    @Before
    public void setUp() {
        // Sets up the library with the test application before each test.
        LegoFastApplication.onCreate(RuntimeEnvironment.getApplication(), true);
        viewModel.showLoading.observeForever(loading::add);
    }

    /**
     * Polls for up to 5 seconds. Each pass idles the main looper so posted work runs, then sleeps
     * 10 ms so background threads can progress. On timeout it returns quietly, and the following
     * assertions report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void okResultReachesLiveDataAndLoadingEnds() throws Exception {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        HttpResultUtil.parseObservable2LiveData(
                Observable.just(new HttpResultDataBean<>(HttpResultDataBean.STATUS_OK, "ok", "songs")), liveData, viewModel);
        // Loading ends once two values are seen: the tip first, then null.
        await(() -> loading.size() == 2);
        assertEquals("songs", liveData.getValue());
        assertEquals(HttpResultUtil.LOADING_TIP, loading.get(0));
        assertNull(loading.get(1));
    }

    @Test
    public void failureIsToastedAndLeavesLiveData() throws Exception {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        HttpResultUtil.parseObservable2LiveData(
                Observable.just(new HttpResultDataBean<String>(500, "boom", null)), liveData, viewModel);
        HttpResultUtil.parseObservable2LiveData(
                Observable.<HttpResultDataBean<String>>error(new IOException("offline")), liveData, viewModel);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertNull(liveData.getValue());
        // The toasts are compared as a set, so the order in which the two results arrive does not
        // matter.
        Set<String> toasts = new HashSet<>();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            toasts.add(((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        }
        assertEquals(Set.of("500 : boom", HttpResultDataBean.STATUS_EXCEPTION + " : java.io.IOException: offline"), toasts);
    }
}
