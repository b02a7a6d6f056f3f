/*
 * Data binding mapper for this module's 17 binding layouts. getDataBinder turns a layout resource
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * is the matching "layout/<name>_0" string and builds the binding class for it, returning null for
 * layouts the table does not hold. getLayoutId does the reverse step from tag string to layout id,
 * convertBrIdToString maps variable ids to names, and collectDependencies lists seven mappers from
 * other packages. The tags in the switch and in InnerLayoutIdLookup must stay identical.
 */
package com.cytalin.unificationimmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unificationimmodule.databinding.ActivityGroupDetailsBindingImpl;
import com.cytalin.unificationimmodule.databinding.AnnouncementItemLayoutBindingImpl;
import com.cytalin.unificationimmodule.databinding.EmActivityUserProfileBindingImpl;
import com.cytalin.unificationimmodule.databinding.JoinenterpriseApplyinfoLayoutBindingImpl;
import com.cytalin.unificationimmodule.databinding.OrganDetailLayoutBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedLoginInfoBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedMessageBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedNewsBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedNewuserGuide22MsgBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedNewuserGuideMsgBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedPictureBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowReceivedShareJoinOrganBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowSentFileBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowSentLocationBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowSentMessageBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowSentNewsBindingImpl;
import com.cytalin.unificationimmodule.databinding.RowSentPictureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * methods below treat 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYGROUPDETAILS = 1;

  private static final int LAYOUT_ANNOUNCEMENTITEMLAYOUT = 2;

  private static final int LAYOUT_EMACTIVITYUSERPROFILE = 3;

  private static final int LAYOUT_JOINENTERPRISEAPPLYINFOLAYOUT = 4;

  private static final int LAYOUT_ORGANDETAILLAYOUT = 5;

  private static final int LAYOUT_ROWRECEIVEDLOGININFO = 6;

  private static final int LAYOUT_ROWRECEIVEDMESSAGE = 7;

  private static final int LAYOUT_ROWRECEIVEDNEWS = 8;

  private static final int LAYOUT_ROWRECEIVEDNEWUSERGUIDE22MSG = 9;

  private static final int LAYOUT_ROWRECEIVEDNEWUSERGUIDEMSG = 10;

  private static final int LAYOUT_ROWRECEIVEDPICTURE = 11;

  private static final int LAYOUT_ROWRECEIVEDSHAREJOINORGAN = 12;

  private static final int LAYOUT_ROWSENTFILE = 13;

  private static final int LAYOUT_ROWSENTLOCATION = 14;

  private static final int LAYOUT_ROWSENTMESSAGE = 15;

  private static final int LAYOUT_ROWSENTNEWS = 16;

  private static final int LAYOUT_ROWSENTPICTURE = 17;

  /**
   * Sized for the 17 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are global R.layout ids and values the local indices the switches branch on; a layout
    // added here also needs a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_details, LAYOUT_ACTIVITYGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_item_layout, LAYOUT_ANNOUNCEMENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.em_activity_user_profile, LAYOUT_EMACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joinenterprise_applyinfo_layout, LAYOUT_JOINENTERPRISEAPPLYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.organ_detail_layout, LAYOUT_ORGANDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_login_info, LAYOUT_ROWRECEIVEDLOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_message, LAYOUT_ROWRECEIVEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_news, LAYOUT_ROWRECEIVEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_newuser_guide22_msg, LAYOUT_ROWRECEIVEDNEWUSERGUIDE22MSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_newuser_guide_msg, LAYOUT_ROWRECEIVEDNEWUSERGUIDEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_picture, LAYOUT_ROWRECEIVEDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_received_share_join_organ, LAYOUT_ROWRECEIVEDSHAREJOINORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sent_file, LAYOUT_ROWSENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sent_location, LAYOUT_ROWSENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sent_message, LAYOUT_ROWSENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sent_news, LAYOUT_ROWSENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sent_picture, LAYOUT_ROWSENTPICTURE);
  }

  /**
   * Builds the binding for a single root view inflated from one of this module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.row_sent_file gives 13 and reaches the LAYOUT_ROWSENTFILE case; an id
    // not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Checked before the switch, so a known layout whose root has no tag fails with
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag; any other tag raises IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGROUPDETAILS: {
          // equals is called on the literal, so a tag that is not a String simply fails the test.
          if("layout/activity_group_details_0".equals(tag)) {
            return new ActivityGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTITEMLAYOUT: {
          if("layout/announcement_item_layout_0".equals(tag)) {
            return new AnnouncementItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMACTIVITYUSERPROFILE: {
          if("layout/em_activity_user_profile_0".equals(tag)) {
            return new EmActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for em_activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINENTERPRISEAPPLYINFOLAYOUT: {
          if("layout/joinenterprise_applyinfo_layout_0".equals(tag)) {
            return new JoinenterpriseApplyinfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for joinenterprise_applyinfo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANDETAILLAYOUT: {
          if("layout/organ_detail_layout_0".equals(tag)) {
            return new OrganDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for organ_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDLOGININFO: {
          if("layout/row_received_login_info_0".equals(tag)) {
            return new RowReceivedLoginInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_login_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDMESSAGE: {
          if("layout/row_received_message_0".equals(tag)) {
            return new RowReceivedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDNEWS: {
          if("layout/row_received_news_0".equals(tag)) {
            return new RowReceivedNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDNEWUSERGUIDE22MSG: {
          if("layout/row_received_newuser_guide22_msg_0".equals(tag)) {
            return new RowReceivedNewuserGuide22MsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_newuser_guide22_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDNEWUSERGUIDEMSG: {
          if("layout/row_received_newuser_guide_msg_0".equals(tag)) {
            return new RowReceivedNewuserGuideMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_newuser_guide_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDPICTURE: {
          if("layout/row_received_picture_0".equals(tag)) {
            return new RowReceivedPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRECEIVEDSHAREJOINORGAN: {
          if("layout/row_received_share_join_organ_0".equals(tag)) {
            return new RowReceivedShareJoinOrganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_received_share_join_organ is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENTFILE: {
          if("layout/row_sent_file_0".equals(tag)) {
            return new RowSentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sent_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENTLOCATION: {
          if("layout/row_sent_location_0".equals(tag)) {
            return new RowSentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sent_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENTMESSAGE: {
          if("layout/row_sent_message_0".equals(tag)) {
            return new RowSentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sent_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENTNEWS: {
          if("layout/row_sent_news_0".equals(tag)) {
            return new RowSentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sent_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSENTPICTURE: {
          if("layout/row_sent_picture_0".equals(tag)) {
            return new RowSentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sent_picture is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every known index returns or
    // throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload taking several root views; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value used throughout for no layout.
    if (tag == null) {
      return 0;
    }
    // For example "layout/row_sent_file_0" gives R.layout.row_sent_file; a tag this table lacks
    // gives null here and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id back into its name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry, such as 3 or 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; the list keeps their insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // One mapper from the androidx base adapters and six from other com.cytalin packages, each
    // created new on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cytalin.commonunification.DataBinderMapperImpl());
    result.add(new com.cytalin.instantmessage.library.DataBinderMapperImpl());
    result.add(new com.cytalin.modulebridgelibrary.DataBinderMapperImpl());
    result.add(new com.cytalin.resourcelibrary.DataBinderMapperImpl());
    result.add(new com.cytalin.unificationapilibrary.DataBinderMapperImpl());
    result.add(new com.cytalin.unificationroot.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes are initialised on first use, so each table is built only when its lookup is
   * first called.
   */
  private static class InnerBrLookup {
    /**
     * The 18 entries cover only some ids: the numbering has gaps, such as 3, 4, 7 and 9 to 15,
     * that have no name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is the data binding name for all properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "announcement");
      sKeys.put(5, "applyInfo");
      sKeys.put(6, "apply_user_type");
      sKeys.put(8, "company");
      sKeys.put(16, "friendStatus");
      sKeys.put(17, "groupInfo");
      sKeys.put(18, "groupMap");
      sKeys.put(21, "identity");
      sKeys.put(22, "invitationShareActivity");
      sKeys.put(25, "messageContentJson");
      sKeys.put(30, "organEntity");
      sKeys.put(32, "organInfo");
      sKeys.put(36, "selected");
      sKeys.put(37, "shareParams");
      sKeys.put(43, "user");
      sKeys.put(44, "userInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tags tested in getDataBinder, so getLayoutId and getDataBinder
     * agree on every layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_group_details_0", R.layout.activity_group_details);
      sKeys.put("layout/announcement_item_layout_0", R.layout.announcement_item_layout);
      sKeys.put("layout/em_activity_user_profile_0", R.layout.em_activity_user_profile);
      sKeys.put("layout/joinenterprise_applyinfo_layout_0", R.layout.joinenterprise_applyinfo_layout);
      sKeys.put("layout/organ_detail_layout_0", R.layout.organ_detail_layout);
      sKeys.put("layout/row_received_login_info_0", R.layout.row_received_login_info);
      sKeys.put("layout/row_received_message_0", R.layout.row_received_message);
      sKeys.put("layout/row_received_news_0", R.layout.row_received_news);
      sKeys.put("layout/row_received_newuser_guide22_msg_0", R.layout.row_received_newuser_guide22_msg);
      sKeys.put("layout/row_received_newuser_guide_msg_0", R.layout.row_received_newuser_guide_msg);
      sKeys.put("layout/row_received_picture_0", R.layout.row_received_picture);
      sKeys.put("layout/row_received_share_join_organ_0", R.layout.row_received_share_join_organ);
      sKeys.put("layout/row_sent_file_0", R.layout.row_sent_file);
      sKeys.put("layout/row_sent_location_0", R.layout.row_sent_location);
      sKeys.put("layout/row_sent_message_0", R.layout.row_sent_message);
      sKeys.put("layout/row_sent_news_0", R.layout.row_sent_news);
      sKeys.put("layout/row_sent_picture_0", R.layout.row_sent_picture);
    }
  }
}
