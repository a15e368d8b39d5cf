/*
 * A WorkManager worker that collects log files of one kind, keeps those whose date falls inside
 * the window given in its input data, and uploads them to object storage one at a time. doWork
 * fills two parallel lists of paths and names and starts a chain: uploadFile requests temporary
 * storage credentials, getTokenSucess stores them and starts the put, a successful put reports the
 * stored path back to the server, and upload then drops the head of both lists and repeats. A
 * failed put skips to the next file, while a failed token or report request ends the chain. doWork
 * returns success once the chain has started, not when the uploads finish.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.AllServiceApi;
import com.brasabex.androidv4.api.UpLogApi;
import com.brasabex.androidv4.bean.TokenBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

/**
 * 上传Log
 */
public class UploadLogWork extends Worker {
    /**
     * Input-data keys. Both times are parsed with TimeUtil, and LOG_TYPE 1 selects the liteav
     * folder, 2 the imsdk folder and any other value the app's xlog folder.
     */
    public static final String BEGIN_TIME = "BEGIN_TIME";
    public static final String END_TIME = "END_TIME";
    public static final String LOG_TYPE = "LOG_TYPE";
    /**
     * Kept index-aligned with names: both are filled together and both lose their first element
     * together, so index 0 is the file currently in progress.
     */
    private final List<String> filePaths = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * Temporary credentials and target returned by the token request; they are overwritten for
     * every file.
     */
    private String AccessKeyId;
    private String SecretKeyId;
    private String SecurityToken;
    private String testBucket;
    /**
     * Local path of the file being uploaded, taken from the head of filePaths.
     */
    private String testObject;
    private String uploadFilePath;
    private String endpoint;
    private long beginTime;
    /**
     * Zero means no upper bound in isAdd.
     */
    private long endTime;
    private int logType = 0;
    /**
     * Set in uploadLog: 3 for a tablet, 2 otherwise.
     */
    private int deviceType = -1;

    public UploadLogWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // An exception while reading input or listing files is printed, and the work still reports
        // success.
        try {
            initParams();
            initFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }

    public void getToken(String name) {
        AllServiceApi allServiceApi = new AllServiceApi();
        allServiceApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // For account "A", random 42 and name "x" this builds "-A-42-android-x"; ".txt" is
        // appended only for logType 0.
        StringBuilder stringBuilder = new StringBuilder("-").append(Util.getAccount()).append('-').append(getRandom()).append("-android-").append(name);
        if (logType == 0) {
            stringBuilder.append(".txt");
        }
        allServiceApi.setName(stringBuilder.toString());
        allServiceApi.setType(150);
        allServiceApi.setSufflx("log");

        HttpOnNextListener listener = new HttpOnNextListener<TokenBean>() {
            @Override
            public void onNext(TokenBean o, String hashCode) {
                if (o != null) {
                    // A null response ends the chain silently.
                    getTokenSucess(o);
                }
            }

            @Override
            public void onError(ApiException e) {
                // An error here ends the chain, so no later file is attempted.
                e.printStackTrace();
            }
        };
        // The request is bound to whichever activity is current, cast to RxAppCompatActivity.
        HttpManager manager = new HttpManager(listener, (RxAppCompatActivity) App.getAppContext().getCurrentActivity());
        manager.doHttpDeal(allServiceApi);
    }

    private void getTokenSucess(TokenBean res) {

        AccessKeyId = res.getAccessKeyId();
        SecretKeyId = res.getAccessKeySecret();
        SecurityToken = res.getSecurityToken();
        testBucket = res.getBucketName();
        uploadFilePath = res.getFilePathName();
        endpoint = res.getEndPoint();
        asyncPutObjectWithMD5Verify();
    }

    private void asyncPutObjectWithMD5Verify() {
        // Missing credentials stop the chain without trying later files.
        if (TextUtils.isEmpty(AccessKeyId)) return;
        if (TextUtils.isEmpty(SecretKeyId)) return;
        if (TextUtils.isEmpty(SecurityToken)) return;
        // Runs on a new thread, and the client uploads asynchronously and calls back here.
        new Thread() {
            @Override
            public void run() {
                super.run();

                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, SecretKeyId, SecurityToken);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog();

                OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(testBucket, uploadFilePath, testObject);
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The next file starts only after the server has been told the stored
                        // path.
                        uploadLog();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed put skips this file and moves on.
                        upload();
                    }
                });
            }
        }.start();
    }

    private void uploadLog() {
        if (Util.isTabletDevice(getApplicationContext())) {
            deviceType = 3;
        } else {
            deviceType = 2;
        }
        UpLogApi api = new UpLogApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(SpUtil.getStringValue("ACCOUNT", ""));
        api.setUrl(uploadFilePath);
        api.setDeviceType(deviceType);
        HttpOnNextListener<TokenBean> listener = new HttpOnNextListener<TokenBean>() {
            @Override
            public void onNext(TokenBean o, String hashCode) {
                // Any successful response, whatever its content, advances to the next file.
                upload();
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(listener, (RxAppCompatActivity) App.getAppContext().getCurrentActivity());
        manager.doHttpDeal(api);
    }

    /**
     * Removes the head entry from both lists and starts the next file; once the lists are empty,
     * uploadFile returns and the chain ends.
     */
    private void upload() {
        if (filePaths.size() > 0) {
            filePaths.remove(0);
        }
        if (names.size() > 0) {
            names.remove(0);
        }
        uploadFile();

    }

    private void deleteFile() {
        File file = new File(filePaths.get(0));
        file.delete();
    }

    private void initFiles() {
        // Clearing first means every run starts from freshly listed files.
        filePaths.clear();
        names.clear();
        switch (logType) {
            case 1:
                addLiveCLog();
                break;
            case 2:
                addIMXLog();
                break;
            default:
                addAPPLog();
                break;
        }
        // Starts only the first file; the rest follow through the callbacks.
        uploadFile();
    }

    private void addAPPLog() {
        File dir = new File(App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "xlog");
        if (!dir.exists()) return;
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, so that case and an empty folder both add
        // nothing.
        if (files == null || files.length == 0) return;
        for (File file : files) {
            // For app logs the whole file name is handed to isAdd as the time string.
            if (file.isFile() && isAdd(file.getName())) {
                filePaths.add(file.getAbsolutePath());
                names.add(file.getName());
            }
        }
    }

    private void addLiveCLog() {
        File dir = new File(App.getAppContext().getExternalFilesDir("log"), "liteav");

        if (!dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles((file, name) -> {
            return !TextUtils.isEmpty(name) && name.startsWith("LiteAV_C_")
                    && name.endsWith("clog");
        });
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            // A length over 18 keeps substring(9, 17) in range; it takes the eight characters
            // right after the nine-character prefix LiteAV_C_.
            if (name.length() > 18) {
                StringBuilder nameTxt = new StringBuilder(file.getName().substring(9, 17));
                // Inserting at 6 before 4 keeps the first index valid: "12345678" becomes
                // "123456-78", then "1234-56-78".
                nameTxt.insert(6, '-');
                nameTxt.insert(4, '-');
                if (isAdd(nameTxt.toString())) {
                    filePaths.add(file.getAbsolutePath());
                    names.add(name);
                }
            }
        }
    }

    private void addIMXLog() {

        File dir = new File(App.getAppContext().getExternalFilesDir("log"), "tencent/imsdk");

        if (!dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles((file, name) -> {
            return !TextUtils.isEmpty(name) && name.startsWith("imsdk_C_")
                    && name.endsWith("xlog");
        });
        if (files == null) return;
        for (File file : files) {
            String name = file.getName();
            if (name.length() > 17) {
                // Same as the liteav case, but the prefix imsdk_C_ has eight characters, so the
                // digits sit at 8 to 16 and the name must exceed 17 characters.
                StringBuilder nameTxt = new StringBuilder(file.getName().substring(8, 16));
                nameTxt.insert(6, '-');
                nameTxt.insert(4, '-');
                if (isAdd(nameTxt.toString())) {
                    filePaths.add(file.getAbsolutePath());
                    names.add(name);
                }
            }
        }
    }

    private void uploadFile() {
        // An empty list means nothing is left, so the chain stops here.
        if (filePaths.size() == 0) return;
        testObject = filePaths.get(0);
        if (names.size() == 0) {
            getToken("文件名未知");
            return;
        }
        getToken(names.get(0));
    }

    private boolean isAdd(String item) {
        long currentTime = TimeUtil.getStringToTime(item);
        // A file passes when its parsed time is at or after beginTime and, unless endTime is 0, at
        // or before endTime.
        return currentTime >= beginTime && (endTime == 0 || currentTime <= endTime);
    }

    private void initParams() {
        beginTime = TimeUtil.getStringToTime(getInputData().getString(BEGIN_TIME));
        endTime = TimeUtil.getStringToTime(getInputData().getString(END_TIME));
        // Keeps the default 0, the app logs, when LOG_TYPE is absent.
        logType = getInputData().getInt(LOG_TYPE, logType);
    }

    private int getRandom() {
        // Math.random() lies in [0, 1), so the result is 1 to 99 inclusive.
        return (int) (Math.random() * 99 + 1);
    }

}
