/*
 * Requests the LPN information with CID_S_LPN_INFO and no info field; the reply, whose cid1 is
 * 0x50, is parsed by parserVersionStr.
 */
package com.fenveto.usecase.filterchain;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.MLog;

public class ReadLPN extends BaseFilteRunnable {

    public ReadLPN(BluetoothManagerImp managerImp) {
        super.init(managerImp);
        dataPackage.cid1= SerialParms.CID_S_LPN_INFO[0];
        dataPackage.cid2= SerialParms.CID_S_LPN_INFO[1];
        // With info null, checkSum frames only the header, the length code and the checksum.
        dataPackage.setInfo(null);
    }

    @Override
    public void run() {
        MLog.e("->ReadLPN -->run");
        dataPackage.checkSum();
        managerImp.sendData(dataPackage.getDataRW());
    }


}
