package com.braronia.testapp.network;

import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.PayRawRequest;
import com.http.annotation.FieldMap;
import com.http.annotation.FormEncoded;
import com.zz.za.ParameterAnnotation;
import com.http.annotation.PathParam;
import com.http.annotation.POST;
import com.http.annotation.ResponseFormat;

import io.reactivex.i;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Every call posts to a path supplied by the caller, which fills the {payment} placeholder.
 */
public interface ApiService {

    @FormEncoded
    @POST("{payment}")
    @ResponseFormat("json")
    i<BraroNiaPayResponse> testPayment(@FieldMap Map<String, Object> params, @PathParam("payment") String path);

    /**
     * The only call without form encoding; the request object is passed whole.
     */
    @POST("{payment}")
    @ResponseFormat("json")
    i<BraroNiaPayResponse> testRawPayment(@ParameterAnnotation PayRawRequest params, @PathParam("payment") String path);

    /**
     * Asks for xml but returns a String, so parsing the reply is left to the caller.
     */
    @FormEncoded
    @POST("{payment}")
    @ResponseFormat("xml")
    i<String> testWebPayment(@FieldMap Map<String, Object> params, @PathParam("payment") String path);

    @FormEncoded
    @POST("{payment}")
    @ResponseFormat("json")
    i<ResponseBody> upLoadExInfo(@FieldMap Map<String, Object> uploadParams, @PathParam("payment") String path);

}
