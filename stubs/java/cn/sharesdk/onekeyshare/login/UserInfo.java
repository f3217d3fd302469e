// Stand-in for the onekeyshare login sample's cn.sharesdk.onekeyshare.login.UserInfo (part of the
// ShareSDK kit that no registry serves). OnLoginListener only names the type; no member is called.
package cn.sharesdk.onekeyshare.login;

public class UserInfo {
}
