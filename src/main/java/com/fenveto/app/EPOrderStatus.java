/*
 * Enterprise order status codes, held as interface constants that Java makes implicitly public,
 * static and final.
 */
package com.fenveto.app;

public interface EPOrderStatus {
    //	企业订单状态	待审核：checkWait 审核成功：checkSucc审核不通过：checkFail
    //    取消订单：cancel 无需审核：checkWithout

    String CHECKWAIT = "checkWait";
    String CHECKSUCC = "checkSucc";
    String CHECKFAIL = "checkFail";
    String CANCEL = "cancel";
    String CHECKWITHOUT = "checkWithout";
}
