// Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo.SinaWeibo): no registry serves the SDK.
// Its sign-in answers one fixed account of its own: id "5000000001", screen_name "微博测试用户".
package cn.sharesdk.sina.weibo;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> fixedUser() {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", 5000000001L);
        res.put("screen_name", "微博测试用户");
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
