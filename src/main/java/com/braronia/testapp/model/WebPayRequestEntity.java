/*
 * Holds the strings merNo, gatewayNo, orderNo and signInfo as public fields with plain accessors,
 * and prints all four in toString.
 */
package com.braronia.testapp.model;

public class WebPayRequestEntity {

    public String merNo;
    public String gatewayNo;
    public String orderNo;
    public String signInfo;

    public String getGatewayNo() {
        return gatewayNo;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * toString includes signInfo verbatim and prints "null" for any unset field, e.g.
     * merNo='null'.
     */
    @Override
    public String toString() {
        return "WebPayRequestEntity{" +
                "merNo='" + merNo + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", signInfo='" + signInfo + '\'' +
                '}';
    }
}
