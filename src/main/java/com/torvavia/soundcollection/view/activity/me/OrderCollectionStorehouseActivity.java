/*
 * Form for booking an appointment at a collection station, either editing an OrderData passed in
 * EXTRA_ORDER_DATA or starting a new one from a HospitalInfo JSON passed in EXTRA_HOSPITAL_INFO.
 * Every picked value is written into the OrderData held by orderDataObserver and followed by
 * notifyChange() so the bound views update. The pickers draw their choices from SPHelper
 * dictionaries, and the station picker returns its choice through onActivityResult. Extra fields
 * cached in SPHelper are listed by an adapter that refreshAdapter redraws, and the rule text
 * arrives through setCaptureRuleText.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityOrderCollectionStorehouseBinding;
import com.torvavia.soundcollection.databinding.ItemExtendFieldBinding;
import com.torvavia.soundcollection.helper.PopHelper;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.AddressData;
import com.torvavia.soundcollection.model.bean.Dict;
import com.torvavia.soundcollection.model.bean.ExtendField;
import com.torvavia.soundcollection.model.bean.HospitalInfo;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.utils.HtmlUtil;
import com.torvavia.soundcollection.utils.JsonUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel;

import java.util.List;

/**
 * Function:预约采集仓界面
 *
 */
@TitleLayout(title = "预约采集仓")
@StatusBarStyle(isTextAndIconDark = true)
public class OrderCollectionStorehouseActivity extends BaseActivity<ActivityOrderCollectionStorehouseBinding, OrderCollectionStorehouseViewModel> {

    /**
     * EXTRA_HOSPITAL_INFO is read both from the launching intent and from the station picker's
     * result Intent.
     */
    public static final String EXTRA_HOSPITAL_INFO = "extra_hospital_info";
    public static final String EXTRA_ORDER_DATA = "extra_order_data";
    @Extra(EXTRA_ORDER_DATA)
    private OrderData orderData;
    @Extra(EXTRA_HOSPITAL_INFO)
    private String hospitalInfoJson; // json字符串
    /**
     * Parsed form of the chosen station, replaced each time the picker returns a result.
     */
    private HospitalInfo hospitalInfo;



    /**
     * Stays null when no extend fields are cached, because initView returns before creating it.
     */
    private LegoBaseRecyclerViewAdapter<ExtendField> adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the station picker's result is handled here; its JSON replaces hospitalInfo and
            // is then copied into the order.
            if(requestCode == CollectionStorehousePickActivity.REQUEST_CODE_PICK_COLLECTION_STOREHOUSE) {
                String hospitalInfoJson = data.getStringExtra(EXTRA_HOSPITAL_INFO);
                hospitalInfo = JsonUtil.fromJson(hospitalInfoJson, HospitalInfo.class);
                refreshHospitalInfo();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture rule is requested on both entry paths; its text is shown through
        // setCaptureRuleText.
        nViewModel.getCaptureRule();
        if(orderData != null) {
            // A read flag of 1 starts the agreement checkbox ticked; any other value starts it
            // unticked.
            nViewModel.isAgreeCollectionRule.set(orderData.getPatientIsRead() == 1);
            nViewModel.orderDataObserver.setValue(orderData);
            // Extend field values are fetched only for orders that already carry a subscribe id.
            if(!TextUtils.isEmpty(orderData.getSubscribeId())) {
                nViewModel.getExtendFieldsById(orderData.getSubscribeId());
            }
        } else {
            // New order: the station JSON from the caller fills the hospital fields of the order
            // that orderDataObserver already holds, and refreshHospitalInfo does nothing if
            // parsing yields null.
            hospitalInfo = JsonUtil.fromJson(hospitalInfoJson, HospitalInfo.class);
            refreshHospitalInfo();
        }
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_collection_storehouse;
    }

    private void initView() {
        List<ExtendField> extendFieldList = SPHelper.getExtendFields();
        // With no cached extend fields, no adapter is created and the recycler view stays without
        // one.
        if(extendFieldList == null || extendFieldList.size() <= 0) {
            return;
        }
        // The view model and the adapter share this list, so values fetched by getExtendFieldsById
        // show once refreshAdapter runs.
        nViewModel.extendFieldList = extendFieldList;
        adapter = new LegoBaseRecyclerViewAdapter<ExtendField>(R.layout.item_extend_field, nViewModel.extendFieldList, 5) {
            @Override
            public void onBindViewHolder(@NonNull LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if(nIsUseEmpty && isNoData()) {
                    return;
                }
                ExtendField field = nViewModel.extendFieldList.get(position);
                ItemExtendFieldBinding binding = (ItemExtendFieldBinding) holder.getBinding();
                binding.fieldValueText.setHint("请输入" + field.getExtendColumnName());
                // extendColumnLength sets a line count rather than a character limit; for example,
                // a length of 3 allows up to three lines.
                binding.fieldValueText.setMaxLines(field.getExtendColumnLength());
            }
        };
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void refreshHospitalInfo() {
        // All three hospital fields are copied before one notifyChange, so the bound views update
        // together.
        if(hospitalInfo != null) {
            nViewModel.orderDataObserver.getValue().setHospitalName(hospitalInfo.getHospitalName());
            nViewModel.orderDataObserver.getValue().setHospitalId(hospitalInfo.getHospitalId());
            nViewModel.orderDataObserver.getValue().setHospitalAddress(hospitalInfo.getHospitalAddress());
            nViewModel.orderDataObserver.notifyChange();
        }
    }

    /**
     * Message handler that redraws the extend field rows after the shared list has changed.
     */
    @OnMessage
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void onCollectionStorehousePickClick(View view) {
        // The chosen station comes back in onActivityResult under this request code, with its JSON
        // in EXTRA_HOSPITAL_INFO.
        CollectionStorehousePickActivity.startForResult(OrderCollectionStorehouseActivity.this, true, CollectionStorehousePickActivity.REQUEST_CODE_PICK_COLLECTION_STOREHOUSE);
    }

    public void onSexPickClick(View view) {
        List<Dict> dictList = SPHelper.getSexDictData();
        // Each dictionary picker opens on the first entry of its list and stores only the picked
        // entry's code in the order.
        PopHelper.showSinglePickerPop(this, dictList, dictList.get(0), new PopHelper.OnDictPickedListener() {
            @Override
            public void onPicked(Dict dict) {
                nViewModel.orderDataObserver.getValue().setPatientSex(dict.getCode());
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onBirthdayPickClick(View view) {
        String birthday = nViewModel.orderDataObserver.getValue().getPatientBirth();
        // With no birthday set, the date picker opens at 1980-01-01, otherwise at the saved date;
        // the picked string is stored unchanged.
        PopHelper.showDatePickerPop(this, TextUtils.isEmpty(birthday) ? "1980-01-01" : birthday, new PopHelper.OnItemPickedListener() {
            @Override
            public void onPicked(String item) {
                nViewModel.orderDataObserver.getValue().setPatientBirth(item);
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onNationPickClick(View view) {
        List<Dict> dictList = SPHelper.getNationalityDictData();
        PopHelper.showSinglePickerPop(this, dictList, dictList.get(0), new PopHelper.OnDictPickedListener() {
            @Override
            public void onPicked(Dict dict) {
                nViewModel.orderDataObserver.getValue().setPatientNationality(dict.getCode());
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onEthnicPickClick(View view) {
        List<Dict> dictList = SPHelper.getNationDictData();
        PopHelper.showSinglePickerPop(this, dictList, dictList.get(0), new PopHelper.OnDictPickedListener() {
            @Override
            public void onPicked(Dict dict) {
                nViewModel.orderDataObserver.getValue().setPatientNation(dict.getCode());
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onNativePlacePickClick(View view) {
        PopHelper.showAddressPickerPop(this, new PopHelper.OnAddressPickedListener() {
            @Override
            public void onPicked(AddressData province, AddressData city, AddressData district) {
                // Stores the most specific level picked: the district id if present, otherwise the
                // city id, otherwise the province id.
                if(district != null) {
                    nViewModel.orderDataObserver.getValue().setPatientNativePlace(district.getId());
                } else if(city != null) {
                    nViewModel.orderDataObserver.getValue().setPatientNativePlace(city.getId());
                } else {
                    nViewModel.orderDataObserver.getValue().setPatientNativePlace(province.getId());
                }
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onEducationClick(View view) {
        List<Dict> dictList = SPHelper.getEducationDictData();
        PopHelper.showSinglePickerPop(this, dictList, dictList.get(0), new PopHelper.OnDictPickedListener() {
            @Override
            public void onPicked(Dict dict) {
                nViewModel.orderDataObserver.getValue().setPatientEducation(dict.getCode());
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    public void onIDTypeClick(View view) {
        List<Dict> dictList = SPHelper.getCardTypeDictData();
        PopHelper.showSinglePickerPop(this, dictList, dictList.get(0), new PopHelper.OnDictPickedListener() {
            @Override
            public void onPicked(Dict dict) {
                nViewModel.orderDataObserver.getValue().setPatientIdType(dict.getCode());
                nViewModel.orderDataObserver.notifyChange();
            }
        });
    }

    @OnMessage
    private void setCaptureRuleText(String captureRule) {
        // The rule text is rendered as HTML into captureRuleText.
        new HtmlUtil().loadHtml(nViewDataBinding.captureRuleText, captureRule);
    }

    public void onRuleCheckClick(View view) {
        // Flips the agreement flag; for an edited order its starting value comes from the read
        // flag set in onCreate.
        nViewModel.isAgreeCollectionRule.set(!nViewModel.isAgreeCollectionRule.getValue());
    }
}
