package cn.sharesdk.onekeyshare.login;

import java.util.HashMap;

/**
 * 实现该接口能够监听每个登录方式点击事件，
 * 若登录方式被选中则返回该对象
 */
public interface OnLoginListener {

	/**
	 * 每个登录方式被选中
	 * @param platform 登录方式
	 * @param res 登录后返回的参数
	 * @return 返回true将会从第3方平台读取用户信息，返回false则不会
	 */
	boolean onSignin(String platform, HashMap<String, Object> res);

	/**
	 * 注册通知，要返回false则没有副作用
	 * @param userInfo 注册用户的信息
	 * @return 返回true将会被执行注册操作，返回false则不会被执行
	 */
	boolean onSignUp(UserInfo userInfo);

}
