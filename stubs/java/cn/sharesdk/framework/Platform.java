// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: no registry serves the SDK.
// Sign-in (showUser) completes for the platform's own fixed account and share() completes,
// both reported to the listener on the main thread, as the SDK reports them asynchronously.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    /** The user fields the platform answers for its fixed account, keyed as the platform names them. */
    protected abstract HashMap<String, Object> fixedUser();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    /** Reads the fixed account's user fields; the account argument is ignored. */
    public void showUser(String account) {
        report(ACTION_USER_INFOR, fixedUser());
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void report(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }

    public static class ShareParams {
        private String url;
        private String titleUrl;
        private String title;
        private String text;
        private String imagePath;
        private int shareType;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
