package com.cytalin.unificationattendancemodule.ui.attendancestatistics.fragment;

import android.support.v4.app.Fragment;

/**
 * 考勤日统计页：new_fragment_daydata 的 dayFragment 变量类型。统计页由考勤主页（不在本程序内）打开，没有使用者。
 */
public class DayFragment extends Fragment {
}
