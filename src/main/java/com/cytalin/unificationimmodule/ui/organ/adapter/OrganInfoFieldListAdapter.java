package com.cytalin.unificationimmodule.ui.organ.adapter;

/**
 * 机构字段列表适配器：organ_detail_layout 的 adapter 变量类型。机构详情页不在本程序内，没有使用者。
 */
public class OrganInfoFieldListAdapter {
}
