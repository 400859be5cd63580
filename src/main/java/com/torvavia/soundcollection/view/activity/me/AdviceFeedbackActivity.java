/*
 * Collects a feedback text, a phone number and up to four pictures, then submits them as an
 * Advice. `picPath` backs a three-column grid: the chosen pictures, then at most one trailing
 * placeholder (`PicData(true)`) that opens the picker. addEmptyData and removeEmptyData keep that
 * placeholder in place. The picker's result replaces the whole selection. On submit, the chosen
 * pictures are uploaded first and their results are stored in the Advice as JSON; without
 * pictures, the Advice is sent at once.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.fast.widget.refreshlayout.util.DensityUtil;
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity;
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions;
import com.dallalix.widget.mediapicker.bean.MediaPickerResult;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityAdviceFeedbackBinding;
import com.torvavia.soundcollection.databinding.ItemPicBinding;
import com.torvavia.soundcollection.helper.FileUploadHelper;
import com.torvavia.soundcollection.model.bean.Advice;
import com.torvavia.soundcollection.model.bean.AdvicePic;
import com.torvavia.soundcollection.model.bean.PicData;
import com.torvavia.soundcollection.utils.FileUtils;
import com.torvavia.soundcollection.utils.JsonUtil;
import com.torvavia.soundcollection.utils.RequestCodeUtil;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.view.widget.decoration.Grid3ItemDecoration;
import com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 建议反馈
 */
@TitleLayout(title = "建议反馈", rightButton = "提交")
@StatusBarStyle(isTextAndIconDark = true)
public class AdviceFeedbackActivity extends BaseActivity<ActivityAdviceFeedbackBinding, AdviceFeedbackViewModel> {

    /**
     * Request code taken from RequestCodeUtil.next, so it is distinct from the other codes handed
     * out there.
     */
    private static final int REQUEST_PICK_PIC_OR_TAKE_PHOTO = RequestCodeUtil.next();
    /**
     * Holds the real pictures plus an optional placeholder as the last item. The adapter shares
     * this same list, so changes here show after notifyDataSetChanged.
     */
    private final List<PicData> picPath = new ArrayList<>();
    private final int picMaxCount = 4;
    /**
     * Maps each picked item's origin Uri to its result Uri. It is passed back to the picker so
     * earlier choices come up already selected, and an entry is removed when its picture is
     * deleted.
     */
    private final HashMap<Uri, Uri> mSelectedMediaMap = new HashMap<>();
    private LegoBaseRecyclerViewAdapter<PicData> adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full selection, not just the additions. So the placeholder, the
        // map and the list are cleared and rebuilt from it, and one placeholder is added back
        // afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_PIC_OR_TAKE_PHOTO && data != null) {
                List<MediaPickerResult> list = data.getParcelableArrayListExtra("selectMedia");
                removeEmptyData();
                mSelectedMediaMap.clear();
                picPath.clear();
                for (MediaPickerResult picPathEntity : list) {
                    mSelectedMediaMap.put(picPathEntity.getOriginUri(), picPathEntity.getUri());
                    String localPath;
                    localPath = FileUtils.getPath(this, picPathEntity.getUri());
                    PicData picData = new PicData();
                    picData.setLocalPath(localPath);
                    picData.setOriginUri(picPathEntity.getOriginUri());
                    picPath.add(picData);
                }
                // The label uses a fixed "/4" that matches picMaxCount. Two picks give "2/4" and a
                // list of three items: two pictures and the add tile.
                nViewModel.picCount.set(picPath.size() + "/4");
                addEmptyData();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        nViewModel.picCount.set("0/4");
        addEmptyData();
        adapter = new LegoBaseRecyclerViewAdapter<PicData>(R.layout.item_pic, picPath, 5) {

            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Skips binding when the adapter is showing its empty view.
                if (!nIsUseEmpty || !isNoData()) {
                    ItemPicBinding binding = (ItemPicBinding) holder.getBinding();
                    // Each row wires both the add and delete views. The placeholder row presumably
                    // shows only the add view through its layout binding.
                    binding.addPicView.setOnClickListener(v -> {
                        //选择或者拍摄图片
                        Intent intent1 = new Intent(AdviceFeedbackActivity.this, PhotoVideoPickerActivity.class);
                        intent1.putExtra("mediaPickOptions", new MediaPickerOptions()
                                .setShowCamera(true)
                                .setMaxPickerCount(picMaxCount)
                                .setPickMode(100)
                                .setSelectedMediaUriMap(mSelectedMediaMap));
                        startActivityForResult(intent1, REQUEST_PICK_PIC_OR_TAKE_PHOTO);
                    });
                    binding.deleteImage.setOnClickListener(v -> {
                        //删除
                        mSelectedMediaMap.remove(picPath.get(position).getOriginUri());
                        adapter.deleteItem(position);
                        addEmptyData();
                        nViewModel.picCount.set(getRealSize() + "/4");
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        };

        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Adds 16dp of spacing through Grid3ItemDecoration to fit the three-column grid.
        nViewDataBinding.recyclerView.addItemDecoration(new Grid3ItemDecoration(DensityUtil.dp2px(16), 0));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);

        // Checks run in order: feedback text, then a phone number, then its format through
        // StringUtils.isMobilePhone. The first failure shows a toast and stops the submit.
        if(TextUtils.isEmpty(nViewModel.advices.getValue())){
            showToast("请输入您的建议");
            return;
        }
        if(TextUtils.isEmpty(nViewModel.phoneNo.getValue())){
            showToast("请输入手机号方便联系");
            return;
        }

        if(!StringUtils.isMobilePhone(nViewModel.phoneNo.getValue())){
            showToast("请输入正确的手机号");
            return;
        }


        // Only real pictures are uploaded; the placeholder is left out.
        List<PicData> realPath = getRealPicPath();
        if(realPath.size() > 0){
            FileUploadHelper.asyncUploadImage(realPath, new FileUploadHelper.OnMultiImageUploadListener() {
                @Override
                public void singleImageUploadSuccess(long id, AdvicePic result) {

                }

                @Override
                public void singleImageUploadFailed(long id, String msg) {

                }

                // The Advice is sent only from this all-uploaded callback, so nothing is submitted
                // until the batch upload reports success.
                @Override
                public void OnMultiImageUploadSuccess(List<AdvicePic> list) {
                    Advice advice = new Advice();
                    advice.setAdvicePhone(nViewModel.phoneNo.getValue());
                    advice.setAdviceContent(nViewModel.advices.getValue());
                    advice.setAdvicePictures(JsonUtil.toJson(list));
                    nViewModel.feedback(advice);
                }

                @Override
                public void onStart(long id, int index) {

                }
            });
        }else {
            // With no pictures, the Advice is sent without a pictures field.
            Advice advice = new Advice();
            advice.setAdvicePhone(nViewModel.phoneNo.getValue());
            advice.setAdviceContent(nViewModel.advices.getValue());
            nViewModel.feedback(advice);
        }


    }

    /**
     * Adds a placeholder when the list is empty, or when it holds fewer than picMaxCount items and
     * the last one is not already a placeholder. With four real pictures no add tile is shown.
     */
    private void addEmptyData() {
        if (picPath.size() == 0) {
            picPath.add(new PicData(true));
        } else {
            if (picPath.size() < picMaxCount) {
                // 判断集合最后一位是不是占位类
                if (!picPath.get(picPath.size() - 1).isEmptyState) {
                    picPath.add(new PicData(true));
                }
            }
        }
    }

    /**
     * Removes the placeholder only when it is the last item, the only position addEmptyData puts
     * it.
     */
    private void removeEmptyData() {
        if (picPath.size() > 0) {
            if (picPath.get(picPath.size() - 1).isEmptyState) {
                picPath.remove(picPath.size() - 1);
            }
        }
    }

    /**
     * 返回实际选择的内容size大小，即不包含占位类
     */
    private int getRealSize() {
        // Relies on the placeholder only ever being last. For example, [pic, pic, placeholder]
        // gives 2.
        if (picPath.size() == 0) {
            return 0;
        }
        if (picPath.get(picPath.size() - 1).isEmptyState) {
            return picPath.size() - 1;
        }
        return picPath.size();
    }

    private List<PicData> getRealPicPath() {
        List<PicData> temp = new ArrayList<>();
        for (PicData p : this.picPath) {
            if (!p.isEmptyState) {
                temp.add(p);
            }
        }
        return temp;
    }
}
