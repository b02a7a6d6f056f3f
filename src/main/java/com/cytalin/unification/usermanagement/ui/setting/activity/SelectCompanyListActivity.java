/*
 * Lists the identities (companies) the signed-in user belongs to and lets them switch to another
 * one. On create, a background task reads the user's company list from the local company database.
 * The results are sorted so the current identity comes first, then handed to the list adapter,
 * which also marks the current identity. Tapping a row asks UserInfoUtils to switch to that
 * identity. If the switch returns a user, the shared UserViewModel is updated and two EventBus
 * events are broadcast before the screen closes.
 */
package com.cytalin.unification.usermanagement.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.commonunification.utils.UserInfoUtils;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unification.usermanagement.ui.setting.adapter.SelectCompanyListAdapter;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCompanyListActivity extends CommonActivity {

    private ListView listview_company;
    private SelectCompanyListAdapter companyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, and initView must come before
        // getLoginUserIdentityList because onPostExecute writes into companyListAdapter.
        setContentView(R.layout.select_company_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        initView();
        setListener();
        getLoginUserIdentityList();
    }

    private void initView() {
        setActionBarTitle("切换单位", R.id.title);

        companyListAdapter = new SelectCompanyListAdapter(this);
        listview_company.setAdapter(companyListAdapter);
    }

    private void setListener() {
        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener is wrapped in OnItemClickProxy with 1000 as its first argument; the clicked
        // row's CompanyEntity is read back from the adapter by position.
        listview_company.setOnItemClickListener(new OnItemClickProxy(1000, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyEntity entity = (CompanyEntity) parent.getAdapter().getItem(position);
                // The callback receives the switched user as a DbUser, or null; only a non-null
                // result updates state and notifies other screens.
                UserInfoUtils.switchUserIdentity(entity.getIdentityId(), new UserInfoUtils.UserInfoUtilsListener() {
                    @Override
                    public void infoUtilsListener(Object object) {
                        // The live data is updated with postValue rather than setValue, so the
                        // callback does not have to run on the main thread for this to be valid.
                        if (object != null) {
                            UserViewModel.getInstance().getUserLiveData().postValue((DbUser) object);
                            EventBus.getDefault().post(new EventBusObject("notification_update_company_list_after_switch_identity"));
                            EventBus.getDefault().post(new EventBusObject("refresh_validate_token"));
                        }
                        // The screen waits 500 ms and then closes whether or not the switch
                        // succeeded; a failed switch just closes the page with no message.
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                        }
                        finish();
                    }
                });


            }
        }, null));
    }

    /**
     * 获取登录用户身份列表
     */
    private void getLoginUserIdentityList() {
        new AsyncTask<Void, Void, List<CompanyEntity>>() {
            @Override
            protected List<CompanyEntity> doInBackground(Void... params) {
                // With no logged-in user this returns null, and onPostExecute then skips sorting
                // and selection.
                if (user != null) {
                    return DbCompanyService.getInstance(UnificationUserManagementApp.getAppImp().getApplication(), CompanyEntity.class).getCompanyListByUserId(user.getUserId(), "");
                }
                return null;
            }

            @Override
            protected void onPostExecute(List<CompanyEntity> companyEntities) {
                super.onPostExecute(companyEntities);
                // The adapter is cleared first so each load replaces the rows instead of appending
                // to them.
                companyListAdapter.clear();
                if (companyEntities != null) {
                    if (user != null) {
                        // Sorting and selection apply only when the user is not in personal-center
                        // mode; in that mode the list keeps database order and nothing is marked.
                        if (!user.isPersonalCenter()) {
                            //对列表进行排序，把现居单位放在第一个
                            Collections.sort(companyEntities, new Comparator<CompanyEntity>() {
                                @Override
                                public int compare(CompanyEntity entity1, CompanyEntity entity2) {
                                    // The comparator puts the entry matching the current identity
                                    // first. For rows A, B, C where B is current, compare(A, B)
                                    // gives false vs true and returns 1, so B moves ahead of A. A
                                    // and C compare equal, and because Collections.sort is stable
                                    // they keep their original relative order, giving B, A, C.
                                    boolean current1 = user.getMyCurrentIdentity().equals(entity1.getIdentityId());
                                    boolean current2 = user.getMyCurrentIdentity().equals(entity2.getIdentityId());
                                    if (current1 == current2) {
                                        return 0;
                                    }
                                    return current2 ? 1 : -1;
                                }
                            });
                            // The adapter is told which identity id is current so it can mark that
                            // row.
                            companyListAdapter.selectCompany(user.getMyCurrentIdentity());
                        }
                    }
                }
                // The data is added even when no sort happened, so personal-center users still see
                // their list.
                companyListAdapter.addData(companyEntities);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
