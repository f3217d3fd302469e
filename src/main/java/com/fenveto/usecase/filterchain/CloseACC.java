/*
 * Sends the CID_S_SHUT_DOWN_CAR command codes with encrypted info, but only when the last known
 * speed is zero or less. At a positive speed it reports a refusal to the manager and sends
 * nothing.
 */
package com.fenveto.usecase.filterchain;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class CloseACC extends BaseFilteRunnable {
    public CloseACC(BluetoothManagerImp managerImp) {
        super.init(managerImp);
        dataPackage.cid1= SerialParms.CID_S_SHUT_DOWN_CAR[0];
        dataPackage.cid2= SerialParms.CID_S_SHUT_DOWN_CAR[1];

    }

    @Override
    public void run() {
        MLog.e("->CloseACC -->run");
        // Speed comes from the shared BluetoothCarInfo, so it reflects the most recently parsed
        // car-info reply, not a fresh reading.
        if(carInfo.getSpeed()<=0){
            String enc= getEncryptData();
            if(!StringUtils.isEmpty(enc)){
                dataPackage.setInfo(DATA_FLAG+enc);
                dataPackage.checkSum();
                managerImp.sendData(dataPackage.getDataRW());

            }else{
                onErrorNullelpn();
            }
        }else{
            if(managerImp!=null){
                managerImp.onProcRefused(dataPackage.cid1,"请勿在行驶中熄火");
            }
        }


    }
}
