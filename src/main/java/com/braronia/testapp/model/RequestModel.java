/*
 * Builds a JSON request string from a caller's business info. getOrderInfo collects the device id,
 * an installed-package flag, the user agent and the info. getParams encodes that order JSON into
 * reqData. getData then wraps the result with the device model, package info and SDK version
 * "1.0.0" under a top-level "data" key. Each call reads device details again, and nothing is
 * cached.
 */
package com.braronia.testapp.model;

import android.content.Context;

import com.braronia.testapp.procotol.Data;
import com.braronia.testapp.procotol.OrderInfo;
import com.braronia.testapp.procotol.Params;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.util.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestModel {
	public Context context;
	
	public RequestModel(Context context) {
		this.context = context;
	}
	
	/**
	 * businessType is always "cashier" here, and businessInfo is stored unchanged as externalInfo.
	 */
	private OrderInfo getOrderInfo(String businessInfo){
    	OrderInfo orderInfo = new OrderInfo();
    	String deviceId = SystemInfo.getDeviceId(context);
    	boolean hasGlobeBill = SystemInfo.hasSomeApp(context, "com.qianbao.globebill");
    	String userAgent = SystemInfo.getAllEquipmentInfo(context);
    	orderInfo.setDeviceId(deviceId);
    	orderInfo.setHasGlobeBill(hasGlobeBill);
    	orderInfo.setBusinessType("cashier");
    	orderInfo.setUserAgent(userAgent);
    	orderInfo.setExternalInfo(businessInfo);
    	return orderInfo;
    }
	 
	private Params getParams(String businessInfo) throws JSONException{
    	Params params = new Params();
    	OrderInfo orderInfo = getOrderInfo(businessInfo);
    	// Only the encoded form of the order JSON goes into params; the OrderInfo object itself is
    	// not kept.
    	params.setReqData(StringUtil.encodeOrderInfo(orderInfo.toJSONObject()));
    	return params;
    }
    
	public String getData(String businessInfo) throws JSONException{
    	Data data = new Data();
    	Params params = getParams(businessInfo);
    	data.setDevice(SystemInfo.getModelInfo());
    	data.setPackageName(SystemInfo.getPackageInfo(context));
    	data.setParams(params);
    	data.setSdkVersion("1.0.0");
    	JSONObject mainJsonObject = new JSONObject();
    	mainJsonObject.put("data", data.toJSONObject());
    	// The result has the shape {"data": {...}}, where the inner object is whatever
    	// Data.toJSONObject produces.
    	return mainJsonObject.toString();
    }
}
