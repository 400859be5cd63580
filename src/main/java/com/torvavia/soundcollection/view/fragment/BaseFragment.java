/*
 * Shared base for the app's data-bound fragments. When the view is created, it styles an optional
 * title bar from a @TitleLayout annotation, and it shows loading through a CircleNoticeManager
 * dialog. Delayed loading goes through a Handler: showLoadingDelay posts message 0, which shows a
 * time-limited loading view. hideLoading and onDestroy clear every pending message, so a late show
 * cannot appear after the hide. It also offers toast, user-info and empty-view helpers, plus empty
 * music message hooks for subclasses to override.
 */
package com.torvavia.soundcollection.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.view.LegoFastFragment;
import com.dallalix.lego.fast.view.LegoFastViewModel;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.utils.statusbar.NotchUtil;
import com.torvavia.soundcollection.view.widget.CircleNoticeManager;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends LegoFastViewModel> extends LegoFastFragment<V, VM> {

    public TextView titleView;

    /**
     * Created in onCreate or lazily in showLoading, and set to null in onDestroy, so code using it
     * must handle null.
     */
    protected CircleNoticeManager nCircleNoticeManager;
    /**
     * Uses the looper of the thread that builds the fragment. Message 0 shows loading with obj as
     * optional text, and message 1 hides it.
     */
    Handler nHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    String obj = (String) msg.obj;
                    // A null obj selects the no-argument variant.
                    if (obj == null) {
                        showLoadingWithTimeLimit();
                    } else {
                        showLoadingWithTimeLimit(obj);
                    }
                    break;
                case 1:
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so the dialog manager already exists while the superclass's
        // creation runs.
        if (nCircleNoticeManager == null) {
            nCircleNoticeManager = new CircleNoticeManager(getContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        initTitleLayout(mView);
        return mView;
    }

    /**
     * Reads the annotation from the runtime subclass; without it, nothing changes. Each view id is
     * looked up separately, so a layout may contain any subset of the title, back image, action
     * bar and title container.
     */
    public void initTitleLayout(View curView) {
        TitleLayout titleLayout = this.getClass().getAnnotation(TitleLayout.class);
        if (titleLayout == null || curView == null) {
            return;
        }
        titleView = curView.findViewById(R.id.actionbarTitle);
        if (titleView != null) {
            titleView.setText(titleLayout.title());
            titleView.setTextSize(titleLayout.titleSize());
            titleView.setTextColor(ContextCompat.getColor(getContext(), titleLayout.titleColor()));
        }
        ImageView backImage = curView.findViewById(R.id.backImage);
        if (backImage != null) {
            backImage.setVisibility(titleLayout.isHideBackImage() ? View.GONE : View.VISIBLE);
        }
        FrameLayout actionbar = curView.findViewById(R.id.actionbar);
        if (actionbar != null) {
            actionbar.setBackgroundColor(ContextCompat.getColor(getContext(), titleLayout.titleLayoutBgColor()));
        }
        FrameLayout titleContainer = curView.findViewById(R.id.titleLayout);
        if (titleLayout.marginTopInFragment() && titleContainer != null) {
            setTitleMarginTop(titleContainer);
        }
    }

    /**
     * 在 Fragment 中，设置全面屏业务关联边距
     */
    private void setTitleMarginTop(FrameLayout titleContainer) {
        if (titleContainer != null) {
            // The cast requires the container to sit in a FrameLayout parent. The top margin
            // becomes the notch height, and setting the params back makes the view lay out again.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
            layoutParams.setMargins(0, NotchUtil.getNotchHeight(getContext()), 0, 0);
            titleContainer.setLayoutParams(layoutParams);
        }
    }


    /**
     * 显示Toast
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showCommonToast(msg);
    }

    public UserInfo getUserInfo() {
        return MainApplication.getInstance().getUserInfo();
    }

    /**
     * 空列表界面
     */
    public View getEmptyView(int iconId, String contentStr) {
        if (getActivity() == null) {
            return null;
        }
        // Inflated with no parent, so the caller decides where it is attached.
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.emptyText);
        emptyText.setText(contentStr);
        //不显示图标
        if (iconId == -1) {
            emptyText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable emptyDrawable = ContextCompat.getDrawable(getActivity(), iconId);
            // setCompoundDrawables draws using the drawable's own bounds, so they are first set to
            // its minimum size. The second argument places the icon above the text.
            emptyDrawable.setBounds(0, 0, emptyDrawable.getMinimumWidth(), emptyDrawable.getMinimumHeight());
            emptyText.setCompoundDrawables(null, emptyDrawable, null, null);
        }
        return emptyView;
    }


    /**
     * 显示加载窗
     */
    @Override
    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    @Override
    public void showLoading(String message) {
        if (nCircleNoticeManager == null) {
            nCircleNoticeManager = new CircleNoticeManager(getContext());
        }
        nCircleNoticeManager.showWaitingDialog(message);
    }

    @Override
    public void showLoadingDelay(int delayMillis) {
        showLoadingDelay(delayMillis, getString(R.string.loading));
    }


    @Override
    public void showLoadingDelay(int delayMillis, String message) {
        // Message 0 makes the handler show loading after delayMillis. For example,
        // showLoadingDelay(500) shows it half a second later unless hideLoading runs first.
        Message delayHandler = nHandler.obtainMessage(0);
        delayHandler.obj = message;
        nHandler.sendMessageDelayed(delayHandler, delayMillis);
    }

    /**
     * 关闭加载提示
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Dropping every queued message cancels any loading still waiting from showLoadingDelay.
        nHandler.removeCallbacksAndMessages(null);

        if (nCircleNoticeManager != null) {
            nCircleNoticeManager.hideWaitingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Pending delayed shows are cleared and the dialog is dismissed before the manager is
        // released, so no queued show runs on a destroyed fragment.
        nHandler.removeCallbacksAndMessages(null);
        if (nCircleNoticeManager != null) {
            nCircleNoticeManager.hideWaitingDialog();
            nCircleNoticeManager = null;
        }
        super.onDestroy();
    }

    /**
     * Empty hooks for the music like/play add and delete messages; subclasses override the ones
     * they react to.
     */
    @OnMessage("alreadyAddMusicXLike")
    public void alreadyAddMusicXLike(Music music) {
    }

    @OnMessage("alreadyAddMusicXPlay")
    public void alreadyAddMusicXPlay(Music music) {
    }

    @OnMessage("alreadyDeleteMusicXLike")
    public void alreadyDeleteMusicXLike(Music music) {
    }

    @OnMessage("alreadyDeleteMusicXPlay")
    public void alreadyDeleteMusicXPlay(Music music) {
    }
}
