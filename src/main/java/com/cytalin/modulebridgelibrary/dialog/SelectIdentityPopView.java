package com.cytalin.modulebridgelibrary.dialog;

/**
 * 身份选择弹窗。调用方只声明了该类型的字段，没有使用任何成员
 */
public class SelectIdentityPopView {
}
