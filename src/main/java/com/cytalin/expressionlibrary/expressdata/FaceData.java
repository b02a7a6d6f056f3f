/*
 * Maps face codes written as /name/ to the characters shown for them. It overlays those characters
 * on text with replacement spans, so the text itself keeps the codes.
 */
package com.cytalin.expressionlibrary.expressdata;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情数据：消息文字中以 /名称/ 表示表情，显示时替换为对应的表情字符
 */
public class FaceData {

    /**
     * 表情代码 -> 显示的表情字符，按表情面板顺序
     */
    public static final Map<String, String> staticFaceInfo = new LinkedHashMap<>();

    static {
        // Pairs of code and displayed character; inserting them into a LinkedHashMap keeps this
        // order for the panel.
        String[][] faces = {
                {"/微笑/", "\uD83D\uDE42"}, {"/大笑/", "\uD83D\uDE04"}, {"/偷笑/", "\uD83E\uDD2D"},
                {"/害羞/", "\uD83D\uDE0A"}, {"/调皮/", "\uD83D\uDE1C"}, {"/得意/", "\uD83D\uDE0E"},
                {"/色/", "\uD83D\uDE0D"}, {"/亲亲/", "\uD83D\uDE18"}, {"/惊讶/", "\uD83D\uDE2E"},
                {"/流泪/", "\uD83D\uDE22"}, {"/大哭/", "\uD83D\uDE2D"}, {"/发怒/", "\uD83D\uDE20"},
                {"/尴尬/", "\uD83D\uDE05"}, {"/疑问/", "\uD83E\uDD14"}, {"/睡/", "\uD83D\uDE34"},
                {"/晕/", "\uD83D\uDE35"}, {"/再见/", "\uD83D\uDC4B"}, {"/强/", "\uD83D\uDC4D"},
                {"/握手/", "\uD83E\uDD1D"}, {"/OK/", "\uD83D\uDC4C"}, {"/鼓掌/", "\uD83D\uDC4F"},
                {"/玫瑰/", "\uD83C\uDF39"}, {"/爱心/", "\u2764\uFE0F"}, {"/咖啡/", "\u2615"},
                {"/蛋糕/", "\uD83C\uDF82"}, {"/太阳/", "\u2600\uFE0F"}, {"/月亮/", "\uD83C\uDF19"}};
        for (String[] face : faces) {
            staticFaceInfo.put(face[0], face[1]);
        }
    }

    /**
     * 把文字中的表情代码显示为表情字符（文字内容本身不变）
     */
    public static CharSequence toFaceText(CharSequence text) {
        if (text == null) {
            return null;
        }
        String str = text.toString();
        // Spans only cover ranges of the unchanged characters, so copying or saving the text still
        // gives the codes.
        SpannableString spannable = new SpannableString(text);
        int start = str.indexOf('/');
        while (start != -1) {
            int end = str.indexOf('/', start + 1);
            if (end == -1) {
                break;
            }
            // The candidate runs from one slash to the next, both included.
            String face = staticFaceInfo.get(str.substring(start, end + 1));
            if (face != null) {
                spannable.setSpan(new FaceSpan(face), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // After a match, the search resumes past its closing slash, so codes can't
                // overlap.
                start = str.indexOf('/', end + 1);
            } else {
                // On no match, the closing slash may open the next code. For example, in "1/2/微笑/"
                // the candidate "/2/" fails, the search restarts at index 3, and "/微笑/" at 3–6
                // becomes a span.
                start = end;
            }
        }
        return spannable;
    }

    /**
     * 用表情字符代替所覆盖的表情代码显示
     */
    private static class FaceSpan extends ReplacementSpan {
        private String face;

        FaceSpan(String face) {
            this.face = face;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The replacement's width is the measured width of the face character, not of the code
            // it covers.
            return (int) Math.ceil(paint.measureText(face));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Drawn at baseline y with the line's own paint, so it matches the surrounding text
            // size and colour.
            canvas.drawText(face, x, y, paint);
        }
    }
}
