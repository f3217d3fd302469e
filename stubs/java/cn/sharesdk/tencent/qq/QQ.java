// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): no registry serves the SDK.
// Its sign-in answers one fixed account of its own: openid "STANDINQQOPENID0000000000000001", nickname "QQ测试用户".
package cn.sharesdk.tencent.qq;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> fixedUser() {
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("openid", "STANDINQQOPENID0000000000000001");
        res.put("nickname", "QQ测试用户");
        return res;
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
