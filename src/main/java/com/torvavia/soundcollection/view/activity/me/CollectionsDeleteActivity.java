/*
 * Lets the user pick any number of collected songs and delete them in one batch. onCreate builds
 * the adapter over the view model's dataList, then starts an auto-refresh; each non-null list from
 * dataListObserver replaces the adapter's rows. Tapping a row flips that song's isPicked flag, and
 * the title's right button flips isAllPicked and copies it onto every song. onDeleteClick then
 * hands over to the view model's deleteMore.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityCollectionsDeleteBinding;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.utils.RequestCodeUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "批量操作", rightButton = "全选")
public class CollectionsDeleteActivity extends BaseActivity<ActivityCollectionsDeleteBinding, CollectionsDeleteViewModel> {
    /**
     * Taken once from RequestCodeUtil.next() when the class loads. MyCollectionsActivity starts
     * this screen with this code and reloads its own list when RESULT_OK comes back for it.
     */
    public static final int REQUEST_CODE_DELETE_COLLECTIONS = RequestCodeUtil.next();

    private LegoBaseRecyclerViewAdapter<MusicSong> adapter;

    /**
     * Passes nothing from the view, so which songs get deleted is decided inside the view model.
     */
    public final View.OnClickListener onDeleteClick = v -> {
        nViewModel.deleteMore();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's own request code when the result is RESULT_OK.
        if (REQUEST_CODE_DELETE_COLLECTIONS == requestCode && RESULT_OK == resultCode) {
            nViewDataBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and observer must exist before the refresh delivers data.
        initView();
        nViewDataBinding.refreshLayout.autoRefresh();
    }

    private void initView() {
        adapter = new LegoBaseRecyclerViewAdapter<MusicSong>(R.layout.item_collection_operate, nViewModel.dataList, 5);
        adapter.setOnItemClickListener((v, data, position) -> {
            // The flag lives on the MusicSong in the view model's list, where select-all and the
            // batch delete also look. Only this row is redrawn.
            nViewModel.dataList.get(position).isPicked = !nViewModel.dataList.get(position).isPicked;
            adapter.notifyItemChanged(position);
        });
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nViewModel.dataListObserver.observe(this, list -> {
            // A null list is ignored, so the rows already shown stay.
            if (list != null) {
                adapter.setData(list);
            }
        });
    }

    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);
        // Toggles the shared flag. For example, false becomes true, the button text switches to
        // the deselect label, and every song is marked picked. Individual picks made earlier are
        // overwritten either way.
        nViewModel.isAllPicked.set(!nViewModel.isAllPicked.getValue());
        setRightBtnText(nViewModel.isAllPicked.getValue() ? "全不选" : "全选");
        setAllPickState(nViewModel.isAllPicked.getValue());
    }

    private void setAllPickState(boolean value) {
        for (MusicSong musicSong : nViewModel.dataList) {
            musicSong.isPicked = value;
        }
        // Every row may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_collections_delete;
    }
}
