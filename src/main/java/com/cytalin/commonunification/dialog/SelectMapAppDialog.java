/*
 * Lists the map apps from a fixed table that are installed on the device and opens the chosen one
 * on a marker at the caller's position. mapParams must carry "lat" and "lon" as decimal strings in
 * Baidu coordinates, plus an optional place name. initView builds installedApps and the visible
 * names in the same order, so a row position indexes straight into installedApps. openMap builds
 * an app-specific URI, converting coordinates with bd09ToGcj02 for every app except Baidu, and
 * launches it through an ACTION_VIEW intent bound to that package.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择已安装的地图应用查看位置。坐标为百度坐标（bd09ll），高德、腾讯地图先转为国测局坐标
 */
public class SelectMapAppDialog extends BaseDialog {

    /**
     * Each row is {label, package name}; the row order here is the order of the list the user
     * sees.
     */
    private static final String[][] MAP_APPS = {
            {"百度地图", "com.baidu.BaiduMap"},
            {"高德地图", "com.autonavi.minimap"},
            {"腾讯地图", "com.tencent.map"}};

    private Map<String, String> mapParams;
    /**
     * Holds only the rows that passed isInstalled, kept parallel to the names adapter list so that
     * index i refers to the same app in both.
     */
    private List<String[]> installedApps = new ArrayList<>();

    public SelectMapAppDialog(Context context, Map<String, String> params) {
        super(context, R.layout.common_bottom_option_list_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, true, true);
        this.mapParams = params;
    }

    @Override
    public void initView(View contentView) {
        List<String> names = new ArrayList<>();
        for (String[] app : MAP_APPS) {
            if (isInstalled(app[1])) {
                installedApps.add(app);
                names.add(app[0]);
            }
        }
        // With nothing installed the toast appears, but the dialog still opens with an empty list
        // and only the cancel button working.
        if (installedApps.isEmpty()) {
            ToastUtil.showToast(mContext, "未安装地图应用");
        }
        ListView listOption = (ListView) contentView.findViewById(R.id.listview_option);
        listOption.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
        listOption.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid in installedApps because both lists were filled in the same
                // loop and in the same order.
                openMap(installedApps.get(position)[1]);
                tipClose();
            }
        }, null));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details; the lookup is used only to test existence,
            // since a missing package throws NameNotFoundException.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openMap(String packageName) {
        double lat = Double.parseDouble(mapParams.get("lat"));
        double lon = Double.parseDouble(mapParams.get("lon"));
        // 客户列表传的是 name，其他调用方传 locationName
        String name = mapParams.get("locationName") != null ? mapParams.get("locationName") : mapParams.get("name");
        // The name is percent-encoded once here and then concatenated into every URI; a missing
        // name becomes an empty title instead of the text "null".
        name = Uri.encode(name == null ? "" : name);
        String uri;
        // Baidu gets the original coordinates together with coord_type=bd09ll, so no conversion is
        // applied for it.
        if ("com.baidu.BaiduMap".equals(packageName)) {
            uri = "baidumap://map/marker?location=" + lat + "," + lon + "&title=" + name + "&coord_type=bd09ll";
        } else {
            // gcj is {lat, lon}: index 0 goes to the lat or first coord slot and index 1 to the
            // lon slot in both the Amap and Tencent URIs.
            double[] gcj = bd09ToGcj02(lat, lon);
            if ("com.autonavi.minimap".equals(packageName)) {
                uri = "androidamap://viewMap?sourceApplication=" + Uri.encode(mContext.getPackageName())
                        + "&poiname=" + name + "&lat=" + gcj[0] + "&lon=" + gcj[1] + "&dev=0";
            } else {
                uri = "qqmap://map/marker?marker=coord:" + gcj[0] + "," + gcj[1] + ";title:" + name
                        + "&referer=" + Uri.encode(mContext.getPackageName());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Binding the intent to the chosen package stops another app that handles the same scheme
        // from taking it.
        intent.setPackage(packageName);
        // NEW_TASK lets the launch work when mContext is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 百度坐标转国测局坐标，返回 {lat, lon}
     */
    private static double[] bd09ToGcj02(double lat, double lon) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        // z is the distance of the shifted point from the origin, and theta its angle; each
        // receives a small correction taken from the other axis before the point is rebuilt.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // The sine of theta gives lat and the cosine gives lon. Worked case: lat 0.006, lon 0.0065
        // gives x = y = 0 and z = 0, so the result is {0, 0}.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
