/*
 * Drives the CommonLoginActivity login screen under Robolectric against a local HttpServer that
 * answers the token and user-info endpoints. Each test launches a StaffLoginActivity, points its
 * private rootUrl at the server's port, fills the form through view ids and clicks the button,
 * then pumps the main looper until the asynchronous work settles. The server logs every request
 * into requests, so the tests can check the order of calls (token first, then user info with the
 * JWT) and that no call is made when input is rejected. A second launch in the same test checks
 * what the screen restores.
 */
package com.dallalix.widget.login.common

import android.app.Activity
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.dallalix.util.AppUtil
import com.dallalix.widget.R
import com.dallalix.widget.login.common.anno.CommonLogin
import com.dallalix.widget.login.common.entity.CommonUser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

/**
 * Empty activity named as the annotation's target; the success test checks that the started intent
 * points at this class.
 */
class LoggedInPage : Activity()

/**
 * The screen under test is configured only through this annotation: clientId and clientSecret
 * appear in the token request form, and target is the class started after a successful login.
 */
@CommonLogin(clientId = "app", clientSecret = "secret", url = "http://login.invalid/", target = LoggedInPage::class)
class StaffLoginActivity : CommonLoginActivity()

@RunWith(RobolectricTestRunner::class)
class CommonLoginActivityTest {

    /**
     * Recreated for every test in setUp; the port is read back through server.address.port.
     */
    private lateinit var server: HttpServer
    /**
     * The server's thread appends while the test thread reads, hence the synchronized wrapper;
     * entries look like "token <query> <decoded form>" or "user <Authorization header>".
     */
    private val requests = Collections.synchronizedList(ArrayList<String>())

    /**
     * User JSON embedded in the user-info reply; its fields feed the CommonUser checked in the
     * success test, for example the username and the single role id r1.
     */
    private val user = """{"code":"u1","deptCode":"d1","deptId":"1","deptName":"Sales","deptPath":null,"sex":1,
        "roles":[{"clientSign":"c","description":"","extendedField":"","id":"r1","name":"admin","sign":"a","sortIndex":1,"type":1}],
        "id":"42","status":1,"username":"alice","loginPolicy":null,"name":"Alice","email":"a@example.com",
        "deptSortIndex":null,"identity":null,"nickName":"Al","phone":"123","photo":null,"position":null,"remark":null,"token":null}"""

    @Before
    fun setUp() {
        // Initialised with the Robolectric application before any test builds the activity.
        AppUtil.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 means the system
        // default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Decodes the whole form body so the logged line reads plainly, and answers with tokens
        // only when the form contains the password pw.
        server.createContext("/oauth/token") { ex ->
            val form = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
            requests.add("token ${ex.requestURI.query} $form")
            // Both branches reply with HTTP 200; a refusal is carried only by the JSON status and
            // message, and the failure test expects that message as the toast text.
            val body = if (form.contains("password=pw")) {
                """{"status":200,"code":"0","timestamp":1,"message":"ok","result":{"access_token":"at","expires_in":3600,
                    "jwt_token":"jwt","refresh_token":"rt","scope":"all","token_type":"bearer"}}"""
            } else {
                """{"status":401,"code":"1001","timestamp":1,"message":"密码错误","result":null}"""
            }
            reply(ex, body)
        }
        // Logs the Authorization header; the success test expects exactly the jwt_token value jwt
        // there, with no scheme prefix.
        server.createContext("/user/info") { ex ->
            requests.add("user ${ex.requestHeaders.getFirst("Authorization")}")
            reply(ex, """{"status":200,"code":"0","timestamp":1,"message":"ok","result":{"person":{},"resourceSigns":[],
                "resources":[],"roleSigns":["admin"],"type":["staff"],"user":$user}}""")
        }
        // Started only after both contexts are registered.
        server.start()
    }

    /**
     * Content-Length must be the byte count, not body.length, because the non-ASCII message takes
     * several UTF-8 bytes per character; closing the stream completes the exchange.
     */
    private fun reply(ex: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Runs the full lifecycle first, then redirects the activity; the rewrite lands before any
     * click, so every request goes to the loopback server.
     */
    private fun launch(): StaffLoginActivity {
        val activity = Robolectric.buildActivity(StaffLoginActivity::class.java).setup().get()
        // the annotation's address stands for the login server; point it at the loopback one
        CommonLoginActivity::class.java.getDeclaredField("rootUrl").apply { isAccessible = true }
            .set(activity, "http://127.0.0.1:${server.address.port}/")
        return activity
    }

    private fun Activity.input(id: Int) = findViewById<EditText>(id)

    private fun login(activity: Activity, account: String, password: String, remember: Boolean) {
        activity.input(R.id.et_common_login_inupt_1).setText(account)
        activity.input(R.id.et_common_login_input_2).setText(password)
        // The box is set before the click, so the screen sees the remember choice when it handles
        // the login.
        activity.findViewById<CheckBox>(R.id.cb_common_login_remember).isChecked = remember
        activity.findViewById<android.view.View>(R.id.btn_common_login).performClick()
    }

    /** lets the coroutine and the HTTP calls finish */
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 10 seconds; each pass runs queued main-thread work, then sleeps 20 ms so
        // the server and network threads can progress.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the loop, so work posted by the final step also runs when done() has
        // just turned true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Successful login with remember checked: checks the request sequence, the started target and
     * its CommonUser extra, that no dialog fragment is left added, and that a fresh screen comes
     * back prefilled.
     */
    @Test
    fun logsInAgainstTheServerAndRemembersTheUser() {
        val activity = launch()
        login(activity, "alice", "pw", remember = true)
        // Finishing is the signal that both calls have completed and the target has been started.
        waitFor { activity.isFinishing }
        // The form is compared after URL decoding, in the order the screen posts the fields.
        assertEquals(listOf("token grant_type=password username=alice&password=pw&client_id=app&client_secret=secret", "user jwt"),
            requests)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LoggedInPage::class.java.name, started.component!!.className)
        // CommonUser combines the user JSON with the token reply: accessToken at, jwtToken jwt,
        // refreshToken rt, while mail comes from the JSON email field.
        val user = started.getParcelableExtra<CommonUser>("user")!!
        assertEquals(listOf("alice", "Alice", "a@example.com", "at", "jwt", "rt"),
            listOf(user.username, user.name, user.mail, user.accessToken, user.jwtToken, user.refreshToken))
        // roles holds role ids, r1 from the single role entry, not role names.
        assertEquals(listOf("r1"), user.roles)
        // If a first fragment exists it must be a DialogFragment that is no longer added; no
        // fragment at all also passes.
        assertFalse((activity.supportFragmentManager.fragments.firstOrNull() as DialogFragment?)?.isAdded ?: false)

        // A second launch reads back the stored account, password and remember flag.
        val again = launch()
        assertEquals("alice", again.input(R.id.et_common_login_inupt_1).text.toString())
        assertEquals("pw", again.input(R.id.et_common_login_input_2).text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.cb_common_login_remember).isChecked)
    }

    /**
     * An empty password is rejected locally with no request; a wrong one reaches the server, shows
     * its message, keeps the screen open and stores nothing even though remember is checked.
     */
    @Test
    fun refusedOrIncompleteLoginsStayOnThePageAndForgetThePassword() {
        val activity = launch()
        login(activity, "alice", "", remember = true)
        // Idle runs the toast posted by the input check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入密码信息", ShadowToast.getTextOfLatestToast())
        // An empty log means the check stopped before any network call.
        assertTrue(requests.isEmpty())

        login(activity, "alice", "wrong", remember = true)
        // The toast text equals the message field of the 401 reply.
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // nothing was saved by the refused login
        val again = launch()
        // Robolectric gives each test a fresh application, so these empty values reflect only this
        // test's logins, not the success test's.
        assertEquals("", again.input(R.id.et_common_login_inupt_1).text.toString())
        assertFalse(again.findViewById<CheckBox>(R.id.cb_common_login_remember).isChecked)
    }
}
