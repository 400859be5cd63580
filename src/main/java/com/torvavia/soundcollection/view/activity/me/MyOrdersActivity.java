/*
 * Shows the user's appointments in a pull-to-refresh list backed by nViewModel.dataList, and opens
 * OrderCollectionStorehouseActivity to create or edit one. The list reloads by calling
 * refreshLayout.autoRefresh() on creation and whenever the opened screen returns RESULT_OK.
 * dataListObserver then pushes the loaded list into the adapter and shows or hides the title's
 * right button. initView must run before the first autoRefresh so that the adapter and observer
 * exist when data arrives. Cancelling goes through the view model, and the row is removed when
 * deleteOrderSuccess receives its position.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.fast.LegoIntent;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityMyOrdersBinding;
import com.torvavia.soundcollection.databinding.ItemOrderBinding;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.utils.RequestCodeUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.MyOrdersViewModel;

/**
 * Function:我的预约界面
 *
 */
@TitleLayout(title = "我的预约", rightButton = "新增")
@StatusBarStyle(isTextAndIconDark = true)
public class MyOrdersActivity extends BaseActivity<ActivityMyOrdersBinding, MyOrdersViewModel> {



    /**
     * Each constant takes its own value from RequestCodeUtil.next(); onActivityResult matches
     * results against these two codes.
     */
    public static final int REQUEST_CODE_NEW_ORDER = RequestCodeUtil.next();
    public static final int REQUEST_CODE_EDIT_ORDER = RequestCodeUtil.next();

    /**
     * Shares nViewModel.dataList as its backing list and is created in initView, so code that uses
     * it must run after onCreate.
     */
    private LegoBaseRecyclerViewAdapter<OrderData> adapter;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a screen closed without saving, leaves the list as it is;
        // both request codes trigger the same reload.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_NEW_ORDER) {
                nViewDataBinding.refreshLayout.autoRefresh();
            }
            if(requestCode == REQUEST_CODE_EDIT_ORDER) {
                nViewDataBinding.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        nViewDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_orders;
    }

    private void initView() {
        // The right "add" button stays hidden until the observer sees a non-empty list, because
        // the empty view offers its own booking button.
        setRightBtnShow(false);
        (adapter = new LegoBaseRecyclerViewAdapter<OrderData>(R.layout.item_order, nViewModel.dataList, 5) {
            @Override
            public void onBindViewHolder(@NonNull LegoBaseRecyclerViewBindingHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // When the empty view is in use and there is no data, the holder shows the empty
                // layout, which has no order buttons to bind.
                if(nIsUseEmpty && isNoData()) {
                    return;
                }
                ItemOrderBinding binding = (ItemOrderBinding) holder.getBinding();
                // Opens the form with this row's OrderData as an object extra, which makes the
                // form's onCreate treat it as an existing order; the result is handled under
                // REQUEST_CODE_NEW_ORDER and reloads the list.
                binding.modifyBtn.setOnClickListener(view -> {
                    LegoIntent intent = new LegoIntent(MyOrdersActivity.this, OrderCollectionStorehouseActivity.class);
                    intent.putObjectExtra(OrderCollectionStorehouseActivity.EXTRA_ORDER_DATA, nViewModel.dataList.get(position));
                    startActivityForResult(intent, REQUEST_CODE_NEW_ORDER);
                });
                // Passes the bound position to the view model; the row is removed from the adapter
                // when deleteOrderSuccess is called with a position.
                binding.cancelBtn.setOnClickListener(view -> nViewModel.cancelOrder(position));
            }
        }).setOnItemClickListener((view, orderData, adapterPosition) -> {

        });
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        View emptyViewWithBtn = getEmptyViewWithBtn(R.drawable.bg_empty_no_collectoins, "您还没有预约哦！");
        Button btn = emptyViewWithBtn.findViewById(R.id.emptyBtn);
        btn.setText("立即预约");
        btn.setOnClickListener(v -> startActivityForResult(new Intent(MyOrdersActivity.this, OrderCollectionStorehouseActivity.class), REQUEST_CODE_NEW_ORDER));
        adapter.setEmptyView(emptyViewWithBtn);

        // A null list only hides the right button; the adapter keeps whatever it already shows.
        nViewModel.dataListObserver.observe(this, dataList -> {
            setRightBtnShow(dataList != null && dataList.size() > 0);
            if(dataList != null) {
                adapter.setData(dataList);
            }
        });
    }

    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);

        startActivityForResult(new Intent(MyOrdersActivity.this, OrderCollectionStorehouseActivity.class), REQUEST_CODE_NEW_ORDER);
    }

    @OnMessage
    private void deleteOrderSuccess(int position) {
        adapter.deleteItem(position);
        if(nViewModel.dataList.size() == 0) {
            setRightBtnShow(false);
        }
    }
}
