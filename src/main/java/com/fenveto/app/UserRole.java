/*
 * String codes for user roles and four predicates that sort them. Each predicate returns false for
 * null or blank input, then compares with case-sensitive equals without trimming, so " vip" passes
 * the blank check but matches no role.
 */
package com.fenveto.app;

public class UserRole {
    public static final String User_Role_General = "general";    // 普通用户
    public static final String User_Role_Inside = "inside";      // 内部公关
    public static final String User_Role_Person= "person" ;  // 青铜用户

    public static final String User_Role_VIP = "vip";         // VIP普通方式
    public static final String User_Role_Gold = "gold";       // VIP银卡方式
    public static final String User_Role_Platinum = "platinum";   // VIP金卡方式
    public static final String User_Role_Manager = "manager";   // 管理员
    public static final String User_Role_Account = "account";   // 企业账户

    /**
     * 不用充值即可用车的角色：
     * inside, person, vip, gold, platinum, manager, account
     */
    public static boolean canOrderCarWithoutMoney(String userRole){
        if(null == userRole ||  userRole.trim().equals(""))
            return false;
        else if(
                    userRole.equals(User_Role_Inside) // 内部
                    || userRole.equals(User_Role_Person)
                    || userRole.equals(User_Role_VIP)
                    || userRole.equals(User_Role_Gold)
                    || userRole.equals(User_Role_Platinum)
                    || userRole.equals(User_Role_Manager)
                    || userRole.equals(User_Role_Account))
            return true;

        else
            return  false;
    }

    /**
     * Accepts the same set as canOrderCarWithoutMoney except "inside", which isPrivateRole counts
     * instead.
     */
    public static boolean isEnterpriceRole(String userRole){
        if(null == userRole ||  userRole.trim().equals(""))
            return false;
        else if(
                userRole.equals(User_Role_Person)
                || userRole.equals(User_Role_VIP)
                || userRole.equals(User_Role_Gold)
                || userRole.equals(User_Role_Platinum)
                || userRole.equals(User_Role_Manager)
                || userRole.equals(User_Role_Account))
            return true;

        else
            return  false;
    }

    /**
     * Together with isEnterpriceRole this splits the eight listed roles, so each known role falls
     * in exactly one of the two sets.
     */
    public static boolean isPrivateRole(String userRole){
        if(null == userRole ||  userRole.trim().equals(""))
            return false;
        else if(
                userRole.equals(User_Role_General)
                        || userRole.equals(User_Role_Inside))
            return true;

        else
            return  false;
    }

    // 企业角色，不含管理员和企业账户
    public static boolean isEnterpriceRoleNoManager(String userRole){
        if(null == userRole ||  userRole.trim().equals(""))
            return false;
        else if(
                userRole.equals(User_Role_Person)
                        || userRole.equals(User_Role_VIP)
                        || userRole.equals(User_Role_Gold)
                        || userRole.equals(User_Role_Platinum))
            return true;

        else
            return  false;
    }
}
