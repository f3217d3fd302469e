// Stand-in for ShareSDK's WeChat moments platform (cn.sharesdk.wechat.moments.WechatMoments): no registry serves the SDK.
// Its sign-in answers one fixed account of its own: openid "oStandInWechatUser0001", nickname "微信测试用户".
package cn.sharesdk.wechat.moments;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> fixedUser() {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", "oStandInWechatUser0001");
        res.put("nickname", "微信测试用户");
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
