/*
 * Collects what a payment request needs: merchant and order identifiers, payment method and
 * environment, the buyer's billing contact, signing values, a goods list and screen data. Every
 * String getter and setter turns null into an empty string, so a value read through a getter is
 * never null even when the field was never set. The public fields, the nine-argument constructor
 * and toString bypass that conversion, so code that touches fields directly must still expect
 * null.
 */
package com.braronia.testapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayInfoBean implements Serializable{
    public String merNo ;
    public String gatewayNo ;
    public String orderNo ;
    public String orderCurrency ;
    public String orderAmount ;
    public String paymentMethod ;
    /**
     * The field name is capitalised. Its accessors are getCardType and setCardType, and the setter
     * assigns without this because the parameter name differs only in case.
     */
    public String CardType ;
    public String isMobile ;
    public String creNum ;
    public String TokenPayType ;
    /**
     * Every new instance starts with 2, whichever constructor made it. Unlike the strings it has
     * no null case, and setPaymentsEnvironment stores any int unchanged.
     */
    public int paymentsEnvironment = 2;
    public String googlepayMerchId;

    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String country;
    public String state;
    public String city;
    public String address;
    public String zip;
    public String remark;
    public String customerID;
    public String deviceInfo;
    public String signkey;
    public String signInfo;
    public String billDescriptor;
    public String callbackUrl;
    /**
     * May stay null. getGoodsDetail hides that from callers, but toString does not.
     */
    public List<GoodsDetail> goodsDetail;
    /**
     * Has no null substitution, unlike the string fields.
     */
    public PaymentUiData paymentUiData;

    public String getMerNo() {
        // For example, a fresh PayInfoBean returns "" here while the merNo field itself is still
        // null.
        return merNo==null?"":merNo;
    }

    public String getAddress() {
        return address==null?"":address;

    }

    public String getBillDescriptor() {
        return billDescriptor==null?"":billDescriptor;

    }

    public String getCallbackUrl() {
        return callbackUrl==null?"":callbackUrl;

    }

    public String getCardType() {
        return CardType==null?"":CardType;
    }

    public String getCity() {
        return city==null?"":city;
    }

    public String getCountry() {
        return country==null?"":country;
    }

    public String getCreNum() {
        return creNum==null?"":creNum;
    }

    public String getCustomerID() {
        return customerID==null?"":customerID;
    }

    public String getDeviceInfo() {
        return deviceInfo==null?"":deviceInfo;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public String getFirstName() {
        return firstName==null?"":firstName;
    }

    public String getGatewayNo() {
        return gatewayNo==null?"":gatewayNo;
    }

    public String getIsMobile() {
        return isMobile==null?"":isMobile;
    }

    public String getLastName() {
        return lastName==null?"":lastName;
    }

    public String getOrderAmount() {
        return orderAmount==null?"":orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency==null?"":orderCurrency;
    }

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public String getSignInfo() {
        return signInfo==null?"":signInfo;
    }

    public String getSignkey() {
        return signkey==null?"":signkey;
    }

    public String getState() {
        return state==null?"":state;
    }

    public String getZip() {
        return zip==null?"":zip;
    }

    public void setAddress(String address) {
        // After a setter call the field is never null, so reading it directly and reading it
        // through the getter agree. For example, setAddress(null) stores "", and toString then
        // prints address=''.
        this.address = address==null?"":address;
    }

    public void setBillDescriptor(String billDescriptor) {
        this.billDescriptor = billDescriptor==null?"":billDescriptor;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl==null?"":callbackUrl;
    }

    public void setCardType(String cardType) {
        // Assigns the capitalised field, which the parameter cardType does not shadow.
        CardType = cardType==null?"":cardType;
    }

    public void setCity(String city) {
        this.city = city==null?"":city;
    }

    public void setCountry(String country) {
        this.country = country==null?"":country;
    }

    public void setCreNum(String creNum) {
        this.creNum = creNum==null?"":creNum;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID==null?"":customerID;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo==null?"":deviceInfo;
    }

    public void setEmail(String email) {
        this.email = email==null?"":email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName==null?"":firstName;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo==null?"":gatewayNo;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile==null?"":isMobile;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName==null?"":lastName;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo==null?"":merNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount==null?"":orderAmount;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency==null?"":orderCurrency;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo==null?"":orderNo;
    }

    public void setPhone(String phone) {
        this.phone = phone==null?"":phone;
    }

    public void setRemark(String remark) {
        this.remark = remark==null?"":remark;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo==null?"":signInfo;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey==null?"":signkey;
    }

    public void setState(String state) {
        this.state = state==null?"":state;
    }

    public void setZip(String zip) {
        this.zip = zip==null?"":zip;
    }


    public String getTokenPayType() {
        return TokenPayType==null?"":TokenPayType;
    }

    public void setTokenPayType(String tokenPayType) {
        TokenPayType = tokenPayType==null?"":tokenPayType;
    }

    public int getPaymentsEnvironment() {
        return paymentsEnvironment;
    }

    public void setPaymentsEnvironment(int paymentsEnvironment) {
        this.paymentsEnvironment = paymentsEnvironment;
    }

    public List<GoodsDetail> getGoodsDetail() {
        // When the field is null, this returns a new empty list on each call without storing it,
        // so items added to that list are lost; call setGoodsDetail first when building the list.
        // A non-null list is returned by reference, so edits to it go straight into this bean.
        return goodsDetail==null?new ArrayList<>():goodsDetail;
    }

    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        // Stores the list as given, null included. A null later reads back as an empty list from
        // the getter but prints as goodsDetail=null in toString.
        this.goodsDetail = goodsDetail;
    }

    public PaymentUiData getPaymentUiData() {
        // Unlike the string getters, this returns null when nothing was set.
        return paymentUiData;
    }

    public void setPaymentUiData(PaymentUiData paymentUiData) {
        this.paymentUiData = paymentUiData;
    }

    public String getPaymentMethod() {
        return paymentMethod==null?"":paymentMethod;
    }

    public String getGooglepayMerchId() {
        return googlepayMerchId==null?"":googlepayMerchId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod==null?"":paymentMethod;
    }

    public void setGooglepayMerchId(String googlepayMerchId) {
        this.googlepayMerchId = googlepayMerchId==null?"":googlepayMerchId;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a string that was never
        // set prints as 'null' inside quotes rather than as empty. Every field appears in
        // declaration order.
        return "PayInfoBean{" +
                "merNo='" + merNo + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", CardType='" + CardType + '\'' +
                ", isMobile='" + isMobile + '\'' +
                ", creNum='" + creNum + '\'' +
                ", TokenPayType='" + TokenPayType + '\'' +
                ", paymentsEnvironment=" + paymentsEnvironment +
                ", googlepayMerchId='" + googlepayMerchId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", zip='" + zip + '\'' +
                ", remark='" + remark + '\'' +
                ", customerID='" + customerID + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", signkey='" + signkey + '\'' +
                ", signInfo='" + signInfo + '\'' +
                ", billDescriptor='" + billDescriptor + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", goodsDetail=" + goodsDetail +
                ", paymentUiData=" + paymentUiData +
                '}';
    }

    /**
     * Leaves every field null except paymentsEnvironment, which keeps its default of 2.
     */
    public PayInfoBean(){
    }
    /**
     * Fills only the nine billing contact fields and stores them as given, without the
     * null-to-empty conversion the setters apply. Every merchant, order and signing field is left
     * null for the setters to fill.
     */
    public PayInfoBean(String firstName, String lastName, String email, String phone,
                       String country, String state, String city,
                       String address, String zip) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.country = country;
        this.state = state;
        this.city = city;
        this.address = address;
        this.zip = zip;
    }
}
