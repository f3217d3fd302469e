/*
 * Builds and parses the text frames exchanged with the vehicle over Bluetooth. To send, a caller
 * sets cid1, cid2 and optionally info, then calls checkSum. checkSum writes the header fields as
 * text, adds a length code and the info text, then a checksum over all of that, and wraps the
 * result between SOI and EOI in dataRW. receiveData goes the other way: it cuts a received string
 * at fixed offsets into ver, adr, cid1, rtn and info. Both directions use the same info and cid1
 * fields, so reusing one package for sending and receiving overwrites what was set for sending.
 */
package com.fenveto.usecase.bluetooth;

import com.fenveto.utils.ByteUtils;
import com.fenveto.utils.CheckSum;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class SerialDataPackage {

    /**
     * 数据起始位 SOI ASCII 码 7Eh
     */
    public static final byte SOI = 0x7E;

    /**
     * 数据结束位 EOI 结束 ASCII 码 0Dh
     */
    public static final byte EOI = 0x0D;
    /**
     * 协议版本号 短整型,协议版本号
     */
    public short ver = 0x20;
    /**
     * 通讯地址 短整型,通信地址
     */
    public short adr = 0x01;
    /**
     * 功能码1（命令或响应类型）
     */
    public short cid1 = 0x00;
    /**
     * 功能码2 或 返回码
     */
    public short cid2 = 0x00;
    /**
     * INFO域数据长度 整型
     */
    private int length;
    /**
     * INFO域数据
     */
    private byte[] data;
    /**
     * 返回码
     */
    public int rtn = 0;
    /**
     * 校验码
     */
    private String chksum;
    /**
     * 最终待发送数据
     */
    private byte[] dataRW;
    /**
     * ASCII bytes of the frame body without SOI and EOI, filled by checkSum and copied into
     * dataRW.
     */
    private byte[] dataStrByte;
    private String info;
    /**
     * Shared build buffer; checkSum empties it with setLength(0) first, so repeated calls never
     * carry over text from an earlier frame.
     */
    private final StringBuffer sb = new StringBuffer();

    /**
     * @return true if OK false if error
     */
    public boolean checkSum() {
        // Returns true only when the whole frame was built; an exception is printed and leaves
        // false, and dataRW then still holds any earlier frame.
        boolean ret =false;
        try {
            // An empty or null info gives length 0 and null data, so the frame carries only the
            // header fields, the length code and the checksum.
            if (!StringUtils.isEmpty(info)) {
                MLog.w("info:",info);
                data =info.getBytes("UTF-8");
                length = data.length;
            }else{
                length =0;
                data=null;
            }
            // The length is the UTF-8 byte count of info, narrowed to short before CheckSum turns
            // it into its text code.
            String checksum_lenght = CheckSum.checkSumLenght((short) length);
            sb.setLength(0);
            sb.append(ByteUtils.short2Stringl(ver))
                    .append(ByteUtils.short2Stringl(adr))
                    .append(ByteUtils.short2Stringl(cid1))
                    .append(ByteUtils.short2Stringl(cid2))
                    .append(checksum_lenght);
            if(length>0){
                sb.append(info);
            }
            // The checksum is computed over the header, the length code and the info appended so
            // far, and then appended after them, so it never covers itself.
            chksum = CheckSum.checkSumInfo(sb.toString());
            sb.append(chksum);
            // Two extra slots hold the markers, e.g. a 16-character body gives 18 bytes: SOI at 0,
            // the body at 1 to 16 and EOI at 17.
            int pLength = sb.length() + 2;
            dataRW = new byte[pLength];
            dataStrByte = sb.toString().getBytes();
            for (int i = 0; i < dataRW.length; i++) {
                if (i == 0) {
                    dataRW[i] = SOI;
                } else if (i == dataRW.length - 1) {
                    dataRW[i] = EOI;
                } else {
                    dataRW[i] = dataStrByte[i - 1];
                }
            }
            ret =true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean receiveData(short rcInfoLen, String rcData) {
        if (rcData != null) {
            MLog.e("rec:"+rcData);
            try {
                // Each header field is two characters: ver at 0-1, adr at 2-3, cid1 at 4-5, and
                // the return code at 6-7, which goes into rtn in place of cid2.
                ver = ByteUtils.ascString2Short(rcData.substring(0, 2));
                adr = ByteUtils.ascString2Short(rcData.substring(2, 4));
                cid1 = ByteUtils.ascString2Short(rcData.substring(4, 6));
                rtn = ByteUtils.ascString2Int(rcData.substring(6, 8));
                // Characters 8 to 11 hold the length code and are skipped, e.g. rcInfoLen 10 takes
                // characters 12 to 21 as info; a shorter string makes substring throw, which is
                // printed and leaves info unchanged.
                if(rcInfoLen>0){
                    info = rcData.substring(12,rcInfoLen+12);//去掉6个字节的长度校验码
                }else{
                    info =null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public SerialDataPackage() {
    }

    public int getRtn() {
        return rtn;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataRW(byte[] dataRW) {
        this.dataRW = dataRW;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public byte[] getDataStrByte() {
        return dataStrByte;
    }

    public void setDataStrByte(byte[] dataStrByte) {
        this.dataStrByte = dataStrByte;
    }

    public byte[] getDataRW() {
        return dataRW;
    }

    @Override
    public String toString() {
        // Hex of the framed bytes once checkSum has run, otherwise the default Object text.
        if(dataRW!=null){
            return ByteUtils.toHexString(dataRW);
        }else{
            return super.toString();
        }
    }
}
