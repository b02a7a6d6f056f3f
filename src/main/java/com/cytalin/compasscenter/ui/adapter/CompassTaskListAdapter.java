/*
 * Binds compass task entities into list rows. Each row shows the title, source, labels, follow and
 * unread marks, report count, deadline, overdue days and business brief data parsed from JSON.
 * Selection mode is toggled by showSelectView, and selectAll or a tap flips each entity's selected
 * flag, which getSelectedList later reads back. When itemOption is "undo_task", each row shows a
 * check icon whose tap sends a status change ("1" to "3" or "3" to "1") through CardRequestApi to
 * the user's business gateway URL. Only a valid response updates the entity locally and redraws
 * the list.
 */
package com.cytalin.compasscenter.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.compasscenter.R;
import com.cytalin.compasscenter.app.CompassApplication;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.CalendarUtil;
import com.cytalin.instantmessage.base.utils.ColorUtil;
import com.cytalin.instantmessage.base.utils.ObjectUtils;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.compass.entity.CompassTaskEntity;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.RecycleViewForScrollView;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

public class CompassTaskListAdapter extends MyBaseAdapter<CompassTaskEntity> {

    /**
     * Toggled by showSelectView(); while true, every bound row shows its selection image.
     */
    private boolean showSelectView=false;
    /**
     * Only the value "undo_task" changes rendering; the empty default hides the check icon and
     * keeps names dark.
     */
    private String itemOption="";
    /**
     * Loaded once at construction; its business gateway URL is the server for both status-update
     * requests.
     */
    private DbUser user ;

    public CompassTaskListAdapter(Context context) {

        super(context);
        // Looks up the stored record for the application's current user id; the field is not
        // reassigned afterwards.
        user = DbUserService.getInstance(CompassApplication.getAppImp().getApplication(), DbUser.class).getUser(CompassApplication.getAppImp().getUserId());

    }

    @Override
    public int getViewTypeCount() {
        // Reserves four recycling slots; getItemViewType maps taskOptionType "0", "1" and "2" to
        // slots 0 to 2.
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        CompassTaskEntity item = getItem(position);
        if(item!=null){
            if("0".equals(item.getTaskOptionType())){
                return 0 ;
            }else if("1".equals(item.getTaskOptionType())){
                return 1 ;
            }else if("2".equals(item.getTaskOptionType())){
                return 2 ;
            }
        }
        // A null item or any other taskOptionType, such as "3" or null, yields -1, which is
        // Android's ignore-type value, so such rows are not recycled.
        return -1;
    }

    /**
     * All view types share one layout. Every field is set again on each call because a recycled
     * view still holds the state of the item it last showed.
     */
    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.compass_zonglan_task_list_item, null);
        }

        CompassTaskEntity card = getItem(position);
        TextView tvCardName = ViewHolder.get(convertView, R.id.tv_card_name);

        View viewCardUnread=ViewHolder.get(convertView, R.id.view_task_unread);
        TextView tvCardFrom = ViewHolder.get(convertView, R.id.tv_card_from);
        LinearLayout ll_task_time_report = ViewHolder.get(convertView, R.id.linear_time_report);
        TextView tvCardTime=ViewHolder.get(convertView, R.id.tv_card_time);
        TextView tvCardStatus=ViewHolder.get(convertView, R.id.tv_card_status);
        LinearLayout linearReport=ViewHolder.get(convertView, R.id.linear_report);
        TextView tvCardReport=ViewHolder.get(convertView, R.id.tv_card_report);
        ImageView taskSelected=ViewHolder.get(convertView, R.id.task_selected);
        ImageView taskStatus=ViewHolder.get(convertView, R.id.task_status);
        ImageView iv_task_follow_status=ViewHolder.get(convertView, R.id.iv_task_follow_status);
        LinearLayout ll_task_data=ViewHolder.get(convertView, R.id.linear_card_businessdata);
        // The label strip is disabled and unpressed, so it takes no click or press state of its
        // own.
        RecycleViewForScrollView recyclerCardLabel = (RecycleViewForScrollView) convertView.findViewById(R.id.recycler_card_label);
        recyclerCardLabel.setClickable(false);
        recyclerCardLabel.setPressed(false);
        recyclerCardLabel.setEnabled(false);

        // A new flexbox manager is built on every bind; labels flow in rows, wrap to new lines and
        // stretch to the line height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext,convertView);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是换行还是不换行
        //水平方向，也可设置flexDirection = FlexDirection.COLUMN垂直方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerCardLabel.setLayoutManager(flexboxLayoutManager);
        // A null or empty label list hides the strip; otherwise a fresh label adapter is attached
        // and filled.
        if(card.getTaskLabelList()==null||card.getTaskLabelList().size()==0){
            recyclerCardLabel.setVisibility(View.GONE);
        }else {
            recyclerCardLabel.setVisibility(View.VISIBLE);
            CompassCardLabelListAdapter compassCardLabelListAdapter = new CompassCardLabelListAdapter(mContext);
            recyclerCardLabel.setAdapter(compassCardLabelListAdapter);
            compassCardLabelListAdapter.clear();
            compassCardLabelListAdapter.addData(card.getTaskLabelList());
        }
        // concernedFlag "1" shows the follow icon; any other value, null included, hides it.
        if("1".equals(card.getConcernedFlag())){
            //已关注
            iv_task_follow_status.setVisibility(View.VISIBLE);
        }else {
            //未关注
            iv_task_follow_status.setVisibility(View.GONE);
        }
        // unreadFlag "1" hides the unread dot; any other value, null included, shows it.
        if("1".equals(card.getUnreadFlag())){
            //已读
            viewCardUnread.setVisibility(View.GONE);
        }else {
            //未读
            viewCardUnread.setVisibility(View.VISIBLE);
        }
        //任务名称
        tvCardName.setText(card.getTaskTitle());
        //来源及创建时间
        tvCardFrom.setText("来自："+card.getApplicationName()+(StringUtils.isBlank(card.getTaskDefineShortName())?"":("-"+card.getTaskDefineShortName()))+
                (StringUtils.isBlank(card.getBoardName())?"":("|"+card.getBoardName()))+"|"+card.getCreateTime()+" 创建");

        // A blank or "0" report count hides the report block; any other value is shown as the raw
        // string.
        if(StringUtils.isBlank(card.getReportCount())||"0".equals(card.getReportCount())){
            //无汇报数
            linearReport.setVisibility(View.GONE);
        }else {
            //有汇报数
            linearReport.setVisibility(View.VISIBLE);
            tvCardReport.setText(card.getReportCount());
        }
        //任务时间
        String time="";
        String startTime=card.getStartTime();
        String endTime=card.getEndTime();
        int diffDays=0;
        // diffDays is the day gap between the end time and now; it is computed only when both
        // times are set and stays 0 otherwise.
        if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
            //设置了开始时间和结束时间
            diffDays=CalendarUtil.getDiffDays(CalendarUtil.stringToDateTime(endTime), CalendarUtil.stringToDateTime(CalendarUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")));
            if(CalendarUtil.isSameDate(startTime,endTime)){
                //同一天
                time=CalendarUtil.StringFormat(startTime,"yyyy-MM-dd HH:mm:ss","M月d日 EE HH:mm")+
                        "-"+CalendarUtil.StringFormat(endTime,"yyyy-MM-dd HH:mm:ss","HH:mm");
            }else {
                //不同一天
                time=CalendarUtil.StringFormat(startTime,"yyyy-MM-dd HH:mm:ss","M月d日 EE HH:mm")+
                        "-"+CalendarUtil.StringFormat(endTime,"yyyy-MM-dd HH:mm:ss","M月d日 EE HH:mm");
            }
        }else if(!StringUtils.isEmpty(startTime)&&StringUtils.isEmpty(endTime)){
            //只设置了开始时间
            time=startTime;
        }else if(StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
            //只设置了结束时间
            time=endTime;
        }


        //已延期时间显示
        if("1".equals(card.getTaskStatus())||"4".equals(card.getTaskStatus())){
            //进行中的任务，进行中的任务的延期任务
            String currtime=CalendarUtil.StringFormat(endTime,"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");//如果有结束时间
            // Both sides are compared at minute precision; -1 means the deadline is before the
            // current minute, so an in-progress ("1") or delayed ("4") task shows "已延期N天" with N
            // taken from diffDays.
            int i = CalendarUtil.compare2Date(currtime,CalendarUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
            if(-1==i){
                //任务截至时间小于当前时间
                tvCardStatus.setText("已延期"+diffDays+"天");
            }else {
                tvCardStatus.setText("");
            }
        }else {
            //其他状态的任务
            tvCardStatus.setText("");
        }

        //截止时间显示
        if(!StringUtils.isBlank(endTime)){
            // The deadline shows the raw endTime string followed by " 截止".
            tvCardTime.setText(endTime+" 截止");
            tvCardTime.setVisibility(View.VISIBLE);
        }else {
            tvCardTime.setVisibility(View.GONE);
        }
        // The shared time and report container is hidden only when both the deadline and the
        // report block are hidden, so no empty strip remains.
        if(tvCardTime.getVisibility()==View.GONE&&linearReport.getVisibility()==View.GONE){
            ll_task_time_report.setVisibility(View.GONE);
        }else {
            ll_task_time_report.setVisibility(View.VISIBLE);
        }

        if(showSelectView){
            //显示选择ui
            taskSelected.setVisibility(View.VISIBLE);
        }else {
            //隐藏选择ui
            taskSelected.setVisibility(View.GONE);
        }
        // The selection image mirrors the entity flag on every bind, since a recycled view may
        // show the previous item's state.
        taskSelected.setSelected(card.isSelected());
        taskSelected.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the entity's own flag and then redraws the whole list, so the icon and
                // getSelectedList agree.
                card.setSelected(!card.isSelected());
                notifyDataSetChanged();
            }
        }, null));

        // Clears brief-data rows left by the previous item on a recycled view; without this, rows
        // would pile up with each bind.
        ll_task_data.removeAllViews();

        String businessBriefData = card.getBusinessBriefData();

        Gson gson = new Gson();
        // Gson keeps key order in the LinkedMap and returns null for null or empty input. Numbers
        // come back as doubles, so {"Qty":2} shows "Qty: 2.0".
        LinkedMap data = gson.fromJson(businessBriefData, LinkedMap.class);
        if(data!=null){
            if(!data.isEmpty()){
                ll_task_data.setVisibility(View.VISIBLE);
                Set<Object> keysets=data.keySet();
                for (Object key:keysets){
                    Object value=data.get(key);
                    TextView tvData = new TextView(mContext);
                    tvData.setText(key+": "+value);
                    tvData.setTextColor(ColorUtil.convertToColorInt("#718F9E"));
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 13sp.
                    tvData.setTextSize(2, 13.0F);
                    ll_task_data.addView(tvData);
                }
            }else {
                ll_task_data.setVisibility(View.GONE);
            }
        }else {
            ll_task_data.setVisibility(View.GONE);
        }

        // In to-do mode, status "1" shows an untinted unchecked icon with a dark name. Status "3"
        // shows a blue-tinted checked icon with a grey name. Any other status hides the icon. The
        // tint is cleared for "1" because a recycled view may still carry a "3" row's tint.
        if("undo_task".equals(itemOption)){
            //待办任务ui特殊列表
            if("1".equals(card.getTaskStatus())){
                tvCardName.setTextColor(ColorUtil.convertToColorInt("#222222"));
                taskStatus.setVisibility(View.VISIBLE);
                taskStatus.setImageResource(R.drawable.check_false);
                ImageViewCompat.setImageTintList(taskStatus, null);
            }else if("3".equals(card.getTaskStatus())){
                tvCardName.setTextColor(ColorUtil.convertToColorInt("#c3c3c4"));
                taskStatus.setVisibility(View.VISIBLE);
                taskStatus.setImageResource(R.drawable.check_true);
                ImageViewCompat.setImageTintList(taskStatus, ColorStateList.valueOf(ColorUtil.convertToColorInt("#3875f6") /*定义颜色*/));
            }else {
                tvCardName.setTextColor(ColorUtil.convertToColorInt("#222222"));
                taskStatus.setVisibility(View.GONE);
            }

            // A tap requests the opposite status; any other status does nothing. The status is
            // read at tap time, so a completed request that changed it is respected.
            taskStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("1".equals(card.getTaskStatus())){
                        cardend(card);
                    }else if("3".equals(card.getTaskStatus())){
                        cardtodo(card);
                    }
                }
            });
        }else {
            // Outside to-do mode, the name colour and icon are reset so recycled rows from to-do
            // mode do not keep them.
            tvCardName.setTextColor(ColorUtil.convertToColorInt("#222222"));
            taskStatus.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Posts {"taskId": id, "taskStatus": "1"} to reopen a finished task. The server URL is read
     * from the user only when the request asks ConfigServer. The entity changes only on a
     * non-null, valid response; otherwise the row stays as it was.
     */
    private void cardtodo(CompassTaskEntity card){
        Map<String, String> header = CompassApplication.getAppImp().getHeader();
        Map objectLinkedMap=new LinkedMap();
        objectLinkedMap.put("taskId",card.getTaskId());
        objectLinkedMap.put("taskStatus","1");

        JSONObject jsonObject=new JSONObject(objectLinkedMap);
        CardRequestApi.updateCardStatus(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return  user.getBusinessGatewayUrl();
            }
        }, header, jsonObject, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse baseResponse) {
                if(baseResponse!=null&&baseResponse.isVaild()){
                    card.setTaskStatus("1");
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Mirror of cardtodo with status "3": marks an in-progress task as finished and, on a valid
     * response, sets the entity to "3" and redraws, so the icon becomes the tinted check.
     */
    private void cardend(CompassTaskEntity card){
        Map<String, String> header = CompassApplication.getAppImp().getHeader();
        Map objectLinkedMap=new LinkedMap();
        objectLinkedMap.put("taskId",card.getTaskId());
        objectLinkedMap.put("taskStatus","3");

        JSONObject jsonObject=new JSONObject(objectLinkedMap);
        CardRequestApi.updateCardStatus(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return  user.getBusinessGatewayUrl();
            }
        }, header, jsonObject, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse baseResponse) {
                if(baseResponse!=null&&baseResponse.isVaild()){
                    card.setTaskStatus("3");
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the entities whose selected flag is set, as decided by the predicate passed to
     * ObjectUtils.checkList over the adapter's list.
     */
    public Collection<CompassTaskEntity> getSelectedList(){
        return ObjectUtils.checkList(list, new Predicate() {
            @Override
            public boolean evaluate(Object o) {

                return ((CompassTaskEntity) o).isSelected();
            }
        });

    }

    /**
     * Toggles rather than sets, so two calls return to hidden. Selection flags stay on the
     * entities while the view is hidden.
     */
    public void showSelectView() {
        showSelectView=!showSelectView;
        notifyDataSetChanged();
    }

    /**
     * Sets every entity's flag to the given value and redraws, whether or not the selection images
     * are visible.
     */
    public void selectAll(boolean isSelected) {

        for (CompassTaskEntity taskEntity:list){
            taskEntity.setSelected(isSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * Triggers no redraw; the new option applies at the next bind, so set it before data arrives
     * or refresh afterwards.
     */
    public void setItemOption(String itemOption){
        this.itemOption=itemOption;
    }
}
