// Stands in for the outside services behind the web apps' bridge: the OCR cloud service (token and template
// recognition, which the config's baidu_ocr_* URLs point at), the pay-order service, and a demo document in the
// file storage for the document reader.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

import static backend.State.rec;
import static backend.State.str;

/**
 * Tables: ocrClients (clientId, clientSecret; seeded from the config's baidu_ocr_api_ak/sk), ocrTokens, ocrTemplates
 * (templateSign, templateName), ocrRecognitions (what was recognised), payOrders (orderId, userId, amount,
 * payStatus "1" once paid; seeded by tests), files.
 * The OCR answers are the cloud service's bare JSON, not the gateway envelope.
 */
final class WebRoutes {

    static void register(BackendServer s) throws IOException {
        State st = s.state;
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(BackendServer.CONFIG)) {
            config.load(in);
        }
        String ak = config.getProperty("baidu_ocr_api_ak", "").trim();
        if (!ak.isEmpty()) {
            st.add("ocrClients", rec("clientId", ak, "clientSecret", config.getProperty("baidu_ocr_api_sk", "").trim()));
        }
        st.add("ocrTemplates", rec("templateSign", "zzjgdmz-demo", "templateName", "组织机构代码证"));
        byte[] doc = "演示文档：移动办公使用说明。".getBytes(StandardCharsets.UTF_8);
        st.add("files", rec("fileId", "DOC1", "fileName", "使用说明.txt", "fileSize", doc.length, "bytes", doc));

        s.on("BAIDU_API_OCR_GET_TOKEN", "/oauth/2.0/token", r -> {
            if (!"client_credentials".equals(r.s("grant_type"))
                    || st.one("ocrClients", "clientId", r.s("client_id"), "clientSecret", r.s("client_secret")) == null) {
                return json(rec("error", "invalid_client", "error_description", "unknown client id"));
            }
            String token = st.id("24.ocr") + "." + Long.toHexString(st.random.nextLong());
            st.add("ocrTokens", rec("accessToken", token, "clientId", r.s("client_id")));
            return json(rec("access_token", token, "expires_in", 2592000));
        });
        s.on("BAIDU_API_OCR_RECOGNISEURL", "/rest/2.0/solution/v1/iocr/recognise", r -> {
            if (st.one("ocrTokens", "accessToken", r.query.get("access_token")) == null) {
                return json(rec("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            }
            Map<String, Object> template = st.one("ocrTemplates", "templateSign", r.s("templateSign"));
            if (template == null) {
                return json(rec("error_code", 272000, "error_msg", "template not exist"));
            }
            byte[] image;
            try {
                image = Base64.getDecoder().decode(r.s("image"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return json(rec("error_code", 216201, "error_msg", "image format error"));
            }
            Map<String, Object> data = st.add("ocrRecognitions", rec("templateSign", template.get("templateSign"),
                    "templateName", template.get("templateName"), "isStructured", true, "imageSize", image.length));
            return json(rec("error_code", 0, "error_msg", "", "data", data));
        });
        // Body {orderId, paymentType}; data is the WeChat pay request of an unpaid order of the caller, as a JSON string.
        s.on("PAY_GET_ORDER_INFO", "/basic/auth/pay/getPayOrderInfo", r -> {
            Map<String, Object> order = st.one("payOrders", "orderId", r.s("orderId"), "userId", r.userId());
            if (order == null) {
                throw new Fail(1001, "订单不存在");
            }
            if ("1".equals(str(order.get("payStatus")))) {
                throw new Fail(1002, "订单已支付");
            }
            if (!"1".equals(r.s("paymentType"))) {
                throw new Fail(1003, "不支持的支付方式");
            }
            String prepayId = st.id("wx");
            order.put("prepayId", prepayId);
            return BackendServer.GSON.toJson(rec("appid", "wx-demo", "partnerid", "1900000109", "prepayid", prepayId,
                    "package", "Sign=WXPay", "noncestr", Long.toHexString(st.random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((prepayId + order.get("amount")).hashCode())));
        });
    }

    private static Raw json(Map<String, Object> body) {
        return new Raw(BackendServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }
}
