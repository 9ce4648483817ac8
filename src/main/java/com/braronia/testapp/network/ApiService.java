/*
 * Declares the Retrofit endpoints. Each one POSTs to a relative path given by its path argument,
 * which fills the {payment} placeholder, and returns an RxJava Observable. Three of them send a
 * form-encoded field map, while testRawPayment sends its object as the request body.
 */
package com.braronia.testapp.network;

import com.braronia.testapp.model.BraroNiaPayResponse;
import com.braronia.testapp.model.PayRawRequest;
import com.http.annotation.ResponseFormat;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Retrofit rejects a null value in the field map with an IllegalArgumentException, and the
     * path argument is URL-encoded, so a slash inside it becomes %2F.
     */
    @FormUrlEncoded
    @POST("{payment}")
    @ResponseFormat("json")
    Observable<BraroNiaPayResponse> testPayment(@FieldMap Map<String, Object> params, @Path("payment") String path);

    @POST("{payment}")
    @ResponseFormat("json")
    Observable<BraroNiaPayResponse> testRawPayment(@Body PayRawRequest params, @Path("payment") String path);

    @FormUrlEncoded
    @POST("{payment}")
    @ResponseFormat("xml")
    Observable<String> testWebPayment(@FieldMap Map<String, Object> params, @Path("payment") String path);

    /**
     * The ResponseBody is handed back unconverted, and the subscriber must read or close it to
     * release the connection.
     */
    @FormUrlEncoded
    @POST("{payment}")
    @ResponseFormat("json")
    Observable<ResponseBody> upLoadExInfo(@FieldMap Map<String, Object> uploadParams, @Path("payment") String path);

}
