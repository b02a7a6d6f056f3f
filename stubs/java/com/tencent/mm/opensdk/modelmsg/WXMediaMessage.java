// Stands in for com.tencent.mm.opensdk.modelmsg.WXMediaMessage (WeChat OpenSDK, AAR only): a message to share.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Holds a share's text, JPEG thumbnail and media object; checkArgs fails past the stated limits or
 * without media.
 */
public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public final void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    // The SDK's limits: thumbnail 64 KB, title 512 and description 1024 characters.
    final boolean checkArgs() {
        return (thumbData == null || thumbData.length <= 65536)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024)
                && mediaObject != null && mediaObject.checkArgs();
    }

    public interface IMediaObject {
        boolean checkArgs();
    }
}
