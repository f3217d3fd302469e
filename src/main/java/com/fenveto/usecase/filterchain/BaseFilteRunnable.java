/*
 * Common base for every vehicle command. A subclass constructor calls init, sets cid1 and cid2 on
 * its own SerialDataPackage, and run builds the frame and passes it to the manager's sendData.
 * Commands that need authorisation use getEncryptData. It AES-encrypts HEAD plus the lowercased
 * Elpn value from the application's car info, using that Elpn value as the second argument to
 * encrypt, and puts the hex result after DATA_FLAG in info. When a reply arrives, receiveData
 * either parses its info into the shared BluetoothCarInfo or reports a message for its return code
 * to the manager.
 */
package com.fenveto.usecase.filterchain;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.BluetoothCarInfo;
import com.fenveto.usecase.bluetooth.SerialDataPackage;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.AES;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

import java.io.UnsupportedEncodingException;

public abstract class BaseFilteRunnable implements BaseFilter,Runnable {

    /**
     * Prefix for every encrypted info field, so info reads "01" followed by the encrypted hex
     * string.
     */
    protected final String DATA_FLAG= "01";
    /**
     * manager
     */
    protected BluetoothManagerImp managerImp;
    /**
     * 蓝牙数据收发包类
     */
    public SerialDataPackage dataPackage;
    protected BluetoothCarInfo carInfo;
    private AES aes;

    @Override
    public void init(BluetoothManagerImp managerImp) {
        // Must run before anything else touches dataPackage, because subclass constructors set
        // cid1 and cid2 on the package created here; carInfo and aes come from getInstance and so
        // are shared by all filters.
        this.managerImp = managerImp;
        dataPackage = new SerialDataPackage();
        carInfo = BluetoothCarInfo.getInstance();
        aes = AES.getInstance();
    }



    /**
     * 加密数据
     * @param str info 待加密数据 加密密码
     * @return string2bytes
     */
    protected String encrypt(String str) {
        // Stays null if UTF-8 encoding fails, and callers treat a null result the same as an empty
        // one.
        String ret_str =null;
        byte[] data = null;
        try {
            data = str.getBytes("UTF-8");
            // The Elpn value is read again here; getEncryptData has already checked that the car
            // info exists and the Elpn is non-empty.
            byte[] b = aes.encrypt(data,managerImp.appliacation.getCarInfo().getElpn());
            ret_str = AES.parseByte2HexStr(b);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret_str;
    }

    /**
     * 获得加密数据
     */
    protected String getEncryptData(){
        String enc = null;
        // A null car info or an empty Elpn returns null, which subclasses answer with
        // onErrorNullelpn instead of sending.
        if(managerImp.appliacation.getCarInfo()!=null&&!StringUtils.isEmpty(managerImp.appliacation.getCarInfo().getElpn()))
        {
            enc =encrypt(SerialParms.HEAD + managerImp.appliacation.getCarInfo().getElpn().toLowerCase());
        }

        return enc;

    }

    protected void onErrorNullelpn(){
        if(managerImp!=null){
            // Reports under the package's current cid1, which is the command's own code unless a
            // reply has been parsed into this package.
            managerImp.onProcRefused(dataPackage.cid1,"数据异常");
        }
    }


    @Override
    public void receiveData(SerialDataPackage dataPackage) {
        // The parameter shadows the dataPackage field; return code 0 is success, codes 1 to 6 and
        // 0xe0 to 0xeb become onProcError messages, and any other code is dropped without a
        // report.
        switch (dataPackage.rtn){
            case 0:
                MLog.i("Rec OK");
            if(!StringUtils.isEmpty(dataPackage.getInfo())){
                // A reply with cid1 0x50 goes to parserVersionStr, any other successful reply to
                // parserCarInfoStr; a success with empty info updates nothing.
                if(dataPackage.cid1== SerialParms.CID_R_LPN_INFO){
                    MLog.i("go to lpn parser");
                    carInfo.parserVersionStr(dataPackage.getInfo());
                }else{
                    MLog.i("go to car info parser");
                    carInfo.parserCarInfoStr(dataPackage.getInfo());
                }
            }
                break;
            case 1:
                managerImp.onProcError(dataPackage.cid1,"协议版本错");
                break;
            case 2:
                managerImp.onProcError(dataPackage.cid1,"数据校验异常");
                break;
            case 3:
                managerImp.onProcError(dataPackage.cid1,"数据长度校验异常");
                break;
            case 4:
                managerImp.onProcError(dataPackage.cid1,"CID2无效");
                break;
            case 5:
                managerImp.onProcError(dataPackage.cid1,"命令格式错");
                break;
            case 6:
                managerImp.onProcError(dataPackage.cid1,"无效数据");
                break;
            case 0xe0:
                managerImp.onProcError(dataPackage.cid1,"无效权限");
                break;
            case 0xe1:
                managerImp.onProcError(dataPackage.cid1,"操作失败");
                break;
            case 0xe2:
                managerImp.onProcError(dataPackage.cid1,"设备故障");
                break;
            case 0xe3:
                managerImp.onProcError(dataPackage.cid1,"设备写保护");
                break;
            case 0xe4:
                managerImp.onProcError(dataPackage.cid1,"请勿在行驶中熄火");
                break;
            case 0xe5:
                managerImp.onProcError(dataPackage.cid1,"手刹未拉上");
                break;
            case 0xe6:
                managerImp.onProcError(dataPackage.cid1,"车灯未关闭");
                break;
            case 0xe7:
                managerImp.onProcError(dataPackage.cid1,"车窗未关闭");
                break;
            case 0xe8:
                managerImp.onProcError(dataPackage.cid1,"天窗未关闭");
                break;
            case 0xe9:
                managerImp.onProcError(dataPackage.cid1,"车门未关闭");
                break;
            case 0xea:
                managerImp.onProcError(dataPackage.cid1,"设置车辆类型错误");
                break;
            case 0xeb:
                managerImp.onProcError(dataPackage.cid1,"加密异常");
                break;
            default:
                break;
        }
    }
}
