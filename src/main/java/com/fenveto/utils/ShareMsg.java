/*
 * Shows a share dialog as soon as it is constructed and, when the user picks an entry, builds
 * ShareSDK share parameters for that platform from the supplied ShareInfo, using fixed defaults
 * for any null or empty field. Before sharing, each branch makes sure a local copy of the bundled
 * asset image exists and attaches it, copying it out of assets on first use. The instance
 * registers itself as the platform action listener, so completion, cancel and error callbacks come
 * back here. Those callbacks become numeric Handler messages, which the handler turns into toast
 * text.
 */
package com.fenveto.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.view.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 分享
 */
public class ShareMsg implements PlatformActionListener {
    /**
     * Used to build the dialog, show toasts and open the assets.
     */
    private Context context;
    /**
     * Always this instance, set in the constructor and handed to whichever platform is used for a
     * share.
     */
    private PlatformActionListener listener;
    /**
     * May be null; every read in the click handler checks for null and empty strings before using
     * a field.
     */
    private ShareInfo shareInfo;
    // 主线程Handler
    // 用于将分享结果以Toast显示出来
    Handler handler = new Handler() {
        // Codes 1 to 4 are per-platform successes sent from onComplete, 5 comes from onCancel and
        // 6 from onError; any other code is ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 新浪微博分享
                    ToastUtils.show(context, "微博分享成功");
                    break;
                case 2:// 微信好友
                    ToastUtils.show(context, "微信分享成功");
                    break;
                case 3:// 朋友圈分享
                    ToastUtils.show(context, "朋友圈分享成功");
                    break;
                case 4:// QQ
                    ToastUtils.show(context, "QQ分享成功");
                    break;
                case 5:// 取消分享
                    ToastUtils.show(context, "取消分享");
                    break;
                case 6:// 分享失败
                    ToastUtils.show(context, "分享失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Construction opens the dialog straight away through init, so it must run on a thread that
     * can show UI and with a Context a dialog can attach to.
     */
    public ShareMsg(Context mContext, ShareInfo shareInfo) {
        this.context = mContext;
        this.shareInfo = shareInfo;
        listener = this;
        init();
    }

    /**
     * The cancel button only dismisses the dialog; the item listener starts a share but leaves the
     * dialog open.
     */
    private void init() {
        final ShareDialog shareDialog = new ShareDialog(context);

        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                shareDialog.dismiss();
            }
        });

        // Adapter items are maps whose "ItemText" entry is the visible label, and the branch is
        // chosen by an exact match on that label, so a label that matches none of the four strings
        // makes the click do nothing.
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // Unchecked cast: an adapter item that is not a HashMap throws ClassCastException
                // here.
                HashMap<String, Object> map = (HashMap<String, Object>) arg0
                        .getItemAtPosition(arg2);
                // Each field takes the ShareInfo value only when shareInfo is non-null and that
                // string is non-empty. For example, a ShareInfo with a URL but an empty title
                // shares the custom URL with the default title and default text.
                if (map.get("ItemText").equals("新浪微博")) {
                    SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();

                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        sp.setUrl(shareInfo.getShareUrl());
                    } else {
                        sp.setUrl("http://www.sharetrip.example");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
                        sp.setTitle(shareInfo.getShareTitle());
                    } else {
                        sp.setTitle("爱上每一次出行");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareContent())) {
                        sp.setText(shareInfo.getShareContent());
                    } else {
                        sp.setText("悦途共享——电动汽车分时租赁，手机下单控制车辆，任意网点随租随还，出行就是这么任性！\n");
                    }

                    // The same File object is checked again after the copy, so a successful copy
                    // is attached on this very share; if the copy fails, the share goes out
                    // without an image.
                    File file = new File(FileUtils.getFilePath() + "/xxcx.png");
                    if (file == null || !file.exists()) {
                        saveImageFromAssetsFile(context);
                    }
                    if (file != null && file.exists()) {
                        sp.setImagePath(file.getAbsolutePath());
                    }

                    // The listener is set on the platform object just before share, so the result
                    // reaches onComplete, onCancel or onError.
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(listener);
                    // 执行分享
                    weibo.share(sp);
                } else if (map.get("ItemText").equals("微信好友")) {
                    // Same defaults and image handling as the Weibo branch, with share type 4 set
                    // before the fields.
                    Wechat.ShareParams sp = new Wechat.ShareParams();
                    sp.setShareType(4);
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        sp.setUrl(shareInfo.getShareUrl());
                    } else {
                        sp.setUrl("http://www.sharetrip.example");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
                        sp.setTitle(shareInfo.getShareTitle());
                    } else {
                        sp.setTitle("爱上每一次出行");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareContent())) {
                        sp.setText(shareInfo.getShareContent());
                    } else {
                        sp.setText("悦途共享——电动汽车分时租赁，手机下单控制车辆，任意网点随租随还，出行就是这么任性！\n");
                    }

                    File file = new File(FileUtils.getFilePath() + "/xxcx.png");
                    if (file == null || !file.exists()) {
                        saveImageFromAssetsFile(context);
                    }
                    if (file != null && file.exists()) {
                        sp.setImagePath(file.getAbsolutePath());
                    }

                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(listener);
                    // 执行分享
                    wechat.share(sp);
                } else if (map.get("ItemText").equals("微信朋友圈")) {
                    // Identical to the WeChat friends branch except for the parameter class and
                    // the platform fetched.
                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setShareType(4);
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        sp.setUrl(shareInfo.getShareUrl());
                    } else {
                        sp.setUrl("http://www.sharetrip.example");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
                        sp.setTitle(shareInfo.getShareTitle());
                    } else {
                        sp.setTitle("爱上每一次出行");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareContent())) {
                        sp.setText(shareInfo.getShareContent());
                    } else {
                        sp.setText("悦途共享——电动汽车分时租赁，手机下单控制车辆，任意网点随租随还，出行就是这么任性！\n");
                    }

                    File file = new File(FileUtils.getFilePath() + "/xxcx.png");
                    if (file == null || !file.exists()) {
                        saveImageFromAssetsFile(context);
                    }
                    if (file != null && file.exists()) {
                        sp.setImagePath(file.getAbsolutePath());
                    }

                    Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);

                    wechatmoments.setPlatformActionListener(listener);
                    // 执行分享
                    wechatmoments.share(sp);
                } else if (map.get("ItemText").equals("QQ好友")) {
                    // Unlike the other branches, the link goes into the title URL rather than
                    // setUrl.
                    QQ.ShareParams sp = new QQ.ShareParams();
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        sp.setTitleUrl(shareInfo.getShareUrl());
                    } else {
                        sp.setTitleUrl("http://www.sharetrip.example");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareTitle())) {
                        sp.setTitle(shareInfo.getShareTitle());
                    } else {
                        sp.setTitle("爱上每一次出行");
                    }
                    if (shareInfo != null
                            && !TextUtils.isEmpty(shareInfo.getShareContent())) {
                        sp.setText(shareInfo.getShareContent());
                    } else {
                        sp.setText("悦途共享——电动汽车分时租赁，手机下单控制车辆，任意网点随租随还，出行就是这么任性！\n");
                    }

                    File file = new File(FileUtils.getFilePath() + "/xxcx.png");
                    if (file == null || !file.exists()) {
                        saveImageFromAssetsFile(context);
                    }
                    if (file != null && file.exists()) {
                        sp.setImagePath(file.getAbsolutePath());
                    }

                    // Despite the variable name, this fetches the QQ platform.
                    Platform weibo = ShareSDK.getPlatform(QQ.NAME);
                    weibo.setPlatformActionListener(listener);
                    // 执行分享
                    weibo.share(sp);
                }
            }

        });
        // Shown only after both listeners are attached, so no click can arrive before they are
        // wired.
        shareDialog.show();
    }

    /**
     * 保存assets下图片至手机
     */
    public boolean saveImageFromAssetsFile(Context mContext) {
        // Decodes share.png from assets and writes it to the same path that the share branches
        // check. Returns false when the asset cannot be opened or decoded; otherwise it returns
        // whatever saveMyBitmap reports.
        Bitmap image = null;
        AssetManager am = mContext.getResources().getAssets();
        try {
            // An IOException from open or close is only logged, leaving image null unless decoding
            // had already finished.
            InputStream is = am.open("share.png");
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // decodeStream returns null for data it cannot decode, so this one check covers both a
        // failed open and a bad image.
        if (image != null && !image.isRecycled()) {
            boolean isSave = saveMyBitmap(image, FileUtils.getFilePath() + "/xxcx.png");
            return isSave;
        }
        return false;
    }

    /**
     * 保存图片
     */
    public static boolean saveMyBitmap(Bitmap bmp, String path) {
        // Returns true only when create, compress, flush and close all finish without an
        // exception; any exception, such as a missing parent directory, is logged and gives false.
        boolean isSave = false;
        File f = new File(path);
        try {
            // Its return value is ignored: an existing file is simply opened and overwritten by
            // the stream below.
            f.createNewFile();
            FileOutputStream fOut = null;
            fOut = new FileOutputStream(f);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // Closes the stream even if compress or flush throws, and that exception then
                // reaches the outer catch.
                fOut.close();
            }
            isSave = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSave;
    }

    @Override
    public void onCancel(Platform platform, int arg1) {
        // The callback can come from a non-UI thread, so the toast is posted through the handler,
        // which runs on the thread that created this object.
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onComplete(Platform platform, int arg1,
                           HashMap<String, Object> arg2) {
        // Picks the message code by platform name, so a completion from any platform not listed
        // here shows no toast.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) { // QQ分享
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        // Code 6 shows a generic failure toast; the error text is attached as msg.obj and the
        // stack trace is logged.
        arg2.printStackTrace();
        Message msg = new Message();
        msg.what = 6;
        msg.obj = arg2.getMessage();
        handler.sendMessage(msg);
    }

}
