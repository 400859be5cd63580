/*
 * Exercises FusionLoginActivity through a small subclass whose login call is a Retrofit form POST
 * to a local HttpServer. The server accepts only one exact form body and otherwise returns a 401
 * JSON with a message, and the subclass collects failure messages so the test can wait on them.
 * Retrofit callbacks are posted to the main looper, which waitFor pumps until a condition holds.
 * The tests cover the fingerprint button on a device without a sensor, and a refused then accepted
 * password login on the same screen.
 */
package com.dallalix.widget.login.fusionlogin

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dallalix.widget.R
import com.dallalix.widget.login.fusionlogin.entity.NetworkResult
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.net.InetSocketAddress

/**
 * Form-encoded POST to login relative to the base URL; the field names account and cipher form the
 * exact body the server compares.
 */
interface FusionApi {
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("account") account: String, @Field("cipher") cipher: String): Call<NetworkResult<String>>
}

/**
 * Minimal concrete screen: requests come from api, which the test assigns after setup, and
 * failures are recorded instead of shown.
 */
class StaffFusionLoginActivity : FusionLoginActivity<String, NetworkResult<String>>() {
    /**
     * Assigned in launch() after setup; a login click before that would throw on the uninitialised
     * property.
     */
    lateinit var api: FusionApi
    val failures = ArrayList<String>()

    /**
     * extra is ignored; this only builds the Call, and Retrofit runs nothing until the base class
     * executes it.
     */
    override fun assembleLoginCall(userName: String, cipher: String, extra: Any?) = api.login(userName, cipher)

    /**
     * Nothing to do here; the test checks storedInput1, storedInput2 and the dialog instead.
     */
    override fun doAfterLoginSucceed(data: String) {
    }

    /**
     * Messages are kept in arrival order; the test waits for this list to become non-empty.
     */
    override fun doAfterLoginFailure(msg: String) {
        failures.add(msg)
    }
}

@RunWith(RobolectricTestRunner::class)
class FusionLoginActivityTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 gives each test a free loopback port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Compares the raw, still URL-encoded body; the accepted values need no encoding, so the
        // literal matches as written.
        server.createContext("/login") { ex ->
            val form = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (form == "account=bob&cipher=pw") {
                """{"status":200,"code":"0","timestamp":1,"message":"ok","result":"token-bob"}"""
            } else {
                """{"status":401,"code":"1001","timestamp":1,"message":"账号或密码错误","result":null}"""
            }.toByteArray()
            // Status is 200 in both cases, with the refusal carried in the JSON; the length is the
            // byte count, which covers the multibyte message.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * The activity is built and set up first, then api is assigned; setup itself sends no request,
     * so the late assignment is in time.
     */
    private fun launch() = Robolectric.buildActivity(StaffFusionLoginActivity::class.java).setup().get().apply {
        // answers on the main thread, as Retrofit does on a device
        api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build().create(FusionApi::class.java)
    }

    /**
     * Same polling as the login screen test but with no final idle, so callers idle once more
     * where needed, as the success path does.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Under Robolectric the device has no fingerprint hardware, so the click only shows a toast,
     * and it is recorded with no idle needed.
     */
    @Test
    fun reportsThatTheDeviceHasNoFingerprint() {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_fusion_fingerprint).performClick()
        assertEquals("设备硬件暂不支持指纹识别", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Wrong cipher first, then the right one on the same screen; the second login must store both
     * inputs and show a dialog.
     */
    @Test
    fun passwordLoginReportsRefusalAndOffersFingerprintBindingOnSuccess() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.et_fusion_input_1).setText("bob")
        activity.findViewById<EditText>(R.id.et_fusion_input_2).setText("nope")
        activity.findViewById<View>(R.id.btn_fusion_login).performClick()
        // Retrofit runs the call on its own thread; the callback is posted to the main looper and
        // only runs while waitFor idles it.
        waitFor { activity.failures.isNotEmpty() }
        assertEquals(listOf("账号或密码错误"), activity.failures)

        activity.findViewById<EditText>(R.id.et_fusion_input_2).setText("pw")
        activity.findViewById<View>(R.id.btn_fusion_login).performClick()
        // storedInput1 being set marks the success handling; the idle after it lets the dialog
        // show.
        waitFor { activity.storedInput1 == "bob" }
        shadowOf(Looper.getMainLooper()).idle()
        // The stored second input is the cipher exactly as typed.
        assertEquals("pw", activity.storedInput2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
