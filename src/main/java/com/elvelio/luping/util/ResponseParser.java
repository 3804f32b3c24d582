/*
 * Turns a server reply into JSON text. Empty input gives an error object with code -1. Otherwise
 * quotes are removed and the rest is Base64-decoded, and a failed decode gives a second error
 * object.
 */
package com.elvelio.luping.util;

import android.text.TextUtils;

public class ResponseParser {

    public static String parseResponse(String result){
        String strJson = "";
        boolean isNullData=TextUtils.isEmpty(result);
        if (isNullData) {
            strJson ="{"+"\"showapi_res_error\":\""+"连接服务器失败！"+"\","+"\"showapi_res_code\":\"-1\","+"}";
        } else {
            try {
                result = result.replace("\"", "");
                strJson=new String(Base64Decoder.decode(result));
            }catch (Exception e){
                strJson ="{"+"\"showapi_res_error\":\""+"返回值有误！"+"\","+"\"showapi_res_code\":\"-1\","+"}";
            }
        }
        return strJson;
    }
}
