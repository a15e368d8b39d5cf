/*
 * Checks the server for a newer app version, prompts the user, then downloads and installs the
 * package. A single shared instance holds the application, the latest version response and the
 * dialogs. getVersion compares version codes and calls showVersionDialog, and checkPermission
 * leads to doUpdate, which starts the download either behind a blocking dialog for a mandatory
 * update or with only a notification otherwise. MyCallback streams the file to the public
 * Downloads folder, reports progress and launches the installer at the end. isUpdating is true
 * from the version request until the check fails, finds no newer version, or the download ends.
 */
package com.brasabex.androidv4.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetVersion;
import com.brasabex.androidv4.bean.GetVersionRespond;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.dialog.VersionDownloadDialog;
import com.brasabex.androidv4.widget.dialog.VersionUpdateDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class VersionUpdate {

    /**
     * The same notification id is used for every progress and failure update, so each replaces the
     * last.
     */
    private static final int pushId = 1;


    public boolean isUpdating() {
        return isUpdating;
    }

    private boolean isUpdating = false;


    OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * The current download callback, kept so the dialogs can cancel it.
     */
    MyCallback callback;
    /**
     * Created eagerly; getInstance replaces mApp on every call, so the application passed last is
     * the one used.
     */
    private static VersionUpdate instance = new VersionUpdate();

    private BaseApplication mApp;
    private Notification mNotification;
    private NotificationManager manager;
    VersionDownloadDialog downloadDialog;
    VersionUpdateDialog versionUpdateDialog;
    MyBaseTipDialog baseTipDialog;
    GetVersionRespond bean;

    private VersionUpdate() {

    }

    public static VersionUpdate getInstance(BaseApplication app) {
        instance.mApp = app;
        return instance;
    }

    /**
     * 获取更新版本
     */
    public void getVersion(Context context) {
        GetVersion getVersion = new GetVersion();
        getVersion.setType(0);

        HttpOnNextListener listener = new HttpOnNextListener<GetVersionRespond>() {
            @Override
            public void onNext(GetVersionRespond o, String hashCode) {

                int versionCode = io.vellenor.common.util.Util.getApplicationVersionCode(mApp);

                // Only a server code strictly greater than the installed one shows the dialog.
                if (o.version_code > versionCode) {
                    showVersionDialog(o, context);
                } else {
                    Log.i("++++++++++++++","为最新版本");
                    isUpdating = false;
                }
            }

            @Override
            public void onError(ApiException e) {
                isUpdating = false;
            }
        };

        HttpManager manager = new HttpManager(listener, (RxAppCompatActivity) context);
        manager.doHttpDeal(getVersion);
        // Set after the request has been dispatched.
        isUpdating = true;
    }

    public void showVersionDialog(GetVersionRespond bean, Context context) {
        this.bean = bean;
        // The dialog attaches to the current activity, not to the passed context.
        versionUpdateDialog = new VersionUpdateDialog(mApp.getCurrentActivity());
        versionUpdateDialog.show();
        if (bean.must){
            versionUpdateDialog.setVis();
        }
        versionUpdateDialog.setOnGoogleListener(() -> {
            launchAppDetail(context.getPackageName(), "com.android.vending",context);

        });
        // Cancelling a mandatory update stops any running download and exits the app; cancelling
        // an optional one only closes the dialog.
        versionUpdateDialog.setOnCancelListener((dialogInterface -> {
            if (bean.must) {
                if (callback != null) callback.cancel();
                mApp.exit();
            }
        }));

    }

    public void launchAppDetail(String appPkg, String marketPkg,Context context) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            // setPackage limits the intent to the given store app; if nothing can handle it, the
            // exception is caught and a toast is shown.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                marketIntent.setPackage(marketPkg);
            // Needed because the context may not be an activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(R.string.update_null_client);
        }
    }


    public void checkPermission() {
        //检测是否有写权限
        if (ContextCompat.checkSelfPermission(App.getAppContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(App.getAppContext().getCurrentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        } else {
            //有权限了，直接更新
            doUpdate();
        }
    }

    public void doUpdate() {
        // Needs the version response stored by showVersionDialog.
        if (bean == null) return;
        // A mandatory update downloads behind a blocking dialog; an optional one shows only the
        // notification.
        if (bean.must) {
            baseTipDialog.dismiss();
            showDownloadDialog(bean.url);
        } else {
            baseTipDialog.dismiss();
            downloadAPK(bean.url);
        }
    }

    private void showDownloadDialog(String url) {
        downloadDialog = new VersionDownloadDialog(mApp.getCurrentActivity());
        downloadDialog.setCanceledOnTouchOutside(false);
        // The download is enqueued before the dialog is shown, and progress updates check
        // downloadDialog for null.
        downloadAPK(url);
        downloadDialog.show();

        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the mandatory dialog in any way cancels the download and exits the app.
                if (callback != null) callback.cancel();
                mApp.exit();
            }
        });
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // While a download runs, every key including back is consumed and the app is sent
                // to the background instead of dismissing the dialog.
                if (isUpdating) {
                    mApp.getCurrentActivity().moveTaskToBack(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void installAPK(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        Uri apkUri = FileProvider.getUriForFile(mApp, "com.brasabex.androidv4.fileprovider", file);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mApp.startActivity(intent);
    }

    private void initData() {
        manager = (NotificationManager) mApp.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh notification with a custom layout is built for every download, and FLAG_NO_CLEAR
        // stops the user swiping it away.
        mNotification = new Notification(R.mipmap.ic_launcher,
                mApp.getResources().getString(R.string.version_title),
                System.currentTimeMillis());
        String packageName = App.getAppContext().getPackageName();
        mNotification.contentView = new RemoteViews(packageName, R.layout.notification_version);
        mNotification.flags = Notification.FLAG_NO_CLEAR;
    }

    //下载新版本安装包
    public void downloadAPK(String url) {
        initData();

        final Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .build();
        } catch (IllegalArgumentException e) {
            // A malformed URL makes the builder throw; the notification gets a failure title,
            // becomes clearable, and no download starts.
            mNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            mNotification.contentView.setTextViewText(R.id.tv_title,
                    mApp.getResources().getString(R.string.loading_faild));
            manager.notify(pushId, mNotification);
            e.printStackTrace();
            return;
        }
        //apk下载回调
        callback = new MyCallback();

        // The callback runs on OkHttp's background threads.
        mOkHttpClient.newCall(request).enqueue(callback);
    }

     class MyCallback implements Callback {

        /**
         * Set from the UI side and read only between chunks of the download loop.
         */
        public boolean cancel = false;

        public void cancel() {
            cancel = true;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure before any response shows the failure title.
            mNotification.contentView.setTextViewText(R.id.tv_title,
                    App.getAppContext().getResources().getString(R.string.loading_faild));
            manager.notify(pushId, mNotification);
            isUpdating = false;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            InputStream is = null;
            byte[] buf = new byte[2048];
            int len = 0;
            FileOutputStream fos = null;
            File file = null;
            try {
                // Non-2xx responses go to the catch block below like any other error.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                is = response.body().byteStream();
                // contentLength is -1 when the server sends no length.
                float total = response.body().contentLength();
                long sum = 0;
                int apkProgress = 0;
                // Always the same file name in public Downloads; an older copy is deleted first.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppsMe.apk");
                if (file.exists()) {
                    file.delete();
                }
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // With no known length, progress cannot be computed, so only cancellation is
                    // checked after each chunk.
                    if (total <= 0) { if (cancel) return; continue; }
                    // For example, 512000 of 1024000 bytes gives 50.
                    int progress = (int) (sum * 1.0f / total * 100);
                    // The dialog and notification are updated only when the whole percentage
                    // changes, so there are at most about a hundred updates.
                    if (apkProgress != progress) {
                        if (downloadDialog != null) {
                            // This runs off the main thread, so the dialog is changed on the UI
                            // thread.
                            mApp.getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadDialog.setCurProgress(progress);
                                }
                            });
                        }
                        mNotification.contentView.setProgressBar(R.id.progressBar, 100, progress, false);
                        manager.notify(pushId, mNotification);
                        // Cancelling returns early and leaves a partial file; the finally block
                        // still closes both streams and clears isUpdating.
                        if (cancel) return;
                        apkProgress = progress;
                    }
                }
                fos.flush();

                // 下载完成
                installAPK(file);
            } catch (Exception e) {
                // Any error, including a bad HTTP status or a write failure, shows the failure
                // title.
                mNotification.contentView.setTextViewText(R.id.tv_title,
                        App.getAppContext().getResources().getString(R.string.loading_faild));
                manager.notify(pushId, mNotification);
            } finally {
                // Cleared on every exit from the download, whether it succeeds or not.
                isUpdating = false;
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                }
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                }
            }

        }
    }

    public void release() {
        // After this, any method that uses mApp fails until getInstance is called again with an
        // application.
        mApp = null;
        downloadDialog = null;
        baseTipDialog = null;
    }
}
