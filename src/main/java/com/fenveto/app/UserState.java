package com.fenveto.app;

/**
 * Member statuses (UserInfo.getStatus): "ready" (no car), "ordered" (a car is booked), "useCar"
 * (the car is in use), "return" (a return to a park is open), "finish".
 */
public class UserState {

    /**
     * Whether the member has a car order under way, so the app must restore (revive) its car and
     * park state: "ordered", "useCar" or "return". Null gives false.
     */
    public static boolean isNeetRevival(String status) {
        return "ordered".equals(status) || "useCar".equals(status) || "return".equals(status);
    }

    /**
     * Whether the member still holds the car with no return open ("ordered" or "useCar"), so
     * leaving the return-park screen needs no return to be cancelled.
     */
    public static boolean isGetCarPage(String status) {
        return "ordered".equals(status) || "useCar".equals(status);
    }
}
