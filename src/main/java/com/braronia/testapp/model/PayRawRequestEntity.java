/*
 * Holds one card payment request as plain data: merchant, gateway and order identifiers, the
 * card's number, expiry and security code, the buyer's billing contact, a goods list, signing
 * values, payment options and a callback URL. Every field is public and also has a getter and
 * setter, so callers can use either. Only callbackUrl is handled differently: its accessors turn
 * null into an empty string. Nothing is parsed or checked, so formats such as the amount are
 * whatever the caller sets. Instances are Serializable, and toString renders every field as text.
 */
package com.braronia.testapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes goodsDetail, so it succeeds only when that list and its elements
 * are serializable. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding or removing a field changes it.
 */
public class PayRawRequestEntity implements Serializable {
    public String merNo;
    public String gatewayNo;
    public String orderNo;
    /**
     * The amount is a String, so no rounding or decimal formatting happens here; "10.50" and
     * "10.5" are kept exactly as given.
     */
    public String orderAmount;
    public String orderCurrency;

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
    public String tokenType;

    public List<GoodsDetail> goodsDetail;
    public String ip;
    /**
     * Both signkey and signInfo are stored as given; nothing in this class computes or checks a
     * signature from the other fields.
     */
    public String signkey;
    public String signInfo;
    public String paymentMethod;
    public String isMobile;
    /**
     * TokenPayType and CardType start with a capital letter, unlike the other fields. Their
     * setters assign them without this because the parameter names differ from the field names
     * only in case.
     */
    public String TokenPayType;
    public String CardType;
    /**
     * This field is public, so it can still be set to null directly; getCallbackUrl hides that by
     * returning "" in that case.
     */
    public String callbackUrl;

    public PayRawRequestEntity() {
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns "" rather than null, so callers may append or compare the result without a null
     * check, even when the field was assigned directly.
     */
    public String getCallbackUrl() { return callbackUrl == null ? "" : callbackUrl; }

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

    public String getCardType() {
        return CardType;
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

    public String getIsMobile() { return isMobile; }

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

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public String getSignkey() {
        return signkey;
    }

    public String getState() {
        return state;
    }

    public String getTokenPayType() {
        return TokenPayType;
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
        // Null is normalized to "" on the way in; for example, setCallbackUrl(null) stores "", and
        // toString then shows callbackUrl=''.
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

    public void setCardType(String cardType) {
        // The field and the parameter differ only in case, so the bare CardType here is the field;
        // a parameter also named CardType would turn this line into a self-assignment.
        CardType = cardType;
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

    public void setIsMobile(String isMobile) { this.isMobile = isMobile; }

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

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTokenPayType(String tokenPayType) {
        // The same case-only difference as in setCardType applies: TokenPayType is the field and
        // tokenPayType is the argument.
        TokenPayType = tokenPayType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, with string values in single quotes, so a null string
        // prints as 'null'. goodsDetail is unquoted and uses the list's own toString, or prints as
        // null.
        return "PayRawRequestEntity{" +
                "merNo='" + merNo + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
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
                ", tokenType='" + tokenType + '\'' +
                ", goodsDetail=" + goodsDetail +
                ", ip='" + ip + '\'' +
                ", signkey='" + signkey + '\'' +
                ", signInfo='" + signInfo + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", isMobile='" + isMobile + '\'' +
                ", TokenPayType='" + TokenPayType + '\'' +
                ", CardType='" + CardType + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                '}';
    }
}
