/*
 * Plays one video, named by a URI in the launching intent, in a full-screen activity with a title
 * bar and a media controller laid over it. onCreate reads the extras and passes the URI, with HTTP
 * headers when given, to the VideoView. It creates a loading dialog only for http-style schemes
 * and then wires the player callbacks. That one dialog is shown on buffering start and on resume,
 * and dismissed on buffering end, on prepare or on error. fullScreen and notfullScreen change the
 * system UI and slide both overlays using four TranslateAnimations that are built on first use and
 * then reused.
 */
package com.dallalix.widget.mediapreview

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.dallalix.util.LegoLog
import com.dallalix.util.RefUtil
import com.dallalix.widget.R
import com.dallalix.widget.WidgetLibSetting
import com.dallalix.widget.camera.util.ScreenUtils
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.dialog.AlertDialog
import com.dallalix.widget.mediapicker.adapter.EndAnimationAdapter
import com.dallalix.widget.mediapreview.internal.MyMediaController
import com.dallalix.widget.util.Utils

class PlayVideoActivity @JvmOverloads constructor(

) : BaseActivity() {

    /**
     * Non-null only when the URI scheme starts with "http". For local sources it stays null, so
     * the buffering callbacks and onResume show nothing.
     */
    private var mLoadingDialog: DialogFragment? = null
    /**
     * Both lateinit views are assigned in initView. Any use before that, including by the
     * animations, throws.
     */
    lateinit var nTitleBarLayout: ViewGroup
    lateinit var nMediaController: MyMediaController
    private var nTilteoutAnim: TranslateAnimation? = null
    private var nTilteInAnim: TranslateAnimation? = null
    private var nMediaControllerOutAnim: TranslateAnimation? = null
    private var nMediaControllerInAnim: TranslateAnimation? = null


    /**
     * The order matters: initView must run before setAccentColor and before the listeners, because
     * they read nMediaController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val attr = window.attributes
        // From API 28, lets the window layout extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        setContentView(R.layout.lib_activity_playvideo)
        StatusBarUtil.statusBarImmersion(this)
        initView()

        val uriStr = intent.getStringExtra(EXTRA_URI)
        // Falls back to 0 when the caller passed no colour.
        val themeColor = intent.getIntExtra(EXTRA_ACCENT_COLOR, 0)
        val fileName = intent.getStringExtra(EXTRA_FILE_NAME)
        // Callers must put a HashMap<String, String> here, because both branches below cast it to
        // that type.
        val httpHeaderStr = intent.getSerializableExtra(EXTRA_HTTP_HEADERS)
        nMediaController.setAccentColor(themeColor);
        (findViewById<TextView>(R.id.tv_fileName)).setText(fileName)

        var videoView = findViewById<VideoView>(R.id.video_preview)
        val uri = Uri.parse(uriStr)
        //HTTP headers
        if (httpHeaderStr != null) {
            // Stays null when reflection finds no setVideoURI(Uri, Map). The code then falls back
            // to the header-less call, so playback still starts but without the headers.
            var obj: Any? = null
            if (Build.VERSION.SDK_INT >= 21) {
                videoView.setVideoURI(uri, httpHeaderStr as HashMap<String, String>)
                obj = Unit
            } else {
                // setVideoURI(Uri, Map) is not public before API 21
                val method =
                    RefUtil.getDeclaredMethod(videoView, "setVideoURI", Uri::class.java, Map::class.java)
                if (method != null) {
                    // Needed because the method is not public on these API levels, so invoke would
                    // otherwise be refused.
                    method.isAccessible = true
                    method.invoke(videoView, uri, httpHeaderStr as HashMap<String, String>)
                    obj = Unit
                }
            }
            if (obj == null) {
                videoView.setVideoURI(uri);
            }
        } else {
            videoView.setVideoURI(uri);
        }

        // "https" also matches, since it starts with "http". A "file" or "content" URI gets no
        // dialog, and a null scheme compares as not true.
        if (uri.scheme?.startsWith("http") == true) {
            mLoadingDialog = WidgetLibSetting.widgetLibUiUnified.getLoadingDialog(this)
        }

        LegoLog.e("mediadebug", "=================playVideo setURI");
        videoView.setMediaController(nMediaController)


        // Buffering callbacks only do something when a dialog exists. For example, BUFFERING_START
        // shows it and BUFFERING_END dismisses it.
        videoView.setOnInfoListener(object : MediaPlayer.OnInfoListener {
            override fun onInfo(p0: MediaPlayer?, what: Int, extra: Int): Boolean {
                LegoLog.e("mediadebug", "=================OnInfoListener what=$what");
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (mLoadingDialog != null) {
                        WidgetLibSetting.widgetLibUiUnified
                            .showLoadingDialog(
                                this@PlayVideoActivity,
                                mLoadingDialog!!,
                                "加载中..."
                            )
                    }
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mLoadingDialog?.dismiss()
                }
                // Returning false reports the info as not handled by this listener.
                return false
            }

        });

        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(p0: MediaPlayer?) {
                // Playback starts by itself as soon as the source is prepared. The user does not
                // need to press play.
                videoView.start();
                mLoadingDialog?.dismiss()
                LegoLog.e("mediadebug", "=================playVideo onPrepared");

            }
        });

        videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(p0: MediaPlayer?, what: Int, extra: Int): Boolean {

                mLoadingDialog?.dismiss()

                // The extra code picks the message first. A what code of
                // MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK (200) then overrides it. For
                // example, what=200 with extra=-1004 shows the progressive-playback text, not the
                // IO text.
                var message = getString(R.string.lib_mediappreview_media_error_default)
                when (extra) {
                    MediaPlayer.MEDIA_ERROR_IO ->
                        message = getString(R.string.lib_mediappreview_media_error_io)
                    MediaPlayer.MEDIA_ERROR_MALFORMED ->
                        message = getString(R.string.lib_mediappreview_media_error_malformed)
                    MediaPlayer.MEDIA_ERROR_UNSUPPORTED ->
                        message = getString(R.string.lib_mediappreview_media_error_unsupported)
                    MediaPlayer.MEDIA_ERROR_TIMED_OUT ->
                        message = getString(R.string.lib_mediappreview_media_error_timed_out)
                }

                when (what) {
                    MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ->
                        message = getString(R.string.lib_mediappreview_media_error_text_invalid_progressive_playback)
                }
                // The raw codes are appended straight after the message with no separator, e.g.
                // "…extra=-1004,what=1".
                AlertDialog.Builder()
                    .msg(message + "extra=" + extra + "," + "what=" + what)
                    .build().show(this@PlayVideoActivity)

                // Returning true marks the error as handled. MediaPlayer then does not go on to
                // call the completion listener for this error.
                return true
            }
        })

        videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(p0: MediaPlayer?) {
                LegoLog.e("mediadebug", "=================playVideo onCompletion");
                // When playback finishes, the controller is shown again with an argument of 0.
                nMediaController.show(0)
            }
        })

    }








    /**
     * Moves the title bar down by the status bar height and lifts the controller by the navigation
     * bar height, so neither sits under a system bar. Both parents must give
     * FrameLayout.LayoutParams, or the casts throw.
     */
    fun initView() {
        nTitleBarLayout =
            findViewById<ViewGroup>(R.id.ll_title_layout)
        (nTitleBarLayout.layoutParams as FrameLayout.LayoutParams)
            .setMargins(0, StatusBarUtil.getStatusBarHeight(this@PlayVideoActivity), 0, 0)
        val statusBarHeigt = StatusBarUtil.getStatusBarHeight(this)
        nMediaController =
            findViewById<MyMediaController>(R.id.mediacontroller)
        (nMediaController.layoutParams as FrameLayout.LayoutParams)
            .setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(this@PlayVideoActivity))

    }


    /**
     * Runs every time the activity becomes visible. This includes the return from the background,
     * so both overlays slide away again each time.
     */
    override fun onStart() {
        super.onStart()
        fullScreen()
    }

    /**
     * Shows the loading dialog on every resume whenever one exists, even after playback has
     * already begun.
     */
    override fun onResume() {
        super.onResume()
        if (mLoadingDialog != null) {
            WidgetLibSetting.widgetLibUiUnified
                .showLoadingDialog(this@PlayVideoActivity, mLoadingDialog!!, "加载中...")
        }
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Enters full-screen on the decor view and slides the title bar and the controller out of
     * sight.
     */
    fun fullScreen() {
        val decorView = window.decorView
        Utils.fullScreen(decorView)
        startTitleInAnimation()
        startMediaControllerInAnimation()
    }

    /**
     * The reverse of fullScreen: it restores the system UI and slides both overlays back into
     * place.
     */
    fun notfullScreen() {
        val decorView = window.decorView
        Utils.notFullScreen(decorView)
        startTitleOutAnimation()
        startMediaControllerOutAnimation()
    }






    /**
     * Has the View-parameter signature of a click handler. It closes the player by finishing the
     * activity.
     */
    fun backClick(view: View) {
        finish()
    }

    /**
     * The intent extra keys a caller must use when starting this activity.
     */
    companion object {
        val EXTRA_URI = "uri";
        val EXTRA_ACCENT_COLOR = "accentColor";
        val EXTRA_FILE_NAME = "fileName";
        val EXTRA_HTTP_HEADERS = "headers";
    }

    /**
     * Moves the title bar from its place to one full height above it (Y from 0 to -1, relative to
     * itself) over 300 ms. With fillAfter false the view would jump back at the end, so the end
     * listener sets it INVISIBLE to keep it hidden.
     */
    private fun startTitleInAnimation() {
        if (nTilteInAnim == null) {
            nTilteInAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f
            );
            nTilteInAnim!!.setFillAfter(false);
            nTilteInAnim!!.duration = (300);
            nTilteInAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    nTitleBarLayout!!.visibility = View.INVISIBLE;
                }
            });
        }
        nTitleBarLayout!!.startAnimation(nTilteInAnim);

    }

    /**
     * Slides the title bar from one height above back down to its place over 300 ms. At the end it
     * is set VISIBLE, undoing the state left by startTitleInAnimation.
     */
    private fun startTitleOutAnimation() {
        if (nTilteoutAnim == null) {
            nTilteoutAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            );
            nTilteoutAnim!!.duration = (300);
            nTilteoutAnim!!.setFillAfter(false);
            nTilteoutAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    nTitleBarLayout!!.visibility = View.VISIBLE;
                }
            });
        }
        nTitleBarLayout!!.startAnimation(nTilteoutAnim);

    }


    /**
     * Moves the controller down by its own full height (Y from 0 to 1) over 300 ms. It then sets
     * the controller INVISIBLE so it does not snap back into view.
     */
    private fun startMediaControllerInAnimation(){
        if (nMediaControllerInAnim == null) {
            nMediaControllerInAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f
            );
            nMediaControllerInAnim!!.setFillAfter(false);
            nMediaControllerInAnim!!.duration = (300);
            nMediaControllerInAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    nMediaController!!.visibility = View.INVISIBLE;
                }
            });
        }
        nMediaController!!.startAnimation(nMediaControllerInAnim);
    }

    /**
     * Slides the controller up from one height below to its place. It is made VISIBLE when the
     * animation ends.
     */
    private fun startMediaControllerOutAnimation(){
        if (nMediaControllerOutAnim == null) {
            nMediaControllerOutAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            );
            nMediaControllerOutAnim!!.duration = (300);
            nMediaControllerOutAnim!!.setFillAfter(false);
            nMediaControllerOutAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    nMediaController!!.visibility = View.VISIBLE;
                }
            });
        }
        nMediaController!!.startAnimation(nMediaControllerOutAnim);
    }

}
