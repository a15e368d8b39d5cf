/*
 * Maps this module's Android layout resource ids and root-view tags to their binding classes, so a
 * caller holding an inflated root view and its R.layout id gets back the matching ViewDataBinding.
 * getDataBinder first turns the sparse R.layout id into a dense local id from 1 to 172 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four helper switches by blocks of 50, and the
 * chosen case checks the view's tag before constructing the binding. getLayoutId works in the
 * other direction, from a tag string back to an R.layout id, through a map built only on first
 * use. The local ids, the lookup table, the helper cases and the tag map must all list the same
 * 172 layouts, with the same names and the same tags.
 */
package com.brasabex.androidv4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.databinding.ActivityAccountSecurityBindingImpl;
import com.brasabex.androidv4.databinding.ActivityActionListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityActionRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivityAddressDetailBindingImpl;
import com.brasabex.androidv4.databinding.ActivityAddressListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityAddressTypeListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityBindPhoneBindingImpl;
import com.brasabex.androidv4.databinding.ActivityBlackListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityChatSettingBindingImpl;
import com.brasabex.androidv4.databinding.ActivityCoastInfoBindingImpl;
import com.brasabex.androidv4.databinding.ActivityContributionRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivityCountryCodeBindingImpl;
import com.brasabex.androidv4.databinding.ActivityCurrencyChargeBindingImpl;
import com.brasabex.androidv4.databinding.ActivityCurrencyOrderInfoBindingImpl;
import com.brasabex.androidv4.databinding.ActivityCurrencyTransferBindingImpl;
import com.brasabex.androidv4.databinding.ActivityDayMissionBindingImpl;
import com.brasabex.androidv4.databinding.ActivityDiscountBindingImpl;
import com.brasabex.androidv4.databinding.ActivityDownloadRecordBindingImpl;
import com.brasabex.androidv4.databinding.ActivityEarningsBindingImpl;
import com.brasabex.androidv4.databinding.ActivityEditInforBindingImpl;
import com.brasabex.androidv4.databinding.ActivityEmailLoginBindingImpl;
import com.brasabex.androidv4.databinding.ActivityFollowNotificationBindingImpl;
import com.brasabex.androidv4.databinding.ActivityGoodsFavoriteBindingImpl;
import com.brasabex.androidv4.databinding.ActivityGuardRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivityInforListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityInvitPicLayoutBindingImpl;
import com.brasabex.androidv4.databinding.ActivityInviteEditBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLanguageBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLikeListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveEndBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveGoodsSearchBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveMoreBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveRecordEditCoverBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveRecordingBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveRoomManagerBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLiveSeekBindingImpl;
import com.brasabex.androidv4.databinding.ActivityLoginBindingImpl;
import com.brasabex.androidv4.databinding.ActivityMainTabBindingImpl;
import com.brasabex.androidv4.databinding.ActivityMyCollectBindingImpl;
import com.brasabex.androidv4.databinding.ActivityMyOrderBindingImpl;
import com.brasabex.androidv4.databinding.ActivityMyPackgeBindingImpl;
import com.brasabex.androidv4.databinding.ActivityMyRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivityNoticeListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityOrderEstablishBindingImpl;
import com.brasabex.androidv4.databinding.ActivityOrderInfoBindingImpl;
import com.brasabex.androidv4.databinding.ActivityOrderInfoDetailBindingImpl;
import com.brasabex.androidv4.databinding.ActivityOrderPaymentBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPackgeSettingBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPayWebBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPersonSettingBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPersonTagBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPhoneLoginBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPhonePwdBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPlayRecordBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPlayVideoBindingImpl;
import com.brasabex.androidv4.databinding.ActivityPreviewBindingImpl;
import com.brasabex.androidv4.databinding.ActivityRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivityRoomRankBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectAreaBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectCurrencyBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectDynamicBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectDynamicListBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySelectPaymentModeBindingImpl;
import com.brasabex.androidv4.databinding.ActivitySettingBindingImpl;
import com.brasabex.androidv4.databinding.ActivityStartLiveBindingImpl;
import com.brasabex.androidv4.databinding.ActivityTestH5BindingImpl;
import com.brasabex.androidv4.databinding.ActivityTrendDetailBindingImpl;
import com.brasabex.androidv4.databinding.ActivityTrendsCommentsBindingImpl;
import com.brasabex.androidv4.databinding.ActivityTrendsListBindingImpl;
import com.brasabex.androidv4.databinding.ActivityUpdatePdBindingImpl;
import com.brasabex.androidv4.databinding.ActivityUserInvoiceMainBindingImpl;
import com.brasabex.androidv4.databinding.ActivityWithDrawBindingImpl;
import com.brasabex.androidv4.databinding.CommLivesTitleBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomAdvBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomAnchorToolbarBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomChatInputBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomMsgListBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomPlayerToolbarBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomTitleBelowBindingImpl;
import com.brasabex.androidv4.databinding.CommRoomTitleBindingImpl;
import com.brasabex.androidv4.databinding.CommonTitleLayoutBindingImpl;
import com.brasabex.androidv4.databinding.ContentNewPageBindingImpl;
import com.brasabex.androidv4.databinding.CurrencyOrderHeadBindingImpl;
import com.brasabex.androidv4.databinding.DialogBottomListSelectBindingImpl;
import com.brasabex.androidv4.databinding.DialogCommentsBindingImpl;
import com.brasabex.androidv4.databinding.DialogFragmentNoticeBindingImpl;
import com.brasabex.androidv4.databinding.DialogGiftBindingImpl;
import com.brasabex.androidv4.databinding.DialogGoodsSpecBindingImpl;
import com.brasabex.androidv4.databinding.DialogGuardLayoutBindingImpl;
import com.brasabex.androidv4.databinding.DialogInvitePkBindingImpl;
import com.brasabex.androidv4.databinding.DialogInviteTipBindingImpl;
import com.brasabex.androidv4.databinding.DialogLiveChoiceTagBindingImpl;
import com.brasabex.androidv4.databinding.DialogMallNoticeBindingImpl;
import com.brasabex.androidv4.databinding.DialogPkWingBindingImpl;
import com.brasabex.androidv4.databinding.DialogPokeMeBindingImpl;
import com.brasabex.androidv4.databinding.DialogPrivacyBindingImpl;
import com.brasabex.androidv4.databinding.DialogRandomPkBindingImpl;
import com.brasabex.androidv4.databinding.DialogRoomUserInfoBindingImpl;
import com.brasabex.androidv4.databinding.DialogSeekBindingImpl;
import com.brasabex.androidv4.databinding.DialogShoppingCartBindingImpl;
import com.brasabex.androidv4.databinding.DialogVoiceRoomOtherBindingImpl;
import com.brasabex.androidv4.databinding.DialogVoiceSettingBindingImpl;
import com.brasabex.androidv4.databinding.ExchangeDialogBindingImpl;
import com.brasabex.androidv4.databinding.FragmentAdvertisementBindingImpl;
import com.brasabex.androidv4.databinding.FragmentBaseChatListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentChatListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentDynamicVideoBindingImpl;
import com.brasabex.androidv4.databinding.FragmentEarningListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentEarningParentBindingImpl;
import com.brasabex.androidv4.databinding.FragmentEditTrendsLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentEmoLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentGoodsSearchBindingImpl;
import com.brasabex.androidv4.databinding.FragmentHomeActionPageBindingImpl;
import com.brasabex.androidv4.databinding.FragmentHomeNoticeNewBindingImpl;
import com.brasabex.androidv4.databinding.FragmentHomePageBindingImpl;
import com.brasabex.androidv4.databinding.FragmentHostBindingImpl;
import com.brasabex.androidv4.databinding.FragmentImChatMsgBindingImpl;
import com.brasabex.androidv4.databinding.FragmentImageGridBindingImpl;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsHomeBindingImpl;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsInfoBindingImpl;
import com.brasabex.androidv4.databinding.FragmentLiveGoodsListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentLiveRoomManagerBindingImpl;
import com.brasabex.androidv4.databinding.FragmentLiveVoteLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentMorelistBindingImpl;
import com.brasabex.androidv4.databinding.FragmentMyManagementBindingImpl;
import com.brasabex.androidv4.databinding.FragmentNewHomeHotBindingImpl;
import com.brasabex.androidv4.databinding.FragmentNoticeListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentOrderBindingImpl;
import com.brasabex.androidv4.databinding.FragmentParentHomePageBindingImpl;
import com.brasabex.androidv4.databinding.FragmentParentPersonBindingImpl;
import com.brasabex.androidv4.databinding.FragmentPkFinishBindingImpl;
import com.brasabex.androidv4.databinding.FragmentPkUserBindingImpl;
import com.brasabex.androidv4.databinding.FragmentPkWaitConfirmBindingImpl;
import com.brasabex.androidv4.databinding.FragmentPublishHomeBindingImpl;
import com.brasabex.androidv4.databinding.FragmentPublishVideoInfoBindingImpl;
import com.brasabex.androidv4.databinding.FragmentRankListLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentRecommendAnchorBindingImpl;
import com.brasabex.androidv4.databinding.FragmentScaGoldLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentScaLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentSearchStoreBindingImpl;
import com.brasabex.androidv4.databinding.FragmentTabHomeBindingImpl;
import com.brasabex.androidv4.databinding.FragmentToolbarPlayerBindingImpl;
import com.brasabex.androidv4.databinding.FragmentToolbarPublishBindingImpl;
import com.brasabex.androidv4.databinding.FragmentTrendChildBindingImpl;
import com.brasabex.androidv4.databinding.FragmentTrendDetailBindingImpl;
import com.brasabex.androidv4.databinding.FragmentTrendListBindingImpl;
import com.brasabex.androidv4.databinding.FragmentTrendsLayoutBindingImpl;
import com.brasabex.androidv4.databinding.FragmentWalletListBindingImpl;
import com.brasabex.androidv4.databinding.GameStartLiveFragmentBindingImpl;
import com.brasabex.androidv4.databinding.HomeGameFragmentBindingImpl;
import com.brasabex.androidv4.databinding.ItemImFriendListBindingImpl;
import com.brasabex.androidv4.databinding.LayoutInputNumberDialogBindingImpl;
import com.brasabex.androidv4.databinding.LayoutInvoiceItemBindingImpl;
import com.brasabex.androidv4.databinding.LayoutLiveRedbagBindingImpl;
import com.brasabex.androidv4.databinding.LayoutLiveRedbagInfoBindingImpl;
import com.brasabex.androidv4.databinding.LayoutLoginBindingImpl;
import com.brasabex.androidv4.databinding.LayoutMineMainBindingImpl;
import com.brasabex.androidv4.databinding.LayoutSpecEditNumBindingImpl;
import com.brasabex.androidv4.databinding.LiveAdvRewardLayoutBindingImpl;
import com.brasabex.androidv4.databinding.LivePkWaitTitleBindingImpl;
import com.brasabex.androidv4.databinding.LiveRoomScreenLayoutBindingImpl;
import com.brasabex.androidv4.databinding.LiveSettingDialogLayoutBindingImpl;
import com.brasabex.androidv4.databinding.LiveVotePlayLayoutBindingImpl;
import com.brasabex.androidv4.databinding.NullDataLayoutBindingImpl;
import com.brasabex.androidv4.databinding.RechargeScaGoldViewBindingImpl;
import com.brasabex.androidv4.databinding.RecommendDialogFragmentBindingImpl;
import com.brasabex.androidv4.databinding.TrendGiftBoxDialogLayoutBindingImpl;
import com.brasabex.androidv4.databinding.TrendHomeFragmentLayoutBindingImpl;
import com.brasabex.androidv4.databinding.TrendShareContentDialogLayoutBindingImpl;
import com.brasabex.androidv4.databinding.UserHomePageListFragmentBindingImpl;
import com.brasabex.androidv4.databinding.VoiceroomApplySeatListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup reads only static tables filled in static initialisers, so an instance holds no
 * state of its own. Any number of instances give identical answers, and none of the methods writes
 * to a table after initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense, start at 1 and follow the alphabetical order of the layout file names,
   * not the order of the imports. 0 is never used as a local id, because SparseIntArray.get
   * returns 0 for an unknown R.layout id and getDataBinder treats 0 as a layout this mapper does
   * not own. This id, 1, routes to helper (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  /**
   * Id 2 also routes to helper 0, since (2 - 1) / 50 = 0. Every constant from here up to
   * LAYOUT_ACTIVITYPERSONSETTING (50) shares that helper, so a constant whose value changes must
   * have its case in the helper that the new value selects.
   */
  private static final int LAYOUT_ACTIVITYACTIONLIST = 2;

  private static final int LAYOUT_ACTIVITYACTIONRANK = 3;

  private static final int LAYOUT_ACTIVITYADDRESSDETAIL = 4;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 5;

  private static final int LAYOUT_ACTIVITYADDRESSTYPELIST = 6;

  /**
   * These values are used in only three ways: as switch case labels, as values stored in the
   * lookup table, and in the block division in getDataBinder. An exact value matters only for
   * which helper owns its case. Id 7 lands in helper 0.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 8;

  private static final int LAYOUT_ACTIVITYCHATSETTING = 9;

  private static final int LAYOUT_ACTIVITYCOASTINFO = 10;

  private static final int LAYOUT_ACTIVITYCONTRIBUTIONRANK = 11;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODE = 12;

  private static final int LAYOUT_ACTIVITYCURRENCYCHARGE = 13;

  private static final int LAYOUT_ACTIVITYCURRENCYORDERINFO = 14;

  private static final int LAYOUT_ACTIVITYCURRENCYTRANSFER = 15;

  private static final int LAYOUT_ACTIVITYDAYMISSION = 16;

  private static final int LAYOUT_ACTIVITYDISCOUNT = 17;

  private static final int LAYOUT_ACTIVITYDOWNLOADRECORD = 18;

  private static final int LAYOUT_ACTIVITYEARNINGS = 19;

  /**
   * Id 20 pairs with R.layout.activity_edit_infor in the static table and with the tag
   * "layout/activity_edit_infor_0" in helper 0. The constant, the table entry and the tag string
   * must agree, or building this layout's binding throws or returns null.
   */
  private static final int LAYOUT_ACTIVITYEDITINFOR = 20;

  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 21;

  private static final int LAYOUT_ACTIVITYFOLLOWNOTIFICATION = 22;

  private static final int LAYOUT_ACTIVITYGOODSFAVORITE = 23;

  private static final int LAYOUT_ACTIVITYGUARDRANK = 24;

  private static final int LAYOUT_ACTIVITYINFORLIST = 25;

  private static final int LAYOUT_ACTIVITYINVITPICLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYINVITEEDIT = 27;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 28;

  private static final int LAYOUT_ACTIVITYLIKELIST = 29;

  private static final int LAYOUT_ACTIVITYLIVEEND = 30;

  private static final int LAYOUT_ACTIVITYLIVEGOODSSEARCH = 31;

  private static final int LAYOUT_ACTIVITYLIVEMORE = 32;

  private static final int LAYOUT_ACTIVITYLIVERECORDEDITCOVER = 33;

  private static final int LAYOUT_ACTIVITYLIVERECORDING = 34;

  private static final int LAYOUT_ACTIVITYLIVEROOMMANAGER = 35;

  private static final int LAYOUT_ACTIVITYLIVESEEK = 36;

  /**
   * Id 37 is routed by (37 - 1) / 50 = 0, so the activity_login case sits in
   * internalGetViewDataBinding0. If this value were 51 or more, getDataBinder would send the
   * lookup to a later helper, which has no such case and returns null.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 37;

  private static final int LAYOUT_ACTIVITYMAINTAB = 38;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 39;

  private static final int LAYOUT_ACTIVITYMYORDER = 40;

  private static final int LAYOUT_ACTIVITYMYPACKGE = 41;

  private static final int LAYOUT_ACTIVITYMYRANK = 42;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 43;

  private static final int LAYOUT_ACTIVITYORDERESTABLISH = 44;

  private static final int LAYOUT_ACTIVITYORDERINFO = 45;

  private static final int LAYOUT_ACTIVITYORDERINFODETAIL = 46;

  private static final int LAYOUT_ACTIVITYORDERPAYMENT = 47;

  private static final int LAYOUT_ACTIVITYPACKGESETTING = 48;

  private static final int LAYOUT_ACTIVITYPAYWEB = 49;

  private static final int LAYOUT_ACTIVITYPERSONSETTING = 50;

  /**
   * Id 50 is the last id helper 0 handles: (50 - 1) / 50 = 0, while 51 gives (51 - 1) / 50 = 1.
   * The boundary is purely arithmetic, so any layout numbered 50 belongs in the first helper,
   * whatever its name.
   */
  private static final int LAYOUT_ACTIVITYPERSONTAG = 51;

  /**
   * This is the first id of the second block: (51 - 1) / 50 = 1. The activity_person_tag layout is
   * therefore looked up in internalGetViewDataBinding1, which owns ids 51 through 100.
   */
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 52;

  private static final int LAYOUT_ACTIVITYPHONEPWD = 53;

  private static final int LAYOUT_ACTIVITYPLAYRECORD = 54;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 55;

  private static final int LAYOUT_ACTIVITYPREVIEW = 56;

  private static final int LAYOUT_ACTIVITYRANK = 57;

  private static final int LAYOUT_ACTIVITYROOMRANK = 58;

  /**
   * activity_select gets 59 and activity_select_area gets 60 because the numbering follows the
   * layout names, and "activity_select" sorts before "activity_select_area". The imports list
   * ActivitySelectAreaBindingImpl first, so use the layout name, not the import position, to find
   * a constant's place.
   */
  private static final int LAYOUT_ACTIVITYSELECT = 59;

  /**
   * Id 60 routes to helper (60 - 1) / 50 = 1, the same helper as id 59. Those two cases differ
   * only in the exact tag string they accept.
   */
  private static final int LAYOUT_ACTIVITYSELECTAREA = 60;

  private static final int LAYOUT_ACTIVITYSELECTCURRENCY = 61;

  private static final int LAYOUT_ACTIVITYSELECTDYNAMIC = 62;

  private static final int LAYOUT_ACTIVITYSELECTDYNAMICLIST = 63;

  private static final int LAYOUT_ACTIVITYSELECTPAYMENTMODE = 64;

  private static final int LAYOUT_ACTIVITYSETTING = 65;

  private static final int LAYOUT_ACTIVITYSTARTLIVE = 66;

  private static final int LAYOUT_ACTIVITYTESTH5 = 67;

  private static final int LAYOUT_ACTIVITYTRENDDETAIL = 68;

  private static final int LAYOUT_ACTIVITYTRENDSCOMMENTS = 69;

  private static final int LAYOUT_ACTIVITYTRENDSLIST = 70;

  private static final int LAYOUT_ACTIVITYUPDATEPD = 71;

  private static final int LAYOUT_ACTIVITYUSERINVOICEMAIN = 72;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 73;

  /**
   * Ids from 74 onward cover layouts whose names do not start with "activity_". The numbering
   * continues rather than restarting, so the whole set stays one dense range and the blocks of 50
   * still apply. Id 74 goes to helper (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_COMMLIVESTITLE = 74;

  private static final int LAYOUT_COMMROOMADV = 75;

  private static final int LAYOUT_COMMROOMANCHORTOOLBAR = 76;

  private static final int LAYOUT_COMMROOMCHATINPUT = 77;

  private static final int LAYOUT_COMMROOMMSGLIST = 78;

  private static final int LAYOUT_COMMROOMPLAYERTOOLBAR = 79;

  /**
   * comm_room_title is 80 and comm_room_title_below is 81, following the layout names. Their
   * binding classes CommRoomTitleBindingImpl and CommRoomTitleBelowBindingImpl appear in the
   * opposite order among the imports.
   */
  private static final int LAYOUT_COMMROOMTITLE = 80;

  /**
   * Id 81 is still in the second block: (81 - 1) / 50 = 1. Its tag string extends that of id 80,
   * but the helpers compare whole strings, so the two never match each other's tag.
   */
  private static final int LAYOUT_COMMROOMTITLEBELOW = 81;

  /**
   * common_title_layout follows every "comm_room_" name because "comm_" sorts before "commo": the
   * underscore has a lower character code than "o". That is why id 82 comes after all the
   * comm_room_ constants.
   */
  private static final int LAYOUT_COMMONTITLELAYOUT = 82;

  private static final int LAYOUT_CONTENTNEWPAGE = 83;

  private static final int LAYOUT_CURRENCYORDERHEAD = 84;

  /**
   * This is the first dialog layout. Id 85 is still in the second block, since (85 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGBOTTOMLISTSELECT = 85;

  private static final int LAYOUT_DIALOGCOMMENTS = 86;

  private static final int LAYOUT_DIALOGFRAGMENTNOTICE = 87;

  private static final int LAYOUT_DIALOGGIFT = 88;

  private static final int LAYOUT_DIALOGGOODSSPEC = 89;

  private static final int LAYOUT_DIALOGGUARDLAYOUT = 90;

  private static final int LAYOUT_DIALOGINVITEPK = 91;

  private static final int LAYOUT_DIALOGINVITETIP = 92;

  private static final int LAYOUT_DIALOGLIVECHOICETAG = 93;

  private static final int LAYOUT_DIALOGMALLNOTICE = 94;

  private static final int LAYOUT_DIALOGPKWING = 95;

  private static final int LAYOUT_DIALOGPOKEME = 96;

  private static final int LAYOUT_DIALOGPRIVACY = 97;

  private static final int LAYOUT_DIALOGRANDOMPK = 98;

  private static final int LAYOUT_DIALOGROOMUSERINFO = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 1. This makes dialog_seek the last case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGSEEK = 100;

  /**
   * (101 - 1) / 50 = 2, so dialog_shopping_cart opens internalGetViewDataBinding2, which owns ids
   * 101 through 150.
   */
  private static final int LAYOUT_DIALOGSHOPPINGCART = 101;

  private static final int LAYOUT_DIALOGVOICEROOMOTHER = 102;

  private static final int LAYOUT_DIALOGVOICESETTING = 103;

  /**
   * exchange_dialog sorts between the "dialog_" and "fragment_" names, hence its value of 104,
   * between LAYOUT_DIALOGVOICESETTING and LAYOUT_FRAGMENTADVERTISEMENT. It routes to helper 2.
   */
  private static final int LAYOUT_EXCHANGEDIALOG = 104;

  private static final int LAYOUT_FRAGMENTADVERTISEMENT = 105;

  /**
   * fragment_base_chat_list (106) and fragment_chat_list (107) are separate layouts with separate
   * ids, tags and binding classes. Neither one stands in for the other in any lookup.
   */
  private static final int LAYOUT_FRAGMENTBASECHATLIST = 106;

  /**
   * Id 107 routes to helper (107 - 1) / 50 = 2. Its tag "layout/fragment_chat_list_0" shares no
   * prefix with id 106's tag, yet both cases are compared by exact string equality anyway.
   */
  private static final int LAYOUT_FRAGMENTCHATLIST = 107;

  private static final int LAYOUT_FRAGMENTDYNAMICVIDEO = 108;

  private static final int LAYOUT_FRAGMENTEARNINGLIST = 109;

  private static final int LAYOUT_FRAGMENTEARNINGPARENT = 110;

  private static final int LAYOUT_FRAGMENTEDITTRENDSLAYOUT = 111;

  private static final int LAYOUT_FRAGMENTEMOLAYOUT = 112;

  private static final int LAYOUT_FRAGMENTGOODSSEARCH = 113;

  private static final int LAYOUT_FRAGMENTHOMEACTIONPAGE = 114;

  private static final int LAYOUT_FRAGMENTHOMENOTICENEW = 115;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 116;

  private static final int LAYOUT_FRAGMENTHOST = 117;

  private static final int LAYOUT_FRAGMENTIMCHATMSG = 118;

  private static final int LAYOUT_FRAGMENTIMAGEGRID = 119;

  private static final int LAYOUT_FRAGMENTLIVEGOODSHOME = 120;

  private static final int LAYOUT_FRAGMENTLIVEGOODSINFO = 121;

  private static final int LAYOUT_FRAGMENTLIVEGOODSLIST = 122;

  private static final int LAYOUT_FRAGMENTLIVEROOMMANAGER = 123;

  private static final int LAYOUT_FRAGMENTLIVEVOTELAYOUT = 124;

  private static final int LAYOUT_FRAGMENTMORELIST = 125;

  private static final int LAYOUT_FRAGMENTMYMANAGEMENT = 126;

  private static final int LAYOUT_FRAGMENTNEWHOMEHOT = 127;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 128;

  private static final int LAYOUT_FRAGMENTORDER = 129;

  private static final int LAYOUT_FRAGMENTPARENTHOMEPAGE = 130;

  private static final int LAYOUT_FRAGMENTPARENTPERSON = 131;

  private static final int LAYOUT_FRAGMENTPKFINISH = 132;

  private static final int LAYOUT_FRAGMENTPKUSER = 133;

  private static final int LAYOUT_FRAGMENTPKWAITCONFIRM = 134;

  private static final int LAYOUT_FRAGMENTPUBLISHHOME = 135;

  private static final int LAYOUT_FRAGMENTPUBLISHVIDEOINFO = 136;

  private static final int LAYOUT_FRAGMENTRANKLISTLAYOUT = 137;

  private static final int LAYOUT_FRAGMENTRECOMMENDANCHOR = 138;

  /**
   * fragment_sca_gold_layout (139) sorts before fragment_sca_layout (140) because "g" comes before
   * "l". Both ids route to helper 2.
   */
  private static final int LAYOUT_FRAGMENTSCAGOLDLAYOUT = 139;

  /**
   * Id 140 routes to helper (140 - 1) / 50 = 2. It is next to id 139 in value only, and the two
   * cases share nothing but the helper.
   */
  private static final int LAYOUT_FRAGMENTSCALAYOUT = 140;

  private static final int LAYOUT_FRAGMENTSEARCHSTORE = 141;

  private static final int LAYOUT_FRAGMENTTABHOME = 142;

  private static final int LAYOUT_FRAGMENTTOOLBARPLAYER = 143;

  private static final int LAYOUT_FRAGMENTTOOLBARPUBLISH = 144;

  private static final int LAYOUT_FRAGMENTTRENDCHILD = 145;

  private static final int LAYOUT_FRAGMENTTRENDDETAIL = 146;

  private static final int LAYOUT_FRAGMENTTRENDLIST = 147;

  private static final int LAYOUT_FRAGMENTTRENDSLAYOUT = 148;

  private static final int LAYOUT_FRAGMENTWALLETLIST = 149;

  /**
   * Id 150 is the last case of internalGetViewDataBinding2, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_GAMESTARTLIVEFRAGMENT = 150;

  /**
   * (151 - 1) / 50 = 3, so the remaining ids, 151 to 172, fall to internalGetViewDataBinding3.
   * That helper is only partly filled, with 22 of a possible 50 cases.
   */
  private static final int LAYOUT_HOMEGAMEFRAGMENT = 151;

  private static final int LAYOUT_ITEMIMFRIENDLIST = 152;

  private static final int LAYOUT_LAYOUTINPUTNUMBERDIALOG = 153;

  private static final int LAYOUT_LAYOUTINVOICEITEM = 154;

  private static final int LAYOUT_LAYOUTLIVEREDBAG = 155;

  private static final int LAYOUT_LAYOUTLIVEREDBAGINFO = 156;

  private static final int LAYOUT_LAYOUTLOGIN = 157;

  private static final int LAYOUT_LAYOUTMINEMAIN = 158;

  private static final int LAYOUT_LAYOUTSPECEDITNUM = 159;

  private static final int LAYOUT_LIVEADVREWARDLAYOUT = 160;

  private static final int LAYOUT_LIVEPKWAITTITLE = 161;

  private static final int LAYOUT_LIVEROOMSCREENLAYOUT = 162;

  private static final int LAYOUT_LIVESETTINGDIALOGLAYOUT = 163;

  private static final int LAYOUT_LIVEVOTEPLAYLAYOUT = 164;

  /**
   * Id 165 routes to helper (165 - 1) / 50 = 3. Like every other constant, it is only a position
   * in the sorted list of layout names.
   */
  private static final int LAYOUT_NULLDATALAYOUT = 165;

  private static final int LAYOUT_RECHARGESCAGOLDVIEW = 166;

  private static final int LAYOUT_RECOMMENDDIALOGFRAGMENT = 167;

  private static final int LAYOUT_TRENDGIFTBOXDIALOGLAYOUT = 168;

  private static final int LAYOUT_TRENDHOMEFRAGMENTLAYOUT = 169;

  private static final int LAYOUT_TRENDSHARECONTENTDIALOGLAYOUT = 170;

  private static final int LAYOUT_USERHOMEPAGELISTFRAGMENT = 171;

  /**
   * This is the highest id. The lookup table and the reverse tag map are both sized 172 to match
   * the count. The switch in getDataBinder covers method indexes 0 to 3, that is, ids 1 to 200,
   * and returns null for anything higher.
   */
  private static final int LAYOUT_VOICEROOMAPPLYSEATLIST = 172;

  /**
   * Translates an R.layout id, a large and sparse resource value, into the dense local id above.
   * SparseIntArray keeps its keys sorted, finds them by binary search, and returns 0 for a missing
   * key, which is the not-found signal getDataBinder tests. The capacity of 172 equals the number
   * of puts below, so the arrays do not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(172);

  static {
    // This block runs once, when the class is initialised, so the table is complete before any
    // getDataBinder call can read it. Each put pairs one layout with its constant. A layout
    // missing here makes getDataBinder return null for it even if a switch case exists, and a
    // repeated key would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_list, LAYOUT_ACTIVITYACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_rank, LAYOUT_ACTIVITYACTIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_detail, LAYOUT_ACTIVITYADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_type_list, LAYOUT_ACTIVITYADDRESSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, LAYOUT_ACTIVITYCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coast_info, LAYOUT_ACTIVITYCOASTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contribution_rank, LAYOUT_ACTIVITYCONTRIBUTIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code, LAYOUT_ACTIVITYCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_charge, LAYOUT_ACTIVITYCURRENCYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_order_info, LAYOUT_ACTIVITYCURRENCYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_transfer, LAYOUT_ACTIVITYCURRENCYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_mission, LAYOUT_ACTIVITYDAYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount, LAYOUT_ACTIVITYDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_record, LAYOUT_ACTIVITYDOWNLOADRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earnings, LAYOUT_ACTIVITYEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_infor, LAYOUT_ACTIVITYEDITINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_notification, LAYOUT_ACTIVITYFOLLOWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_favorite, LAYOUT_ACTIVITYGOODSFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guard_rank, LAYOUT_ACTIVITYGUARDRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infor_list, LAYOUT_ACTIVITYINFORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invit_pic_layout, LAYOUT_ACTIVITYINVITPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_edit, LAYOUT_ACTIVITYINVITEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_list, LAYOUT_ACTIVITYLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_end, LAYOUT_ACTIVITYLIVEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_goods_search, LAYOUT_ACTIVITYLIVEGOODSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_more, LAYOUT_ACTIVITYLIVEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_record_edit_cover, LAYOUT_ACTIVITYLIVERECORDEDITCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_recording, LAYOUT_ACTIVITYLIVERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_manager, LAYOUT_ACTIVITYLIVEROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_seek, LAYOUT_ACTIVITYLIVESEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_packge, LAYOUT_ACTIVITYMYPACKGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rank, LAYOUT_ACTIVITYMYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_establish, LAYOUT_ACTIVITYORDERESTABLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_info, LAYOUT_ACTIVITYORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_info_detail, LAYOUT_ACTIVITYORDERINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_payment, LAYOUT_ACTIVITYORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packge_setting, LAYOUT_ACTIVITYPACKGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_web, LAYOUT_ACTIVITYPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_setting, LAYOUT_ACTIVITYPERSONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_tag, LAYOUT_ACTIVITYPERSONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_pwd, LAYOUT_ACTIVITYPHONEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_record, LAYOUT_ACTIVITYPLAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_rank, LAYOUT_ACTIVITYROOMRANK);
    // R.layout.activity_select maps to 59. A lookup for it then computes (59 - 1) / 50 = 1 and
    // lands in helper 1, which accepts only the tag "layout/activity_select_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
    // activity_select_area maps to 60, one above activity_select, because of the name order. The
    // R.layout values themselves need not be in any particular order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area, LAYOUT_ACTIVITYSELECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_currency, LAYOUT_ACTIVITYSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_dynamic, LAYOUT_ACTIVITYSELECTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_dynamic_list, LAYOUT_ACTIVITYSELECTDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_payment_mode, LAYOUT_ACTIVITYSELECTPAYMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_live, LAYOUT_ACTIVITYSTARTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_h5, LAYOUT_ACTIVITYTESTH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trend_detail, LAYOUT_ACTIVITYTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trends_comments, LAYOUT_ACTIVITYTRENDSCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trends_list, LAYOUT_ACTIVITYTRENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pd, LAYOUT_ACTIVITYUPDATEPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_invoice_main, LAYOUT_ACTIVITYUSERINVOICEMAIN);
    // This is the last "activity_" layout: R.layout.activity_with_draw maps to 73, which routes to
    // helper (73 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    // The first shared-component layout, comm_lives_title, maps to 74. The routing does not change
    // at this point: 74 is still in helper 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_lives_title, LAYOUT_COMMLIVESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_adv, LAYOUT_COMMROOMADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_anchor_toolbar, LAYOUT_COMMROOMANCHORTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_chat_input, LAYOUT_COMMROOMCHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_msg_list, LAYOUT_COMMROOMMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_player_toolbar, LAYOUT_COMMROOMPLAYERTOOLBAR);
    // These lines are written in order of their constant values. SparseIntArray sorts by key on
    // every insert, though, so the order of the puts does not affect later lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_title, LAYOUT_COMMROOMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comm_room_title_below, LAYOUT_COMMROOMTITLEBELOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_layout, LAYOUT_COMMONTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_new_page, LAYOUT_CONTENTNEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_order_head, LAYOUT_CURRENCYORDERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_list_select, LAYOUT_DIALOGBOTTOMLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments, LAYOUT_DIALOGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_notice, LAYOUT_DIALOGFRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_spec, LAYOUT_DIALOGGOODSSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guard_layout, LAYOUT_DIALOGGUARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_pk, LAYOUT_DIALOGINVITEPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_tip, LAYOUT_DIALOGINVITETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_choice_tag, LAYOUT_DIALOGLIVECHOICETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mall_notice, LAYOUT_DIALOGMALLNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_wing, LAYOUT_DIALOGPKWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_poke_me, LAYOUT_DIALOGPOKEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_random_pk, LAYOUT_DIALOGRANDOMPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_user_info, LAYOUT_DIALOGROOMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seek, LAYOUT_DIALOGSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shopping_cart, LAYOUT_DIALOGSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_room_other, LAYOUT_DIALOGVOICEROOMOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_setting, LAYOUT_DIALOGVOICESETTING);
    // exchange_dialog maps to 104, which routes to helper (104 - 1) / 50 = 2, the helper that
    // starts at dialog_shopping_cart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_dialog, LAYOUT_EXCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertisement, LAYOUT_FRAGMENTADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_chat_list, LAYOUT_FRAGMENTBASECHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_video, LAYOUT_FRAGMENTDYNAMICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning_list, LAYOUT_FRAGMENTEARNINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning_parent, LAYOUT_FRAGMENTEARNINGPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_trends_layout, LAYOUT_FRAGMENTEDITTRENDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emo_layout, LAYOUT_FRAGMENTEMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_search, LAYOUT_FRAGMENTGOODSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_action_page, LAYOUT_FRAGMENTHOMEACTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_notice_new, LAYOUT_FRAGMENTHOMENOTICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host, LAYOUT_FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_im_chat_msg, LAYOUT_FRAGMENTIMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_grid, LAYOUT_FRAGMENTIMAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_goods_home, LAYOUT_FRAGMENTLIVEGOODSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_goods_info, LAYOUT_FRAGMENTLIVEGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_goods_list, LAYOUT_FRAGMENTLIVEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_room_manager, LAYOUT_FRAGMENTLIVEROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_vote_layout, LAYOUT_FRAGMENTLIVEVOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_morelist, LAYOUT_FRAGMENTMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_management, LAYOUT_FRAGMENTMYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home_hot, LAYOUT_FRAGMENTNEWHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_home_page, LAYOUT_FRAGMENTPARENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_person, LAYOUT_FRAGMENTPARENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_finish, LAYOUT_FRAGMENTPKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_user, LAYOUT_FRAGMENTPKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk_wait_confirm, LAYOUT_FRAGMENTPKWAITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_home, LAYOUT_FRAGMENTPUBLISHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_video_info, LAYOUT_FRAGMENTPUBLISHVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list_layout, LAYOUT_FRAGMENTRANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_anchor, LAYOUT_FRAGMENTRECOMMENDANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sca_gold_layout, LAYOUT_FRAGMENTSCAGOLDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sca_layout, LAYOUT_FRAGMENTSCALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_store, LAYOUT_FRAGMENTSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbar_player, LAYOUT_FRAGMENTTOOLBARPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toolbar_publish, LAYOUT_FRAGMENTTOOLBARPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_child, LAYOUT_FRAGMENTTRENDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_detail, LAYOUT_FRAGMENTTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trend_list, LAYOUT_FRAGMENTTRENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trends_layout, LAYOUT_FRAGMENTTRENDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_list, LAYOUT_FRAGMENTWALLETLIST);
    // game_start_live_fragment maps to 150, the last id in helper 2. The next line maps to 151,
    // the first id in helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_start_live_fragment, LAYOUT_GAMESTARTLIVEFRAGMENT);
    // home_game_fragment maps to 151, which gives (151 - 1) / 50 = 3. It is the first layout whose
    // case is in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_game_fragment, LAYOUT_HOMEGAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_friend_list, LAYOUT_ITEMIMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_number_dialog, LAYOUT_LAYOUTINPUTNUMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_invoice_item, LAYOUT_LAYOUTINVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_redbag, LAYOUT_LAYOUTLIVEREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_redbag_info, LAYOUT_LAYOUTLIVEREDBAGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_main, LAYOUT_LAYOUTMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spec_edit_num, LAYOUT_LAYOUTSPECEDITNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_adv_reward_layout, LAYOUT_LIVEADVREWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_pk_wait_title, LAYOUT_LIVEPKWAITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_screen_layout, LAYOUT_LIVEROOMSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_setting_dialog_layout, LAYOUT_LIVESETTINGDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_vote_play_layout, LAYOUT_LIVEVOTEPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.null_data_layout, LAYOUT_NULLDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_sca_gold_view, LAYOUT_RECHARGESCAGOLDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_dialog_fragment, LAYOUT_RECOMMENDDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_gift_box_dialog_layout, LAYOUT_TRENDGIFTBOXDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_home_fragment_layout, LAYOUT_TRENDHOMEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_share_content_dialog_layout, LAYOUT_TRENDSHARECONTENTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_page_list_fragment, LAYOUT_USERHOMEPAGELISTFRAGMENT);
    // This is the last entry. After it, the table holds 172 pairs, and no other method in the
    // class writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voiceroom_apply_seat_list, LAYOUT_VOICEROOMAPPLYSEATLIST);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the root view's tag with the one
   * string that layout is expected to carry, then constructs that layout's binding class from the
   * given component and view. A tag that does not match throws rather than falling through to
   * another case. A view inflated from a different file, or tagged for another variant of the same
   * file, therefore fails here with a message.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent mBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the dense local id, not the R.layout value, so the case labels are the
    // compile-time constants 1 to 50.
    switch(localizedLayoutId) {
      // Each case body is a braced block ending in return or throw, so control never falls through
      // into the next case.
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        // The string literal is the receiver of equals, so a non-String tag compares unequal
        // instead of failing with a ClassCastException. A null tag cannot reach this point,
        // because getDataBinder rejects it first.
        if ("layout/activity_account_security_0".equals(tag)) {
          // Reached only when the tag is exactly "layout/activity_account_security_0". The binding
          // is built with the component passed to getDataBinder, unchanged.
          return new ActivityAccountSecurityBindingImpl(mBindingComponent, view);
        }
        // Any other tag ends here, with the received value in the message. Examples are
        // "layout/activity_account_security_1" or the tag of another layout. The message then
        // shows which tag actually arrived for this layout id.
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      // Id 2 follows the same pattern: an exact tag check, then construction. The braces around
      // each case keep their scopes apart.
      case  LAYOUT_ACTIVITYACTIONLIST: {
        if ("layout/activity_action_list_0".equals(tag)) {
          return new ActivityActionListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIONRANK: {
        if ("layout/activity_action_rank_0".equals(tag)) {
          return new ActivityActionRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_action_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSDETAIL: {
        if ("layout/activity_address_detail_0".equals(tag)) {
          return new ActivityAddressDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSTYPELIST: {
        if ("layout/activity_address_type_list_0".equals(tag)) {
          return new ActivityAddressTypeListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSETTING: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOASTINFO: {
        if ("layout/activity_coast_info_0".equals(tag)) {
          return new ActivityCoastInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coast_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRIBUTIONRANK: {
        if ("layout/activity_contribution_rank_0".equals(tag)) {
          return new ActivityContributionRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contribution_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTRYCODE: {
        if ("layout/activity_country_code_0".equals(tag)) {
          return new ActivityCountryCodeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURRENCYCHARGE: {
        if ("layout/activity_currency_charge_0".equals(tag)) {
          return new ActivityCurrencyChargeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_currency_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURRENCYORDERINFO: {
        if ("layout/activity_currency_order_info_0".equals(tag)) {
          return new ActivityCurrencyOrderInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_currency_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCURRENCYTRANSFER: {
        if ("layout/activity_currency_transfer_0".equals(tag)) {
          return new ActivityCurrencyTransferBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_currency_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYMISSION: {
        if ("layout/activity_day_mission_0".equals(tag)) {
          return new ActivityDayMissionBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_day_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNT: {
        if ("layout/activity_discount_0".equals(tag)) {
          return new ActivityDiscountBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADRECORD: {
        if ("layout/activity_download_record_0".equals(tag)) {
          return new ActivityDownloadRecordBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEARNINGS: {
        if ("layout/activity_earnings_0".equals(tag)) {
          return new ActivityEarningsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFOR: {
        if ("layout/activity_edit_infor_0".equals(tag)) {
          return new ActivityEditInforBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_infor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILLOGIN: {
        if ("layout/activity_email_login_0".equals(tag)) {
          return new ActivityEmailLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWNOTIFICATION: {
        if ("layout/activity_follow_notification_0".equals(tag)) {
          return new ActivityFollowNotificationBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSFAVORITE: {
        if ("layout/activity_goods_favorite_0".equals(tag)) {
          return new ActivityGoodsFavoriteBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUARDRANK: {
        if ("layout/activity_guard_rank_0".equals(tag)) {
          return new ActivityGuardRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guard_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORLIST: {
        if ("layout/activity_infor_list_0".equals(tag)) {
          return new ActivityInforListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_infor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITPICLAYOUT: {
        if ("layout/activity_invit_pic_layout_0".equals(tag)) {
          return new ActivityInvitPicLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invit_pic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEEDIT: {
        if ("layout/activity_invite_edit_0".equals(tag)) {
          return new ActivityInviteEditBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIKELIST: {
        if ("layout/activity_like_list_0".equals(tag)) {
          return new ActivityLikeListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_like_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEEND: {
        if ("layout/activity_live_end_0".equals(tag)) {
          return new ActivityLiveEndBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEGOODSSEARCH: {
        if ("layout/activity_live_goods_search_0".equals(tag)) {
          return new ActivityLiveGoodsSearchBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_goods_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMORE: {
        if ("layout/activity_live_more_0".equals(tag)) {
          return new ActivityLiveMoreBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVERECORDEDITCOVER: {
        if ("layout/activity_live_record_edit_cover_0".equals(tag)) {
          return new ActivityLiveRecordEditCoverBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_record_edit_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVERECORDING: {
        if ("layout/activity_live_recording_0".equals(tag)) {
          return new ActivityLiveRecordingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOMMANAGER: {
        if ("layout/activity_live_room_manager_0".equals(tag)) {
          return new ActivityLiveRoomManagerBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESEEK: {
        if ("layout/activity_live_seek_0".equals(tag)) {
          return new ActivityLiveSeekBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_seek is invalid. Received: " + tag);
      }
      // Trace for activity_login: R.layout.activity_login maps to 37 in the table, and
      // getDataBinder computes (37 - 1) / 50 = 0 and calls this helper. With the tag
      // "layout/activity_login_0", this case returns a new ActivityLoginBindingImpl.
      case  LAYOUT_ACTIVITYLOGIN: {
        // Whole-string equality means a tag such as "layout/activity_login_0 " with a trailing
        // space fails. Case and suffix must match exactly.
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Id 38 routes here through (38 - 1) / 50 = 0. Apart from the different layout name, the tag
      // check works exactly as for activity_login.
      case  LAYOUT_ACTIVITYMAINTAB: {
        if ("layout/activity_main_tab_0".equals(tag)) {
          return new ActivityMainTabBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECT: {
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDER: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPACKGE: {
        if ("layout/activity_my_packge_0".equals(tag)) {
          return new ActivityMyPackgeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_packge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRANK: {
        if ("layout/activity_my_rank_0".equals(tag)) {
          return new ActivityMyRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICELIST: {
        if ("layout/activity_notice_list_0".equals(tag)) {
          return new ActivityNoticeListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERESTABLISH: {
        if ("layout/activity_order_establish_0".equals(tag)) {
          return new ActivityOrderEstablishBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_establish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERINFO: {
        if ("layout/activity_order_info_0".equals(tag)) {
          return new ActivityOrderInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERINFODETAIL: {
        if ("layout/activity_order_info_detail_0".equals(tag)) {
          return new ActivityOrderInfoDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPAYMENT: {
        if ("layout/activity_order_payment_0".equals(tag)) {
          return new ActivityOrderPaymentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKGESETTING: {
        if ("layout/activity_packge_setting_0".equals(tag)) {
          return new ActivityPackgeSettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_packge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYWEB: {
        if ("layout/activity_pay_web_0".equals(tag)) {
          return new ActivityPayWebBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_web is invalid. Received: " + tag);
      }
      // This is the last case of this helper, id 50. Id 51 is handled by
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_ACTIVITYPERSONSETTING: {
        if ("layout/activity_person_setting_0".equals(tag)) {
          return new ActivityPersonSettingBindingImpl(mBindingComponent, view);
        }
        // A mismatched tag for id 50 throws here. This helper never tries a neighbouring case or
        // another helper before giving up.
        throw new IllegalArgumentException("The tag for activity_person_setting is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this switch. getDataBinder sends only ids 1 to 50
    // here, so a null from this line can come only from an id that this list lacks.
    return null;
  }

  /**
   * Handles local ids 51 to 100, from activity_person_tag through dialog_seek. Its cases use the
   * same check-the-tag-then-construct pattern as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent mBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The case labels here run from 51 to 100. An id outside that range matches none of them and
    // goes to the final return null.
    switch(localizedLayoutId) {
      // Id 51 is routed here by (51 - 1) / 50 = 1, and this is the first case of the block.
      case  LAYOUT_ACTIVITYPERSONTAG: {
        if ("layout/activity_person_tag_0".equals(tag)) {
          return new ActivityPersonTagBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEPWD: {
        if ("layout/activity_phone_pwd_0".equals(tag)) {
          return new ActivityPhonePwdBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYRECORD: {
        if ("layout/activity_play_record_0".equals(tag)) {
          return new ActivityPlayRecordBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_play_video_0".equals(tag)) {
          return new ActivityPlayVideoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
      }
      // activity_preview is id 56, which routes here through (56 - 1) / 50 = 1. It accepts only
      // the "_0" form of its tag.
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMRANK: {
        if ("layout/activity_room_rank_0".equals(tag)) {
          return new ActivityRoomRankBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_rank is invalid. Received: " + tag);
      }
      // activity_select is id 59. The exact comparison keeps "layout/activity_select_area_0" from
      // being accepted here, even though the two tag strings share their start.
      case  LAYOUT_ACTIVITYSELECT: {
        // The tag must be exactly "layout/activity_select_0". Tag strings are never matched by
        // prefix, so neighbouring layouts with longer names cannot slip into this case.
        if ("layout/activity_select_0".equals(tag)) {
          return new ActivitySelectBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
      }
      // Trace for activity_select_area: the table gives 60, getDataBinder computes (60 - 1) / 50 =
      // 1, and the tag "layout/activity_select_area_0" leads to a new
      // ActivitySelectAreaBindingImpl.
      case  LAYOUT_ACTIVITYSELECTAREA: {
        if ("layout/activity_select_area_0".equals(tag)) {
          return new ActivitySelectAreaBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCURRENCY: {
        if ("layout/activity_select_currency_0".equals(tag)) {
          return new ActivitySelectCurrencyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_currency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDYNAMIC: {
        if ("layout/activity_select_dynamic_0".equals(tag)) {
          return new ActivitySelectDynamicBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDYNAMICLIST: {
        if ("layout/activity_select_dynamic_list_0".equals(tag)) {
          return new ActivitySelectDynamicListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPAYMENTMODE: {
        if ("layout/activity_select_payment_mode_0".equals(tag)) {
          return new ActivitySelectPaymentModeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_payment_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTLIVE: {
        if ("layout/activity_start_live_0".equals(tag)) {
          return new ActivityStartLiveBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_live is invalid. Received: " + tag);
      }
      // activity_test_h5 is id 67, which gives (67 - 1) / 50 = 1. Its tag keeps the layout file
      // name exactly, digit included.
      case  LAYOUT_ACTIVITYTESTH5: {
        if ("layout/activity_test_h5_0".equals(tag)) {
          return new ActivityTestH5BindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRENDDETAIL: {
        if ("layout/activity_trend_detail_0".equals(tag)) {
          return new ActivityTrendDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRENDSCOMMENTS: {
        if ("layout/activity_trends_comments_0".equals(tag)) {
          return new ActivityTrendsCommentsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trends_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRENDSLIST: {
        if ("layout/activity_trends_list_0".equals(tag)) {
          return new ActivityTrendsListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trends_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPD: {
        if ("layout/activity_update_pd_0".equals(tag)) {
          return new ActivityUpdatePdBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_pd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINVOICEMAIN: {
        if ("layout/activity_user_invoice_main_0".equals(tag)) {
          return new ActivityUserInvoiceMainBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_invoice_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_with_draw_0".equals(tag)) {
          return new ActivityWithDrawBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
      }
      // comm_lives_title, id 74, is the first case not named after an activity layout. It remains
      // in this helper because (74 - 1) / 50 = 1.
      case  LAYOUT_COMMLIVESTITLE: {
        if ("layout/comm_lives_title_0".equals(tag)) {
          return new CommLivesTitleBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_lives_title is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMADV: {
        if ("layout/comm_room_adv_0".equals(tag)) {
          return new CommRoomAdvBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_adv is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMANCHORTOOLBAR: {
        if ("layout/comm_room_anchor_toolbar_0".equals(tag)) {
          return new CommRoomAnchorToolbarBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_anchor_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMCHATINPUT: {
        if ("layout/comm_room_chat_input_0".equals(tag)) {
          return new CommRoomChatInputBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_chat_input is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMMSGLIST: {
        if ("layout/comm_room_msg_list_0".equals(tag)) {
          return new CommRoomMsgListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMPLAYERTOOLBAR: {
        if ("layout/comm_room_player_toolbar_0".equals(tag)) {
          return new CommRoomPlayerToolbarBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_player_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMTITLE: {
        if ("layout/comm_room_title_0".equals(tag)) {
          return new CommRoomTitleBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_title is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMROOMTITLEBELOW: {
        if ("layout/comm_room_title_below_0".equals(tag)) {
          return new CommRoomTitleBelowBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comm_room_title_below is invalid. Received: " + tag);
      }
      // common_title_layout is id 82, placed after the comm_room_ cases because of the name order.
      // It is matched by its own exact tag.
      case  LAYOUT_COMMONTITLELAYOUT: {
        if ("layout/common_title_layout_0".equals(tag)) {
          return new CommonTitleLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNEWPAGE: {
        if ("layout/content_new_page_0".equals(tag)) {
          return new ContentNewPageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_new_page is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENCYORDERHEAD: {
        if ("layout/currency_order_head_0".equals(tag)) {
          return new CurrencyOrderHeadBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for currency_order_head is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMLISTSELECT: {
        if ("layout/dialog_bottom_list_select_0".equals(tag)) {
          return new DialogBottomListSelectBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTS: {
        if ("layout/dialog_comments_0".equals(tag)) {
          return new DialogCommentsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOTICE: {
        if ("layout/dialog_fragment_notice_0".equals(tag)) {
          return new DialogFragmentNoticeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIFT: {
        if ("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSSPEC: {
        if ("layout/dialog_goods_spec_0".equals(tag)) {
          return new DialogGoodsSpecBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUARDLAYOUT: {
        if ("layout/dialog_guard_layout_0".equals(tag)) {
          return new DialogGuardLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEPK: {
        if ("layout/dialog_invite_pk_0".equals(tag)) {
          return new DialogInvitePkBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITETIP: {
        if ("layout/dialog_invite_tip_0".equals(tag)) {
          return new DialogInviteTipBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVECHOICETAG: {
        if ("layout/dialog_live_choice_tag_0".equals(tag)) {
          return new DialogLiveChoiceTagBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_choice_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMALLNOTICE: {
        if ("layout/dialog_mall_notice_0".equals(tag)) {
          return new DialogMallNoticeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mall_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPKWING: {
        if ("layout/dialog_pk_wing_0".equals(tag)) {
          return new DialogPkWingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_wing is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOKEME: {
        if ("layout/dialog_poke_me_0".equals(tag)) {
          return new DialogPokeMeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_poke_me is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRANDOMPK: {
        if ("layout/dialog_random_pk_0".equals(tag)) {
          return new DialogRandomPkBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_random_pk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMUSERINFO: {
        if ("layout/dialog_room_user_info_0".equals(tag)) {
          return new DialogRoomUserInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_user_info is invalid. Received: " + tag);
      }
      // dialog_seek, id 100, is the last case of the block: (100 - 1) / 50 = 1.
      case  LAYOUT_DIALOGSEEK: {
        if ("layout/dialog_seek_0".equals(tag)) {
          return new DialogSeekBindingImpl(mBindingComponent, view);
        }
        // A wrong tag for id 100 throws here. The exception type is IllegalArgumentException,
        // while a missing tag gives a plain RuntimeException in getDataBinder.
        throw new IllegalArgumentException("The tag for dialog_seek is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case from 51 to 100. Routed ids never reach it while the
    // constants and the cases agree.
    return null;
  }

  /**
   * Handles local ids 101 to 150, from dialog_shopping_cart through game_start_live_fragment. It
   * uses the same exact tag check, and a mismatch throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent mBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101 is routed here by (101 - 1) / 50 = 2, and this is the first case of the third
      // block.
      case  LAYOUT_DIALOGSHOPPINGCART: {
        if ("layout/dialog_shopping_cart_0".equals(tag)) {
          return new DialogShoppingCartBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shopping_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICEROOMOTHER: {
        if ("layout/dialog_voice_room_other_0".equals(tag)) {
          return new DialogVoiceRoomOtherBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_room_other is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOICESETTING: {
        if ("layout/dialog_voice_setting_0".equals(tag)) {
          return new DialogVoiceSettingBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCHANGEDIALOG: {
        if ("layout/exchange_dialog_0".equals(tag)) {
          return new ExchangeDialogBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exchange_dialog is invalid. Received: " + tag);
      }
      // fragment_advertisement is id 105, which routes here through (105 - 1) / 50 = 2. It is the
      // first of the "fragment_" layouts.
      case  LAYOUT_FRAGMENTADVERTISEMENT: {
        if ("layout/fragment_advertisement_0".equals(tag)) {
          return new FragmentAdvertisementBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertisement is invalid. Received: " + tag);
      }
      // fragment_base_chat_list is id 106. Its binding class is separate from that of
      // fragment_chat_list on id 107, even though the two names share a suffix.
      case  LAYOUT_FRAGMENTBASECHATLIST: {
        if ("layout/fragment_base_chat_list_0".equals(tag)) {
          return new FragmentBaseChatListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_chat_list is invalid. Received: " + tag);
      }
      // Id 107 accepts only "layout/fragment_chat_list_0". A view tagged for
      // fragment_base_chat_list but passed with this layout id throws here.
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICVIDEO: {
        if ("layout/fragment_dynamic_video_0".equals(tag)) {
          return new FragmentDynamicVideoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNINGLIST: {
        if ("layout/fragment_earning_list_0".equals(tag)) {
          return new FragmentEarningListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earning_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNINGPARENT: {
        if ("layout/fragment_earning_parent_0".equals(tag)) {
          return new FragmentEarningParentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earning_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITTRENDSLAYOUT: {
        if ("layout/fragment_edit_trends_layout_0".equals(tag)) {
          return new FragmentEditTrendsLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_trends_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMOLAYOUT: {
        if ("layout/fragment_emo_layout_0".equals(tag)) {
          return new FragmentEmoLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSSEARCH: {
        if ("layout/fragment_goods_search_0".equals(tag)) {
          return new FragmentGoodsSearchBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEACTIONPAGE: {
        if ("layout/fragment_home_action_page_0".equals(tag)) {
          return new FragmentHomeActionPageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_action_page is invalid. Received: " + tag);
      }
      // fragment_home_notice_new (115) and fragment_home_page (116) are adjacent in the name
      // order. Each case still requires its own full tag string.
      case  LAYOUT_FRAGMENTHOMENOTICENEW: {
        if ("layout/fragment_home_notice_new_0".equals(tag)) {
          return new FragmentHomeNoticeNewBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_notice_new is invalid. Received: " + tag);
      }
      // Trace for fragment_home_page: the table gives 116, getDataBinder computes (116 - 1) / 50 =
      // 2, and the tag "layout/fragment_home_page_0" leads to a new FragmentHomePageBindingImpl.
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOST: {
        if ("layout/fragment_host_0".equals(tag)) {
          return new FragmentHostBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMCHATMSG: {
        if ("layout/fragment_im_chat_msg_0".equals(tag)) {
          return new FragmentImChatMsgBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_im_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEGRID: {
        if ("layout/fragment_image_grid_0".equals(tag)) {
          return new FragmentImageGridBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEGOODSHOME: {
        if ("layout/fragment_live_goods_home_0".equals(tag)) {
          return new FragmentLiveGoodsHomeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_goods_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEGOODSINFO: {
        if ("layout/fragment_live_goods_info_0".equals(tag)) {
          return new FragmentLiveGoodsInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEGOODSLIST: {
        if ("layout/fragment_live_goods_list_0".equals(tag)) {
          return new FragmentLiveGoodsListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEROOMMANAGER: {
        if ("layout/fragment_live_room_manager_0".equals(tag)) {
          return new FragmentLiveRoomManagerBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_room_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEVOTELAYOUT: {
        if ("layout/fragment_live_vote_layout_0".equals(tag)) {
          return new FragmentLiveVoteLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_vote_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORELIST: {
        if ("layout/fragment_morelist_0".equals(tag)) {
          return new FragmentMorelistBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_morelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMANAGEMENT: {
        if ("layout/fragment_my_management_0".equals(tag)) {
          return new FragmentMyManagementBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWHOMEHOT: {
        if ("layout/fragment_new_home_hot_0".equals(tag)) {
          return new FragmentNewHomeHotBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_home_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICELIST: {
        if ("layout/fragment_notice_list_0".equals(tag)) {
          return new FragmentNoticeListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTHOMEPAGE: {
        if ("layout/fragment_parent_home_page_0".equals(tag)) {
          return new FragmentParentHomePageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTPERSON: {
        if ("layout/fragment_parent_person_0".equals(tag)) {
          return new FragmentParentPersonBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPKFINISH: {
        if ("layout/fragment_pk_finish_0".equals(tag)) {
          return new FragmentPkFinishBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pk_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPKUSER: {
        if ("layout/fragment_pk_user_0".equals(tag)) {
          return new FragmentPkUserBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pk_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPKWAITCONFIRM: {
        if ("layout/fragment_pk_wait_confirm_0".equals(tag)) {
          return new FragmentPkWaitConfirmBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pk_wait_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHHOME: {
        if ("layout/fragment_publish_home_0".equals(tag)) {
          return new FragmentPublishHomeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHVIDEOINFO: {
        if ("layout/fragment_publish_video_info_0".equals(tag)) {
          return new FragmentPublishVideoInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_video_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKLISTLAYOUT: {
        if ("layout/fragment_rank_list_layout_0".equals(tag)) {
          return new FragmentRankListLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDANCHOR: {
        if ("layout/fragment_recommend_anchor_0".equals(tag)) {
          return new FragmentRecommendAnchorBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_anchor is invalid. Received: " + tag);
      }
      // fragment_sca_gold_layout is id 139. Its tag and fragment_sca_layout's tag share a start,
      // but equality keeps them apart.
      case  LAYOUT_FRAGMENTSCAGOLDLAYOUT: {
        if ("layout/fragment_sca_gold_layout_0".equals(tag)) {
          return new FragmentScaGoldLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sca_gold_layout is invalid. Received: " + tag);
      }
      // fragment_sca_layout is id 140, which gives (140 - 1) / 50 = 2. Only its exact tag builds
      // FragmentScaLayoutBindingImpl.
      case  LAYOUT_FRAGMENTSCALAYOUT: {
        if ("layout/fragment_sca_layout_0".equals(tag)) {
          return new FragmentScaLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sca_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSTORE: {
        if ("layout/fragment_search_store_0".equals(tag)) {
          return new FragmentSearchStoreBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABHOME: {
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new FragmentTabHomeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLBARPLAYER: {
        if ("layout/fragment_toolbar_player_0".equals(tag)) {
          return new FragmentToolbarPlayerBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toolbar_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLBARPUBLISH: {
        if ("layout/fragment_toolbar_publish_0".equals(tag)) {
          return new FragmentToolbarPublishBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_toolbar_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDCHILD: {
        if ("layout/fragment_trend_child_0".equals(tag)) {
          return new FragmentTrendChildBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDDETAIL: {
        if ("layout/fragment_trend_detail_0".equals(tag)) {
          return new FragmentTrendDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDLIST: {
        if ("layout/fragment_trend_list_0".equals(tag)) {
          return new FragmentTrendListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDSLAYOUT: {
        if ("layout/fragment_trends_layout_0".equals(tag)) {
          return new FragmentTrendsLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trends_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETLIST: {
        if ("layout/fragment_wallet_list_0".equals(tag)) {
          return new FragmentWalletListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_list is invalid. Received: " + tag);
      }
      // game_start_live_fragment, id 150, is the last case of this helper: (150 - 1) / 50 = 2.
      case  LAYOUT_GAMESTARTLIVEFRAGMENT: {
        if ("layout/game_start_live_fragment_0".equals(tag)) {
          return new GameStartLiveFragmentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_start_live_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case from 101 to 150. Routed ids never arrive here while
    // all the lists agree.
    return null;
  }

  /**
   * Handles local ids 151 to 172, from home_game_fragment through voiceroom_apply_seat_list. Ids
   * 173 to 200 would also route here, but none of them has a case, so they would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent mBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 151 is routed here by (151 - 1) / 50 = 3, and this is the first case of the last block.
      case  LAYOUT_HOMEGAMEFRAGMENT: {
        if ("layout/home_game_fragment_0".equals(tag)) {
          return new HomeGameFragmentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_game_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMFRIENDLIST: {
        if ("layout/item_im_friend_list_0".equals(tag)) {
          return new ItemImFriendListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTNUMBERDIALOG: {
        if ("layout/layout_input_number_dialog_0".equals(tag)) {
          return new LayoutInputNumberDialogBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_number_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVOICEITEM: {
        if ("layout/layout_invoice_item_0".equals(tag)) {
          return new LayoutInvoiceItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_invoice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEREDBAG: {
        if ("layout/layout_live_redbag_0".equals(tag)) {
          return new LayoutLiveRedbagBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_redbag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEREDBAGINFO: {
        if ("layout/layout_live_redbag_info_0".equals(tag)) {
          return new LayoutLiveRedbagInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_redbag_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGIN: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEMAIN: {
        if ("layout/layout_mine_main_0".equals(tag)) {
          return new LayoutMineMainBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPECEDITNUM: {
        if ("layout/layout_spec_edit_num_0".equals(tag)) {
          return new LayoutSpecEditNumBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_spec_edit_num is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEADVREWARDLAYOUT: {
        if ("layout/live_adv_reward_layout_0".equals(tag)) {
          return new LiveAdvRewardLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_adv_reward_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPKWAITTITLE: {
        if ("layout/live_pk_wait_title_0".equals(tag)) {
          return new LivePkWaitTitleBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_pk_wait_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEROOMSCREENLAYOUT: {
        if ("layout/live_room_screen_layout_0".equals(tag)) {
          return new LiveRoomScreenLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_room_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESETTINGDIALOGLAYOUT: {
        if ("layout/live_setting_dialog_layout_0".equals(tag)) {
          return new LiveSettingDialogLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_setting_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEVOTEPLAYLAYOUT: {
        if ("layout/live_vote_play_layout_0".equals(tag)) {
          return new LiveVotePlayLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_vote_play_layout is invalid. Received: " + tag);
      }
      // null_data_layout is id 165, which gives (165 - 1) / 50 = 3. It is handled like any other
      // layout: exact tag, then construction.
      case  LAYOUT_NULLDATALAYOUT: {
        if ("layout/null_data_layout_0".equals(tag)) {
          return new NullDataLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for null_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGESCAGOLDVIEW: {
        if ("layout/recharge_sca_gold_view_0".equals(tag)) {
          return new RechargeScaGoldViewBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recharge_sca_gold_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDDIALOGFRAGMENT: {
        if ("layout/recommend_dialog_fragment_0".equals(tag)) {
          return new RecommendDialogFragmentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommend_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDGIFTBOXDIALOGLAYOUT: {
        if ("layout/trend_gift_box_dialog_layout_0".equals(tag)) {
          return new TrendGiftBoxDialogLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trend_gift_box_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDHOMEFRAGMENTLAYOUT: {
        if ("layout/trend_home_fragment_layout_0".equals(tag)) {
          return new TrendHomeFragmentLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trend_home_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDSHARECONTENTDIALOGLAYOUT: {
        if ("layout/trend_share_content_dialog_layout_0".equals(tag)) {
          return new TrendShareContentDialogLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trend_share_content_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERHOMEPAGELISTFRAGMENT: {
        if ("layout/user_home_page_list_fragment_0".equals(tag)) {
          return new UserHomePageListFragmentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_home_page_list_fragment is invalid. Received: " + tag);
      }
      // voiceroom_apply_seat_list, id 172, is the highest local id and the last case across all
      // four helpers.
      case  LAYOUT_VOICEROOMAPPLYSEATLIST: {
        if ("layout/voiceroom_apply_seat_list_0".equals(tag)) {
          return new VoiceroomApplySeatListBindingImpl(mBindingComponent, view);
        }
        // A wrong tag for id 172 throws with the received tag in the message, just like every
        // earlier case.
        throw new IllegalArgumentException("The tag for voiceroom_apply_seat_list is invalid. Received: " + tag);
      }
    }
    // Reached for ids 151 to 200 that have no case, which means any id above 172 that routing
    // sends here.
    return null;
  }

  /**
   * Entry point for single-root layouts. It translates the R.layout id, returns null if the id is
   * not in this mapper's table, requires a tag, and then hands off to the helper for the id's
   * block of 50. The helper either returns the binding or throws. A null from this method
   * therefore means the layout id is not one this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an R.layout id that was never put, such as a layout from
    // another module, so 0 also serves as the not-found value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The id is tested before the tag is read. A layout this mapper does not own returns null even
    // when its view has no tag.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read. Tags on child views play no part in choosing the
      // binding.
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its expected string, so the method throws
      // instead of returning null. This RuntimeException is separate from the
      // IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 ids; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With ids 1 to 172, the index runs from 0 to 3. For example, 100 gives 99 / 50 = 1 and 101
      // gives 100 / 50 = 2. The id is at least 1 here, so the dividend is never negative and
      // integer division simply drops the remainder.
      switch(methodIndex) {
        // Index 0 covers ids 1 to 50, activity_account_security through activity_person_setting.
        case 0: {
          return internalGetViewDataBinding0(mBindingComponent, view, localizedLayoutId, tag);
        }
        // Index 1 covers ids 51 to 100, for example 74 for comm_lives_title.
        case 1: {
          return internalGetViewDataBinding1(mBindingComponent, view, localizedLayoutId, tag);
        }
        // Index 2 covers ids 101 to 150, for example 116 for fragment_home_page.
        case 2: {
          return internalGetViewDataBinding2(mBindingComponent, view, localizedLayoutId, tag);
        }
        // Index 3 covers ids 151 to 200, of which only 151 to 172 have cases.
        case 3: {
          return internalGetViewDataBinding3(mBindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table, or when the method index is outside 0 to 3,
    // which the ids 1 to 172 never produce.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It validates the array and the first
   * root's tag, but none of its branches constructs a binding, so it always returns null unless it
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read, which also keeps views[0] from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means this mapper does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for layouts in the table. Unknown ids skip straight to return null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later entries are not inspected, so nulls or untagged
      // views after index 0 pass unnoticed.
      final Object tag = views[0].getTag();
      // A missing tag on the first root throws with the same message as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for known and unknown layout ids alike, once the tag check has passed.
    return null;
  }

  /**
   * Reverse of the tag check: given a root tag such as "layout/activity_login_0", it returns
   * R.layout.activity_login. It returns 0 for null and for any string not in the map, including
   * the right layout name with a different suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return also keeps a null tag from triggering the initialisation of
    // InnerLayoutIdLookup, so the map is not built just to answer null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser. The
    // 172-entry map is therefore built on the first non-null call and reused afterwards. Java runs
    // a class initialiser only once, even when several threads make the first call at the same
    // time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns a null Integer. The conditional turns it into 0 instead of unboxing null,
    // which would throw, and 0 matches the not-found value of INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Only id 0 has an entry, "_all". Every other id returns
   * null, because SparseArray.get gives null for a missing key and the value is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, this reads the holder class without any guard, so the first call of any
    // kind builds the one-entry table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value can be null for any id other than 0, and no default is substituted here.
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: the base-adapters mapper of the
   * androidx data binding library, the mapper of the navigation subpackage and two more from other
   * packages. Every call builds a new list of new mapper instances, and nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fully qualified names are needed because each of these classes is called
    // DataBinderMapperImpl, the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper is in a subpackage, so despite the shared simple name it is a distinct type, not
    // this class.
    result.add(new com.brasabex.androidv4.navigation.DataBinderMapperImpl());
    // Like the others, this one is created with its no-argument constructor. No state from this
    // mapper is passed to it.
    result.add(new com.tencent.liteav.trtcvoiceroom.DataBinderMapperImpl());
    result.add(new io.vellenor.videoplayer.DataBinderMapperImpl());
    // Returned as a mutable ArrayList, in the order of the adds.
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own nested class, so Java's lazy class
   * initialisation builds the table only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named "_all", is the only variable id this table knows. Any other id reaching
      // convertBrIdToString yields null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Lazily built reverse table from root tag strings to R.layout ids, the counterpart of
   * INTERNAL_LAYOUT_ID_LOOKUP and of the tag strings in the four helpers. Each key must be exactly
   * the string the matching case compares against, or getLayoutId and getDataBinder will disagree
   * about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 172 up to a table of 256 buckets. With the default load factor
     * of 0.75, it resizes only after 192 entries, so the 172 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
      // Keys carry the "layout/" prefix and the "_0" suffix exactly as the tags checked in the
      // helpers do. The values are the raw R.layout ids, not the local ids 1 to 172.
      sKeys.put("layout/activity_account_security_0", com.brasabex.androidv4.R.layout.activity_account_security);
      sKeys.put("layout/activity_action_list_0", com.brasabex.androidv4.R.layout.activity_action_list);
      sKeys.put("layout/activity_action_rank_0", com.brasabex.androidv4.R.layout.activity_action_rank);
      sKeys.put("layout/activity_address_detail_0", com.brasabex.androidv4.R.layout.activity_address_detail);
      sKeys.put("layout/activity_address_list_0", com.brasabex.androidv4.R.layout.activity_address_list);
      sKeys.put("layout/activity_address_type_list_0", com.brasabex.androidv4.R.layout.activity_address_type_list);
      sKeys.put("layout/activity_bind_phone_0", com.brasabex.androidv4.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_black_list_0", com.brasabex.androidv4.R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_setting_0", com.brasabex.androidv4.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_coast_info_0", com.brasabex.androidv4.R.layout.activity_coast_info);
      sKeys.put("layout/activity_contribution_rank_0", com.brasabex.androidv4.R.layout.activity_contribution_rank);
      sKeys.put("layout/activity_country_code_0", com.brasabex.androidv4.R.layout.activity_country_code);
      sKeys.put("layout/activity_currency_charge_0", com.brasabex.androidv4.R.layout.activity_currency_charge);
      sKeys.put("layout/activity_currency_order_info_0", com.brasabex.androidv4.R.layout.activity_currency_order_info);
      sKeys.put("layout/activity_currency_transfer_0", com.brasabex.androidv4.R.layout.activity_currency_transfer);
      sKeys.put("layout/activity_day_mission_0", com.brasabex.androidv4.R.layout.activity_day_mission);
      sKeys.put("layout/activity_discount_0", com.brasabex.androidv4.R.layout.activity_discount);
      sKeys.put("layout/activity_download_record_0", com.brasabex.androidv4.R.layout.activity_download_record);
      sKeys.put("layout/activity_earnings_0", com.brasabex.androidv4.R.layout.activity_earnings);
      sKeys.put("layout/activity_edit_infor_0", com.brasabex.androidv4.R.layout.activity_edit_infor);
      sKeys.put("layout/activity_email_login_0", com.brasabex.androidv4.R.layout.activity_email_login);
      sKeys.put("layout/activity_follow_notification_0", com.brasabex.androidv4.R.layout.activity_follow_notification);
      sKeys.put("layout/activity_goods_favorite_0", com.brasabex.androidv4.R.layout.activity_goods_favorite);
      sKeys.put("layout/activity_guard_rank_0", com.brasabex.androidv4.R.layout.activity_guard_rank);
      sKeys.put("layout/activity_infor_list_0", com.brasabex.androidv4.R.layout.activity_infor_list);
      sKeys.put("layout/activity_invit_pic_layout_0", com.brasabex.androidv4.R.layout.activity_invit_pic_layout);
      sKeys.put("layout/activity_invite_edit_0", com.brasabex.androidv4.R.layout.activity_invite_edit);
      sKeys.put("layout/activity_language_0", com.brasabex.androidv4.R.layout.activity_language);
      sKeys.put("layout/activity_like_list_0", com.brasabex.androidv4.R.layout.activity_like_list);
      sKeys.put("layout/activity_live_end_0", com.brasabex.androidv4.R.layout.activity_live_end);
      sKeys.put("layout/activity_live_goods_search_0", com.brasabex.androidv4.R.layout.activity_live_goods_search);
      sKeys.put("layout/activity_live_more_0", com.brasabex.androidv4.R.layout.activity_live_more);
      sKeys.put("layout/activity_live_record_edit_cover_0", com.brasabex.androidv4.R.layout.activity_live_record_edit_cover);
      sKeys.put("layout/activity_live_recording_0", com.brasabex.androidv4.R.layout.activity_live_recording);
      sKeys.put("layout/activity_live_room_manager_0", com.brasabex.androidv4.R.layout.activity_live_room_manager);
      sKeys.put("layout/activity_live_seek_0", com.brasabex.androidv4.R.layout.activity_live_seek);
      sKeys.put("layout/activity_login_0", com.brasabex.androidv4.R.layout.activity_login);
      sKeys.put("layout/activity_main_tab_0", com.brasabex.androidv4.R.layout.activity_main_tab);
      sKeys.put("layout/activity_my_collect_0", com.brasabex.androidv4.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_order_0", com.brasabex.androidv4.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_packge_0", com.brasabex.androidv4.R.layout.activity_my_packge);
      sKeys.put("layout/activity_my_rank_0", com.brasabex.androidv4.R.layout.activity_my_rank);
      sKeys.put("layout/activity_notice_list_0", com.brasabex.androidv4.R.layout.activity_notice_list);
      sKeys.put("layout/activity_order_establish_0", com.brasabex.androidv4.R.layout.activity_order_establish);
      sKeys.put("layout/activity_order_info_0", com.brasabex.androidv4.R.layout.activity_order_info);
      sKeys.put("layout/activity_order_info_detail_0", com.brasabex.androidv4.R.layout.activity_order_info_detail);
      sKeys.put("layout/activity_order_payment_0", com.brasabex.androidv4.R.layout.activity_order_payment);
      sKeys.put("layout/activity_packge_setting_0", com.brasabex.androidv4.R.layout.activity_packge_setting);
      sKeys.put("layout/activity_pay_web_0", com.brasabex.androidv4.R.layout.activity_pay_web);
      sKeys.put("layout/activity_person_setting_0", com.brasabex.androidv4.R.layout.activity_person_setting);
      // Round trip for one entry: getLayoutId("layout/activity_person_tag_0") returns
      // R.layout.activity_person_tag. That id maps to 51, which is routed to helper 1, where the
      // same tag string builds ActivityPersonTagBindingImpl.
      sKeys.put("layout/activity_person_tag_0", com.brasabex.androidv4.R.layout.activity_person_tag);
      sKeys.put("layout/activity_phone_login_0", com.brasabex.androidv4.R.layout.activity_phone_login);
      sKeys.put("layout/activity_phone_pwd_0", com.brasabex.androidv4.R.layout.activity_phone_pwd);
      sKeys.put("layout/activity_play_record_0", com.brasabex.androidv4.R.layout.activity_play_record);
      sKeys.put("layout/activity_play_video_0", com.brasabex.androidv4.R.layout.activity_play_video);
      sKeys.put("layout/activity_preview_0", com.brasabex.androidv4.R.layout.activity_preview);
      sKeys.put("layout/activity_rank_0", com.brasabex.androidv4.R.layout.activity_rank);
      sKeys.put("layout/activity_room_rank_0", com.brasabex.androidv4.R.layout.activity_room_rank);
      // "layout/activity_select_0" and the next key, "layout/activity_select_area_0", are distinct
      // HashMap keys. Each maps to its own R.layout id, with no prefix matching.
      sKeys.put("layout/activity_select_0", com.brasabex.androidv4.R.layout.activity_select);
      sKeys.put("layout/activity_select_area_0", com.brasabex.androidv4.R.layout.activity_select_area);
      sKeys.put("layout/activity_select_currency_0", com.brasabex.androidv4.R.layout.activity_select_currency);
      sKeys.put("layout/activity_select_dynamic_0", com.brasabex.androidv4.R.layout.activity_select_dynamic);
      sKeys.put("layout/activity_select_dynamic_list_0", com.brasabex.androidv4.R.layout.activity_select_dynamic_list);
      sKeys.put("layout/activity_select_payment_mode_0", com.brasabex.androidv4.R.layout.activity_select_payment_mode);
      sKeys.put("layout/activity_setting_0", com.brasabex.androidv4.R.layout.activity_setting);
      sKeys.put("layout/activity_start_live_0", com.brasabex.androidv4.R.layout.activity_start_live);
      sKeys.put("layout/activity_test_h5_0", com.brasabex.androidv4.R.layout.activity_test_h5);
      sKeys.put("layout/activity_trend_detail_0", com.brasabex.androidv4.R.layout.activity_trend_detail);
      sKeys.put("layout/activity_trends_comments_0", com.brasabex.androidv4.R.layout.activity_trends_comments);
      sKeys.put("layout/activity_trends_list_0", com.brasabex.androidv4.R.layout.activity_trends_list);
      sKeys.put("layout/activity_update_pd_0", com.brasabex.androidv4.R.layout.activity_update_pd);
      sKeys.put("layout/activity_user_invoice_main_0", com.brasabex.androidv4.R.layout.activity_user_invoice_main);
      sKeys.put("layout/activity_with_draw_0", com.brasabex.androidv4.R.layout.activity_with_draw);
      sKeys.put("layout/comm_lives_title_0", com.brasabex.androidv4.R.layout.comm_lives_title);
      sKeys.put("layout/comm_room_adv_0", com.brasabex.androidv4.R.layout.comm_room_adv);
      sKeys.put("layout/comm_room_anchor_toolbar_0", com.brasabex.androidv4.R.layout.comm_room_anchor_toolbar);
      sKeys.put("layout/comm_room_chat_input_0", com.brasabex.androidv4.R.layout.comm_room_chat_input);
      sKeys.put("layout/comm_room_msg_list_0", com.brasabex.androidv4.R.layout.comm_room_msg_list);
      sKeys.put("layout/comm_room_player_toolbar_0", com.brasabex.androidv4.R.layout.comm_room_player_toolbar);
      sKeys.put("layout/comm_room_title_0", com.brasabex.androidv4.R.layout.comm_room_title);
      sKeys.put("layout/comm_room_title_below_0", com.brasabex.androidv4.R.layout.comm_room_title_below);
      sKeys.put("layout/common_title_layout_0", com.brasabex.androidv4.R.layout.common_title_layout);
      sKeys.put("layout/content_new_page_0", com.brasabex.androidv4.R.layout.content_new_page);
      sKeys.put("layout/currency_order_head_0", com.brasabex.androidv4.R.layout.currency_order_head);
      sKeys.put("layout/dialog_bottom_list_select_0", com.brasabex.androidv4.R.layout.dialog_bottom_list_select);
      sKeys.put("layout/dialog_comments_0", com.brasabex.androidv4.R.layout.dialog_comments);
      sKeys.put("layout/dialog_fragment_notice_0", com.brasabex.androidv4.R.layout.dialog_fragment_notice);
      sKeys.put("layout/dialog_gift_0", com.brasabex.androidv4.R.layout.dialog_gift);
      sKeys.put("layout/dialog_goods_spec_0", com.brasabex.androidv4.R.layout.dialog_goods_spec);
      sKeys.put("layout/dialog_guard_layout_0", com.brasabex.androidv4.R.layout.dialog_guard_layout);
      sKeys.put("layout/dialog_invite_pk_0", com.brasabex.androidv4.R.layout.dialog_invite_pk);
      sKeys.put("layout/dialog_invite_tip_0", com.brasabex.androidv4.R.layout.dialog_invite_tip);
      sKeys.put("layout/dialog_live_choice_tag_0", com.brasabex.androidv4.R.layout.dialog_live_choice_tag);
      sKeys.put("layout/dialog_mall_notice_0", com.brasabex.androidv4.R.layout.dialog_mall_notice);
      sKeys.put("layout/dialog_pk_wing_0", com.brasabex.androidv4.R.layout.dialog_pk_wing);
      sKeys.put("layout/dialog_poke_me_0", com.brasabex.androidv4.R.layout.dialog_poke_me);
      sKeys.put("layout/dialog_privacy_0", com.brasabex.androidv4.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_random_pk_0", com.brasabex.androidv4.R.layout.dialog_random_pk);
      sKeys.put("layout/dialog_room_user_info_0", com.brasabex.androidv4.R.layout.dialog_room_user_info);
      sKeys.put("layout/dialog_seek_0", com.brasabex.androidv4.R.layout.dialog_seek);
      // dialog_shopping_cart is the layout whose local id, 101, opens the third block. Here it is
      // keyed only by its tag, because this map knows nothing of local ids.
      sKeys.put("layout/dialog_shopping_cart_0", com.brasabex.androidv4.R.layout.dialog_shopping_cart);
      sKeys.put("layout/dialog_voice_room_other_0", com.brasabex.androidv4.R.layout.dialog_voice_room_other);
      sKeys.put("layout/dialog_voice_setting_0", com.brasabex.androidv4.R.layout.dialog_voice_setting);
      sKeys.put("layout/exchange_dialog_0", com.brasabex.androidv4.R.layout.exchange_dialog);
      sKeys.put("layout/fragment_advertisement_0", com.brasabex.androidv4.R.layout.fragment_advertisement);
      sKeys.put("layout/fragment_base_chat_list_0", com.brasabex.androidv4.R.layout.fragment_base_chat_list);
      sKeys.put("layout/fragment_chat_list_0", com.brasabex.androidv4.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_dynamic_video_0", com.brasabex.androidv4.R.layout.fragment_dynamic_video);
      sKeys.put("layout/fragment_earning_list_0", com.brasabex.androidv4.R.layout.fragment_earning_list);
      sKeys.put("layout/fragment_earning_parent_0", com.brasabex.androidv4.R.layout.fragment_earning_parent);
      sKeys.put("layout/fragment_edit_trends_layout_0", com.brasabex.androidv4.R.layout.fragment_edit_trends_layout);
      sKeys.put("layout/fragment_emo_layout_0", com.brasabex.androidv4.R.layout.fragment_emo_layout);
      sKeys.put("layout/fragment_goods_search_0", com.brasabex.androidv4.R.layout.fragment_goods_search);
      sKeys.put("layout/fragment_home_action_page_0", com.brasabex.androidv4.R.layout.fragment_home_action_page);
      sKeys.put("layout/fragment_home_notice_new_0", com.brasabex.androidv4.R.layout.fragment_home_notice_new);
      sKeys.put("layout/fragment_home_page_0", com.brasabex.androidv4.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_host_0", com.brasabex.androidv4.R.layout.fragment_host);
      sKeys.put("layout/fragment_im_chat_msg_0", com.brasabex.androidv4.R.layout.fragment_im_chat_msg);
      sKeys.put("layout/fragment_image_grid_0", com.brasabex.androidv4.R.layout.fragment_image_grid);
      sKeys.put("layout/fragment_live_goods_home_0", com.brasabex.androidv4.R.layout.fragment_live_goods_home);
      sKeys.put("layout/fragment_live_goods_info_0", com.brasabex.androidv4.R.layout.fragment_live_goods_info);
      sKeys.put("layout/fragment_live_goods_list_0", com.brasabex.androidv4.R.layout.fragment_live_goods_list);
      sKeys.put("layout/fragment_live_room_manager_0", com.brasabex.androidv4.R.layout.fragment_live_room_manager);
      sKeys.put("layout/fragment_live_vote_layout_0", com.brasabex.androidv4.R.layout.fragment_live_vote_layout);
      sKeys.put("layout/fragment_morelist_0", com.brasabex.androidv4.R.layout.fragment_morelist);
      sKeys.put("layout/fragment_my_management_0", com.brasabex.androidv4.R.layout.fragment_my_management);
      sKeys.put("layout/fragment_new_home_hot_0", com.brasabex.androidv4.R.layout.fragment_new_home_hot);
      sKeys.put("layout/fragment_notice_list_0", com.brasabex.androidv4.R.layout.fragment_notice_list);
      sKeys.put("layout/fragment_order_0", com.brasabex.androidv4.R.layout.fragment_order);
      sKeys.put("layout/fragment_parent_home_page_0", com.brasabex.androidv4.R.layout.fragment_parent_home_page);
      sKeys.put("layout/fragment_parent_person_0", com.brasabex.androidv4.R.layout.fragment_parent_person);
      sKeys.put("layout/fragment_pk_finish_0", com.brasabex.androidv4.R.layout.fragment_pk_finish);
      sKeys.put("layout/fragment_pk_user_0", com.brasabex.androidv4.R.layout.fragment_pk_user);
      sKeys.put("layout/fragment_pk_wait_confirm_0", com.brasabex.androidv4.R.layout.fragment_pk_wait_confirm);
      sKeys.put("layout/fragment_publish_home_0", com.brasabex.androidv4.R.layout.fragment_publish_home);
      sKeys.put("layout/fragment_publish_video_info_0", com.brasabex.androidv4.R.layout.fragment_publish_video_info);
      sKeys.put("layout/fragment_rank_list_layout_0", com.brasabex.androidv4.R.layout.fragment_rank_list_layout);
      sKeys.put("layout/fragment_recommend_anchor_0", com.brasabex.androidv4.R.layout.fragment_recommend_anchor);
      sKeys.put("layout/fragment_sca_gold_layout_0", com.brasabex.androidv4.R.layout.fragment_sca_gold_layout);
      sKeys.put("layout/fragment_sca_layout_0", com.brasabex.androidv4.R.layout.fragment_sca_layout);
      sKeys.put("layout/fragment_search_store_0", com.brasabex.androidv4.R.layout.fragment_search_store);
      sKeys.put("layout/fragment_tab_home_0", com.brasabex.androidv4.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_toolbar_player_0", com.brasabex.androidv4.R.layout.fragment_toolbar_player);
      sKeys.put("layout/fragment_toolbar_publish_0", com.brasabex.androidv4.R.layout.fragment_toolbar_publish);
      sKeys.put("layout/fragment_trend_child_0", com.brasabex.androidv4.R.layout.fragment_trend_child);
      sKeys.put("layout/fragment_trend_detail_0", com.brasabex.androidv4.R.layout.fragment_trend_detail);
      sKeys.put("layout/fragment_trend_list_0", com.brasabex.androidv4.R.layout.fragment_trend_list);
      sKeys.put("layout/fragment_trends_layout_0", com.brasabex.androidv4.R.layout.fragment_trends_layout);
      sKeys.put("layout/fragment_wallet_list_0", com.brasabex.androidv4.R.layout.fragment_wallet_list);
      sKeys.put("layout/game_start_live_fragment_0", com.brasabex.androidv4.R.layout.game_start_live_fragment);
      // home_game_fragment, local id 151, is the first layout of the last block. Its tag maps
      // straight to R.layout.home_game_fragment.
      sKeys.put("layout/home_game_fragment_0", com.brasabex.androidv4.R.layout.home_game_fragment);
      sKeys.put("layout/item_im_friend_list_0", com.brasabex.androidv4.R.layout.item_im_friend_list);
      sKeys.put("layout/layout_input_number_dialog_0", com.brasabex.androidv4.R.layout.layout_input_number_dialog);
      sKeys.put("layout/layout_invoice_item_0", com.brasabex.androidv4.R.layout.layout_invoice_item);
      sKeys.put("layout/layout_live_redbag_0", com.brasabex.androidv4.R.layout.layout_live_redbag);
      sKeys.put("layout/layout_live_redbag_info_0", com.brasabex.androidv4.R.layout.layout_live_redbag_info);
      sKeys.put("layout/layout_login_0", com.brasabex.androidv4.R.layout.layout_login);
      sKeys.put("layout/layout_mine_main_0", com.brasabex.androidv4.R.layout.layout_mine_main);
      sKeys.put("layout/layout_spec_edit_num_0", com.brasabex.androidv4.R.layout.layout_spec_edit_num);
      sKeys.put("layout/live_adv_reward_layout_0", com.brasabex.androidv4.R.layout.live_adv_reward_layout);
      sKeys.put("layout/live_pk_wait_title_0", com.brasabex.androidv4.R.layout.live_pk_wait_title);
      sKeys.put("layout/live_room_screen_layout_0", com.brasabex.androidv4.R.layout.live_room_screen_layout);
      sKeys.put("layout/live_setting_dialog_layout_0", com.brasabex.androidv4.R.layout.live_setting_dialog_layout);
      sKeys.put("layout/live_vote_play_layout_0", com.brasabex.androidv4.R.layout.live_vote_play_layout);
      // The null_data_layout key is an ordinary entry. Asking for this tag returns its R.layout
      // id, not 0.
      sKeys.put("layout/null_data_layout_0", com.brasabex.androidv4.R.layout.null_data_layout);
      sKeys.put("layout/recharge_sca_gold_view_0", com.brasabex.androidv4.R.layout.recharge_sca_gold_view);
      sKeys.put("layout/recommend_dialog_fragment_0", com.brasabex.androidv4.R.layout.recommend_dialog_fragment);
      sKeys.put("layout/trend_gift_box_dialog_layout_0", com.brasabex.androidv4.R.layout.trend_gift_box_dialog_layout);
      sKeys.put("layout/trend_home_fragment_layout_0", com.brasabex.androidv4.R.layout.trend_home_fragment_layout);
      sKeys.put("layout/trend_share_content_dialog_layout_0", com.brasabex.androidv4.R.layout.trend_share_content_dialog_layout);
      sKeys.put("layout/user_home_page_list_fragment_0", com.brasabex.androidv4.R.layout.user_home_page_list_fragment);
      // This is the last of the 172 entries. After the static block ends, the map is only read,
      // through getLayoutId.
      sKeys.put("layout/voiceroom_apply_seat_list_0", com.brasabex.androidv4.R.layout.voiceroom_apply_seat_list);
    }
  }
}
