/*
 * Lists collection storehouses from the view model for picking, with keyword search. A tap either
 * returns the chosen item as JSON to a caller that asked for a result, or opens
 * OrderCollectionStorehouseActivity with it. In both cases this screen finishes. initView wires
 * the search box, adapter and observer before onCreate starts the first refresh, so incoming data
 * has an adapter to land in.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.annotation.Extra;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityCollectionStorehousePickBinding;
import com.torvavia.soundcollection.utils.JsonUtil;
import com.torvavia.soundcollection.utils.RequestCodeUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "采集仓选择")
public class CollectionStorehousePickActivity extends BaseActivity<ActivityCollectionStorehousePickBinding, CollectionStorehousePickViewModel> {

    /**
     * Key for the boolean extra that selects result mode. start and startForResult both set it.
     */
    public static final String EXTRA_IS_FROM_ORDER = "extra_is_from_order";
    public static final int REQUEST_CODE_PICK_COLLECTION_STOREHOUSE = RequestCodeUtil.next();

    @Extra(EXTRA_IS_FROM_ORDER)
    private boolean isFromOrder;

    public static void start(Activity activity, boolean isFromOrder) {
        Intent intent = new Intent(activity, CollectionStorehousePickActivity.class);
        intent.putExtra(EXTRA_IS_FROM_ORDER, isFromOrder);
        activity.startActivity(intent);
    }

    /**
     * Use this when the caller needs the picked item back; pass isFromOrder true so a tap sets the
     * result instead of opening a new screen.
     */
    public static void startForResult(Activity activity, boolean isFromOrder, int requestCode) {
        Intent intent = new Intent(activity, CollectionStorehousePickActivity.class);
        intent.putExtra(EXTRA_IS_FROM_ORDER, isFromOrder);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // Starts loading after the observer is registered in initView.
        nViewDataBinding.refreshLayout.autoRefresh();
    }

    private void initView() {

        // Only the IME search action copies the typed text into `keyword` and reloads. Returning
        // false leaves the event unconsumed, so the default editor handling still runs.
        nViewDataBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                nViewModel.keyword = nViewModel.searchContent.getValue();
                nViewModel.onDataRefresh.execute(null);
            }
            return false;
        });


        LegoBaseRecyclerViewAdapter adapter = new LegoBaseRecyclerViewAdapter<>(R.layout.item_collection_storehourse, nViewModel.dataList, 5);
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(CollectionStorehousePickActivity.this, OrderCollectionStorehouseActivity.class);
            // The item is read from `nViewModel.dataList` by position and serialized to JSON. The
            // same intent serves as the result data or as the start intent.
            intent.putExtra("extra_hospital_info", JsonUtil.toJson(nViewModel.dataList.get(position)));

            if (isFromOrder) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                startActivity(intent);
            }
            finish();
        });

        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A null list is ignored, and any other list replaces the adapter's data.
        nViewModel.dataListObserver.observe(this, hospitalsList -> {
            if (hospitalsList != null) {
                adapter.setData(hospitalsList);
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_collection_storehouse_pick;
    }
}
