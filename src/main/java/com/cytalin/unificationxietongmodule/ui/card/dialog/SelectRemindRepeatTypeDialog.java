/*
 * Bottom dialog that lists the options of a dictionary map as single-choice rows, with the current
 * choice pre-checked. Tapping a row closes the dialog and returns a SelectType built from that
 * option's label and value; cancel closes it without a result. The protected constructor lets
 * subclasses supply other option maps.
 */
package com.cytalin.unificationxietongmodule.ui.card.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.commonunification.utils.Constant;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.titleleftview.entity.SelectType;
import com.cytalin.unificationxietongmodule.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择提醒的重复类型（不重复/每天/每周/每月/每年），返回 SelectType
 */
public class SelectRemindRepeatTypeDialog extends BaseDialog {
    private SelectType current;
    private List<DictEntity> options;
    private ListView listview_option;
    private TextView tv_cancel;

    public SelectRemindRepeatTypeDialog(Context context, SelectType current) {
        this(context, current, Constant.CardRemindConfigRepeatType.REPEATLIST);
    }

    protected SelectRemindRepeatTypeDialog(Context context, SelectType current, Map<String, DictEntity> options) {
        super(context, R.layout.common_bottom_option_list_layout, R.style.unification_uilibrary_module_gray_bg_style, Gravity.BOTTOM, false, true);
        this.current = current;
        // Options are copied in the map's iteration order. The row position later indexes this
        // list, so the labels must be built from it in the same order.
        this.options = new ArrayList<>(options.values());
    }

    @Override
    public void initView(View contentView) {
        // Binds listview_option and tv_cancel from the content view; both are used below, so this
        // must run first.
        ViewBindUtil.bindViews(this, contentView);
        List<String> labels = new ArrayList<>();
        // Stays -1 when current is null or when no option's value equals current.getLabelValue().
        int checked = -1;
        for (DictEntity dict : options) {
            if (current != null && dict.getValue().equals(current.getLabelValue())) {
                checked = labels.size();
            }
            labels.add(dict.getLabel());
        }
        listview_option.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview_option.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice, labels));
        listview_option.setItemChecked(checked, true);
        listview_option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes options directly because the labels were added in the same
                // order, one per option.
                DictEntity dict = options.get(position);
                tipCloseAndReturn(new SelectType(dict.getLabel(), dict.getValue()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        });
    }
}
