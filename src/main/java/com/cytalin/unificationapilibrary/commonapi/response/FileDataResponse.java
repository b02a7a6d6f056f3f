/*
 * A BaseResponse whose payload is the nested FileData class. FileData is Serializable and exposes
 * only a getter, so its single string is filled by direct field writes.
 */
package com.cytalin.unificationapilibrary.commonapi.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

import java.io.Serializable;

public class FileDataResponse extends BaseResponse<FileDataResponse.FileData, String> {

    /**
     * File content; data is Base64.
     */
    public static class FileData implements Serializable {
        private String data;

        public String getData() {
            return data;
        }
    }
}
