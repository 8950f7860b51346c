/*
 * Maps 151 data-bound layouts to ViewDataBinding objects under the androidx DataBinderMapper
 * contract, using two static tables and a set of switch statements. getLayoutId turns a root tag
 * such as "layout/fragment_me_0" into an R.layout value through InnerLayoutIdLookup.sKeys.
 * getDataBinder turns an R.layout value into a local id from 1 to 151 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That id picks one of four block methods by (id - 1) / 50, and the
 * matching case checks the view's tag again before constructing a BindingImpl. Unknown tags and
 * values give 0 or null, while a known layout with a missing or different tag throws.
 * collectDependencies returns two further mappers.
 */
package com.weldetra.android.eve;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldetra.android.eve.databinding.ActivityAddBestFriendBindingImpl;
import com.weldetra.android.eve.databinding.ActivityAppGalleryBindingImpl;
import com.weldetra.android.eve.databinding.ActivityBffPopupBindingImpl;
import com.weldetra.android.eve.databinding.ActivityBirthControlTopicsBindingImpl;
import com.weldetra.android.eve.databinding.ActivityDailyLogBindingImpl;
import com.weldetra.android.eve.databinding.ActivityFactBindingImpl;
import com.weldetra.android.eve.databinding.ActivityGemDetailBindingImpl;
import com.weldetra.android.eve.databinding.ActivityGemStoreBindingImpl;
import com.weldetra.android.eve.databinding.ActivityGemsContainerBindingImpl;
import com.weldetra.android.eve.databinding.ActivityGemstoreCategoryDetailBindingImpl;
import com.weldetra.android.eve.databinding.ActivityHealthProfileBindingImpl;
import com.weldetra.android.eve.databinding.ActivityHomeBindingImpl;
import com.weldetra.android.eve.databinding.ActivityHomeGemSettingBindingImpl;
import com.weldetra.android.eve.databinding.ActivityInsightBindingImpl;
import com.weldetra.android.eve.databinding.ActivityInsightPopupBindingImpl;
import com.weldetra.android.eve.databinding.ActivityInviteBffPopupBindingImpl;
import com.weldetra.android.eve.databinding.ActivityInviteForGemsBindingImpl;
import com.weldetra.android.eve.databinding.ActivityJournalBindingImpl;
import com.weldetra.android.eve.databinding.ActivityNotificationGroupBindingImpl;
import com.weldetra.android.eve.databinding.ActivityNotificationSettingBindingImpl;
import com.weldetra.android.eve.databinding.ActivityOnBoardingBindingImpl;
import com.weldetra.android.eve.databinding.ActivityPeriodEditorLogBindingImpl;
import com.weldetra.android.eve.databinding.ActivityQuizBindingImpl;
import com.weldetra.android.eve.databinding.ActivityQuizResultBindingImpl;
import com.weldetra.android.eve.databinding.ActivitySetReminderBindingImpl;
import com.weldetra.android.eve.databinding.ActivitySignInBindingImpl;
import com.weldetra.android.eve.databinding.ActivitySignUpBindingImpl;
import com.weldetra.android.eve.databinding.ActivityStepsSignUpBindingImpl;
import com.weldetra.android.eve.databinding.ActivityTrendBindingImpl;
import com.weldetra.android.eve.databinding.ActivityWebviewShellBindingImpl;
import com.weldetra.android.eve.databinding.ActivityWelcomeBindingImpl;
import com.weldetra.android.eve.databinding.AppItemBindingImpl;
import com.weldetra.android.eve.databinding.BirthControlTopicBindingImpl;
import com.weldetra.android.eve.databinding.CardVideoContestBindingImpl;
import com.weldetra.android.eve.databinding.ChartDownloadPreviewDialogBindingImpl;
import com.weldetra.android.eve.databinding.CycleDayRowBindingImpl;
import com.weldetra.android.eve.databinding.CycleLengthPickerBindingImpl;
import com.weldetra.android.eve.databinding.DailyLogItemBindingImpl;
import com.weldetra.android.eve.databinding.DailyLogRowBindingImpl;
import com.weldetra.android.eve.databinding.DialogNoteBindingImpl;
import com.weldetra.android.eve.databinding.DialogPromoCodeBindingImpl;
import com.weldetra.android.eve.databinding.FragmentAdBindingImpl;
import com.weldetra.android.eve.databinding.FragmentAddMoreGemsBindingImpl;
import com.weldetra.android.eve.databinding.FragmentBindPhoneNumBindingImpl;
import com.weldetra.android.eve.databinding.FragmentBranchInvitePopupBindingImpl;
import com.weldetra.android.eve.databinding.FragmentChartBindingImpl;
import com.weldetra.android.eve.databinding.FragmentCycleScopeBindingImpl;
import com.weldetra.android.eve.databinding.FragmentDailyJournalsBindingImpl;
import com.weldetra.android.eve.databinding.FragmentDailyLogTimeBindingImpl;
import com.weldetra.android.eve.databinding.FragmentEndPeriodDialogBindingImpl;
import com.weldetra.android.eve.databinding.FragmentFactQuestionBindingImpl;
import com.weldetra.android.eve.databinding.FragmentFactResultBindingImpl;
import com.weldetra.android.eve.databinding.FragmentFofBindingImpl;
import com.weldetra.android.eve.databinding.FragmentGemProductDetailBindingImpl;
import com.weldetra.android.eve.databinding.FragmentGemProductPreviewBindingImpl;
import com.weldetra.android.eve.databinding.FragmentGemRefreshReminderBindingImpl;
import com.weldetra.android.eve.databinding.FragmentGemStoreBindingImpl;
import com.weldetra.android.eve.databinding.FragmentHealthLogBindingImpl;
import com.weldetra.android.eve.databinding.FragmentInsightBindingImpl;
import com.weldetra.android.eve.databinding.FragmentMeBindingImpl;
import com.weldetra.android.eve.databinding.FragmentMomentBindingImpl;
import com.weldetra.android.eve.databinding.FragmentNewPeriodDialogBindingImpl;
import com.weldetra.android.eve.databinding.FragmentNotificationBindingImpl;
import com.weldetra.android.eve.databinding.FragmentPremiumCardBindingImpl;
import com.weldetra.android.eve.databinding.FragmentQuizGridBindingImpl;
import com.weldetra.android.eve.databinding.FragmentQuizListBindingImpl;
import com.weldetra.android.eve.databinding.FragmentQuizResultBindingImpl;
import com.weldetra.android.eve.databinding.FragmentReHomeBindingImpl;
import com.weldetra.android.eve.databinding.FragmentResetPasswordBindingImpl;
import com.weldetra.android.eve.databinding.FragmentSetReminderBindingImpl;
import com.weldetra.android.eve.databinding.FragmentSexQuizBindingImpl;
import com.weldetra.android.eve.databinding.FragmentUpdatePasswordBindingImpl;
import com.weldetra.android.eve.databinding.FriendItemBindingImpl;
import com.weldetra.android.eve.databinding.GemCommentsHeaderBindingImpl;
import com.weldetra.android.eve.databinding.GemNativoAdsContainerBindingImpl;
import com.weldetra.android.eve.databinding.HealthLogItemBindingImpl;
import com.weldetra.android.eve.databinding.HexagonGemItemBindingImpl;
import com.weldetra.android.eve.databinding.HomeFragment3FragmentBindingImpl;
import com.weldetra.android.eve.databinding.HomeGemSettingItemBindingImpl;
import com.weldetra.android.eve.databinding.HomeNativoAdsContainerBindingImpl;
import com.weldetra.android.eve.databinding.HomePeriodGemDateBindingImpl;
import com.weldetra.android.eve.databinding.HomePeriodListEditorBindingImpl;
import com.weldetra.android.eve.databinding.HomePeriodTrackBindingImpl;
import com.weldetra.android.eve.databinding.HomePeriodTrackerBindingImpl;
import com.weldetra.android.eve.databinding.HomeTutorialAboveTipBindingImpl;
import com.weldetra.android.eve.databinding.HomeTutorialBelowTipBindingImpl;
import com.weldetra.android.eve.databinding.HomeTutorialFragmentBindingImpl;
import com.weldetra.android.eve.databinding.HomeTutorialHealthLogBindingImpl;
import com.weldetra.android.eve.databinding.HomeTutorialMyCycleBindingImpl;
import com.weldetra.android.eve.databinding.ItemAdGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemAddBffBindingImpl;
import com.weldetra.android.eve.databinding.ItemAnnouncementBarBindingImpl;
import com.weldetra.android.eve.databinding.ItemCommentLayoutBindingImpl;
import com.weldetra.android.eve.databinding.ItemCommentLoadMoreBindingImpl;
import com.weldetra.android.eve.databinding.ItemCommentLoadingBindingImpl;
import com.weldetra.android.eve.databinding.ItemCycleScopeGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemCycleviewGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemDailyJournalsBindingImpl;
import com.weldetra.android.eve.databinding.ItemFeaturedGemBindingImpl;
import com.weldetra.android.eve.databinding.ItemGemDateBindingImpl;
import com.weldetra.android.eve.databinding.ItemGemStoreCategoryBindingImpl;
import com.weldetra.android.eve.databinding.ItemGemStoreCategoryGemBindingImpl;
import com.weldetra.android.eve.databinding.ItemGemStoreListBindingImpl;
import com.weldetra.android.eve.databinding.ItemGiftBoxHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemHealthInsightGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemJournalBindingImpl;
import com.weldetra.android.eve.databinding.ItemJournalCardBindingImpl;
import com.weldetra.android.eve.databinding.ItemMoreGemsGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemMyJournalCoverBindingImpl;
import com.weldetra.android.eve.databinding.ItemMySquadBindingImpl;
import com.weldetra.android.eve.databinding.ItemNoCommentsBindingImpl;
import com.weldetra.android.eve.databinding.ItemNormalGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemTopicCardBindingImpl;
import com.weldetra.android.eve.databinding.ItemVideoGemHomeBindingImpl;
import com.weldetra.android.eve.databinding.ItemVoteOptionBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementCycleScopeBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementEditableTextBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementInsightBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementPhotoBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementPlaceholderBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementQuizBindingImpl;
import com.weldetra.android.eve.databinding.JournalElementStickerBindingImpl;
import com.weldetra.android.eve.databinding.JournalFooterBindingImpl;
import com.weldetra.android.eve.databinding.JournalHeaderBindingImpl;
import com.weldetra.android.eve.databinding.LayoutAvatar22dpBindingImpl;
import com.weldetra.android.eve.databinding.LayoutFeaturedGemsBindingImpl;
import com.weldetra.android.eve.databinding.LayoutFofResultBindingImpl;
import com.weldetra.android.eve.databinding.LayoutGemProductBindingImpl;
import com.weldetra.android.eve.databinding.LayoutGemstoreBottomPremiumAdBindingImpl;
import com.weldetra.android.eve.databinding.LayoutQuizResultBindingImpl;
import com.weldetra.android.eve.databinding.LayoutReminderTipDownBindingImpl;
import com.weldetra.android.eve.databinding.LayoutReminderTipUpBindingImpl;
import com.weldetra.android.eve.databinding.MomentAndShareBarBindingImpl;
import com.weldetra.android.eve.databinding.NotificationItemBindingImpl;
import com.weldetra.android.eve.databinding.OptionItemGridBindingImpl;
import com.weldetra.android.eve.databinding.OptionItemListBindingImpl;
import com.weldetra.android.eve.databinding.OptionTitleGridBindingImpl;
import com.weldetra.android.eve.databinding.OptionTitleListBindingImpl;
import com.weldetra.android.eve.databinding.PeriodListItemBindingImpl;
import com.weldetra.android.eve.databinding.PremiumStyleBottomButtonBindingImpl;
import com.weldetra.android.eve.databinding.SettingsEmailVerificationBindingImpl;
import com.weldetra.android.eve.databinding.SettingsSectionHeaderBindingImpl;
import com.weldetra.android.eve.databinding.SettingsSubscriptionCellBindingImpl;
import com.weldetra.android.eve.databinding.SettingsSwitchBindingImpl;
import com.weldetra.android.eve.databinding.SettingsSwitchSubtitleBindingImpl;
import com.weldetra.android.eve.databinding.SettingsTitleSubtitleBindingImpl;
import com.weldetra.android.eve.databinding.SettingsUpdatePasswordBindingImpl;
import com.weldetra.android.eve.databinding.TooltipDialogBindingImpl;
import com.weldetra.android.eve.databinding.TrendCycleRowBindingImpl;
import com.weldetra.android.eve.databinding.TrendHeaderRowBindingImpl;
import com.weldetra.android.eve.databinding.ViewBottomInviteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Both lookup tables are static and filled during class
 * initialization, so any number of instances share them and answer identically. Adding or removing
 * a layout means changing four places together: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a put into InnerLayoutIdLookup.sKeys, and a case in the block method
 * that its local id selects. If any one is missing, lookups for that layout end in 0, null or an
 * exception instead of a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 151 without gaps, in character order of the layout names with '_'
   * sorting ahead of letters, so activity_gem_store (8) comes before activity_gems_container (9).
   * Zero is kept free because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads that 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDBESTFRIEND = 1;

  private static final int LAYOUT_ACTIVITYAPPGALLERY = 2;

  private static final int LAYOUT_ACTIVITYBFFPOPUP = 3;

  private static final int LAYOUT_ACTIVITYBIRTHCONTROLTOPICS = 4;

  private static final int LAYOUT_ACTIVITYDAILYLOG = 5;

  private static final int LAYOUT_ACTIVITYFACT = 6;

  private static final int LAYOUT_ACTIVITYGEMDETAIL = 7;

  private static final int LAYOUT_ACTIVITYGEMSTORE = 8;

  private static final int LAYOUT_ACTIVITYGEMSCONTAINER = 9;

  private static final int LAYOUT_ACTIVITYGEMSTORECATEGORYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYHEALTHPROFILE = 11;

  /**
   * Worked dispatch: activity_home has local id 12, so getDataBinder computes (12 - 1) / 50 = 0
   * with integer division. That sends it to getDataBinderForLayouts1To50, where the case for this
   * constant checks the tag "layout/activity_home_0".
   */
  private static final int LAYOUT_ACTIVITYHOME = 12;

  private static final int LAYOUT_ACTIVITYHOMEGEMSETTING = 13;

  private static final int LAYOUT_ACTIVITYINSIGHT = 14;

  private static final int LAYOUT_ACTIVITYINSIGHTPOPUP = 15;

  private static final int LAYOUT_ACTIVITYINVITEBFFPOPUP = 16;

  private static final int LAYOUT_ACTIVITYINVITEFORGEMS = 17;

  private static final int LAYOUT_ACTIVITYJOURNAL = 18;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONGROUP = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 20;

  private static final int LAYOUT_ACTIVITYONBOARDING = 21;

  private static final int LAYOUT_ACTIVITYPERIODEDITORLOG = 22;

  private static final int LAYOUT_ACTIVITYQUIZ = 23;

  private static final int LAYOUT_ACTIVITYQUIZRESULT = 24;

  private static final int LAYOUT_ACTIVITYSETREMINDER = 25;

  private static final int LAYOUT_ACTIVITYSIGNIN = 26;

  private static final int LAYOUT_ACTIVITYSIGNUP = 27;

  private static final int LAYOUT_ACTIVITYSTEPSSIGNUP = 28;

  private static final int LAYOUT_ACTIVITYTREND = 29;

  private static final int LAYOUT_ACTIVITYWEBVIEWSHELL = 30;

  private static final int LAYOUT_ACTIVITYWELCOME = 31;

  /**
   * Ids 1 to 31 are the activity_ layouts, and app_item at 32 starts the remaining names, which
   * continue in the same sorted order. The numeric value therefore records only the layout's
   * position in that ordering, not any grouping by screen kind, and blocks of 50 cut across name
   * prefixes freely.
   */
  private static final int LAYOUT_APPITEM = 32;

  private static final int LAYOUT_BIRTHCONTROLTOPIC = 33;

  private static final int LAYOUT_CARDVIDEOCONTEST = 34;

  private static final int LAYOUT_CHARTDOWNLOADPREVIEWDIALOG = 35;

  private static final int LAYOUT_CYCLEDAYROW = 36;

  private static final int LAYOUT_CYCLELENGTHPICKER = 37;

  private static final int LAYOUT_DAILYLOGITEM = 38;

  private static final int LAYOUT_DAILYLOGROW = 39;

  private static final int LAYOUT_DIALOGNOTE = 40;

  private static final int LAYOUT_DIALOGPROMOCODE = 41;

  private static final int LAYOUT_FRAGMENTAD = 42;

  private static final int LAYOUT_FRAGMENTADDMOREGEMS = 43;

  private static final int LAYOUT_FRAGMENTBINDPHONENUM = 44;

  private static final int LAYOUT_FRAGMENTBRANCHINVITEPOPUP = 45;

  private static final int LAYOUT_FRAGMENTCHART = 46;

  private static final int LAYOUT_FRAGMENTCYCLESCOPE = 47;

  private static final int LAYOUT_FRAGMENTDAILYJOURNALS = 48;

  private static final int LAYOUT_FRAGMENTDAILYLOGTIME = 49;

  /**
   * 50 is the highest id the first block takes: (50 - 1) / 50 = 49 / 50 = 0. This makes
   * fragment_end_period_dialog the last case in getDataBinderForLayouts1To50.
   */
  private static final int LAYOUT_FRAGMENTENDPERIODDIALOG = 50;

  /**
   * 51 is the lowest id of the second block, since (51 - 1) / 50 = 1. fragment_fact_question is
   * therefore the first case in getDataBinderForLayouts51To100, even though
   * fragment_end_period_dialog just before it shares the fragment_ prefix.
   */
  private static final int LAYOUT_FRAGMENTFACTQUESTION = 51;

  private static final int LAYOUT_FRAGMENTFACTRESULT = 52;

  private static final int LAYOUT_FRAGMENTFOF = 53;

  private static final int LAYOUT_FRAGMENTGEMPRODUCTDETAIL = 54;

  private static final int LAYOUT_FRAGMENTGEMPRODUCTPREVIEW = 55;

  private static final int LAYOUT_FRAGMENTGEMREFRESHREMINDER = 56;

  private static final int LAYOUT_FRAGMENTGEMSTORE = 57;

  private static final int LAYOUT_FRAGMENTHEALTHLOG = 58;

  private static final int LAYOUT_FRAGMENTINSIGHT = 59;

  private static final int LAYOUT_FRAGMENTME = 60;

  private static final int LAYOUT_FRAGMENTMOMENT = 61;

  private static final int LAYOUT_FRAGMENTNEWPERIODDIALOG = 62;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 63;

  private static final int LAYOUT_FRAGMENTPREMIUMCARD = 64;

  private static final int LAYOUT_FRAGMENTQUIZGRID = 65;

  private static final int LAYOUT_FRAGMENTQUIZLIST = 66;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 67;

  private static final int LAYOUT_FRAGMENTREHOME = 68;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 69;

  private static final int LAYOUT_FRAGMENTSETREMINDER = 70;

  private static final int LAYOUT_FRAGMENTSEXQUIZ = 71;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 72;

  private static final int LAYOUT_FRIENDITEM = 73;

  private static final int LAYOUT_GEMCOMMENTSHEADER = 74;

  private static final int LAYOUT_GEMNATIVOADSCONTAINER = 75;

  private static final int LAYOUT_HEALTHLOGITEM = 76;

  /**
   * hexagon_gem_item (77) is one of two layouts whose binding class is built from a View array. It
   * is matched in the View[] overload of getDataBinder. It is also matched in
   * getDataBinderForLayouts51To100, reached by (77 - 1) / 50 = 1, where its single view is wrapped
   * in a one-element array.
   */
  private static final int LAYOUT_HEXAGONGEMITEM = 77;

  private static final int LAYOUT_HOMEFRAGMENT3FRAGMENT = 78;

  private static final int LAYOUT_HOMEGEMSETTINGITEM = 79;

  private static final int LAYOUT_HOMENATIVOADSCONTAINER = 80;

  private static final int LAYOUT_HOMEPERIODGEMDATE = 81;

  private static final int LAYOUT_HOMEPERIODLISTEDITOR = 82;

  private static final int LAYOUT_HOMEPERIODTRACK = 83;

  private static final int LAYOUT_HOMEPERIODTRACKER = 84;

  private static final int LAYOUT_HOMETUTORIALABOVETIP = 85;

  private static final int LAYOUT_HOMETUTORIALBELOWTIP = 86;

  private static final int LAYOUT_HOMETUTORIALFRAGMENT = 87;

  private static final int LAYOUT_HOMETUTORIALHEALTHLOG = 88;

  private static final int LAYOUT_HOMETUTORIALMYCYCLE = 89;

  private static final int LAYOUT_ITEMADGEMHOME = 90;

  private static final int LAYOUT_ITEMADDBFF = 91;

  private static final int LAYOUT_ITEMANNOUNCEMENTBAR = 92;

  private static final int LAYOUT_ITEMCOMMENTLAYOUT = 93;

  private static final int LAYOUT_ITEMCOMMENTLOADMORE = 94;

  private static final int LAYOUT_ITEMCOMMENTLOADING = 95;

  private static final int LAYOUT_ITEMCYCLESCOPEGEMHOME = 96;

  private static final int LAYOUT_ITEMCYCLEVIEWGEMHOME = 97;

  private static final int LAYOUT_ITEMDAILYJOURNALS = 98;

  private static final int LAYOUT_ITEMFEATUREDGEM = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 99 / 50 = 1. item_gem_date is therefore handled
   * by getDataBinderForLayouts51To100, not by the third method.
   */
  private static final int LAYOUT_ITEMGEMDATE = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2. The switch in getDataBinderForLayouts101To150
   * lists ids 101 to 150 in order, which is the full range the division maps to 2 apart from ids
   * that do not exist.
   */
  private static final int LAYOUT_ITEMGEMSTORECATEGORY = 101;

  private static final int LAYOUT_ITEMGEMSTORECATEGORYGEM = 102;

  private static final int LAYOUT_ITEMGEMSTORELIST = 103;

  private static final int LAYOUT_ITEMGIFTBOXHOME = 104;

  private static final int LAYOUT_ITEMHEALTHINSIGHTGEMHOME = 105;

  private static final int LAYOUT_ITEMJOURNAL = 106;

  private static final int LAYOUT_ITEMJOURNALCARD = 107;

  private static final int LAYOUT_ITEMMOREGEMSGEMHOME = 108;

  private static final int LAYOUT_ITEMMYJOURNALCOVER = 109;

  private static final int LAYOUT_ITEMMYSQUAD = 110;

  private static final int LAYOUT_ITEMNOCOMMENTS = 111;

  private static final int LAYOUT_ITEMNORMALGEMHOME = 112;

  private static final int LAYOUT_ITEMTOPICCARD = 113;

  private static final int LAYOUT_ITEMVIDEOGEMHOME = 114;

  private static final int LAYOUT_ITEMVOTEOPTION = 115;

  private static final int LAYOUT_JOURNALELEMENTCYCLESCOPE = 116;

  private static final int LAYOUT_JOURNALELEMENTEDITABLETEXT = 117;

  private static final int LAYOUT_JOURNALELEMENTINSIGHT = 118;

  private static final int LAYOUT_JOURNALELEMENTPHOTO = 119;

  private static final int LAYOUT_JOURNALELEMENTPLACEHOLDER = 120;

  private static final int LAYOUT_JOURNALELEMENTQUIZ = 121;

  private static final int LAYOUT_JOURNALELEMENTSTICKER = 122;

  private static final int LAYOUT_JOURNALFOOTER = 123;

  private static final int LAYOUT_JOURNALHEADER = 124;

  /**
   * For layout_avatar_22dp (125) the constant name keeps the digits and drops only underscores,
   * giving LAYOUTAVATAR22DP. The tag checked for it keeps the full layout name,
   * "layout/layout_avatar_22dp_0".
   */
  private static final int LAYOUT_LAYOUTAVATAR22DP = 125;

  private static final int LAYOUT_LAYOUTFEATUREDGEMS = 126;

  private static final int LAYOUT_LAYOUTFOFRESULT = 127;

  private static final int LAYOUT_LAYOUTGEMPRODUCT = 128;

  private static final int LAYOUT_LAYOUTGEMSTOREBOTTOMPREMIUMAD = 129;

  private static final int LAYOUT_LAYOUTQUIZRESULT = 130;

  private static final int LAYOUT_LAYOUTREMINDERTIPDOWN = 131;

  private static final int LAYOUT_LAYOUTREMINDERTIPUP = 132;

  private static final int LAYOUT_MOMENTANDSHAREBAR = 133;

  private static final int LAYOUT_NOTIFICATIONITEM = 134;

  private static final int LAYOUT_OPTIONITEMGRID = 135;

  private static final int LAYOUT_OPTIONITEMLIST = 136;

  private static final int LAYOUT_OPTIONTITLEGRID = 137;

  private static final int LAYOUT_OPTIONTITLELIST = 138;

  private static final int LAYOUT_PERIODLISTITEM = 139;

  private static final int LAYOUT_PREMIUMSTYLEBOTTOMBUTTON = 140;

  private static final int LAYOUT_SETTINGSEMAILVERIFICATION = 141;

  private static final int LAYOUT_SETTINGSSECTIONHEADER = 142;

  private static final int LAYOUT_SETTINGSSUBSCRIPTIONCELL = 143;

  private static final int LAYOUT_SETTINGSSWITCH = 144;

  private static final int LAYOUT_SETTINGSSWITCHSUBTITLE = 145;

  private static final int LAYOUT_SETTINGSTITLESUBTITLE = 146;

  private static final int LAYOUT_SETTINGSUPDATEPASSWORD = 147;

  private static final int LAYOUT_TOOLTIPDIALOG = 148;

  private static final int LAYOUT_TRENDCYCLEROW = 149;

  /**
   * 150 is the last id of the third block, since (150 - 1) / 50 = 149 / 50 = 2. That leaves 151 as
   * the only id above it.
   */
  private static final int LAYOUT_TRENDHEADERROW = 150;

  /**
   * 151 is the only id for which (151 - 1) / 50 = 3, so it has its own method,
   * getDataBinderForLayout151. Like hexagon_gem_item, its binding class is built from a View
   * array, and it is also matched in the View[] overload.
   */
  private static final int LAYOUT_VIEWBOTTOMINVITE = 151;

  /**
   * Keyed by R.layout value and valued by local id. The initial capacity of 151 equals the number
   * of puts below, so the static block fills it without growing its arrays. SparseIntArray keeps
   * keys sorted and finds them by binary search, so each getDataBinder lookup takes about 8
   * comparisons, because 2^7 = 128 < 151 <= 256 = 2^8. A missing key yields the default 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // The static block runs once, during class initialization, before any getDataBinder call can
    // read the table. Each put pairs an R.layout value with its local id. SparseIntArray.put on an
    // existing key replaces the value, so a duplicated key would keep only the later id. A layout
    // left out here makes getDataBinder return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_best_friend, LAYOUT_ACTIVITYADDBESTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_gallery, LAYOUT_ACTIVITYAPPGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bff_popup, LAYOUT_ACTIVITYBFFPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birth_control_topics, LAYOUT_ACTIVITYBIRTHCONTROLTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_log, LAYOUT_ACTIVITYDAILYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fact, LAYOUT_ACTIVITYFACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gem_detail, LAYOUT_ACTIVITYGEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gem_store, LAYOUT_ACTIVITYGEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gems_container, LAYOUT_ACTIVITYGEMSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gemstore_category_detail, LAYOUT_ACTIVITYGEMSTORECATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_profile, LAYOUT_ACTIVITYHEALTHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_gem_setting, LAYOUT_ACTIVITYHOMEGEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insight, LAYOUT_ACTIVITYINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insight_popup, LAYOUT_ACTIVITYINSIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_bff_popup, LAYOUT_ACTIVITYINVITEBFFPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_for_gems, LAYOUT_ACTIVITYINVITEFORGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal, LAYOUT_ACTIVITYJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_group, LAYOUT_ACTIVITYNOTIFICATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_period_editor_log, LAYOUT_ACTIVITYPERIODEDITORLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_result, LAYOUT_ACTIVITYQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_reminder, LAYOUT_ACTIVITYSETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps_sign_up, LAYOUT_ACTIVITYSTEPSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trend, LAYOUT_ACTIVITYTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_shell, LAYOUT_ACTIVITYWEBVIEWSHELL);
    // activity_welcome → 31 is the last activity_ entry. The puts follow the numeric order of the
    // LAYOUT_ constants, but SparseIntArray sorts by key whatever order the puts arrive in, so
    // reordering these lines would not change any lookup result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item, LAYOUT_APPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.birth_control_topic, LAYOUT_BIRTHCONTROLTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_video_contest, LAYOUT_CARDVIDEOCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_download_preview_dialog, LAYOUT_CHARTDOWNLOADPREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cycle_day_row, LAYOUT_CYCLEDAYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cycle_length_picker, LAYOUT_CYCLELENGTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_log_item, LAYOUT_DAILYLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_log_row, LAYOUT_DAILYLOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_note, LAYOUT_DIALOGNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_code, LAYOUT_DIALOGPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad, LAYOUT_FRAGMENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_more_gems, LAYOUT_FRAGMENTADDMOREGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone_num, LAYOUT_FRAGMENTBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_branch_invite_popup, LAYOUT_FRAGMENTBRANCHINVITEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cycle_scope, LAYOUT_FRAGMENTCYCLESCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_journals, LAYOUT_FRAGMENTDAILYJOURNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_log_time, LAYOUT_FRAGMENTDAILYLOGTIME);
    // fragment_end_period_dialog → 50 and fragment_fact_question → 51 on the next line sit on
    // either side of the first block boundary. The table itself has no notion of blocks; they
    // exist only in the division inside getDataBinder, so a layout's block can be found from its
    // local id alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end_period_dialog, LAYOUT_FRAGMENTENDPERIODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fact_question, LAYOUT_FRAGMENTFACTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fact_result, LAYOUT_FRAGMENTFACTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fof, LAYOUT_FRAGMENTFOF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gem_product_detail, LAYOUT_FRAGMENTGEMPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gem_product_preview, LAYOUT_FRAGMENTGEMPRODUCTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gem_refresh_reminder, LAYOUT_FRAGMENTGEMREFRESHREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gem_store, LAYOUT_FRAGMENTGEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_log, LAYOUT_FRAGMENTHEALTHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insight, LAYOUT_FRAGMENTINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moment, LAYOUT_FRAGMENTMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_period_dialog, LAYOUT_FRAGMENTNEWPERIODDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_card, LAYOUT_FRAGMENTPREMIUMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_grid, LAYOUT_FRAGMENTQUIZGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_list, LAYOUT_FRAGMENTQUIZLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_re_home, LAYOUT_FRAGMENTREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_reminder, LAYOUT_FRAGMENTSETREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sex_quiz, LAYOUT_FRAGMENTSEXQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_item, LAYOUT_FRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gem_comments_header, LAYOUT_GEMCOMMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gem_nativo_ads_container, LAYOUT_GEMNATIVOADSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.health_log_item, LAYOUT_HEALTHLOGITEM);
    // hexagon_gem_item → 77 is entered here like any other layout. The difference in how its
    // binding is built appears only in the switch cases, so this table needs no special marking
    // for layouts built from a View array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hexagon_gem_item, LAYOUT_HEXAGONGEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment3_fragment, LAYOUT_HOMEFRAGMENT3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_gem_setting_item, LAYOUT_HOMEGEMSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_nativo_ads_container, LAYOUT_HOMENATIVOADSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_period_gem_date, LAYOUT_HOMEPERIODGEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_period_list_editor, LAYOUT_HOMEPERIODLISTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_period_track, LAYOUT_HOMEPERIODTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_period_tracker, LAYOUT_HOMEPERIODTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tutorial_above_tip, LAYOUT_HOMETUTORIALABOVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tutorial_below_tip, LAYOUT_HOMETUTORIALBELOWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tutorial_fragment, LAYOUT_HOMETUTORIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tutorial_health_log, LAYOUT_HOMETUTORIALHEALTHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tutorial_my_cycle, LAYOUT_HOMETUTORIALMYCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_gem_home, LAYOUT_ITEMADGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_bff, LAYOUT_ITEMADDBFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement_bar, LAYOUT_ITEMANNOUNCEMENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_layout, LAYOUT_ITEMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_load_more, LAYOUT_ITEMCOMMENTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_loading, LAYOUT_ITEMCOMMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cycle_scope_gem_home, LAYOUT_ITEMCYCLESCOPEGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cycleview_gem_home, LAYOUT_ITEMCYCLEVIEWGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_journals, LAYOUT_ITEMDAILYJOURNALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_gem, LAYOUT_ITEMFEATUREDGEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gem_date, LAYOUT_ITEMGEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gem_store_category, LAYOUT_ITEMGEMSTORECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gem_store_category_gem, LAYOUT_ITEMGEMSTORECATEGORYGEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gem_store_list, LAYOUT_ITEMGEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_box_home, LAYOUT_ITEMGIFTBOXHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_insight_gem_home, LAYOUT_ITEMHEALTHINSIGHTGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journal, LAYOUT_ITEMJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journal_card, LAYOUT_ITEMJOURNALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_gems_gem_home, LAYOUT_ITEMMOREGEMSGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_journal_cover, LAYOUT_ITEMMYJOURNALCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_squad, LAYOUT_ITEMMYSQUAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_comments, LAYOUT_ITEMNOCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_normal_gem_home, LAYOUT_ITEMNORMALGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_card, LAYOUT_ITEMTOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_gem_home, LAYOUT_ITEMVIDEOGEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_option, LAYOUT_ITEMVOTEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_cycle_scope, LAYOUT_JOURNALELEMENTCYCLESCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_editable_text, LAYOUT_JOURNALELEMENTEDITABLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_insight, LAYOUT_JOURNALELEMENTINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_photo, LAYOUT_JOURNALELEMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_placeholder, LAYOUT_JOURNALELEMENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_quiz, LAYOUT_JOURNALELEMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_element_sticker, LAYOUT_JOURNALELEMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_footer, LAYOUT_JOURNALFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_header, LAYOUT_JOURNALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar_22dp, LAYOUT_LAYOUTAVATAR22DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_featured_gems, LAYOUT_LAYOUTFEATUREDGEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fof_result, LAYOUT_LAYOUTFOFRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gem_product, LAYOUT_LAYOUTGEMPRODUCT);
    // A tag reaches a binding only when sKeys and this table agree on the R.layout value between
    // them. sKeys gives the value for a tag, and this table must hold that same value as a key.
    // For layout_gemstore_bottom_premium_ad, both use R.layout.layout_gemstore_bottom_premium_ad,
    // which leads here to 129.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gemstore_bottom_premium_ad, LAYOUT_LAYOUTGEMSTOREBOTTOMPREMIUMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quiz_result, LAYOUT_LAYOUTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reminder_tip_down, LAYOUT_LAYOUTREMINDERTIPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reminder_tip_up, LAYOUT_LAYOUTREMINDERTIPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_and_share_bar, LAYOUT_MOMENTANDSHAREBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item_grid, LAYOUT_OPTIONITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item_list, LAYOUT_OPTIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_title_grid, LAYOUT_OPTIONTITLEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_title_list, LAYOUT_OPTIONTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.period_list_item, LAYOUT_PERIODLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_style_bottom_button, LAYOUT_PREMIUMSTYLEBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_email_verification, LAYOUT_SETTINGSEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_header, LAYOUT_SETTINGSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_subscription_cell, LAYOUT_SETTINGSSUBSCRIPTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_switch, LAYOUT_SETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_switch_subtitle, LAYOUT_SETTINGSSWITCHSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_title_subtitle, LAYOUT_SETTINGSTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_update_password, LAYOUT_SETTINGSUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_dialog, LAYOUT_TOOLTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_cycle_row, LAYOUT_TRENDCYCLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_header_row, LAYOUT_TRENDHEADERROW);
    // view_bottom_invite → 151 is the 151st put, which fills the capacity set above exactly. It is
    // the only entry whose local id leads getDataBinder to case 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_invite, LAYOUT_VIEWBOTTOMINVITE);
  }

  /**
   * Returns the mappers this one depends on, so the data binding library can also consult them for
   * layouts absent from these tables. A new list and two new mapper objects are created on every
   * call. Capacity 2 matches the two add calls, so the ArrayList never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper shipped with the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper in the prime package, which answers for the layouts listed in its own tables
    // rather than here.
    result.add(new com.weldetra.android.prime.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates the R.layout value to a local id, requires the root view to carry a tag, then
   * delegates to the block method for that id. That method's case compares the tag to the one
   * literal expected for the layout. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the layout is known but the view
   * has no tag. The case throws IllegalArgumentException when the tag differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key comes back as 0, which no LAYOUT_ constant uses, so localizedLayoutId is
    // either 0 or a value from 1 to 151.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the view's tag is never read. An untagged view whose layout is absent
    // from the table therefore yields null here instead of the RuntimeException below.
    if(localizedLayoutId > 0) {
      // Only the view passed in is examined. Its tag is fetched once and handed down, so the
      // chosen case compares exactly the object checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws before dispatch. Through this path, the block methods therefore never
        // report an invalid tag with "Received: null"; they see only non-null tags.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps local ids 1 to 50 to 0. For example, id 1 gives (1 - 1) / 50 = 0,
        // and id 50 gives 49 / 50 = 0.
        case 0:
          return getDataBinderForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        // Ids 51 to 100 land here: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
        case 1:
          return getDataBinderForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        // Ids 101 to 150 land here: 101 gives 100 / 50 = 2, and 150 gives 149 / 50 = 2.
        case 2:
          return getDataBinderForLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        // Only 151 reaches here, through 150 / 50 = 3. A local id of 152 to 200 would also compute
        // 3 and get null from getDataBinderForLayout151, but no constant has such a value.
        case 3:
          return getDataBinderForLayout151(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutId is not in the table. Every id from 1 to 151 falls into cases 0 to
    // 3, and each block method either returns a binding or throws for the ids it receives from
    // this method.
    return null;
  }

  /**
   * Serves layouts whose binding class takes an array of views. Only hexagon_gem_item and
   * view_bottom_invite have cases, so any other layout, even one present in
   * INTERNAL_LAYOUT_ID_LOOKUP, gets null here rather than an exception. The tag rules match the
   * single-view overload but apply to the first view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays return null before views[0] is indexed. Without this check, that
    // access would throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] must carry the tag. Tags on the remaining views are not inspected, and the
      // whole array goes to the binding constructor unchanged.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no block split here. With two cases a single switch on the local id is enough,
      // and ids other than 77 and 151 fall through to the null return.
      switch(localizedLayoutId) {
        // For local id 77 the array goes to HexagonGemItemBindingImpl as given. The single-view
        // path instead wraps its one view in a new array for the same constructor.
        case  LAYOUT_HEXAGONGEMITEM: {
          if ("layout/hexagon_gem_item_0".equals(tag)) {
            return new HexagonGemItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for hexagon_gem_item is invalid. Received: " + tag);
        }
        // Local id 151 follows the same pattern as the case above, with the tag
        // "layout/view_bottom_invite_0" and ViewBottomInviteBindingImpl.
        case  LAYOUT_VIEWBOTTOMINVITE: {
          if ("layout/view_bottom_invite_0".equals(tag)) {
            return new ViewBottomInviteBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_bottom_invite is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layouts and also known ones this switch does not handle. For example,
    // activity_home (12) reaches this line with a tagged views[0] and returns null.
    return null;
  }

  /**
   * Works in the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP, from a root tag to an R.layout
   * value that can then be passed to getDataBinder. Worked trace: "layout/fragment_me_0" gives
   * R.layout.fragment_me here. getDataBinder maps that value to 60, and (60 - 1) / 50 = 1 selects
   * getDataBinderForLayouts51To100. The case for LAYOUT_FRAGMENTME then builds
   * FragmentMeBindingImpl after matching the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value returned for any tag not found, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive, so "layout/fragment_me" without the "_0" suffix, or
    // "layout/Fragment_me_0", finds nothing. Reading InnerLayoutIdLookup.sKeys here is what first
    // initializes the nested class and builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes tmpVal only when it is non-null, so a missing key becomes 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local ids 1 to 50. getDataBinder calls it only after confirming the tag is non-null,
   * but the method is public. A direct call with a null tag reaches the case, where the literal's
   * equals(null) is false, and throws IllegalArgumentException ending in "Received: null". An id
   * outside 1 to 50 matches no case and returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases are listed in id order from 1 to 50. The order does not affect which case runs, since
    // each constant value appears once.
    switch(localizedLayoutId) {
      // Each case calls equals on the string literal, not on the tag. A tag of another type, such
      // as an Integer, therefore fails the comparison instead of raising an exception, and the
      // case throws with the layout name and the received tag.
      case  LAYOUT_ACTIVITYADDBESTFRIEND: {
        if ("layout/activity_add_best_friend_0".equals(tag)) {
          return new ActivityAddBestFriendBindingImpl(bindingComponent, view);
        }
        // Example: a view tagged "layout/activity_app_gallery_0", passed with the R.layout value
        // for activity_add_best_friend, ends here. The message reads "The tag for
        // activity_add_best_friend is invalid. Received: layout/activity_app_gallery_0", which
        // shows the requested layout alongside the tag actually found.
        throw new IllegalArgumentException("The tag for activity_add_best_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPGALLERY: {
        if ("layout/activity_app_gallery_0".equals(tag)) {
          return new ActivityAppGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBFFPOPUP: {
        if ("layout/activity_bff_popup_0".equals(tag)) {
          return new ActivityBffPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bff_popup is invalid. Received: " + tag);
      }
      // Id 4. activity_birth_control_topics and birth_control_topic (33) are separate layouts with
      // separate tags, and their names differ in the activity_ prefix and the trailing "s", so
      // equals never lets one tag pass in the other's case.
      case  LAYOUT_ACTIVITYBIRTHCONTROLTOPICS: {
        if ("layout/activity_birth_control_topics_0".equals(tag)) {
          return new ActivityBirthControlTopicsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_birth_control_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYLOG: {
        if ("layout/activity_daily_log_0".equals(tag)) {
          return new ActivityDailyLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACT: {
        if ("layout/activity_fact_0".equals(tag)) {
          return new ActivityFactBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMDETAIL: {
        if ("layout/activity_gem_detail_0".equals(tag)) {
          return new ActivityGemDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gem_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMSTORE: {
        if ("layout/activity_gem_store_0".equals(tag)) {
          return new ActivityGemStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gem_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMSCONTAINER: {
        if ("layout/activity_gems_container_0".equals(tag)) {
          return new ActivityGemsContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gems_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEMSTORECATEGORYDETAIL: {
        if ("layout/activity_gemstore_category_detail_0".equals(tag)) {
          return new ActivityGemstoreCategoryDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gemstore_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHPROFILE: {
        if ("layout/activity_health_profile_0".equals(tag)) {
          return new ActivityHealthProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_profile is invalid. Received: " + tag);
      }
      // Id 12 builds the binding only when the tag is exactly "layout/activity_home_0". Routing
      // follows layoutId, not the tag. A view tagged for activity_home_gem_setting (13) but passed
      // with this id therefore fails here instead of being redirected to case 13.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEGEMSETTING: {
        if ("layout/activity_home_gem_setting_0".equals(tag)) {
          return new ActivityHomeGemSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_gem_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSIGHT: {
        if ("layout/activity_insight_0".equals(tag)) {
          return new ActivityInsightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSIGHTPOPUP: {
        if ("layout/activity_insight_popup_0".equals(tag)) {
          return new ActivityInsightPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_insight_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEBFFPOPUP: {
        if ("layout/activity_invite_bff_popup_0".equals(tag)) {
          return new ActivityInviteBffPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_bff_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEFORGEMS: {
        if ("layout/activity_invite_for_gems_0".equals(tag)) {
          return new ActivityInviteForGemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_for_gems is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNAL: {
        if ("layout/activity_journal_0".equals(tag)) {
          return new ActivityJournalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONGROUP: {
        if ("layout/activity_notification_group_0".equals(tag)) {
          return new ActivityNotificationGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODEDITORLOG: {
        if ("layout/activity_period_editor_log_0".equals(tag)) {
          return new ActivityPeriodEditorLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_period_editor_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZ: {
        if ("layout/activity_quiz_0".equals(tag)) {
          return new ActivityQuizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZRESULT: {
        if ("layout/activity_quiz_result_0".equals(tag)) {
          return new ActivityQuizResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETREMINDER: {
        if ("layout/activity_set_reminder_0".equals(tag)) {
          return new ActivitySetReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPSSIGNUP: {
        if ("layout/activity_steps_sign_up_0".equals(tag)) {
          return new ActivityStepsSignUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_steps_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTREND: {
        if ("layout/activity_trend_0".equals(tag)) {
          return new ActivityTrendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWSHELL: {
        if ("layout/activity_webview_shell_0".equals(tag)) {
          return new ActivityWebviewShellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // app_item (32) is the first case outside the activity_ names. Every case in the block
      // follows the same compare-then-construct pattern, and there is no fallback binding when the
      // comparison fails.
      case  LAYOUT_APPITEM: {
        if ("layout/app_item_0".equals(tag)) {
          return new AppItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BIRTHCONTROLTOPIC: {
        if ("layout/birth_control_topic_0".equals(tag)) {
          return new BirthControlTopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for birth_control_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIDEOCONTEST: {
        if ("layout/card_video_contest_0".equals(tag)) {
          return new CardVideoContestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_video_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARTDOWNLOADPREVIEWDIALOG: {
        if ("layout/chart_download_preview_dialog_0".equals(tag)) {
          return new ChartDownloadPreviewDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_download_preview_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CYCLEDAYROW: {
        if ("layout/cycle_day_row_0".equals(tag)) {
          return new CycleDayRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cycle_day_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CYCLELENGTHPICKER: {
        if ("layout/cycle_length_picker_0".equals(tag)) {
          return new CycleLengthPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cycle_length_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYLOGITEM: {
        if ("layout/daily_log_item_0".equals(tag)) {
          return new DailyLogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daily_log_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYLOGROW: {
        if ("layout/daily_log_row_0".equals(tag)) {
          return new DailyLogRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daily_log_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTE: {
        if ("layout/dialog_note_0".equals(tag)) {
          return new DialogNoteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOCODE: {
        if ("layout/dialog_promo_code_0".equals(tag)) {
          return new DialogPromoCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promo_code is invalid. Received: " + tag);
      }
      // fragment_ad (42) and fragment_add_more_gems (43) have names where one is a prefix of the
      // other. equals compares whole strings, so "layout/fragment_add_more_gems_0" does not match
      // "layout/fragment_ad_0".
      case  LAYOUT_FRAGMENTAD: {
        if ("layout/fragment_ad_0".equals(tag)) {
          return new FragmentAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDMOREGEMS: {
        if ("layout/fragment_add_more_gems_0".equals(tag)) {
          return new FragmentAddMoreGemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_more_gems is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONENUM: {
        if ("layout/fragment_bind_phone_num_0".equals(tag)) {
          return new FragmentBindPhoneNumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone_num is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANCHINVITEPOPUP: {
        if ("layout/fragment_branch_invite_popup_0".equals(tag)) {
          return new FragmentBranchInvitePopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_branch_invite_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHART: {
        if ("layout/fragment_chart_0".equals(tag)) {
          return new FragmentChartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCYCLESCOPE: {
        if ("layout/fragment_cycle_scope_0".equals(tag)) {
          return new FragmentCycleScopeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cycle_scope is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYJOURNALS: {
        if ("layout/fragment_daily_journals_0".equals(tag)) {
          return new FragmentDailyJournalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_journals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYLOGTIME: {
        if ("layout/fragment_daily_log_time_0".equals(tag)) {
          return new FragmentDailyLogTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_log_time is invalid. Received: " + tag);
      }
      // Last case of the block, id 50. A tag mismatch here throws like every other case, while an
      // id of 51 sent to this method would skip all cases and return null.
      case  LAYOUT_FRAGMENTENDPERIODDIALOG: {
        if ("layout/fragment_end_period_dialog_0".equals(tag)) {
          return new FragmentEndPeriodDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end_period_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, which getDataBinder never sends to this method.
    return null;
  }

  /**
   * Handles local ids 51 to 100 with the same rules as the first block method. A matching tag
   * constructs the binding, any other tag throws, and an id outside the range returns null.
   * hexagon_gem_item is the one case here that passes an array to its constructor.
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first of this block. getDataBinder reaches it because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTFACTQUESTION: {
        if ("layout/fragment_fact_question_0".equals(tag)) {
          return new FragmentFactQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fact_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACTRESULT: {
        if ("layout/fragment_fact_result_0".equals(tag)) {
          return new FragmentFactResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fact_result is invalid. Received: " + tag);
      }
      // Id 53. A case's position in this switch is its id minus the block's first id, here 53 - 51
      // = 2, making it the third case listed.
      case  LAYOUT_FRAGMENTFOF: {
        if ("layout/fragment_fof_0".equals(tag)) {
          return new FragmentFofBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fof is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEMPRODUCTDETAIL: {
        if ("layout/fragment_gem_product_detail_0".equals(tag)) {
          return new FragmentGemProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gem_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEMPRODUCTPREVIEW: {
        if ("layout/fragment_gem_product_preview_0".equals(tag)) {
          return new FragmentGemProductPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gem_product_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEMREFRESHREMINDER: {
        if ("layout/fragment_gem_refresh_reminder_0".equals(tag)) {
          return new FragmentGemRefreshReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gem_refresh_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEMSTORE: {
        if ("layout/fragment_gem_store_0".equals(tag)) {
          return new FragmentGemStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gem_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHLOG: {
        if ("layout/fragment_health_log_0".equals(tag)) {
          return new FragmentHealthLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSIGHT: {
        if ("layout/fragment_insight_0".equals(tag)) {
          return new FragmentInsightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insight is invalid. Received: " + tag);
      }
      // fragment_me, local id 60, is where the trace at getLayoutId ends. The tag
      // "layout/fragment_me_0" that produced R.layout.fragment_me is compared again here before
      // FragmentMeBindingImpl is built.
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENT: {
        if ("layout/fragment_moment_0".equals(tag)) {
          return new FragmentMomentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPERIODDIALOG: {
        if ("layout/fragment_new_period_dialog_0".equals(tag)) {
          return new FragmentNewPeriodDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_period_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMCARD: {
        if ("layout/fragment_premium_card_0".equals(tag)) {
          return new FragmentPremiumCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZGRID: {
        if ("layout/fragment_quiz_grid_0".equals(tag)) {
          return new FragmentQuizGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZLIST: {
        if ("layout/fragment_quiz_list_0".equals(tag)) {
          return new FragmentQuizListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZRESULT: {
        if ("layout/fragment_quiz_result_0".equals(tag)) {
          return new FragmentQuizResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREHOME: {
        if ("layout/fragment_re_home_0".equals(tag)) {
          return new FragmentReHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_re_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETREMINDER: {
        if ("layout/fragment_set_reminder_0".equals(tag)) {
          return new FragmentSetReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEXQUIZ: {
        if ("layout/fragment_sex_quiz_0".equals(tag)) {
          return new FragmentSexQuizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sex_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
        if ("layout/fragment_update_password_0".equals(tag)) {
          return new FragmentUpdatePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
      }
      // Id 73. From here to health_log_item (76) the names no longer start with fragment_, but
      // only local ids decide the block; name prefixes play no part in dispatch.
      case  LAYOUT_FRIENDITEM: {
        if ("layout/friend_item_0".equals(tag)) {
          return new FriendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GEMCOMMENTSHEADER: {
        if ("layout/gem_comments_header_0".equals(tag)) {
          return new GemCommentsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gem_comments_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GEMNATIVOADSCONTAINER: {
        if ("layout/gem_nativo_ads_container_0".equals(tag)) {
          return new GemNativoAdsContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gem_nativo_ads_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HEALTHLOGITEM: {
        if ("layout/health_log_item_0".equals(tag)) {
          return new HealthLogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for health_log_item is invalid. Received: " + tag);
      }
      // Id 77. HexagonGemItemBindingImpl is constructed from View[], so the single view is wrapped
      // in a new one-element array. Calling the View[] overload with that one view would build the
      // same kind of binding.
      case  LAYOUT_HEXAGONGEMITEM: {
        if ("layout/hexagon_gem_item_0".equals(tag)) {
          // The array holds only the view passed in, so its element 0 is the view whose tag was
          // just checked.
          return new HexagonGemItemBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for hexagon_gem_item is invalid. Received: " + tag);
      }
      // Id 78. The digit in home_fragment3_fragment is part of the name, so the tag must read
      // "layout/home_fragment3_fragment_0" exactly.
      case  LAYOUT_HOMEFRAGMENT3FRAGMENT: {
        if ("layout/home_fragment3_fragment_0".equals(tag)) {
          return new HomeFragment3FragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment3_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEGEMSETTINGITEM: {
        if ("layout/home_gem_setting_item_0".equals(tag)) {
          return new HomeGemSettingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_gem_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENATIVOADSCONTAINER: {
        if ("layout/home_nativo_ads_container_0".equals(tag)) {
          return new HomeNativoAdsContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_nativo_ads_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPERIODGEMDATE: {
        if ("layout/home_period_gem_date_0".equals(tag)) {
          return new HomePeriodGemDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_period_gem_date is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPERIODLISTEDITOR: {
        if ("layout/home_period_list_editor_0".equals(tag)) {
          return new HomePeriodListEditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_period_list_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPERIODTRACK: {
        if ("layout/home_period_track_0".equals(tag)) {
          return new HomePeriodTrackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_period_track is invalid. Received: " + tag);
      }
      // home_period_track (83) and home_period_tracker (84) have names where one is a prefix of
      // the other. Exact equals on the full tag keeps them apart, since
      // "layout/home_period_track_0" and "layout/home_period_tracker_0" differ before the "_0"
      // suffix.
      case  LAYOUT_HOMEPERIODTRACKER: {
        if ("layout/home_period_tracker_0".equals(tag)) {
          return new HomePeriodTrackerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_period_tracker is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETUTORIALABOVETIP: {
        if ("layout/home_tutorial_above_tip_0".equals(tag)) {
          return new HomeTutorialAboveTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tutorial_above_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETUTORIALBELOWTIP: {
        if ("layout/home_tutorial_below_tip_0".equals(tag)) {
          return new HomeTutorialBelowTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tutorial_below_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETUTORIALFRAGMENT: {
        if ("layout/home_tutorial_fragment_0".equals(tag)) {
          return new HomeTutorialFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tutorial_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETUTORIALHEALTHLOG: {
        if ("layout/home_tutorial_health_log_0".equals(tag)) {
          return new HomeTutorialHealthLogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tutorial_health_log is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETUTORIALMYCYCLE: {
        if ("layout/home_tutorial_my_cycle_0".equals(tag)) {
          return new HomeTutorialMyCycleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_tutorial_my_cycle is invalid. Received: " + tag);
      }
      // item_ad_gem_home (90) has a lower id than item_add_bff (91) because '_' precedes 'd' in
      // the name ordering the ids follow. Within the switch, their relative positions do not
      // matter.
      case  LAYOUT_ITEMADGEMHOME: {
        if ("layout/item_ad_gem_home_0".equals(tag)) {
          return new ItemAdGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDBFF: {
        if ("layout/item_add_bff_0".equals(tag)) {
          return new ItemAddBffBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_bff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNOUNCEMENTBAR: {
        if ("layout/item_announcement_bar_0".equals(tag)) {
          return new ItemAnnouncementBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLAYOUT: {
        if ("layout/item_comment_layout_0".equals(tag)) {
          return new ItemCommentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLOADMORE: {
        if ("layout/item_comment_load_more_0".equals(tag)) {
          return new ItemCommentLoadMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTLOADING: {
        if ("layout/item_comment_loading_0".equals(tag)) {
          return new ItemCommentLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCYCLESCOPEGEMHOME: {
        if ("layout/item_cycle_scope_gem_home_0".equals(tag)) {
          return new ItemCycleScopeGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cycle_scope_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCYCLEVIEWGEMHOME: {
        if ("layout/item_cycleview_gem_home_0".equals(tag)) {
          return new ItemCycleviewGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cycleview_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYJOURNALS: {
        if ("layout/item_daily_journals_0".equals(tag)) {
          return new ItemDailyJournalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_journals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATUREDGEM: {
        if ("layout/item_featured_gem_0".equals(tag)) {
          return new ItemFeaturedGemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_gem is invalid. Received: " + tag);
      }
      // Id 100, the last in this block: (100 - 1) / 50 = 1. The next id, 101, computes 2 and goes
      // to the third block method.
      case  LAYOUT_ITEMGEMDATE: {
        if ("layout/item_gem_date_0".equals(tag)) {
          return new ItemGemDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gem_date is invalid. Received: " + tag);
      }
    }
    // Only ids outside 51 to 100 get here.
    return null;
  }

  /**
   * Handles local ids 101 to 150. view_bottom_invite (151) has its own method, so this switch has
   * 50 cases, like the two before it. The same rules hold: a matching tag builds the binding, a
   * different tag throws, and an id outside the range returns null.
   */
  public final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101, the first routed here: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMGEMSTORECATEGORY: {
        if ("layout/item_gem_store_category_0".equals(tag)) {
          return new ItemGemStoreCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gem_store_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEMSTORECATEGORYGEM: {
        if ("layout/item_gem_store_category_gem_0".equals(tag)) {
          return new ItemGemStoreCategoryGemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gem_store_category_gem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEMSTORELIST: {
        if ("layout/item_gem_store_list_0".equals(tag)) {
          return new ItemGemStoreListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gem_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTBOXHOME: {
        if ("layout/item_gift_box_home_0".equals(tag)) {
          return new ItemGiftBoxHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_box_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHINSIGHTGEMHOME: {
        if ("layout/item_health_insight_gem_home_0".equals(tag)) {
          return new ItemHealthInsightGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_health_insight_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOURNAL: {
        if ("layout/item_journal_0".equals(tag)) {
          return new ItemJournalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_journal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOURNALCARD: {
        if ("layout/item_journal_card_0".equals(tag)) {
          return new ItemJournalCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOREGEMSGEMHOME: {
        if ("layout/item_more_gems_gem_home_0".equals(tag)) {
          return new ItemMoreGemsGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_more_gems_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYJOURNALCOVER: {
        if ("layout/item_my_journal_cover_0".equals(tag)) {
          return new ItemMyJournalCoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_journal_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSQUAD: {
        if ("layout/item_my_squad_0".equals(tag)) {
          return new ItemMySquadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_squad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOCOMMENTS: {
        if ("layout/item_no_comments_0".equals(tag)) {
          return new ItemNoCommentsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_no_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNORMALGEMHOME: {
        if ("layout/item_normal_gem_home_0".equals(tag)) {
          return new ItemNormalGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICCARD: {
        if ("layout/item_topic_card_0".equals(tag)) {
          return new ItemTopicCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGEMHOME: {
        if ("layout/item_video_gem_home_0".equals(tag)) {
          return new ItemVideoGemHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_gem_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTEOPTION: {
        if ("layout/item_vote_option_0".equals(tag)) {
          return new ItemVoteOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_option is invalid. Received: " + tag);
      }
      // Id 116 starts a run of seven journal_element_ layouts, 116 to 122. Each has its own tag
      // and binding class, and no two share a case.
      case  LAYOUT_JOURNALELEMENTCYCLESCOPE: {
        if ("layout/journal_element_cycle_scope_0".equals(tag)) {
          return new JournalElementCycleScopeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_cycle_scope is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTEDITABLETEXT: {
        if ("layout/journal_element_editable_text_0".equals(tag)) {
          return new JournalElementEditableTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_editable_text is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTINSIGHT: {
        if ("layout/journal_element_insight_0".equals(tag)) {
          return new JournalElementInsightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTPHOTO: {
        if ("layout/journal_element_photo_0".equals(tag)) {
          return new JournalElementPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTPLACEHOLDER: {
        if ("layout/journal_element_placeholder_0".equals(tag)) {
          return new JournalElementPlaceholderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTQUIZ: {
        if ("layout/journal_element_quiz_0".equals(tag)) {
          return new JournalElementQuizBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALELEMENTSTICKER: {
        if ("layout/journal_element_sticker_0".equals(tag)) {
          return new JournalElementStickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_element_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALFOOTER: {
        if ("layout/journal_footer_0".equals(tag)) {
          return new JournalFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALHEADER: {
        if ("layout/journal_header_0".equals(tag)) {
          return new JournalHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_header is invalid. Received: " + tag);
      }
      // Id 125. The tag keeps "22dp" from the layout name, even though the constant drops the
      // underscore before it.
      case  LAYOUT_LAYOUTAVATAR22DP: {
        if ("layout/layout_avatar_22dp_0".equals(tag)) {
          return new LayoutAvatar22dpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_22dp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEATUREDGEMS: {
        if ("layout/layout_featured_gems_0".equals(tag)) {
          return new LayoutFeaturedGemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_featured_gems is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOFRESULT: {
        if ("layout/layout_fof_result_0".equals(tag)) {
          return new LayoutFofResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fof_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGEMPRODUCT: {
        if ("layout/layout_gem_product_0".equals(tag)) {
          return new LayoutGemProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gem_product is invalid. Received: " + tag);
      }
      // Id 129. Even the longest names follow the "layout/<name>_0" tag form, so each check
      // depends only on the layout name plus the fixed prefix and suffix.
      case  LAYOUT_LAYOUTGEMSTOREBOTTOMPREMIUMAD: {
        if ("layout/layout_gemstore_bottom_premium_ad_0".equals(tag)) {
          return new LayoutGemstoreBottomPremiumAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gemstore_bottom_premium_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZRESULT: {
        if ("layout/layout_quiz_result_0".equals(tag)) {
          return new LayoutQuizResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMINDERTIPDOWN: {
        if ("layout/layout_reminder_tip_down_0".equals(tag)) {
          return new LayoutReminderTipDownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reminder_tip_down is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMINDERTIPUP: {
        if ("layout/layout_reminder_tip_up_0".equals(tag)) {
          return new LayoutReminderTipUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_reminder_tip_up is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTANDSHAREBAR: {
        if ("layout/moment_and_share_bar_0".equals(tag)) {
          return new MomentAndShareBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for moment_and_share_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONITEM: {
        if ("layout/notification_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
      }
      // option_item_grid (135) through option_title_list (138) are four layouts whose names share
      // words. The tag check treats them as unrelated strings, so a view from one cannot bind
      // through another's case.
      case  LAYOUT_OPTIONITEMGRID: {
        if ("layout/option_item_grid_0".equals(tag)) {
          return new OptionItemGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONITEMLIST: {
        if ("layout/option_item_list_0".equals(tag)) {
          return new OptionItemListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONTITLEGRID: {
        if ("layout/option_title_grid_0".equals(tag)) {
          return new OptionTitleGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_title_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONTITLELIST: {
        if ("layout/option_title_list_0".equals(tag)) {
          return new OptionTitleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_title_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODLISTITEM: {
        if ("layout/period_list_item_0".equals(tag)) {
          return new PeriodListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for period_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMSTYLEBOTTOMBUTTON: {
        if ("layout/premium_style_bottom_button_0".equals(tag)) {
          return new PremiumStyleBottomButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for premium_style_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSEMAILVERIFICATION: {
        if ("layout/settings_email_verification_0".equals(tag)) {
          return new SettingsEmailVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSECTIONHEADER: {
        if ("layout/settings_section_header_0".equals(tag)) {
          return new SettingsSectionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSUBSCRIPTIONCELL: {
        if ("layout/settings_subscription_cell_0".equals(tag)) {
          return new SettingsSubscriptionCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_subscription_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSWITCH: {
        if ("layout/settings_switch_0".equals(tag)) {
          return new SettingsSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_switch is invalid. Received: " + tag);
      }
      // settings_switch (144) and settings_switch_subtitle (145) share "layout/settings_switch" up
      // to the point where "_0" meets "_subtitle_0". Exact equals keeps them distinct.
      case  LAYOUT_SETTINGSSWITCHSUBTITLE: {
        if ("layout/settings_switch_subtitle_0".equals(tag)) {
          return new SettingsSwitchSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_switch_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSTITLESUBTITLE: {
        if ("layout/settings_title_subtitle_0".equals(tag)) {
          return new SettingsTitleSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_title_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSUPDATEPASSWORD: {
        if ("layout/settings_update_password_0".equals(tag)) {
          return new SettingsUpdatePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_update_password is invalid. Received: " + tag);
      }
      // Id 148. Only the tag decides whether the binding is built: the mapper never inspects the
      // view's class, so any View carrying "layout/tooltip_dialog_0" passes this check.
      case  LAYOUT_TOOLTIPDIALOG: {
        if ("layout/tooltip_dialog_0".equals(tag)) {
          return new TooltipDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDCYCLEROW: {
        if ("layout/trend_cycle_row_0".equals(tag)) {
          return new TrendCycleRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trend_cycle_row is invalid. Received: " + tag);
      }
      // Id 150, the last case of the last 50-wide block: (150 - 1) / 50 = 2.
      case  LAYOUT_TRENDHEADERROW: {
        if ("layout/trend_header_row_0".equals(tag)) {
          return new TrendHeaderRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for trend_header_row is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder for any listed id. A direct call with id 151 or id 1 ends
    // here.
    return null;
  }

  /**
   * Handles the single id 151, so an if takes the place of the switch used by the other block
   * methods. Any other id returns null, including 152 to 200, which getDataBinder's division would
   * also send to case 3.
   */
  public final ViewDataBinding getDataBinderForLayout151(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // This guard keeps a direct call with some other id and this layout's tag from constructing a
    // ViewBottomInviteBindingImpl.
    if (localizedLayoutId != LAYOUT_VIEWBOTTOMINVITE) {
      return null;
    }
    if ("layout/view_bottom_invite_0".equals(tag)) {
      // As with hexagon_gem_item, the binding is built from a View array, so the single view is
      // wrapped. This matches the case for the same id in the View[] overload.
      return new ViewBottomInviteBindingImpl(bindingComponent, new View[]{view});
    }
    // A tag other than "layout/view_bottom_invite_0" throws, with the received value in the
    // message as in every other case.
    throw new IllegalArgumentException("The tag for view_bottom_invite is invalid. Received: " + tag);
  }

  /**
   * As a separate static nested class, it is initialized on first use of sKeys, which happens in
   * getLayoutId, not when the outer class loads. The 151 string keys are therefore built only if a
   * tag lookup is ever made.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout values. HashMap rounds the requested
     * capacity of 151 up to a table of 256, whose resize threshold at the default load factor 0.75
     * is 192. The 151 puts below therefore never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Every key has the form "layout/" + layout name + "_0" and equals the literal its matching
      // case compares against. If a key here and its case literal ever differed, getLayoutId would
      // return a value whose getDataBinder request then throws.
      sKeys.put("layout/activity_add_best_friend_0", com.weldetra.android.eve.R.layout.activity_add_best_friend);
      sKeys.put("layout/activity_app_gallery_0", com.weldetra.android.eve.R.layout.activity_app_gallery);
      sKeys.put("layout/activity_bff_popup_0", com.weldetra.android.eve.R.layout.activity_bff_popup);
      sKeys.put("layout/activity_birth_control_topics_0", com.weldetra.android.eve.R.layout.activity_birth_control_topics);
      sKeys.put("layout/activity_daily_log_0", com.weldetra.android.eve.R.layout.activity_daily_log);
      sKeys.put("layout/activity_fact_0", com.weldetra.android.eve.R.layout.activity_fact);
      sKeys.put("layout/activity_gem_detail_0", com.weldetra.android.eve.R.layout.activity_gem_detail);
      sKeys.put("layout/activity_gem_store_0", com.weldetra.android.eve.R.layout.activity_gem_store);
      sKeys.put("layout/activity_gems_container_0", com.weldetra.android.eve.R.layout.activity_gems_container);
      sKeys.put("layout/activity_gemstore_category_detail_0", com.weldetra.android.eve.R.layout.activity_gemstore_category_detail);
      sKeys.put("layout/activity_health_profile_0", com.weldetra.android.eve.R.layout.activity_health_profile);
      sKeys.put("layout/activity_home_0", com.weldetra.android.eve.R.layout.activity_home);
      sKeys.put("layout/activity_home_gem_setting_0", com.weldetra.android.eve.R.layout.activity_home_gem_setting);
      sKeys.put("layout/activity_insight_0", com.weldetra.android.eve.R.layout.activity_insight);
      sKeys.put("layout/activity_insight_popup_0", com.weldetra.android.eve.R.layout.activity_insight_popup);
      sKeys.put("layout/activity_invite_bff_popup_0", com.weldetra.android.eve.R.layout.activity_invite_bff_popup);
      sKeys.put("layout/activity_invite_for_gems_0", com.weldetra.android.eve.R.layout.activity_invite_for_gems);
      sKeys.put("layout/activity_journal_0", com.weldetra.android.eve.R.layout.activity_journal);
      sKeys.put("layout/activity_notification_group_0", com.weldetra.android.eve.R.layout.activity_notification_group);
      sKeys.put("layout/activity_notification_setting_0", com.weldetra.android.eve.R.layout.activity_notification_setting);
      sKeys.put("layout/activity_on_boarding_0", com.weldetra.android.eve.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_period_editor_log_0", com.weldetra.android.eve.R.layout.activity_period_editor_log);
      sKeys.put("layout/activity_quiz_0", com.weldetra.android.eve.R.layout.activity_quiz);
      sKeys.put("layout/activity_quiz_result_0", com.weldetra.android.eve.R.layout.activity_quiz_result);
      sKeys.put("layout/activity_set_reminder_0", com.weldetra.android.eve.R.layout.activity_set_reminder);
      sKeys.put("layout/activity_sign_in_0", com.weldetra.android.eve.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", com.weldetra.android.eve.R.layout.activity_sign_up);
      sKeys.put("layout/activity_steps_sign_up_0", com.weldetra.android.eve.R.layout.activity_steps_sign_up);
      sKeys.put("layout/activity_trend_0", com.weldetra.android.eve.R.layout.activity_trend);
      sKeys.put("layout/activity_webview_shell_0", com.weldetra.android.eve.R.layout.activity_webview_shell);
      sKeys.put("layout/activity_welcome_0", com.weldetra.android.eve.R.layout.activity_welcome);
      sKeys.put("layout/app_item_0", com.weldetra.android.eve.R.layout.app_item);
      sKeys.put("layout/birth_control_topic_0", com.weldetra.android.eve.R.layout.birth_control_topic);
      sKeys.put("layout/card_video_contest_0", com.weldetra.android.eve.R.layout.card_video_contest);
      sKeys.put("layout/chart_download_preview_dialog_0", com.weldetra.android.eve.R.layout.chart_download_preview_dialog);
      sKeys.put("layout/cycle_day_row_0", com.weldetra.android.eve.R.layout.cycle_day_row);
      sKeys.put("layout/cycle_length_picker_0", com.weldetra.android.eve.R.layout.cycle_length_picker);
      sKeys.put("layout/daily_log_item_0", com.weldetra.android.eve.R.layout.daily_log_item);
      sKeys.put("layout/daily_log_row_0", com.weldetra.android.eve.R.layout.daily_log_row);
      sKeys.put("layout/dialog_note_0", com.weldetra.android.eve.R.layout.dialog_note);
      sKeys.put("layout/dialog_promo_code_0", com.weldetra.android.eve.R.layout.dialog_promo_code);
      sKeys.put("layout/fragment_ad_0", com.weldetra.android.eve.R.layout.fragment_ad);
      sKeys.put("layout/fragment_add_more_gems_0", com.weldetra.android.eve.R.layout.fragment_add_more_gems);
      sKeys.put("layout/fragment_bind_phone_num_0", com.weldetra.android.eve.R.layout.fragment_bind_phone_num);
      sKeys.put("layout/fragment_branch_invite_popup_0", com.weldetra.android.eve.R.layout.fragment_branch_invite_popup);
      sKeys.put("layout/fragment_chart_0", com.weldetra.android.eve.R.layout.fragment_chart);
      sKeys.put("layout/fragment_cycle_scope_0", com.weldetra.android.eve.R.layout.fragment_cycle_scope);
      sKeys.put("layout/fragment_daily_journals_0", com.weldetra.android.eve.R.layout.fragment_daily_journals);
      sKeys.put("layout/fragment_daily_log_time_0", com.weldetra.android.eve.R.layout.fragment_daily_log_time);
      sKeys.put("layout/fragment_end_period_dialog_0", com.weldetra.android.eve.R.layout.fragment_end_period_dialog);
      sKeys.put("layout/fragment_fact_question_0", com.weldetra.android.eve.R.layout.fragment_fact_question);
      sKeys.put("layout/fragment_fact_result_0", com.weldetra.android.eve.R.layout.fragment_fact_result);
      sKeys.put("layout/fragment_fof_0", com.weldetra.android.eve.R.layout.fragment_fof);
      sKeys.put("layout/fragment_gem_product_detail_0", com.weldetra.android.eve.R.layout.fragment_gem_product_detail);
      sKeys.put("layout/fragment_gem_product_preview_0", com.weldetra.android.eve.R.layout.fragment_gem_product_preview);
      sKeys.put("layout/fragment_gem_refresh_reminder_0", com.weldetra.android.eve.R.layout.fragment_gem_refresh_reminder);
      sKeys.put("layout/fragment_gem_store_0", com.weldetra.android.eve.R.layout.fragment_gem_store);
      sKeys.put("layout/fragment_health_log_0", com.weldetra.android.eve.R.layout.fragment_health_log);
      sKeys.put("layout/fragment_insight_0", com.weldetra.android.eve.R.layout.fragment_insight);
      // "layout/fragment_me_0" maps here to R.layout.fragment_me, the first step of the trace
      // given at getLayoutId.
      sKeys.put("layout/fragment_me_0", com.weldetra.android.eve.R.layout.fragment_me);
      sKeys.put("layout/fragment_moment_0", com.weldetra.android.eve.R.layout.fragment_moment);
      sKeys.put("layout/fragment_new_period_dialog_0", com.weldetra.android.eve.R.layout.fragment_new_period_dialog);
      sKeys.put("layout/fragment_notification_0", com.weldetra.android.eve.R.layout.fragment_notification);
      sKeys.put("layout/fragment_premium_card_0", com.weldetra.android.eve.R.layout.fragment_premium_card);
      sKeys.put("layout/fragment_quiz_grid_0", com.weldetra.android.eve.R.layout.fragment_quiz_grid);
      sKeys.put("layout/fragment_quiz_list_0", com.weldetra.android.eve.R.layout.fragment_quiz_list);
      sKeys.put("layout/fragment_quiz_result_0", com.weldetra.android.eve.R.layout.fragment_quiz_result);
      sKeys.put("layout/fragment_re_home_0", com.weldetra.android.eve.R.layout.fragment_re_home);
      sKeys.put("layout/fragment_reset_password_0", com.weldetra.android.eve.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_set_reminder_0", com.weldetra.android.eve.R.layout.fragment_set_reminder);
      sKeys.put("layout/fragment_sex_quiz_0", com.weldetra.android.eve.R.layout.fragment_sex_quiz);
      sKeys.put("layout/fragment_update_password_0", com.weldetra.android.eve.R.layout.fragment_update_password);
      sKeys.put("layout/friend_item_0", com.weldetra.android.eve.R.layout.friend_item);
      sKeys.put("layout/gem_comments_header_0", com.weldetra.android.eve.R.layout.gem_comments_header);
      sKeys.put("layout/gem_nativo_ads_container_0", com.weldetra.android.eve.R.layout.gem_nativo_ads_container);
      sKeys.put("layout/health_log_item_0", com.weldetra.android.eve.R.layout.health_log_item);
      // hexagon_gem_item is listed like any other tag. getLayoutId makes no distinction between
      // layouts built from a single view and those built from a View array.
      sKeys.put("layout/hexagon_gem_item_0", com.weldetra.android.eve.R.layout.hexagon_gem_item);
      sKeys.put("layout/home_fragment3_fragment_0", com.weldetra.android.eve.R.layout.home_fragment3_fragment);
      sKeys.put("layout/home_gem_setting_item_0", com.weldetra.android.eve.R.layout.home_gem_setting_item);
      sKeys.put("layout/home_nativo_ads_container_0", com.weldetra.android.eve.R.layout.home_nativo_ads_container);
      sKeys.put("layout/home_period_gem_date_0", com.weldetra.android.eve.R.layout.home_period_gem_date);
      sKeys.put("layout/home_period_list_editor_0", com.weldetra.android.eve.R.layout.home_period_list_editor);
      sKeys.put("layout/home_period_track_0", com.weldetra.android.eve.R.layout.home_period_track);
      sKeys.put("layout/home_period_tracker_0", com.weldetra.android.eve.R.layout.home_period_tracker);
      sKeys.put("layout/home_tutorial_above_tip_0", com.weldetra.android.eve.R.layout.home_tutorial_above_tip);
      sKeys.put("layout/home_tutorial_below_tip_0", com.weldetra.android.eve.R.layout.home_tutorial_below_tip);
      sKeys.put("layout/home_tutorial_fragment_0", com.weldetra.android.eve.R.layout.home_tutorial_fragment);
      sKeys.put("layout/home_tutorial_health_log_0", com.weldetra.android.eve.R.layout.home_tutorial_health_log);
      sKeys.put("layout/home_tutorial_my_cycle_0", com.weldetra.android.eve.R.layout.home_tutorial_my_cycle);
      sKeys.put("layout/item_ad_gem_home_0", com.weldetra.android.eve.R.layout.item_ad_gem_home);
      sKeys.put("layout/item_add_bff_0", com.weldetra.android.eve.R.layout.item_add_bff);
      sKeys.put("layout/item_announcement_bar_0", com.weldetra.android.eve.R.layout.item_announcement_bar);
      sKeys.put("layout/item_comment_layout_0", com.weldetra.android.eve.R.layout.item_comment_layout);
      sKeys.put("layout/item_comment_load_more_0", com.weldetra.android.eve.R.layout.item_comment_load_more);
      sKeys.put("layout/item_comment_loading_0", com.weldetra.android.eve.R.layout.item_comment_loading);
      sKeys.put("layout/item_cycle_scope_gem_home_0", com.weldetra.android.eve.R.layout.item_cycle_scope_gem_home);
      sKeys.put("layout/item_cycleview_gem_home_0", com.weldetra.android.eve.R.layout.item_cycleview_gem_home);
      sKeys.put("layout/item_daily_journals_0", com.weldetra.android.eve.R.layout.item_daily_journals);
      sKeys.put("layout/item_featured_gem_0", com.weldetra.android.eve.R.layout.item_featured_gem);
      sKeys.put("layout/item_gem_date_0", com.weldetra.android.eve.R.layout.item_gem_date);
      sKeys.put("layout/item_gem_store_category_0", com.weldetra.android.eve.R.layout.item_gem_store_category);
      sKeys.put("layout/item_gem_store_category_gem_0", com.weldetra.android.eve.R.layout.item_gem_store_category_gem);
      sKeys.put("layout/item_gem_store_list_0", com.weldetra.android.eve.R.layout.item_gem_store_list);
      sKeys.put("layout/item_gift_box_home_0", com.weldetra.android.eve.R.layout.item_gift_box_home);
      sKeys.put("layout/item_health_insight_gem_home_0", com.weldetra.android.eve.R.layout.item_health_insight_gem_home);
      sKeys.put("layout/item_journal_0", com.weldetra.android.eve.R.layout.item_journal);
      sKeys.put("layout/item_journal_card_0", com.weldetra.android.eve.R.layout.item_journal_card);
      sKeys.put("layout/item_more_gems_gem_home_0", com.weldetra.android.eve.R.layout.item_more_gems_gem_home);
      sKeys.put("layout/item_my_journal_cover_0", com.weldetra.android.eve.R.layout.item_my_journal_cover);
      sKeys.put("layout/item_my_squad_0", com.weldetra.android.eve.R.layout.item_my_squad);
      sKeys.put("layout/item_no_comments_0", com.weldetra.android.eve.R.layout.item_no_comments);
      sKeys.put("layout/item_normal_gem_home_0", com.weldetra.android.eve.R.layout.item_normal_gem_home);
      sKeys.put("layout/item_topic_card_0", com.weldetra.android.eve.R.layout.item_topic_card);
      sKeys.put("layout/item_video_gem_home_0", com.weldetra.android.eve.R.layout.item_video_gem_home);
      sKeys.put("layout/item_vote_option_0", com.weldetra.android.eve.R.layout.item_vote_option);
      sKeys.put("layout/journal_element_cycle_scope_0", com.weldetra.android.eve.R.layout.journal_element_cycle_scope);
      sKeys.put("layout/journal_element_editable_text_0", com.weldetra.android.eve.R.layout.journal_element_editable_text);
      sKeys.put("layout/journal_element_insight_0", com.weldetra.android.eve.R.layout.journal_element_insight);
      sKeys.put("layout/journal_element_photo_0", com.weldetra.android.eve.R.layout.journal_element_photo);
      sKeys.put("layout/journal_element_placeholder_0", com.weldetra.android.eve.R.layout.journal_element_placeholder);
      sKeys.put("layout/journal_element_quiz_0", com.weldetra.android.eve.R.layout.journal_element_quiz);
      sKeys.put("layout/journal_element_sticker_0", com.weldetra.android.eve.R.layout.journal_element_sticker);
      sKeys.put("layout/journal_footer_0", com.weldetra.android.eve.R.layout.journal_footer);
      sKeys.put("layout/journal_header_0", com.weldetra.android.eve.R.layout.journal_header);
      sKeys.put("layout/layout_avatar_22dp_0", com.weldetra.android.eve.R.layout.layout_avatar_22dp);
      sKeys.put("layout/layout_featured_gems_0", com.weldetra.android.eve.R.layout.layout_featured_gems);
      sKeys.put("layout/layout_fof_result_0", com.weldetra.android.eve.R.layout.layout_fof_result);
      sKeys.put("layout/layout_gem_product_0", com.weldetra.android.eve.R.layout.layout_gem_product);
      sKeys.put("layout/layout_gemstore_bottom_premium_ad_0", com.weldetra.android.eve.R.layout.layout_gemstore_bottom_premium_ad);
      sKeys.put("layout/layout_quiz_result_0", com.weldetra.android.eve.R.layout.layout_quiz_result);
      sKeys.put("layout/layout_reminder_tip_down_0", com.weldetra.android.eve.R.layout.layout_reminder_tip_down);
      sKeys.put("layout/layout_reminder_tip_up_0", com.weldetra.android.eve.R.layout.layout_reminder_tip_up);
      sKeys.put("layout/moment_and_share_bar_0", com.weldetra.android.eve.R.layout.moment_and_share_bar);
      sKeys.put("layout/notification_item_0", com.weldetra.android.eve.R.layout.notification_item);
      sKeys.put("layout/option_item_grid_0", com.weldetra.android.eve.R.layout.option_item_grid);
      sKeys.put("layout/option_item_list_0", com.weldetra.android.eve.R.layout.option_item_list);
      sKeys.put("layout/option_title_grid_0", com.weldetra.android.eve.R.layout.option_title_grid);
      sKeys.put("layout/option_title_list_0", com.weldetra.android.eve.R.layout.option_title_list);
      sKeys.put("layout/period_list_item_0", com.weldetra.android.eve.R.layout.period_list_item);
      sKeys.put("layout/premium_style_bottom_button_0", com.weldetra.android.eve.R.layout.premium_style_bottom_button);
      sKeys.put("layout/settings_email_verification_0", com.weldetra.android.eve.R.layout.settings_email_verification);
      sKeys.put("layout/settings_section_header_0", com.weldetra.android.eve.R.layout.settings_section_header);
      sKeys.put("layout/settings_subscription_cell_0", com.weldetra.android.eve.R.layout.settings_subscription_cell);
      sKeys.put("layout/settings_switch_0", com.weldetra.android.eve.R.layout.settings_switch);
      sKeys.put("layout/settings_switch_subtitle_0", com.weldetra.android.eve.R.layout.settings_switch_subtitle);
      sKeys.put("layout/settings_title_subtitle_0", com.weldetra.android.eve.R.layout.settings_title_subtitle);
      sKeys.put("layout/settings_update_password_0", com.weldetra.android.eve.R.layout.settings_update_password);
      sKeys.put("layout/tooltip_dialog_0", com.weldetra.android.eve.R.layout.tooltip_dialog);
      sKeys.put("layout/trend_cycle_row_0", com.weldetra.android.eve.R.layout.trend_cycle_row);
      sKeys.put("layout/trend_header_row_0", com.weldetra.android.eve.R.layout.trend_header_row);
      // The 151st key, view_bottom_invite. HashMap.put replaces the value on a duplicate key, so a
      // repeated tag string would leave fewer than 151 entries and make the earlier layout
      // unreachable by tag.
      sKeys.put("layout/view_bottom_invite_0", com.weldetra.android.eve.R.layout.view_bottom_invite);
    }
  }
}
