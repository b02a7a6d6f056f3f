/*
 * Shows boards grouped by desk, one desk at a time: a header with the desk name and its position,
 * and below it that desk's boards, drawn by the board-list adapter. The desk list is fetched once
 * when the view is created; the response replaces the whole list and re-applies the current page.
 * Tapping the header moves to the next desk and wraps to the first. currentViewPage is shared by
 * the click handler, the loader and getCurrentDeskId.
 */
package com.cytalin.unificationxietongmodule.ui.board.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.board.BoardRequestApi;
import com.cytalin.unificationapilibrary.board.response.DeskBoardResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationxietongmodule.app.XietongApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工作板桌面视图：每个桌面（deskId、deskName、boardList）一页，点击桌面名切换到下一页
 */
public class BoardDeskMainFragment extends Fragment {
    private final Context context;
    /**
     * Holds raw maps from the response, each read by the keys deskId, deskName and boardList.
     */
    private List<Map> desks = new ArrayList<>();
    private int currentViewPage;
    private TextView tvDeskName;
    private BoardListMainFragment.BoardAdapter boardAdapter;

    public BoardDeskMainFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tvDeskName = new TextView(context);
        tvDeskName.setPadding(30, 20, 30, 20);
        root.addView(tvDeskName);
        ListView listView = new ListView(context);
        boardAdapter = new BoardListMainFragment.BoardAdapter(context);
        listView.setAdapter(boardAdapter);
        root.addView(listView);
        tvDeskName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!desks.isEmpty()) {
                    // Example: with three desks, page 2 advances to (2+1)%3 = 0.
                    setCurrentViewPage((currentViewPage + 1) % desks.size());
                }
            }
        });
        getDeskList();
        return root;
    }

    private void getDeskList() {
        BoardRequestApi.getMyDrawerList(BoardListMainFragment.gateway(), XietongApplication.getAppImp().getHeader(), new RequestListener<DeskBoardResponse>() {
            @Override
            public void requestCallBack(DeskBoardResponse response) {
                // Data that is not a List is ignored, so the previous desks and page stay in
                // place.
                if (response != null && response.isVaild() && response.getData() instanceof List) {
                    desks = (List<Map>) response.getData();
                    setCurrentViewPage(currentViewPage);
                }
            }
        });
    }

    public String getCurrentDeskId() {
        // Returns null while no desk covers the current page, for example before the list has
        // loaded.
        return currentViewPage < desks.size() ? StringUtils.nullToString(desks.get(currentViewPage).get("deskId")) : null;
    }

    public int getCurrentViewPage() {
        return currentViewPage;
    }

    public void setCurrentViewPage(int page) {
        currentViewPage = page;
        // The page is stored even when the view or the data is not ready. A page set early is
        // applied once desks arrive, because the loader calls this method with the stored page.
        if (tvDeskName == null || desks.isEmpty()) {
            return;
        }
        // A page past the end falls back to the first desk; for example, page 5 with 2 desks shows
        // desk 1 of 2.
        if (currentViewPage >= desks.size()) {
            currentViewPage = 0;
        }
        Map desk = desks.get(currentViewPage);
        tvDeskName.setText(StringUtils.nullToString(desk.get("deskName")) + "（" + (currentViewPage + 1) + "/" + desks.size() + "）");
        // Board rows are cleared before they are filled, so a desk whose boardList is not a List
        // shows an empty list.
        boardAdapter.clear();
        if (desk.get("boardList") instanceof List) {
            boardAdapter.addData((List<Map<String, Object>>) desk.get("boardList"));
        }
    }
}
