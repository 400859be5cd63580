/*
 * Message keys kept as string constants, in two forms. Bare keys name a method alone. Prefixed
 * keys have the form Class&&method, and their field name uses an underscore in place of "&&".
 * Because these are compile-time constants, their values are copied into every class that reads
 * them, so a changed value takes effect there only after that class is recompiled.
 */
package com.dallalix.lego;

/**
 * Apt通信Msg增强常量类<p>
 * 强约束模式，抛弃以往String的模式，直接分类所有的Msg通信
 */
public class MR {
    /**
     * Each bare value is identical to its field name; several reappear below behind a class
     * prefix, so both forms exist for them.
     */
    public static final String alreadyAddMusicXLike = "alreadyAddMusicXLike";

    public static final String alreadyAddMusicXPlay = "alreadyAddMusicXPlay";

    public static final String alreadyDeleteMusicXLike = "alreadyDeleteMusicXLike";

    public static final String alreadyDeleteMusicXPlay = "alreadyDeleteMusicXPlay";

    /**
     * The only snake_case key, and no class-prefixed form of it exists here.
     */
    public static final String lego_msg_bind_wx = "lego_msg_bind_wx";

    /**
     * Prefixed forms exist for BaseMusicActivity, MusicPlayingActivity, MusicSearchActivity and
     * PlayControlFragment.
     */
    public static final String onMetaChanged = "onMetaChanged";

    /**
     * Prefixed forms exist for MusicListActivity, MusicPlayingActivity and MusicSearchActivity.
     */
    public static final String onPlayModeChanged = "onPlayModeChanged";

    /**
     * Prefixed forms exist for BaseMusicActivity, MusicPlayingActivity, MusicSearchActivity and
     * PlayControlFragment, the same four classes as onMetaChanged.
     */
    public static final String onPlaylistChanged = "onPlaylistChanged";

    /**
     * Prefixed forms exist for ActivityCatalogActivity and SelectActivityActivity.
     */
    public static final String onRefreshActivities = "onRefreshActivities";

    /**
     * Its only prefixed form belongs to MeFragment; the prefixed form of onRefreshMoodDairy
     * belongs only to MoodDiaryFragment.
     */
    public static final String onRefreshBindRelativeNumber = "onRefreshBindRelativeNumber";

    /**
     * Prefixed forms exist for MoodCatalogActivity and SelectExpressionActivity.
     */
    public static final String onRefreshEmotion = "onRefreshEmotion";

    public static final String onRefreshMoodDairy = "onRefreshMoodDairy";

    /**
     * Prefixed forms exist for BreathingTrainingActivity, MeFragment, MusicPlayingActivity,
     * OpenMemberActivity and PaymentActivity, the widest spread of any key here.
     */
    public static final String onUpdateVipInfo = "onUpdateVipInfo";

    /**
     * Prefixed forms exist for BaseMusicActivity, MusicPlayingActivity, MusicSearchActivity and
     * PlayControlFragment.
     */
    public static final String restartLoader = "restartLoader";

    /**
     * setClock is prefixed only for BaseMusicActivity, and setClockTime only for ListenMeFragment.
     */
    public static final String setClock = "setClock";

    public static final String setClockTime = "setClockTime";

    /**
     * Prefixed forms exist for BaseMusicActivity, MusicListActivity, MusicSearchActivity and
     * PopMusicPlayListHelper; updatePlayMode has a prefixed form only for BaseMusicActivity.
     */
    public static final String setMusicList = "setMusicList";

    public static final String updatePlayMode = "updatePlayMode";

    /**
     * From here on each value is Class&&method, and "&" cannot appear in a Java identifier; for
     * example, AboutUsActivity_setHtml holds AboutUsActivity&&setHtml. setHtml has no bare key and
     * appears only for this class, PrivacyAgreementActivity and UserAgreementActivity.
     */
    public static final String AboutUsActivity_setHtml = "AboutUsActivity&&setHtml";

    public static final String ActivityCatalogActivity_onRefreshActivities = "ActivityCatalogActivity&&onRefreshActivities";

    /**
     * BaseFragment and BaseMusicActivity each carry the four alreadyAdd and alreadyDelete suffixes
     * matching the bare keys above.
     */
    public static final String BaseFragment_alreadyAddMusicXLike = "BaseFragment&&alreadyAddMusicXLike";

    public static final String BaseFragment_alreadyAddMusicXPlay = "BaseFragment&&alreadyAddMusicXPlay";

    public static final String BaseFragment_alreadyDeleteMusicXLike = "BaseFragment&&alreadyDeleteMusicXLike";

    public static final String BaseFragment_alreadyDeleteMusicXPlay = "BaseFragment&&alreadyDeleteMusicXPlay";

    public static final String BaseMusicActivity_alreadyAddMusicXLike = "BaseMusicActivity&&alreadyAddMusicXLike";

    public static final String BaseMusicActivity_alreadyAddMusicXPlay = "BaseMusicActivity&&alreadyAddMusicXPlay";

    public static final String BaseMusicActivity_alreadyDeleteMusicXLike = "BaseMusicActivity&&alreadyDeleteMusicXLike";

    public static final String BaseMusicActivity_alreadyDeleteMusicXPlay = "BaseMusicActivity&&alreadyDeleteMusicXPlay";

    public static final String BaseMusicActivity_onMetaChanged = "BaseMusicActivity&&onMetaChanged";

    public static final String BaseMusicActivity_onPlaylistChanged = "BaseMusicActivity&&onPlaylistChanged";

    public static final String BaseMusicActivity_restartLoader = "BaseMusicActivity&&restartLoader";

    public static final String BaseMusicActivity_setClock = "BaseMusicActivity&&setClock";

    public static final String BaseMusicActivity_setMusicList = "BaseMusicActivity&&setMusicList";

    public static final String BaseMusicActivity_updatePlayMode = "BaseMusicActivity&&updatePlayMode";

    /**
     * toMainActivity has no bare key and appears for BindPhoneActivity, LaunchActivity and
     * LoginActivity.
     */
    public static final String BindPhoneActivity_toMainActivity = "BindPhoneActivity&&toMainActivity";

    public static final String BreathingTrainingActivity_onUpdateVipInfo = "BreathingTrainingActivity&&onUpdateVipInfo";

    public static final String LaunchActivity_toMainActivity = "LaunchActivity&&toMainActivity";

    /**
     * Of the ListenMeFragment keys, only setClockTime has a bare counterpart; initBanner and both
     * refresh keys exist only in prefixed form.
     */
    public static final String ListenMeFragment_initBanner = "ListenMeFragment&&initBanner";

    public static final String ListenMeFragment_refreshMusicSpecialColumn = "ListenMeFragment&&refreshMusicSpecialColumn";

    public static final String ListenMeFragment_refreshMusicType = "ListenMeFragment&&refreshMusicType";

    public static final String ListenMeFragment_setClockTime = "ListenMeFragment&&setClockTime";

    /**
     * loginByWx has no bare key and appears for LoginActivity and PersonalInfoActivity.
     */
    public static final String LoginActivity_loginByWx = "LoginActivity&&loginByWx";

    /**
     * toBindPhone, and showNetAllowDialog just below, exist only in their prefixed form.
     */
    public static final String LoginActivity_toBindPhone = "LoginActivity&&toBindPhone";

    public static final String LoginActivity_toMainActivity = "LoginActivity&&toMainActivity";

    public static final String MainActivity_showNetAllowDialog = "MainActivity&&showNetAllowDialog";

    public static final String MeFragment_onRefreshBindRelativeNumber = "MeFragment&&onRefreshBindRelativeNumber";

    public static final String MeFragment_onUpdateVipInfo = "MeFragment&&onUpdateVipInfo";

    public static final String MoodCatalogActivity_onRefreshEmotion = "MoodCatalogActivity&&onRefreshEmotion";

    public static final String MoodDiaryFragment_onRefreshMoodDairy = "MoodDiaryFragment&&onRefreshMoodDairy";

    public static final String MusicListActivity_onPlayModeChanged = "MusicListActivity&&onPlayModeChanged";

    public static final String MusicListActivity_setMusicList = "MusicListActivity&&setMusicList";

    public static final String MusicPlayingActivity_onMetaChanged = "MusicPlayingActivity&&onMetaChanged";

    public static final String MusicPlayingActivity_onPlayModeChanged = "MusicPlayingActivity&&onPlayModeChanged";

    public static final String MusicPlayingActivity_onPlaylistChanged = "MusicPlayingActivity&&onPlaylistChanged";

    public static final String MusicPlayingActivity_onUpdateVipInfo = "MusicPlayingActivity&&onUpdateVipInfo";

    public static final String MusicPlayingActivity_restartLoader = "MusicPlayingActivity&&restartLoader";

    public static final String MusicSearchActivity_onMetaChanged = "MusicSearchActivity&&onMetaChanged";

    public static final String MusicSearchActivity_onPlayModeChanged = "MusicSearchActivity&&onPlayModeChanged";

    public static final String MusicSearchActivity_onPlaylistChanged = "MusicSearchActivity&&onPlaylistChanged";

    public static final String MusicSearchActivity_restartLoader = "MusicSearchActivity&&restartLoader";

    public static final String MusicSearchActivity_setMusicList = "MusicSearchActivity&&setMusicList";

    /**
     * notifyDeleteItem, onDeleteSuccess, deleteOrderSuccess, refreshAdapter and setCaptureRuleText
     * likewise exist only with their class prefix.
     */
    public static final String MyCollectionsActivity_notifyDeleteItem = "MyCollectionsActivity&&notifyDeleteItem";

    public static final String MyFeedbackFragment_onDeleteSuccess = "MyFeedbackFragment&&onDeleteSuccess";

    public static final String MyOrdersActivity_deleteOrderSuccess = "MyOrdersActivity&&deleteOrderSuccess";

    public static final String OpenMemberActivity_onUpdateVipInfo = "OpenMemberActivity&&onUpdateVipInfo";

    public static final String OrderCollectionStorehouseActivity_refreshAdapter = "OrderCollectionStorehouseActivity&&refreshAdapter";

    public static final String OrderCollectionStorehouseActivity_setCaptureRuleText = "OrderCollectionStorehouseActivity&&setCaptureRuleText";

    public static final String PaymentActivity_onUpdateVipInfo = "PaymentActivity&&onUpdateVipInfo";

    public static final String PersonalInfoActivity_loginByWx = "PersonalInfoActivity&&loginByWx";

    public static final String PlayControlFragment_onMetaChanged = "PlayControlFragment&&onMetaChanged";

    public static final String PlayControlFragment_onPlaylistChanged = "PlayControlFragment&&onPlaylistChanged";

    public static final String PlayControlFragment_restartLoader = "PlayControlFragment&&restartLoader";

    public static final String PopMusicPlayListHelper_setMusicList = "PopMusicPlayListHelper&&setMusicList";

    public static final String PrivacyAgreementActivity_setHtml = "PrivacyAgreementActivity&&setHtml";

    public static final String SelectActivityActivity_onRefreshActivities = "SelectActivityActivity&&onRefreshActivities";

    public static final String SelectExpressionActivity_onRefreshEmotion = "SelectExpressionActivity&&onRefreshEmotion";

    public static final String UserAgreementActivity_setHtml = "UserAgreementActivity&&setHtml";
}
