/*
 * Builds fixed dictionaries of DictEntity label/value pairs. Each is held in a public static
 * LinkedHashMap keyed by the value string, so a stored code can be looked up directly and
 * iteration follows insertion order for display. Each nested class fills its map once, in a static
 * initializer, when that class is first used.
 */
package com.cytalin.commonunification.utils;

import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 固定字典：key 为字典值，按显示顺序排列
 */
public class Constant {

    private static DictEntity dict(String label, String value) {
        DictEntity dictEntity = new DictEntity();
        dictEntity.setLabel(label);
        dictEntity.setValue(value);
        return dictEntity;
    }

    /**
     * Keys by value, not label, so a repeated value would replace the earlier entry's label while
     * keeping its original position in the order.
     */
    private static void put(Map<String, DictEntity> map, String label, String value) {
        map.put(value, dict(label, value));
    }

    /**
     * 卡片提醒重复类型
     */
    public static class CardRemindConfigRepeatType {
        public static final Map<String, DictEntity> REPEATLIST = new LinkedHashMap<>();

        static {
            put(REPEATLIST, "不重复", "1");
            put(REPEATLIST, "每天", "2");
            put(REPEATLIST, "每周", "3");
            put(REPEATLIST, "每月", "4");
            put(REPEATLIST, "每年", "5");
        }
    }

    /**
     * 结束重复类型
     */
    public static class StopRepeatType {
        public static final Map<String, DictEntity> STOPREPEATLIST = new LinkedHashMap<>();

        static {
            put(STOPREPEATLIST, "永不结束", "1");
            put(STOPREPEATLIST, "按次数结束", "2");
            put(STOPREPEATLIST, "按日期结束", "3");
        }
    }

    /**
     * 星期
     */
    public static class WeekList {
        public static final Map<String, DictEntity> WEEKLIST = new LinkedHashMap<>();

        static {
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (int i = 0; i < names.length; i++) {
                // Values start at 1, so 周一 maps to "1" and 周日 to "7".
                put(WEEKLIST, names[i], String.valueOf(i + 1));
            }
        }
    }

    /**
     * 每月日期
     */
    public static class MonthList {
        public static final Map<String, DictEntity> DATELIST = new LinkedHashMap<>();

        static {
            // Always 31 entries whatever the month; the label is the number plus 日, e.g. value "5"
            // with label "5日".
            for (int i = 1; i <= 31; i++) {
                put(DATELIST, i + "日", String.valueOf(i));
            }
        }
    }

    /**
     * 月份
     */
    public static class YearList {
        public static final Map<String, DictEntity> MONTHLIST = new LinkedHashMap<>();

        static {
            for (int i = 1; i <= 12; i++) {
                // Values run from "1" to "12", each labelled with the number plus 月.
                put(MONTHLIST, i + "月", String.valueOf(i));
            }
        }
    }
}
