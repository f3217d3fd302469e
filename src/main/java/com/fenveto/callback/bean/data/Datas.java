/*
 * Holds one page of charge history. fastjson fills datas from the JSON array, turning each element
 * into a DatasBean.
 */
package com.fenveto.callback.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the charge history: selectChargingOrder answers {"datas": [...]}.
 */
public class Datas {
    /**
     * datas is null when the key is missing and empty when the page has no charges.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One finished charge. It travels to ChargeOrderDetailActivity in a Bundle.
     */
    public static class DatasBean implements Serializable {
        /**
         * Every field is a String or an int, so Bundle serialization carries a DatasBean whole.
         */
        private String beginTime;
        /**
         * For example, 1234 is 12.34 yuan.
         */
        private int cost; // 分
        private String parkName;
        /**
         * For example, 1500 is 15.00 kWh.
         */
        private int power; // 百分之一千瓦时
        private int time;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
