/*
 * Holds fourteen string values describing an order and its trade, from merNo and orderNo through
 * tradeAmount, authStatus and orderInfo, as public fields with getters and setters that only read
 * or assign. Nothing here parses, validates or converts: amounts, dates and status values all stay
 * as the text they were set with, so callers that compare or sum them must convert them first. The
 * fields are public, so code can bypass the accessors, and both routes see the same value.
 */
package com.braronia.testapp.model;

public class XmlPayResultResponse {

    public String merNo;
    public String gatewayNo;
    public String orderNo;
    public String tradeNo;
    public String tradeDate;
    /**
     * tradeAmount is a String, so no rounding or precision loss happens here; a value such as
     * "10.50" keeps its trailing zero.
     */
    public String tradeAmount;
    public String tradeCurrency;
    public String sourceWebSite;
    public String authStatus;
    public String queryResult;
    public String barcode;
    /**
     * No format is enforced on paytime or tradeDate; each keeps whatever text was assigned.
     */
    public String paytime;
    public String clearstatus;
    public String orderInfo;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getClearstatus() {
        return clearstatus;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getQueryResult() {
        return queryResult;
    }

    public String getSourceWebSite() {
        return sourceWebSite;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeCurrency() {
        return tradeCurrency;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setClearstatus(String clearstatus) {
        this.clearstatus = clearstatus;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setQueryResult(String queryResult) {
        this.queryResult = queryResult;
    }

    public void setSourceWebSite(String sourceWebSite) {
        this.sourceWebSite = sourceWebSite;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeCurrency(String tradeCurrency) {
        this.tradeCurrency = tradeCurrency;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * The label printed is "Tradeinfo" rather than the class name, so searching output for
     * XmlPayResultResponse won't find these lines; fields appear in declaration order, and unset
     * ones print as null.
     */
    @Override
    public String toString() {
        return "Tradeinfo{" +
                "merNo='" + merNo + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                ", tradeAmount='" + tradeAmount + '\'' +
                ", tradeCurrency='" + tradeCurrency + '\'' +
                ", sourceWebSite='" + sourceWebSite + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", queryResult='" + queryResult + '\'' +
                ", barcode='" + barcode + '\'' +
                ", paytime='" + paytime + '\'' +
                ", clearstatus='" + clearstatus + '\'' +
                ", orderInfo='" + orderInfo + '\'' +
                '}';
    }
}
