/*
 * Types the upload reply as a BaseResponse whose payload is the nested UploadFileEntity. That
 * entity has private string fields with getters and no setters, so no code in this class assigns
 * them.
 */
package com.cytalin.unificationapilibrary.im.chat.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

import java.io.Serializable;

public class UploadFileResponse extends BaseResponse<UploadFileResponse.UploadFileEntity, String> {

    /**
     * The stored file as the upload answers it.
     */
    public static class UploadFileEntity implements Serializable {
        private String fileId;
        private String fileName;
        /**
         * The size is held as a String, so callers must parse it before doing any arithmetic on
         * it.
         */
        private String fileSize;

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }
    }
}
