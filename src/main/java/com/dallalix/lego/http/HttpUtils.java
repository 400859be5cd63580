/*
 * Sends form and multipart uploads and resumable file downloads through one shared static
 * OkHttpClient, and reports progress and results to listener objects. RequestParams is turned into
 * a URL-encoded form body or a multipart body of Files and content Uris, which is wrapped in
 * ProgressRequestBody when files are present. Downloads add a Range header when bytes already
 * exist and write the reply into a RandomAccessFile at the matching offset. Asynchronous callbacks
 * are posted through one Handler on the main Looper. setHttpClient swaps the shared client for
 * every later call, and each request returns a RequestHandle over its Call so callers can cancel
 * it.
 */
package com.dallalix.lego.http;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dallalix.lego.http.core.ProgressRequestBody;
import com.dallalix.lego.http.core.ProgressRequestListener;
import com.dallalix.lego.http.core.RemoveDirtyConnIntercepter;
import com.dallalix.lego.http.core.RetrofitService;
import com.dallalix.util.AppUtil;
import com.dallalix.util.LegoLog;
import com.dallalix.util.SdCardUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http2.StreamResetException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;

/**
 * 基于okhttp基础实现的http工具类
 */
public class HttpUtils {

    /**
     * Built while the class loads: connects within 10 seconds, allows 60 seconds for each read and
     * write, and uses the socket factory and trust manager below, which share the platform's
     * default trusted certificates. An exception thrown by either helper here stops the class from
     * loading.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addNetworkInterceptor(new RemoveDirtyConnIntercepter()) //清除dirty connection的拦截器
            .sslSocketFactory(getUnsafeSslSocketFactory(), getX509TrustManager()) //ssl证书
            .build();

    /**
     * Every asynchronous listener call is posted here, so listeners run on the main thread, not on
     * OkHttp's dispatcher thread.
     */
    private static final Handler nHhandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the first X509TrustManager from the default TrustManagerFactory. The client builder
     * and the SSL context both need one, and any failure is rethrown as an unchecked exception.
     */
    static X509TrustManager getX509TrustManager() {

        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted CA store.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Reached only when the factory yields no X509 trust manager at all.
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Builds an SSLContext from the platform trust manager and a fresh SecureRandom, and returns
     * its socket factory for the client builder.
     */
    public static SSLSocketFactory getUnsafeSslSocketFactory() {

        try {
            // Use the platform's default trust manager to validate certificate chains
            final TrustManager[] trustManagers = new TrustManager[] {
                    getX509TrustManager()
            };

            // Install the default trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // The null key manager array means no client certificate is offered during the
            // handshake.
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with the default trust manager
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns whichever client was last installed, either the one built at class load or one from
     * setHttpClient.
     */
    public static OkHttpClient getDefaultHttpClient() {
        return client;
    }

    /**
     * Affects only Calls created afterwards, because every upload and download method reads this
     * field when it builds its Call.
     */
    public static void setHttpClient(OkHttpClient client) {
        HttpUtils.client = client;
    }
    
    
    /**
     * 文件上传
     * @param url
     * @param params
     * @param uploadFileListener：上传结果监听器
     * @param isAsyn：是否异步进行上传文件操作
     * @return 请求句柄
     */
    public static RequestHandle uploadFile(String url, RequestParams params, final UploadFileListener uploadFileListener, final boolean isAsyn) {
        // Sends the upload with no extra headers.
        return uploadFile(url, null, params, uploadFileListener, isAsyn);
    }
    
    /**
     * 文件上传
     * @param url
     * @param headers:支持传递请求头
     * @param params
     * @param uploadFileListener：上传结果监听器
     * @param isAsyn：是否异步进行上传文件操作
     * @return 请求句柄
     */
    public static RequestHandle uploadFile(String url,
                                             Map<String ,String> headers,
                                             RequestParams params,
                                             final UploadFileListener uploadFileListener, final boolean isAsyn) {

        // params must not be null: convertRequestParams accepts null, but the next line reads
        // params.fileParams directly.
        RequestBody body = convertRequestParams(params);
        if(params.fileParams.size() > 0) {
            // Progress is wrapped only for multipart bodies with files, because plain form bodies
            // are small. The listener fires on the thread that writes the body. In asynchronous
            // mode each call is posted to the main thread; otherwise it runs on the writing
            // thread.
            body = new ProgressRequestBody(body, new ProgressRequestListener() {
                @Override
                public void onProgress(final long bytesWritten, final long contentLength, boolean isDone) {//子线程
                    if (isAsyn){
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run            () {
                                if (uploadFileListener != null)
                                    uploadFileListener.onRequestProgress(bytesWritten, contentLength, isDone);
                            }
                        });
                    }else{
                        if (uploadFileListener != null)
                            uploadFileListener.onRequestProgress(bytesWritten, contentLength, isDone);
                    }
                }
            });
        }
        
        Request.Builder builder = new Request.Builder();
        try {
            // A malformed URL throws here. So does a null body, since POST requires one, which is
            // what an upload with no params produces. Either case is reported as onFailure with
            // code 0, and the method returns null instead of a handle.
            builder.url(url).post(body);
        }catch (Exception e){
            if (uploadFileListener != null)
                uploadFileListener.onFailure(0,e);
            return null;
        }
        
        // addHeader keeps any existing value for the same name rather than replacing it.
        if (headers != null && headers.size() > 0){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = builder.build();
        Call call = client.newCall(request);
        // Asynchronous path: the Call runs on OkHttp's dispatcher, and each outcome is posted to
        // the main thread with onComplete after onSuccess or onFailure.
        if(isAsyn) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    nHhandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadFileListener != null) {
                                uploadFileListener.onFailure(0, e);
                                uploadFileListener.onComplete();
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // The body is read into a String on the dispatcher thread, because network
                        // reads are not allowed on the main thread. string() also closes the body.
                        final String result = response.body().string();
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadFileListener != null) {
                                    uploadFileListener.onSuccess(result);
                                    uploadFileListener.onComplete();
                                }
                            }
                        });
                    } else {
                        // Closing releases the connection before the failure is posted. The status
                        // code stays readable afterwards because it is held in the Response
                        // object.
                        response.close();
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadFileListener != null) {
                                    uploadFileListener.onFailure(response.code(), null);
                                    uploadFileListener.onComplete();
                                }
                            }
                        });

                    }
                }
            });
        }
        else{
            try {
                // Synchronous path: this blocks the calling thread and calls the listener directly
                // on it. Here onComplete is called before onSuccess or onFailure.
                Response response =  call.execute();

                if (uploadFileListener != null){
                    uploadFileListener.onComplete();

                    if(response.isSuccessful()){
                        try {
                            uploadFileListener.onSuccess(response.body().string());
                        } catch (IOException e) {
                            LegoLog.e("上传文件失败",e);
                            uploadFileListener.onFailure(response.code(),e);
                        }

                    } else {
                        uploadFileListener.onFailure(response.code(), null);
                    }
                }
                response.close();

            } catch (IOException e) {
                // Transport errors arrive with code 0, and onComplete is not called in this
                // branch.
                LegoLog.e("上传文件失败",e);
                if (uploadFileListener != null)
                    uploadFileListener.onFailure(0,e);
            }
        }

        // The handle is also returned after a synchronous call has already finished.
        return new RequestHandle(call);

    }
    
    /**
     * 文件上传
     * @param url
     * @param headers:支持传递请求头
     * @param params
     * @param uploadFileListener：上传结果监听器
     * @return 默认为异步进行上传文件操作
     */
    public static RequestHandle uploadFile(String url, Map<String ,String> headers, RequestParams params, final UploadFileListener uploadFileListener) {
        // Same as the five-argument form with asynchronous sending.
        return uploadFile(url, headers, params, uploadFileListener, true);
    }
    
    /**
     * 文件上传
     * @param url
     * @param params
     * @param uploadFileListener：上传结果监听器
     * @return 默认为异步进行上传文件操作
     */
    public static RequestHandle uploadFile(String url, RequestParams params, final UploadFileListener uploadFileListener) {
        // Asynchronous, with no extra headers.
        return uploadFile(url, null, params, uploadFileListener, true);
    }


    /**
     * 文件上传 基于retrofit
     * @param retrofit
     * @param url
     * @param params
     * @param uploadFileCallback
     * @return
     */
    public static retrofit2.Call uploadFile(Retrofit retrofit,String url,
                                           RequestParams params,
                                           final UploadFileCallback uploadFileCallback) {
        // Passes an empty header map rather than null to the Retrofit service.
        return uploadFile(retrofit,url,new HashMap<String, String>(),params,uploadFileCallback);
    }

    /**
     * 文件上传 基于retrofit
     * @param retrofit
     * @param url
     * @param headers:支持传递请求头
     * @param params
     * @param uploadFileCallback
     * @return 没有文件参数时返回null
     */
    public static retrofit2.Call uploadFile(Retrofit retrofit, String url,
                                     Map<String, String> headers,
                                     RequestParams params,
                                     final UploadFileCallback uploadFileCallback) {

        // Only bodies with files are sent on this path. With text-only or empty params nothing is
        // sent, the callback is never called, and null is returned.
        RequestBody body = convertRequestParams(params);
        if(params.fileParams.size() > 0) {
            // The callback is used here without a null check, so it must not be null, even though
            // the progress code below checks it.
            uploadFileCallback.setRetofit(retrofit);
            retrofit2.Call call = retrofit.create(RetrofitService.class).uploadFile(url,headers, new ProgressRequestBody(body, new ProgressRequestListener() {
                @Override
                public void onProgress(final long bytesWritten, final long contentLength, boolean isDone) {//子线程
                    // Unlike the OkHttp path, progress is always posted to the main thread.
                    nHhandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadFileCallback != null)
                                uploadFileCallback.onRequestProgress(bytesWritten, contentLength, isDone);
                        }
                    });
                }
            }));
            call.enqueue(uploadFileCallback);

            return call;
        }

        return null;
    }

    /**
     * 往指定文件路径下载文件，已存在的文件从其末尾续传
     * @param url：下载地址
     * @param filePath：下载文件的存储路径
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, File filePath, DownloadListener downloadCallback){
        // Resumes from the current file length. For example, an existing 4096-byte file sends
        // "bytes=4096-", and a missing file starts at 0 with no Range header.
        return downloadFile(url, filePath.exists() ? filePath.length() : 0,filePath, downloadCallback);
    }

    /**
     * 往指定文件路径下载文件，已存在的文件从其末尾续传
     * @param url：下载地址
     * @param headers:支持传递请求头
     * @param filePath：下载文件的存储路径
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, HashMap<String, String> headers, File filePath, DownloadListener downloadCallback){
        // Same resume rule as above, with caller headers added to the request.
        return downloadFile(url,headers, filePath.exists() ? filePath.length() : 0,filePath, downloadCallback);
    }

    /**
     * 往指定文件路径下载文件，已存在的文件从其末尾续传
     * @param url：下载地址
     * @param dirPath: 文件夹路径
     * @param fileName: 文件名
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, String dirPath, String fileName, DownloadListener downloadCallback){

        // Joins the folder and name with the platform separator, then resumes from any existing
        // file.
        return downloadFile(url,new File(dirPath + File.separator + fileName),downloadCallback);
    }

    /**
     * 往指定文件路径下载文件，已存在的文件从其末尾续传
     * @param url：下载地址
     * @param headers:支持传递请求头
     * @param dirPath: 文件夹路径
     * @param fileName: 文件名
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, HashMap<String, String> headers, String dirPath, String fileName, DownloadListener downloadCallback){

        return downloadFile(url,headers,new File(dirPath + File.separator + fileName),downloadCallback);
    }

    /**
     * 下载文件
     * @param url：下载地址
     * @param startPos：下载起始位置
     * @param filePath：下载文件的存储路径
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, final long startPos, final File filePath, DownloadListener downloadCallback){
        // Downloads with no extra headers from the given offset.
        return downloadFile(url,null,startPos,filePath, downloadCallback);
    }

    /**
     * 下载文件
     * @param url：下载地址
     * @param headers:支持传递请求头
     * @param startPos：下载起始位置
     * @param filePath：下载文件的存储路径
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, HashMap<String, String> headers, final long startPos, final File filePath, final DownloadListener downloadCallback){

        Request.Builder builder = new Request.Builder();
        try {
            // A malformed URL is reported synchronously on the caller's thread through
            // onDownloadFail with code 0, and no handle is returned.
            builder.get().url(url);
        }catch (Exception e){
            if (downloadCallback != null)
                downloadCallback.onDownloadFail(0,e);
            return null;
        }
        
        if(startPos > 0) {
            // The header is sent only for a positive offset. startPos 4096 gives "bytes=4096-",
            // asking for byte 4096 through to the end.
            builder.addHeader("RANGE", "bytes=" + startPos +"-");
        }
        
        // Caller headers are added after the Range header, so one supplied under the same name
        // adds a second value.
        if (headers != null && headers.size() > 0){
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = builder.build();
        Call call = client.newCall(request);
        LegoLog.d("download","downloadFile start startPos" + startPos);

        // Downloads are always asynchronous. The reply is read and written on OkHttp's dispatcher
        // thread, and only the callbacks are posted.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Covers failures before any reply arrives, including a cancel made before the
                // response starts. These are reported as onDownloadFail with code 0, not as a
                // cancel.
                LegoLog.e("下载文件失败",e);

                if (downloadCallback != null) {
                    nHhandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadCallback.onDownloadFail(0,e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {

                // Any 2xx code enters here. Only 206 keeps the bytes already on disk.
                if (response.isSuccessful()) {
                    LegoLog.d("download","downloadFile onResponse");
                    // A 200 reply carries the whole file, so writing then starts from the beginning.
                    final long offset = response.code() == 206 ? startPos : 0;
                    ResponseBody responseBody = response.body();
                    // OkHttp returns -1 when the server gives no length. Then the total below is
                    // offset minus one, the done flag is never true, and the short-read check
                    // never fires.
                    final long contentLength = responseBody.contentLength();

                    //检查磁盘空间
                    if(SdCardUtil.getSDAvailableSize() < contentLength && downloadCallback != null){
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadCallback.noEnoughMemoryAvailable(contentLength);
                            }
                        });
                    }

                    // Expected final size is the bytes kept on disk (none after a 200 reply) plus
                    // the bytes in this response. For example, a 206 reply with startPos 4096 and
                    // contentLength 6000 gives 10096.
                    final long totalFileLength = offset + responseBody.contentLength();
                    if (downloadCallback != null) {
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The first report has speed 0. It is already marked done when the
                                // reply carries no bytes, for example a 206 with length 0.
                                downloadCallback.onProgress(offset, totalFileLength,0,offset == totalFileLength);
                            }
                        });
                    }

                    // The stream is taken before the file is created so that it can be closed if
                    // creation fails.
                    InputStream is = responseBody.byteStream();
                    long hasReadLength = offset;
                    //创建文件夹及文件
                    if (!filePath.exists()) {
                        try {
                            if (!filePath.getParentFile().exists()){
                                filePath.getParentFile().mkdirs();
                            }
                            filePath.createNewFile();
                        }catch (final IOException e){
                            if (downloadCallback != null) {
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onMakeFileFail(e);
                                    }
                                });
                            }
                            LegoLog.e("创建文件异常",e);
                            Util.closeQuietly(is);
                            // After a creation failure only onMakeFileFail is reported, and the
                            // callback ends here.
                            return;
                        }
                    }

                    RandomAccessFile accessFile = null;
                    
                    try {
                        // In "rwd" mode each write of file content goes to storage synchronously.
                        // The seek places new bytes after the part already kept, or at the start
                        // of an emptied file when the whole file was sent.
                        accessFile = new RandomAccessFile(filePath, "rwd");
                        // Truncates the file to the offset. For example, an 8000-byte file with a
                        // 206 reply from 4096 is cut to 4096 before writing, and after a 200 reply
                        // it is emptied to 0.
                        accessFile.setLength(offset);
                        accessFile.seek(offset);
                        // Reads in 4096-byte chunks (1024 shifted left by 2).
                        byte[] temp = new byte[1024 << 2];
                        int length;
                        
                        long lastUpdateTime = System.currentTimeMillis();
                        // startLoading holds the bytes present before this session, so the speed
                        // counts only newly received bytes.
                        long startLoading = offset;
                        long startLoadingTime = System.currentTimeMillis();
                        boolean isLoaded = false;
                        while ((length = is.read(temp)) != -1) {
                            accessFile.write(temp, 0, length);
                            hasReadLength += length;

                            // Limits progress reports to about one per second. Chunks inside the
                            // window are written but not reported.
                            if(System.currentTimeMillis() - lastUpdateTime < 1000){ //每秒回调一次
                                continue;
                            }
                            lastUpdateTime = System.currentTimeMillis();

                            // For example, 2,000,000 new bytes over 4000 ms gives 500000.0 bytes
                            // per second.
                            final float onSecBytes = getDownloadSpeed((hasReadLength - startLoading), (System.currentTimeMillis() - startLoadingTime));
                            // Updated only on reporting iterations, so it shows whether the last
                            // report sent was the final one.
                            isLoaded = hasReadLength == totalFileLength;
                            //下载中
                            if (downloadCallback != null) {
                                // A final copy is made because hasReadLength keeps changing after
                                // the Runnable is posted.
                                final long completeCount = hasReadLength;
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onProgress(completeCount, totalFileLength, onSecBytes, completeCount == totalFileLength);
                                    }
                                });
                            }
                        }

                        // If the last throttled report was not complete, the end of the stream
                        // still gets one progress call. Completion is signalled only through the
                        // done flag of onProgress; there is no separate success callback.
                        if(!isLoaded){
                            float onSecBytes = getDownloadSpeed((hasReadLength - startLoading), (System.currentTimeMillis() - startLoadingTime));
                            //下载中
                            if (downloadCallback != null) {
                                final long completeCount = hasReadLength;
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onProgress(completeCount, totalFileLength,onSecBytes,completeCount == totalFileLength);
                                    }
                                });
                            }
                        }

                        // After a normal loop exit length is always -1, so this fires whenever the
                        // stream ended short. For example, 9000 of 10096 expected bytes is
                        // reported as onDownloadCancel.
                        if(length == -1 && hasReadLength < totalFileLength && downloadCallback != null){
                            nHhandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadCallback.onDownloadCancel();
                                }
                            });
                        }

                    } catch (final IOException e) {
                        //以下都是错误情况处理
                        if (call.isCanceled()){//主动取消，直接返回
                            if (downloadCallback != null) {
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onDownloadCancel();
                                    }
                                });
                            }
                            return;
                        }

                        LegoLog.e("下载文件异常",e);
                        // RandomAccessFile throws this when the file cannot be opened for writing.
                        // The error then also falls through to onDownloadFail below.
                        if(e instanceof FileNotFoundException) {
                            if (downloadCallback != null) {
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onFileWriteFail(e);
                                    }
                                });
                            }
                        }

                        // An HTTP/2 stream reset is reported as a cancel rather than a failure.
                        if(e instanceof StreamResetException) {
                            if (downloadCallback != null) {
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onDownloadCancel();
                                    }
                                });
                            }
                        }else{
                            if (downloadCallback != null) {
                                nHhandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadCallback.onDownloadFail(0, e);
                                    }
                                });
                            }
                        }

                    } finally {
                        // Both the stream and the file are closed on every path, and close errors
                        // are ignored.
                        try {
                            if (is != null)
                            is.close();
                        } catch (IOException ex) {
                            //ignore
                        }

                        try {
                            if (accessFile != null)
                            accessFile.close();
                        }catch (IOException ex){
                            //ignore
                        }
                    }
                }else{
                    // For a non-2xx reply the response is closed first, and its code, still held
                    // in the Response, is the only detail passed to onDownloadFail.
                    response.close();
                    if (downloadCallback != null) {
                        final int code = response.code();
                        nHhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadCallback.onDownloadFail(code, new Exception(""));
                            }
                        });
                    }
                }
            }
        });
        // Returned at once. Cancelling before the reply leads to onDownloadFail, and cancelling
        // during streaming leads to onDownloadCancel.
        return new RequestHandle(call);
    }

    /**
     * 下载文件
     * @param url：下载地址
     * @param startPos：下载起始位置
     * @param dirPath: 文件夹路径
     * @param fileName: 文件名
     * @param downloadCallback：下载回调
     * @return
     */
    public static RequestHandle downloadFile(String url, final long startPos, String dirPath, String fileName, final DownloadListener downloadCallback){

        // Builds the target file from folder and name, then downloads from the given offset.
        return downloadFile(url,startPos,new File(dirPath + File.separator + fileName),downloadCallback);
    }

    /**
     * Files take priority: any file param gives a multipart body that carries the text params too.
     * Text alone gives a form body, and null params or empty params give null.
     */
    private static RequestBody convertRequestParams(RequestParams params){
        if (params != null && params.fileParams.size() > 0){
            return buildMultiPartBodyRequest(params);
        }

        if (params != null && params.urlParams.size() > 0){
            return buildFormBodyRequest(params);
        }

        return null;
    }

    private static RequestBody buildMultiPartBodyRequest(RequestParams params){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data content type.
        builder.setType(MultipartBody.FORM);

        //text
        if(params != null && params.urlParams.size() > 0) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.addFormDataPart(entry.getKey(),entry.getValue());
            }
        }

        //file and image
        Iterator iterator = params.fileParams.entrySet().iterator();
        RequestBody fileBody;
        // Every file part is sent as application/octet-stream, whatever its real type.
        MediaType type = MediaType.parse("application/octet-stream");
        while (iterator.hasNext()){
            // Each key maps to a list holding File or Uri values. Values of any other type are
            // skipped.
            Map.Entry<String, List> entry = (Map.Entry)iterator.next();

            List<Object> objs = entry.getValue();
            for(Object obj: objs){
                if(obj instanceof File) {
                    File file = (File) obj;
                    // OkHttp reads this File only when the body is written, so the file must still
                    // exist when sending.
                    fileBody = RequestBody.create(type, file);
                    builder.addFormDataPart(entry.getKey(), file.getName(), fileBody);
                }else if(obj instanceof Uri){
                    Uri uri = (Uri) obj;
                    String fileName = "";
                    // file: Uris take their name from the path. Other schemes ask the content
                    // resolver for the display name column, and the name stays blank when no row
                    // comes back.
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        fileName = new File(uri.getPath()).getName();
                    } else {
                        Cursor cursor = AppUtil.getApp().getContentResolver().query(uri,
                                new String[]{"_display_name"}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Unlike File parts, this opens the Uri's stream now, while the body is being
                    // built.
                    fileBody = createRequestBody(type, uri);
                    builder.addFormDataPart(entry.getKey(), fileName, fileBody);
                }
            }
        }

        return builder.build();
    }

    /**
     * Used only when there are no files. FormBody URL-encodes each key and value.
     */
    private static RequestBody buildFormBodyRequest(RequestParams params){

        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
           builder.add(entry.getKey(),entry.getValue());
        }

        return builder.build();
    }

    /**
     * The stream is opened here, not when the body is written. Opening errors return null.
     * contentLength is the size reported by the Uri's file descriptor at open time.
     */
    public static RequestBody createRequestBody(final MediaType contentType, final Uri uri) {
        Objects.requireNonNull(uri, "uri == null");

        final InputStream inputStream;
        final long length;
        try {
            AssetFileDescriptor fd = AppUtil.getApp().getContentResolver().openAssetFileDescriptor(uri, "r");
            // AssetFileDescriptor reports a negative length when the descriptor runs to the end of
            // the file, so the stat size of the underlying descriptor is used instead.
            length = fd.getLength() >= 0 ? fd.getLength() : fd.getParcelFileDescriptor().getStatSize();
            // The stream reads through the same descriptor and closes it when it is closed.
            inputStream = fd.createInputStream();
        } catch (Exception e) {
            return null;
        }

        // This body can be written only once, because writeTo consumes and closes the single
        // stream opened above.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }
        };
    }
    
    /**
     * Returns bytes per second. For example, 3000 bytes over 1500 ms gives 2000.0. Zero
     * milliseconds gives Infinity, or NaN when zero bytes were read.
     */
    public static float getDownloadSpeed(long hasReadLength, long milliseconds) {
        return  (hasReadLength / (float) milliseconds) * 1000;
    }
}
