/*
 * Holds a card payment request as a flat set of public fields with getters and setters. Compared
 * with PayRawRequestEntity it adds cardToken, has a single signKey instead of the signkey and
 * signInfo pair, and lacks the payment-method, mobile, token-pay and card-type options. Nothing is
 * validated or computed; values pass through as set. callbackUrl is the only field whose accessors
 * turn null into "". The object is Serializable, and toString prints every field.
 */
package com.braronia.testapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes goodsDetail, so the list and each of its elements must be
 * serializable. No serialVersionUID is declared, so the derived value changes whenever the fields
 * change.
 */
public class PayRequestEntity implements Serializable {
    public String merNo;
    /**
     * The amount is kept as text with no parsing or rounding, so "100" and "100.00" stay distinct.
     */
    public String orderAmount;
    public String orderCurrency;
    public String gatewayNo;
    public String orderNo;
    public String cardNo;
    public String cardExpireYear;
    public String cardExpireMonth;
    public String cardSecurityCode;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String country;
    public String state;
    public String city;
    public String address;
    public String zip;

    /**
     * cardToken sits alongside the raw card fields. All of them are plain Strings, and nothing
     * here requires one kind or the other.
     */
    public String cardToken;
    public String tokenType;

    /**
     * The list is held by reference: setGoodsDetail and getGoodsDetail pass the same list object,
     * so a change made through either side shows in both.
     */
    public List<GoodsDetail> goodsDetail;

    public String ip;
    /**
     * This field is spelled signKey, with a capital K, unlike signkey in PayRawRequestEntity, so
     * its accessors are getSignKey and setSignKey.
     */
    public String signKey;
    /**
     * This field is public, so direct assignment can leave null here; the getter still reports "".
     */
    public String callbackUrl;

    public PayRequestEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getCallbackUrl() {
        // Maps a null field to ""; for example, a freshly constructed instance returns "" here
        // rather than null.
        return callbackUrl == null ? "" : callbackUrl;
    }

    public String getCardExpireMonth() {
        return cardExpireMonth;
    }

    public String getCardExpireYear() {
        return cardExpireYear;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public List<GoodsDetail> getGoodsDetail() {
        return goodsDetail;
    }

    public String getIp() {
        return ip;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getState() {
        return state;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallbackUrl(String callbackUrl) {
        // Stores "" for a null argument, so after this call the field is not null unless it is
        // later assigned directly.
        this.callbackUrl = callbackUrl == null ? "" : callbackUrl;
    }

    public void setCardExpireMonth(String cardExpireMonth) {
        this.cardExpireMonth = cardExpireMonth;
    }

    public void setCardExpireYear(String cardExpireYear) {
        this.cardExpireYear = cardExpireYear;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, with string values in single quotes, so nulls show
        // as 'null'. goodsDetail is unquoted and uses the list's toString, or prints as null.
        return "PayRequestEntity{" +
                "merNo='" + merNo + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardExpireYear='" + cardExpireYear + '\'' +
                ", cardExpireMonth='" + cardExpireMonth + '\'' +
                ", cardSecurityCode='" + cardSecurityCode + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", zip='" + zip + '\'' +
                ", cardToken='" + cardToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", goodsDetail=" + goodsDetail +
                ", ip='" + ip + '\'' +
                ", signKey='" + signKey + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                '}';
    }
}
