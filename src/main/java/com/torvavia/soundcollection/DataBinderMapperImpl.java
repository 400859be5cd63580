/*
 * Turns an inflated root view and an Android layout resource id into the matching data-binding
 * class for that layout, and answers the reverse and side lookups that the DataBinderMapper
 * contract asks for. A static SparseIntArray first folds each R.layout id into a small local
 * number from 1 to 101. getDataBinder switches on that number, checks the root view's tag against
 * the one tag string that layout accepts, and constructs the binding. getLayoutId goes the other
 * way, from tag string to R.layout id, through a HashMap filled on first use, and
 * convertBrIdToString names binding variable ids from a twelve-entry table. collectDependencies
 * hands back three further mapper instances from other packages.
 */
package com.torvavia.soundcollection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.databinding.ActivityAboutUsBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityActivityCatalogBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityAddActivityBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityAddEmotionBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityAdviceFeedbackBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityAudioCaptureBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityBindPhoneBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityBindRelativeNumberBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityBreathingTrainingBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityChooseMoodBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityClockTimeBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityCollectionStorehousePickBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityCollectionsDeleteBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityCourseDetailsBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityFaceBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityForgetPasswordBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityLaunchBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityLoginBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMainBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMeModifyNicknameBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMeModifyPhoneBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityModifyPasswordBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMoodCatalogBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMoodDairyDetailBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMoodThisWeekBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMusicListBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMusicPlayingBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMusicSearchBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMyCollectionsBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMyDevicesBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityMyOrdersBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityOpenMemberBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityOrderCollectionStorehouseBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityPaymentBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityPersonalInfoBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityPrivacyAgreementBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityRecordMoodBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityRegisterBindingImpl;
import com.torvavia.soundcollection.databinding.ActivitySelectActivityBindingImpl;
import com.torvavia.soundcollection.databinding.ActivitySelectExpressionBindingImpl;
import com.torvavia.soundcollection.databinding.ActivitySettingBindingImpl;
import com.torvavia.soundcollection.databinding.ActivitySpecialColumnBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityUserAgreementBindingImpl;
import com.torvavia.soundcollection.databinding.ActivityVoiceInputBindingImpl;
import com.torvavia.soundcollection.databinding.DialogRelationshipBindingImpl;
import com.torvavia.soundcollection.databinding.DialogSupportBindingImpl;
import com.torvavia.soundcollection.databinding.DialogUpdateBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentAccountLoginBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentAudioCaptureBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentCaptchaLoginBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentListenMeBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentMeBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentMoodDiaryBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentMusicArchivesBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentMusicCourseBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentMyFeedbackBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentPlayControlBindingImpl;
import com.torvavia.soundcollection.databinding.FragmentUploadBindingImpl;
import com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBindingImpl;
import com.torvavia.soundcollection.databinding.ItemActivityCatalogBindingImpl;
import com.torvavia.soundcollection.databinding.ItemAddActivityBindingImpl;
import com.torvavia.soundcollection.databinding.ItemAddEmotionBindingImpl;
import com.torvavia.soundcollection.databinding.ItemChooseMoodBindingImpl;
import com.torvavia.soundcollection.databinding.ItemCollectionBindingImpl;
import com.torvavia.soundcollection.databinding.ItemCollectionForMusicBindingImpl;
import com.torvavia.soundcollection.databinding.ItemCollectionOperateBindingImpl;
import com.torvavia.soundcollection.databinding.ItemCollectionStorehourseBindingImpl;
import com.torvavia.soundcollection.databinding.ItemCourseBindingImpl;
import com.torvavia.soundcollection.databinding.ItemDeviceBindingImpl;
import com.torvavia.soundcollection.databinding.ItemExtendFieldBindingImpl;
import com.torvavia.soundcollection.databinding.ItemListenMeCatalogueBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMoodCatalogBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMoodExpressionBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMoodWeekBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusic2BindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusic3BindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusicBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusicListCardBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusicPlayBindingImpl;
import com.torvavia.soundcollection.databinding.ItemMusicTypeBindingImpl;
import com.torvavia.soundcollection.databinding.ItemOrderBindingImpl;
import com.torvavia.soundcollection.databinding.ItemPicBindingImpl;
import com.torvavia.soundcollection.databinding.ItemRecordMoodBindingImpl;
import com.torvavia.soundcollection.databinding.ItemRelationshipBindingImpl;
import com.torvavia.soundcollection.databinding.ItemSelectActivityBindingImpl;
import com.torvavia.soundcollection.databinding.ItemSelectExpressionBindingImpl;
import com.torvavia.soundcollection.databinding.ItemSelectExpressionCustomBindingImpl;
import com.torvavia.soundcollection.databinding.ItemTabBindingImpl;
import com.torvavia.soundcollection.databinding.ItemTodayMoodBindingImpl;
import com.torvavia.soundcollection.databinding.ItemTodayMoodVoiceBindingImpl;
import com.torvavia.soundcollection.databinding.ItemUploadBindingImpl;
import com.torvavia.soundcollection.databinding.ItemVipBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutEmptyViewBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutMusicListCard1BindingImpl;
import com.torvavia.soundcollection.databinding.LayoutMusicListCard2BindingImpl;
import com.torvavia.soundcollection.databinding.LayoutMusicListCard3BindingImpl;
import com.torvavia.soundcollection.databinding.LayoutPlayControlBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutPopMusicListBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutTitleBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBindingImpl;
import com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables must stay in step for a layout to bind: a LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case and tag literal in getDataBinder, and its entry in
 * InnerLayoutIdLookup. Without the put, the single-view getDataBinder returns null for that
 * layout. Without the case, the switch falls through and the result is also null. If the tag
 * string in the case and the HashMap key differ, getLayoutId can return an id whose view
 * getDataBinder then rejects with IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats that 0 as "this resource id is not one of our layouts", so no
   * constant may ever be 0 or negative.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Each constant is one larger than the one before, following the alphabetical order of the
   * layout names, but lookups compare by equality only, so the order carries no meaning. What
   * matters is that every value is distinct, since two equal values would give duplicate case
   * labels in the switch and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYCATALOG = 2;

  private static final int LAYOUT_ACTIVITYADDACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYADDEMOTION = 4;

  private static final int LAYOUT_ACTIVITYADVICEFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYAUDIOCAPTURE = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYBINDRELATIVENUMBER = 8;

  private static final int LAYOUT_ACTIVITYBREATHINGTRAINING = 9;

  private static final int LAYOUT_ACTIVITYCHOOSEMOOD = 10;

  private static final int LAYOUT_ACTIVITYCLOCKTIME = 11;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSTOREHOUSEPICK = 12;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSDELETE = 13;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYFACE = 15;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYLAUNCH = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMEMODIFYNICKNAME = 20;

  private static final int LAYOUT_ACTIVITYMEMODIFYPHONE = 21;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYMOODCATALOG = 23;

  private static final int LAYOUT_ACTIVITYMOODDAIRYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYMOODTHISWEEK = 25;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 26;

  private static final int LAYOUT_ACTIVITYMUSICPLAYING = 27;

  private static final int LAYOUT_ACTIVITYMUSICSEARCH = 28;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONS = 29;

  private static final int LAYOUT_ACTIVITYMYDEVICES = 30;

  private static final int LAYOUT_ACTIVITYMYORDERS = 31;

  private static final int LAYOUT_ACTIVITYOPENMEMBER = 32;

  private static final int LAYOUT_ACTIVITYORDERCOLLECTIONSTOREHOUSE = 33;

  private static final int LAYOUT_ACTIVITYPAYMENT = 34;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 35;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 36;

  private static final int LAYOUT_ACTIVITYRECORDMOOD = 37;

  private static final int LAYOUT_ACTIVITYREGISTER = 38;

  private static final int LAYOUT_ACTIVITYSELECTACTIVITY = 39;

  private static final int LAYOUT_ACTIVITYSELECTEXPRESSION = 40;

  private static final int LAYOUT_ACTIVITYSETTING = 41;

  private static final int LAYOUT_ACTIVITYSPECIALCOLUMN = 42;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 43;

  private static final int LAYOUT_ACTIVITYVOICEINPUT = 44;

  /**
   * Dialog layouts take 45 to 47 and simply continue the run after the activity layouts. These
   * constants are private, so a new layout can take 102, or the run can be renumbered, without
   * affecting anything outside this class.
   */
  private static final int LAYOUT_DIALOGRELATIONSHIP = 45;

  private static final int LAYOUT_DIALOGSUPPORT = 46;

  private static final int LAYOUT_DIALOGUPDATE = 47;

  /**
   * Fragment layouts take 48 to 58. Nothing in the lookup or the switch depends on the kind of
   * layout; the prefix only groups names.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 48;

  private static final int LAYOUT_FRAGMENTAUDIOCAPTURE = 49;

  private static final int LAYOUT_FRAGMENTCAPTCHALOGIN = 50;

  private static final int LAYOUT_FRAGMENTLISTENME = 51;

  private static final int LAYOUT_FRAGMENTME = 52;

  private static final int LAYOUT_FRAGMENTMOODDIARY = 53;

  private static final int LAYOUT_FRAGMENTMUSICARCHIVES = 54;

  private static final int LAYOUT_FRAGMENTMUSICCOURSE = 55;

  private static final int LAYOUT_FRAGMENTMYFEEDBACK = 56;

  private static final int LAYOUT_FRAGMENTPLAYCONTROL = 57;

  private static final int LAYOUT_FRAGMENTUPLOAD = 58;

  /**
   * The include layout sits at 59, between the fragments and the item layouts, purely by
   * alphabetical position of its name.
   */
  private static final int LAYOUT_INCLUDELAYOUTOPENVIP = 59;

  /**
   * Item layouts take 60 to 92, the largest group; they use the same single-view binding path as
   * every other entry.
   */
  private static final int LAYOUT_ITEMACTIVITYCATALOG = 60;

  private static final int LAYOUT_ITEMADDACTIVITY = 61;

  private static final int LAYOUT_ITEMADDEMOTION = 62;

  private static final int LAYOUT_ITEMCHOOSEMOOD = 63;

  private static final int LAYOUT_ITEMCOLLECTION = 64;

  private static final int LAYOUT_ITEMCOLLECTIONFORMUSIC = 65;

  private static final int LAYOUT_ITEMCOLLECTIONOPERATE = 66;

  private static final int LAYOUT_ITEMCOLLECTIONSTOREHOURSE = 67;

  private static final int LAYOUT_ITEMCOURSE = 68;

  private static final int LAYOUT_ITEMDEVICE = 69;

  private static final int LAYOUT_ITEMEXTENDFIELD = 70;

  private static final int LAYOUT_ITEMLISTENMECATALOGUE = 71;

  private static final int LAYOUT_ITEMMOODCATALOG = 72;

  private static final int LAYOUT_ITEMMOODEXPRESSION = 73;

  private static final int LAYOUT_ITEMMOODWEEK = 74;

  private static final int LAYOUT_ITEMMUSIC = 75;

  /**
   * ITEMMUSIC2 and ITEMMUSIC3 are separate layouts with their own binding classes and tags. The
   * digit is part of the layout name, not an index into ITEMMUSIC.
   */
  private static final int LAYOUT_ITEMMUSIC2 = 76;

  private static final int LAYOUT_ITEMMUSIC3 = 77;

  private static final int LAYOUT_ITEMMUSICLISTCARD = 78;

  private static final int LAYOUT_ITEMMUSICPLAY = 79;

  private static final int LAYOUT_ITEMMUSICTYPE = 80;

  private static final int LAYOUT_ITEMORDER = 81;

  private static final int LAYOUT_ITEMPIC = 82;

  private static final int LAYOUT_ITEMRECORDMOOD = 83;

  private static final int LAYOUT_ITEMRELATIONSHIP = 84;

  private static final int LAYOUT_ITEMSELECTACTIVITY = 85;

  private static final int LAYOUT_ITEMSELECTEXPRESSION = 86;

  private static final int LAYOUT_ITEMSELECTEXPRESSIONCUSTOM = 87;

  private static final int LAYOUT_ITEMTAB = 88;

  private static final int LAYOUT_ITEMTODAYMOOD = 89;

  private static final int LAYOUT_ITEMTODAYMOODVOICE = 90;

  private static final int LAYOUT_ITEMUPLOAD = 91;

  private static final int LAYOUT_ITEMVIP = 92;

  /**
   * The layout_ prefixed resources take the last nine numbers, 93 to 101.
   */
  private static final int LAYOUT_LAYOUTEMPTYVIEW = 93;

  private static final int LAYOUT_LAYOUTMUSICLISTCARD1 = 94;

  private static final int LAYOUT_LAYOUTMUSICLISTCARD2 = 95;

  private static final int LAYOUT_LAYOUTMUSICLISTCARD3 = 96;

  private static final int LAYOUT_LAYOUTPLAYCONTROL = 97;

  private static final int LAYOUT_LAYOUTPOPMUSICLIST = 98;

  private static final int LAYOUT_LAYOUTTITLE = 99;

  private static final int LAYOUT_LAYOUTTITLEWITHRIGHTTEXT = 100;

  /**
   * 101 is both the largest local number and the count of layouts, since the numbers run from 1
   * with no gaps. The SparseIntArray below is sized to that count.
   */
  private static final int LAYOUT_LAYOUTTITLEWITHRIGHTTEXTBLACK = 101;

  /**
   * Keys are R.layout resource ids, which are large arbitrary ints, and values are the local
   * numbers from 1 to 101. A SparseIntArray keeps both unboxed, and with an initial capacity of
   * 101 it holds every entry without growing. It is filled once in the static initializer and only
   * read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // The static block runs when the class is initialised, before any instance method can be
    // called, so getDataBinder never sees a partly filled table. Each put pairs an R.layout field
    // with the constant of the matching name. A second put for the same resource id would silently
    // replace the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_catalog, LAYOUT_ACTIVITYACTIVITYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_activity, LAYOUT_ACTIVITYADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_emotion, LAYOUT_ACTIVITYADDEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice_feedback, LAYOUT_ACTIVITYADVICEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_capture, LAYOUT_ACTIVITYAUDIOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_relative_number, LAYOUT_ACTIVITYBINDRELATIVENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breathing_training, LAYOUT_ACTIVITYBREATHINGTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_mood, LAYOUT_ACTIVITYCHOOSEMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_time, LAYOUT_ACTIVITYCLOCKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_storehouse_pick, LAYOUT_ACTIVITYCOLLECTIONSTOREHOUSEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collections_delete, LAYOUT_ACTIVITYCOLLECTIONSDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face, LAYOUT_ACTIVITYFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_modify_nickname, LAYOUT_ACTIVITYMEMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_modify_phone, LAYOUT_ACTIVITYMEMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_catalog, LAYOUT_ACTIVITYMOODCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_dairy_detail, LAYOUT_ACTIVITYMOODDAIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_this_week, LAYOUT_ACTIVITYMOODTHISWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_playing, LAYOUT_ACTIVITYMUSICPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_search, LAYOUT_ACTIVITYMUSICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collections, LAYOUT_ACTIVITYMYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_devices, LAYOUT_ACTIVITYMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_member, LAYOUT_ACTIVITYOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_collection_storehouse, LAYOUT_ACTIVITYORDERCOLLECTIONSTOREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_mood, LAYOUT_ACTIVITYRECORDMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_activity, LAYOUT_ACTIVITYSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_expression, LAYOUT_ACTIVITYSELECTEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_column, LAYOUT_ACTIVITYSPECIALCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_input, LAYOUT_ACTIVITYVOICEINPUT);
    // Dialog layouts are registered exactly like activities; the table makes no distinction by
    // kind, only by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_relationship, LAYOUT_DIALOGRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_support, LAYOUT_DIALOGSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    // From here the fragment resource ids map to 48 to 58, in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_capture, LAYOUT_FRAGMENTAUDIOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_captcha_login, LAYOUT_FRAGMENTCAPTCHALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen_me, LAYOUT_FRAGMENTLISTENME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mood_diary, LAYOUT_FRAGMENTMOODDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_archives, LAYOUT_FRAGMENTMUSICARCHIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_course, LAYOUT_FRAGMENTMUSICCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_feedback, LAYOUT_FRAGMENTMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_control, LAYOUT_FRAGMENTPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_open_vip, LAYOUT_INCLUDELAYOUTOPENVIP);
    // Item layouts start here at 60. Every put in this run must use the item constant of the same
    // name, or a view would be routed to another layout's branch and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_catalog, LAYOUT_ITEMACTIVITYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_activity, LAYOUT_ITEMADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_emotion, LAYOUT_ITEMADDEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mood, LAYOUT_ITEMCHOOSEMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_for_music, LAYOUT_ITEMCOLLECTIONFORMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_operate, LAYOUT_ITEMCOLLECTIONOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_storehourse, LAYOUT_ITEMCOLLECTIONSTOREHOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extend_field, LAYOUT_ITEMEXTENDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listen_me_catalogue, LAYOUT_ITEMLISTENMECATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_catalog, LAYOUT_ITEMMOODCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_expression, LAYOUT_ITEMMOODEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_week, LAYOUT_ITEMMOODWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music, LAYOUT_ITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music2, LAYOUT_ITEMMUSIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music3, LAYOUT_ITEMMUSIC3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_list_card, LAYOUT_ITEMMUSICLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_play, LAYOUT_ITEMMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_type, LAYOUT_ITEMMUSICTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_mood, LAYOUT_ITEMRECORDMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relationship, LAYOUT_ITEMRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_activity, LAYOUT_ITEMSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_expression, LAYOUT_ITEMSELECTEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_expression_custom, LAYOUT_ITEMSELECTEXPRESSIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_mood, LAYOUT_ITEMTODAYMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_mood_voice, LAYOUT_ITEMTODAYMOODVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload, LAYOUT_ITEMUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    // The final group maps the layout_ prefixed resources to 93 to 101.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_list_card1, LAYOUT_LAYOUTMUSICLISTCARD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_list_card2, LAYOUT_LAYOUTMUSICLISTCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_list_card3, LAYOUT_LAYOUTMUSICLISTCARD3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_play_control, LAYOUT_LAYOUTPLAYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_music_list, LAYOUT_LAYOUTPOPMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_with_right_text, LAYOUT_LAYOUTTITLEWITHRIGHTTEXT);
    // After this last put the table holds 101 entries, one per case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_with_right_text_black, LAYOUT_LAYOUTTITLEWITHRIGHTTEXTBLACK);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to a local number,
   * the view's tag is read, and the switch picks that layout's branch. Within the branch the tag
   * must equal one exact literal, or an IllegalArgumentException is thrown. The return is null
   * only when the resource id is unknown here; for a known id the method either returns a new
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked trace: R.layout.activity_main gives 19 and R.layout.item_tab gives 88. A resource id
    // that was never put, for example one belonging to a layout outside this list, gives
    // SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guarding on > 0 keeps unknown ids away from getTag and the tag checks. A view from a layout
    // this mapper does not handle therefore gets null rather than an exception, even if it has no
    // tag.
    if(localizedLayoutId > 0) {
      // The tag is what ties the root view to a specific layout file. It is read once and shared
      // by whichever branch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched, so this throws
        // RuntimeException instead of falling through to the final return null.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 101 has a case below, and every branch ends in either a
      // return or a throw. A known id therefore never leaves the switch normally, and the
      // statement after it is reached only for ids the lookup did not hold.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal keeps the test on String.equals, which holds only for a
          // String with identical characters. A tag of another type, or one with a different
          // suffix such as layout/activity_about_us_1, fails here and reaches the throw.
          if ("layout/activity_about_us_0".equals(tag)) {
            // The component and the view go straight to the binding's constructor; this mapper
            // adds nothing to either. A new binding object is created on every call, so passing
            // the same view twice yields two separate bindings.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which uses its
          // toString, so the mismatched value shows up as text in the exception.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYCATALOG: {
          if ("layout/activity_activity_catalog_0".equals(tag)) {
            return new ActivityActivityCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACTIVITY: {
          if ("layout/activity_add_activity_0".equals(tag)) {
            return new ActivityAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEMOTION: {
          if ("layout/activity_add_emotion_0".equals(tag)) {
            return new ActivityAddEmotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_emotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICEFEEDBACK: {
          if ("layout/activity_advice_feedback_0".equals(tag)) {
            return new ActivityAdviceFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOCAPTURE: {
          if ("layout/activity_audio_capture_0".equals(tag)) {
            return new ActivityAudioCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDRELATIVENUMBER: {
          if ("layout/activity_bind_relative_number_0".equals(tag)) {
            return new ActivityBindRelativeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_relative_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREATHINGTRAINING: {
          if ("layout/activity_breathing_training_0".equals(tag)) {
            return new ActivityBreathingTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breathing_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEMOOD: {
          if ("layout/activity_choose_mood_0".equals(tag)) {
            return new ActivityChooseMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKTIME: {
          if ("layout/activity_clock_time_0".equals(tag)) {
            return new ActivityClockTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSTOREHOUSEPICK: {
          if ("layout/activity_collection_storehouse_pick_0".equals(tag)) {
            return new ActivityCollectionStorehousePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_storehouse_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSDELETE: {
          if ("layout/activity_collections_delete_0".equals(tag)) {
            return new ActivityCollectionsDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collections_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACE: {
          if ("layout/activity_face_0".equals(tag)) {
            return new ActivityFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked trace: inflating activity_main gives a resource id that the static table maps to
        // 19, which selects this case. A root tagged layout/activity_main_0 yields an
        // ActivityMainBindingImpl. A root tagged layout/activity_login_0 throws, with that tag in
        // the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMODIFYNICKNAME: {
          if ("layout/activity_me_modify_nickname_0".equals(tag)) {
            return new ActivityMeModifyNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_modify_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMODIFYPHONE: {
          if ("layout/activity_me_modify_phone_0".equals(tag)) {
            return new ActivityMeModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODCATALOG: {
          if ("layout/activity_mood_catalog_0".equals(tag)) {
            return new ActivityMoodCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_catalog is invalid. Received: " + tag);
        }
        // The literal spells the layout name exactly as the resource is named, mood_dairy
        // included. Renaming would have to change the resource, this literal, the
        // InnerLayoutIdLookup key and the binding class together, or the tag check would reject
        // every view of this layout.
        case  LAYOUT_ACTIVITYMOODDAIRYDETAIL: {
          if ("layout/activity_mood_dairy_detail_0".equals(tag)) {
            return new ActivityMoodDairyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_dairy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOODTHISWEEK: {
          if ("layout/activity_mood_this_week_0".equals(tag)) {
            return new ActivityMoodThisWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mood_this_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAYING: {
          if ("layout/activity_music_playing_0".equals(tag)) {
            return new ActivityMusicPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICSEARCH: {
          if ("layout/activity_music_search_0".equals(tag)) {
            return new ActivityMusicSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTIONS: {
          if ("layout/activity_my_collections_0".equals(tag)) {
            return new ActivityMyCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICES: {
          if ("layout/activity_my_devices_0".equals(tag)) {
            return new ActivityMyDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERS: {
          if ("layout/activity_my_orders_0".equals(tag)) {
            return new ActivityMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENMEMBER: {
          if ("layout/activity_open_member_0".equals(tag)) {
            return new ActivityOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCOLLECTIONSTOREHOUSE: {
          if ("layout/activity_order_collection_storehouse_0".equals(tag)) {
            return new ActivityOrderCollectionStorehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_collection_storehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
          if ("layout/activity_privacy_agreement_0".equals(tag)) {
            return new ActivityPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDMOOD: {
          if ("layout/activity_record_mood_0".equals(tag)) {
            return new ActivityRecordMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTACTIVITY: {
          if ("layout/activity_select_activity_0".equals(tag)) {
            return new ActivitySelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEXPRESSION: {
          if ("layout/activity_select_expression_0".equals(tag)) {
            return new ActivitySelectExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_expression is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALCOLUMN: {
          if ("layout/activity_special_column_0".equals(tag)) {
            return new ActivitySpecialColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEINPUT: {
          if ("layout/activity_voice_input_0".equals(tag)) {
            return new ActivityVoiceInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_input is invalid. Received: " + tag);
        }
        // Dialogs go through the same tag check as activities. A dialog root tagged with an
        // activity's tag is rejected here even though both are valid tags elsewhere in the switch.
        case  LAYOUT_DIALOGRELATIONSHIP: {
          if ("layout/dialog_relationship_0".equals(tag)) {
            return new DialogRelationshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_relationship is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPORT: {
          if ("layout/dialog_support_0".equals(tag)) {
            return new DialogSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_support is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // Fragment branches work the same way: the tag, not the resource id alone, decides whether
        // construction succeeds.
        case  LAYOUT_FRAGMENTACCOUNTLOGIN: {
          if ("layout/fragment_account_login_0".equals(tag)) {
            return new FragmentAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOCAPTURE: {
          if ("layout/fragment_audio_capture_0".equals(tag)) {
            return new FragmentAudioCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAPTCHALOGIN: {
          if ("layout/fragment_captcha_login_0".equals(tag)) {
            return new FragmentCaptchaLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_captcha_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTENME: {
          if ("layout/fragment_listen_me_0".equals(tag)) {
            return new FragmentListenMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen_me is invalid. Received: " + tag);
        }
        // fragment_me is matched by exact equality, so the longer fragment_mood_diary and
        // fragment_music_* tags, which share the fragment_m beginning, never satisfy this branch.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOODDIARY: {
          if ("layout/fragment_mood_diary_0".equals(tag)) {
            return new FragmentMoodDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mood_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICARCHIVES: {
          if ("layout/fragment_music_archives_0".equals(tag)) {
            return new FragmentMusicArchivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_archives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICCOURSE: {
          if ("layout/fragment_music_course_0".equals(tag)) {
            return new FragmentMusicCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFEEDBACK: {
          if ("layout/fragment_my_feedback_0".equals(tag)) {
            return new FragmentMyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYCONTROL: {
          if ("layout/fragment_play_control_0".equals(tag)) {
            return new FragmentPlayControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTOPENVIP: {
          if ("layout/include_layout_open_vip_0".equals(tag)) {
            return new IncludeLayoutOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_open_vip is invalid. Received: " + tag);
        }
        // Item layouts are checked and constructed one view at a time, like every other layout.
        // Each item view needs its own root tag for this test to pass.
        case  LAYOUT_ITEMACTIVITYCATALOG: {
          if ("layout/item_activity_catalog_0".equals(tag)) {
            return new ItemActivityCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDACTIVITY: {
          if ("layout/item_add_activity_0".equals(tag)) {
            return new ItemAddActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDEMOTION: {
          if ("layout/item_add_emotion_0".equals(tag)) {
            return new ItemAddEmotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_emotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMOOD: {
          if ("layout/item_choose_mood_0".equals(tag)) {
            return new ItemChooseMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            return new ItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONFORMUSIC: {
          if ("layout/item_collection_for_music_0".equals(tag)) {
            return new ItemCollectionForMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_for_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONOPERATE: {
          if ("layout/item_collection_operate_0".equals(tag)) {
            return new ItemCollectionOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_operate is invalid. Received: " + tag);
        }
        // As in every branch, the literal must match the resource name character for character.
        // storehourse here and storehouse in the activity layouts are different names with
        // different tags and local numbers.
        case  LAYOUT_ITEMCOLLECTIONSTOREHOURSE: {
          if ("layout/item_collection_storehourse_0".equals(tag)) {
            return new ItemCollectionStorehourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_storehourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENDFIELD: {
          if ("layout/item_extend_field_0".equals(tag)) {
            return new ItemExtendFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extend_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTENMECATALOGUE: {
          if ("layout/item_listen_me_catalogue_0".equals(tag)) {
            return new ItemListenMeCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listen_me_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOODCATALOG: {
          if ("layout/item_mood_catalog_0".equals(tag)) {
            return new ItemMoodCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mood_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOODEXPRESSION: {
          if ("layout/item_mood_expression_0".equals(tag)) {
            return new ItemMoodExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mood_expression is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOODWEEK: {
          if ("layout/item_mood_week_0".equals(tag)) {
            return new ItemMoodWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mood_week is invalid. Received: " + tag);
        }
        // item_music, item_music2 and item_music3 have separate cases. Because equals is exact,
        // layout/item_music2_0 never satisfies this branch even though it begins with
        // layout/item_music.
        case  LAYOUT_ITEMMUSIC: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSIC2: {
          if ("layout/item_music2_0".equals(tag)) {
            return new ItemMusic2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSIC3: {
          if ("layout/item_music3_0".equals(tag)) {
            return new ItemMusic3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICLISTCARD: {
          if ("layout/item_music_list_card_0".equals(tag)) {
            return new ItemMusicListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICPLAY: {
          if ("layout/item_music_play_0".equals(tag)) {
            return new ItemMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICTYPE: {
          if ("layout/item_music_type_0".equals(tag)) {
            return new ItemMusicTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDMOOD: {
          if ("layout/item_record_mood_0".equals(tag)) {
            return new ItemRecordMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONSHIP: {
          if ("layout/item_relationship_0".equals(tag)) {
            return new ItemRelationshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relationship is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTACTIVITY: {
          if ("layout/item_select_activity_0".equals(tag)) {
            return new ItemSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEXPRESSION: {
          if ("layout/item_select_expression_0".equals(tag)) {
            return new ItemSelectExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_expression is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEXPRESSIONCUSTOM: {
          if ("layout/item_select_expression_custom_0".equals(tag)) {
            return new ItemSelectExpressionCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_expression_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYMOOD: {
          if ("layout/item_today_mood_0".equals(tag)) {
            return new ItemTodayMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYMOODVOICE: {
          if ("layout/item_today_mood_voice_0".equals(tag)) {
            return new ItemTodayMoodVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_mood_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOAD: {
          if ("layout/item_upload_0".equals(tag)) {
            return new ItemUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        // The empty-view layout is bound like any other; there is no special case for it.
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICLISTCARD1: {
          if ("layout/layout_music_list_card1_0".equals(tag)) {
            return new LayoutMusicListCard1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_list_card1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICLISTCARD2: {
          if ("layout/layout_music_list_card2_0".equals(tag)) {
            return new LayoutMusicListCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_list_card2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUSICLISTCARD3: {
          if ("layout/layout_music_list_card3_0".equals(tag)) {
            return new LayoutMusicListCard3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_music_list_card3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYCONTROL: {
          if ("layout/layout_play_control_0".equals(tag)) {
            return new LayoutPlayControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_play_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPMUSICLIST: {
          if ("layout/layout_pop_music_list_0".equals(tag)) {
            return new LayoutPopMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pop_music_list is invalid. Received: " + tag);
        }
        // Exact matching keeps layout_title apart from the two longer title layouts below. Their
        // tags start with layout/layout_title but differ before the _0 suffix.
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEWITHRIGHTTEXT: {
          if ("layout/layout_title_with_right_text_0".equals(tag)) {
            return new LayoutTitleWithRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_with_right_text is invalid. Received: " + tag);
        }
        // The black variant has its own local number, 101, and its own tag. The shorter
        // layout_title_with_right_text tag does not match here, and this longer tag does not match
        // the branch above.
        case  LAYOUT_LAYOUTTITLEWITHRIGHTTEXTBLACK: {
          if ("layout/layout_title_with_right_text_black_0".equals(tag)) {
            return new LayoutTitleWithRightTextBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_with_right_text_black is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was absent from INTERNAL_LAYOUT_ID_LOOKUP. The null tells
    // the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant, taking the array of root views produced for one layout. A null or empty
   * array returns null before any lookup. For a known layout the first view's tag is checked for
   * null, but the switch holds no cases, so no layout here is bound this way and the method
   * returns null after that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array cannot raise
    // ArrayIndexOutOfBoundsException, and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same folding as the single-view method. An unknown id gives 0 and skips straight to the
    // final null, without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; tags on later views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first root still throws here, even though the switch
        // below would return null. For known layouts the outcome is therefore either this
        // exception or null.
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control always passes through, so a known layout with a tagged first
      // view ends at the return below.
      switch(localizedLayoutId) {
      }
    }
    // Every non-throwing path of this method ends here or at the early return, so its result is
    // always null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
   * and for any string not in InnerLayoutIdLookup, so 0 is the not-found value, matching the
   * convention getDataBinder uses. Example: layout/item_tab_0 gives R.layout.item_tab, while
   * item_tab without the layout/ prefix and _0 suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also means a null tag never triggers the first access to
    // InnerLayoutIdLookup, and so never causes its class initialisation.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 101-entry map is therefore built on the first non-null call and reused on every later one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key. Testing before unboxing avoids the
    // NullPointerException that converting a null Integer to int would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Ids 0 to 11 map to names; for
   * example 4 gives item and 9 gives viewModel. Any other id yields null, because SparseArray.get
   * returns null for a missing key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one works alongside, in a fixed order: the androidx
   * base-adapters mapper first, then two mappers from another package. A new ArrayList and new
   * mapper instances are created on every call, so each caller receives its own list and may
   * change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallalix.lego.DataBinderMapperImpl());
    result.add(new com.dallalix.lego.fast.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables by numeric id. As a nested static class, its table is
   * built only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself is
   * initialised.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 12 equals the number of puts, ids 0 to 11 with no gaps, so the array never
     * grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is a real entry named _all, so convertBrIdToString(0) returns that string rather than
      // null.
      sKeys.put(0, "_all");
      // After _all, the names are numbered in alphabetical order, from dialogModel at 1 to
      // vipRemainingDays at 11. A new name inserted in that order would shift every later id.
      sKeys.put(1, "dialogModel");
      sKeys.put(2, "isClock");
      sKeys.put(3, "isSelected");
      sKeys.put(4, "item");
      sKeys.put(5, "itemModel");
      sKeys.put(6, "m");
      sKeys.put(7, "url");
      sKeys.put(8, "userInfo");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewRef");
      sKeys.put(11, "vipRemainingDays");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId, and is loaded on first use like
   * InnerBrLookup. Its keys are the same literals the switch in getDataBinder compares against, so
   * a view whose tag resolves to an id here is accepted by the matching case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by String, so lookups use String.equals and hashCode; the case and every character of
     * the tag must match, and no prefix or partial match is found.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(101);

    static {
      // Each key follows the pattern layout/ plus the resource name plus _0. The value is the
      // resource id itself, not the local number, so the result of getLayoutId can be passed
      // straight back into getDataBinder as its layoutId.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_activity_catalog_0", R.layout.activity_activity_catalog);
      sKeys.put("layout/activity_add_activity_0", R.layout.activity_add_activity);
      sKeys.put("layout/activity_add_emotion_0", R.layout.activity_add_emotion);
      sKeys.put("layout/activity_advice_feedback_0", R.layout.activity_advice_feedback);
      sKeys.put("layout/activity_audio_capture_0", R.layout.activity_audio_capture);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_relative_number_0", R.layout.activity_bind_relative_number);
      sKeys.put("layout/activity_breathing_training_0", R.layout.activity_breathing_training);
      sKeys.put("layout/activity_choose_mood_0", R.layout.activity_choose_mood);
      sKeys.put("layout/activity_clock_time_0", R.layout.activity_clock_time);
      sKeys.put("layout/activity_collection_storehouse_pick_0", R.layout.activity_collection_storehouse_pick);
      sKeys.put("layout/activity_collections_delete_0", R.layout.activity_collections_delete);
      sKeys.put("layout/activity_course_details_0", R.layout.activity_course_details);
      sKeys.put("layout/activity_face_0", R.layout.activity_face);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_modify_nickname_0", R.layout.activity_me_modify_nickname);
      sKeys.put("layout/activity_me_modify_phone_0", R.layout.activity_me_modify_phone);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_mood_catalog_0", R.layout.activity_mood_catalog);
      sKeys.put("layout/activity_mood_dairy_detail_0", R.layout.activity_mood_dairy_detail);
      sKeys.put("layout/activity_mood_this_week_0", R.layout.activity_mood_this_week);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      sKeys.put("layout/activity_music_playing_0", R.layout.activity_music_playing);
      sKeys.put("layout/activity_music_search_0", R.layout.activity_music_search);
      sKeys.put("layout/activity_my_collections_0", R.layout.activity_my_collections);
      sKeys.put("layout/activity_my_devices_0", R.layout.activity_my_devices);
      sKeys.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
      sKeys.put("layout/activity_open_member_0", R.layout.activity_open_member);
      sKeys.put("layout/activity_order_collection_storehouse_0", R.layout.activity_order_collection_storehouse);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_privacy_agreement_0", R.layout.activity_privacy_agreement);
      sKeys.put("layout/activity_record_mood_0", R.layout.activity_record_mood);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_select_activity_0", R.layout.activity_select_activity);
      sKeys.put("layout/activity_select_expression_0", R.layout.activity_select_expression);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_special_column_0", R.layout.activity_special_column);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_voice_input_0", R.layout.activity_voice_input);
      sKeys.put("layout/dialog_relationship_0", R.layout.dialog_relationship);
      sKeys.put("layout/dialog_support_0", R.layout.dialog_support);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_audio_capture_0", R.layout.fragment_audio_capture);
      sKeys.put("layout/fragment_captcha_login_0", R.layout.fragment_captcha_login);
      sKeys.put("layout/fragment_listen_me_0", R.layout.fragment_listen_me);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_mood_diary_0", R.layout.fragment_mood_diary);
      sKeys.put("layout/fragment_music_archives_0", R.layout.fragment_music_archives);
      sKeys.put("layout/fragment_music_course_0", R.layout.fragment_music_course);
      sKeys.put("layout/fragment_my_feedback_0", R.layout.fragment_my_feedback);
      sKeys.put("layout/fragment_play_control_0", R.layout.fragment_play_control);
      sKeys.put("layout/fragment_upload_0", R.layout.fragment_upload);
      sKeys.put("layout/include_layout_open_vip_0", R.layout.include_layout_open_vip);
      sKeys.put("layout/item_activity_catalog_0", R.layout.item_activity_catalog);
      sKeys.put("layout/item_add_activity_0", R.layout.item_add_activity);
      sKeys.put("layout/item_add_emotion_0", R.layout.item_add_emotion);
      sKeys.put("layout/item_choose_mood_0", R.layout.item_choose_mood);
      sKeys.put("layout/item_collection_0", R.layout.item_collection);
      sKeys.put("layout/item_collection_for_music_0", R.layout.item_collection_for_music);
      sKeys.put("layout/item_collection_operate_0", R.layout.item_collection_operate);
      sKeys.put("layout/item_collection_storehourse_0", R.layout.item_collection_storehourse);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_extend_field_0", R.layout.item_extend_field);
      sKeys.put("layout/item_listen_me_catalogue_0", R.layout.item_listen_me_catalogue);
      sKeys.put("layout/item_mood_catalog_0", R.layout.item_mood_catalog);
      sKeys.put("layout/item_mood_expression_0", R.layout.item_mood_expression);
      sKeys.put("layout/item_mood_week_0", R.layout.item_mood_week);
      sKeys.put("layout/item_music_0", R.layout.item_music);
      sKeys.put("layout/item_music2_0", R.layout.item_music2);
      sKeys.put("layout/item_music3_0", R.layout.item_music3);
      sKeys.put("layout/item_music_list_card_0", R.layout.item_music_list_card);
      sKeys.put("layout/item_music_play_0", R.layout.item_music_play);
      sKeys.put("layout/item_music_type_0", R.layout.item_music_type);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/item_record_mood_0", R.layout.item_record_mood);
      sKeys.put("layout/item_relationship_0", R.layout.item_relationship);
      sKeys.put("layout/item_select_activity_0", R.layout.item_select_activity);
      sKeys.put("layout/item_select_expression_0", R.layout.item_select_expression);
      sKeys.put("layout/item_select_expression_custom_0", R.layout.item_select_expression_custom);
      sKeys.put("layout/item_tab_0", R.layout.item_tab);
      sKeys.put("layout/item_today_mood_0", R.layout.item_today_mood);
      sKeys.put("layout/item_today_mood_voice_0", R.layout.item_today_mood_voice);
      sKeys.put("layout/item_upload_0", R.layout.item_upload);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      sKeys.put("layout/layout_music_list_card1_0", R.layout.layout_music_list_card1);
      sKeys.put("layout/layout_music_list_card2_0", R.layout.layout_music_list_card2);
      sKeys.put("layout/layout_music_list_card3_0", R.layout.layout_music_list_card3);
      sKeys.put("layout/layout_play_control_0", R.layout.layout_play_control);
      sKeys.put("layout/layout_pop_music_list_0", R.layout.layout_pop_music_list);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/layout_title_with_right_text_0", R.layout.layout_title_with_right_text);
      // A later put with an existing key would overwrite the earlier value, so each tag must
      // appear once. As listed, all 101 keys are distinct and match the 101 cases of the switch.
      sKeys.put("layout/layout_title_with_right_text_black_0", R.layout.layout_title_with_right_text_black);
    }
  }
}
