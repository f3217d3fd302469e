/*
 * Sends the CID_S_OPEN_DOOR command when run, with DATA_FLAG plus the encrypted data as info, or
 * reports a refusal through the manager if no encrypted data can be built.
 */
package com.fenveto.usecase.filterchain;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class OpenDoor extends BaseFilteRunnable {


    public OpenDoor(BluetoothManagerImp managerImp) {
        super.init(managerImp);
        dataPackage.cid1= SerialParms.CID_S_OPEN_DOOR[0];
        dataPackage.cid2= SerialParms.CID_S_OPEN_DOOR[1];

    }

    @Override
    public void run() {
        MLog.e("->OpenDoor -->run");
        String enc= getEncryptData();
        if(!StringUtils.isEmpty(enc)){
            dataPackage.setInfo(DATA_FLAG+enc);
            // checkSum rebuilds dataRW from the new info, so it has to come before getDataRW.
            dataPackage.checkSum();
            managerImp.sendData(dataPackage.getDataRW());

        }else{
            onErrorNullelpn();
        }
    }
}
