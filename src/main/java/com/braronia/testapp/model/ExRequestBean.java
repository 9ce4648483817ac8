/*
 * Carries an order number and an error text together. Both start null, and the getters return them
 * as stored without substituting anything.
 */
package com.braronia.testapp.model;

public class ExRequestBean {
    public String orderNum;          //String 订单号
    public String error;	        //String 异常信息

    public String getError() {
        return error;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
