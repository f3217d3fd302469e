/*
 * Command codes for the vehicle protocol. Each CID_S_ pair is {cid1, cid2}, which a filter copies
 * into its outgoing package. The CID_R_ values are compared with a reply's cid1 to choose a
 * parser, and CID_R_LPN_INFO equals the first element of CID_S_LPN_INFO.
 */
package com.fenveto.usecase.bluetooth;

public class SerialParms {
    /**
     * Prefix placed before the lowercased Elpn value in BaseFilteRunnable.getEncryptData before
     * encryption.
     */
    public static final String HEAD = "f**kcrack";
    public static final short CID_R_CAR_INFO = 0x60;//车辆信息状态
    public static final short CID_R_LPN_INFO = 0x50;//获取车辆型号（后四位车牌号）

    public static final short[] CID_S_CAR_INFO={0x60,0x51};
    public static final short[] CID_S_LPN_INFO={0x50,0x52};
    public static final short[] CID_S_OPEN_DOOR={0x70,0x60};
    public static final short[] CID_S_CLOSE_DOOR={0x80,0x61};
    public static final short[] CID_S_START_CAR={0x90,0x62};
    public static final short[] CID_S_SHUT_DOWN_CAR={0xA0,0x63};
    public static final short[] CID_S_RETURN_CAR={0xB0,0x64};
    public static final short[] CID_S_OPEN_ACC={0xC0,0x65};
    public static final short[] CID_S_CLOSE_ACC={0xD0,0x66};
    public static final short[] CID_S_CLEAR_MILEOMETER={0xE0,0x67};
    public static final short[] CID_S_FIND_CAR={0xF5,0x69};
}
