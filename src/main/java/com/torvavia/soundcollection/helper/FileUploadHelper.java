/*
 * Uploads a list of feedback pictures one after another through a multipart Retrofit call.
 * asyncUploadImage takes a fresh id, copies the list and starts upload at index 0. For each
 * picture, upload fires onStart and sends the file. On a good reply it reports the picture,
 * appends it to the shared results list and calls itself for the next index from inside the
 * callback, so only one request per batch is in flight. Past the last index, the whole list goes
 * to OnMultiImageUploadSuccess. Any failure reports singleImageUploadFailed and ends the chain.
 */
package com.torvavia.soundcollection.helper;

import com.torvavia.soundcollection.model.bean.AdvicePic;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.bean.PicData;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 意见反馈图片上传：按顺序逐张上传，全部成功后回调整组结果，某张失败时停止
 */
public class FileUploadHelper {

    interface UploadApi {
        @Multipart
        @POST("api/mobile/adviceInfo/upload")
        Call<HttpBaseResult<AdvicePic>> uploadAdvicePic(@Part MultipartBody.Part file);
    }

    public interface OnMultiImageUploadListener {
        /**
         * 第 index 张开始上传
         */
        void onStart(long id, int index);

        void singleImageUploadSuccess(long id, AdvicePic result);

        void singleImageUploadFailed(long id, String msg);

        void OnMultiImageUploadSuccess(List<AdvicePic> list);
    }

    /**
     * Tells the batches apart in the listener calls.
     */
    private static final AtomicLong nextId = new AtomicLong();

    /**
     * @return 本次上传的 id，回调中的 id 与之相同
     */
    public static long asyncUploadImage(List<PicData> pics, OnMultiImageUploadListener listener) {
        // The first batch gets id 1, and later batches get larger ids.
        long id = nextId.incrementAndGet();
        upload(id, new ArrayList<>(pics), 0, new ArrayList<>(), listener);
        return id;
    }

    private static void upload(long id, List<PicData> pics, int index, List<AdvicePic> results,
                               OnMultiImageUploadListener listener) {
        // An empty list ends here at once, so success with an empty list is reported before
        // asyncUploadImage returns the id.
        if (index >= pics.size()) {
            listener.OnMultiImageUploadSuccess(results);
            return;
        }
        String path = pics.get(index).getLocalPath();
        File file = path == null ? null : new File(path);
        // onStart comes before the file check, so a missing file yields onStart and then a failure
        // for the same index.
        listener.onStart(id, index);
        if (file == null || !file.exists()) {
            listener.singleImageUploadFailed(id, "图片不存在");
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        HttpServicesFactory.getHttpRetrofitFactory().createHttpService(UploadApi.class)
                .uploadAdvicePic(part)
                .enqueue(new Callback<HttpBaseResult<AdvicePic>>() {
                    @Override
                    public void onResponse(Call<HttpBaseResult<AdvicePic>> call, Response<HttpBaseResult<AdvicePic>> response) {
                        HttpBaseResult<AdvicePic> result = response.body();
                        // Three cases stop the batch: no body (for instance an HTTP error status),
                        // a code other than 200, or missing data. Only the no-body case reports
                        // the HTTP status code.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            listener.singleImageUploadFailed(id, result == null ? "上传失败：" + response.code() : result.getMessage());
                            return;
                        }
                        listener.singleImageUploadSuccess(id, result.getData());
                        results.add(result.getData());
                        upload(id, pics, index + 1, results, listener);
                    }

                    @Override
                    public void onFailure(Call<HttpBaseResult<AdvicePic>> call, Throwable t) {
                        listener.singleImageUploadFailed(id, t.getMessage());
                    }
                });
    }
}
