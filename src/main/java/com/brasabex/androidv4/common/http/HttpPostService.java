/*
 * Declares the Retrofit contract the app uses to reach its backend. Each abstract method maps one
 * HTTP endpoint: Retrofit builds a proxy that turns the arguments into query strings or
 * url-encoded form bodies, then parses the JSON reply into the named result bean. Nearly every
 * method takes the session access_token first. Only getVersion, emailRegister, register, editPwd,
 * getVerticationCode, login, setLog, setRecord and endVote go without it. Methods return cold
 * RxJava 1 Observables that send nothing until subscribed, except h5Request, which hands back a
 * raw OkHttp Call. No state is held here, so each call stands alone and order between calls is
 * kept by the callers.
 */
package com.brasabex.androidv4.common.http;

import com.brasabex.androidv4.bean.ActionLikeResult;
import com.brasabex.androidv4.bean.ActionRankResult;
import com.brasabex.androidv4.bean.AddAddressResult;
import com.brasabex.androidv4.bean.AddCarResult;
import com.brasabex.androidv4.bean.AddressDefaultResult;
import com.brasabex.androidv4.bean.AddressListResult;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.AnchorHeartbeatResult;
import com.brasabex.androidv4.bean.AnchorListResult;
import com.brasabex.androidv4.bean.AnchorLiveIncomeInfoResult;
import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.ApplyChatResult;
import com.brasabex.androidv4.bean.AppointToResult;
import com.brasabex.androidv4.bean.AppointUserListResult;
import com.brasabex.androidv4.bean.AppointmentBeanResult;
import com.brasabex.androidv4.bean.BindAccountResult;
import com.brasabex.androidv4.bean.BindInforResult;
import com.brasabex.androidv4.bean.BindPhoneResult;
import com.brasabex.androidv4.bean.BlackListResult;
import com.brasabex.androidv4.bean.BlackResult;
import com.brasabex.androidv4.bean.BuyGuardResult;
import com.brasabex.androidv4.bean.BuyOpenLiveResult;
import com.brasabex.androidv4.bean.BuyTicketsResult;
import com.brasabex.androidv4.bean.CancelOrderReasonResult;
import com.brasabex.androidv4.bean.CancelOrderResult;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.ChargeScaGoldResult;
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.CheckLiveRoomRewardResult;
import com.brasabex.androidv4.bean.CheckVoiceResult;
import com.brasabex.androidv4.bean.ChoiceLiveGoodsResult;
import com.brasabex.androidv4.bean.CoastLiveList;
import com.brasabex.androidv4.bean.CommentListResult;
import com.brasabex.androidv4.bean.CommentResult;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.brasabex.androidv4.bean.ConfirmOrderResult;
import com.brasabex.androidv4.bean.ConfirmReceiveResult;
import com.brasabex.androidv4.bean.ConsigneeResult;
import com.brasabex.androidv4.bean.CountryListResult;
import com.brasabex.androidv4.bean.CreateVoiceRoomResult;
import com.brasabex.androidv4.bean.DayMissionResult;
import com.brasabex.androidv4.bean.DeletAccountResult;
import com.brasabex.androidv4.bean.DeletRecordResult;
import com.brasabex.androidv4.bean.DeleteAddressResult;
import com.brasabex.androidv4.bean.DeleteAppointResult;
import com.brasabex.androidv4.bean.DeleteCommentResult;
import com.brasabex.androidv4.bean.DeleteOrderResult;
import com.brasabex.androidv4.bean.DeleteTrendsResult;
import com.brasabex.androidv4.bean.DeleteUserDataResult;
import com.brasabex.androidv4.bean.DiscountResult;
import com.brasabex.androidv4.bean.EarningsResult;
import com.brasabex.androidv4.bean.EditChatSysResult;
import com.brasabex.androidv4.bean.EditInvitResult;
import com.brasabex.androidv4.bean.EditPwdByPhoneResult;
import com.brasabex.androidv4.bean.EmailRegisterResult;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.EndLiveResult;
import com.brasabex.androidv4.bean.EndOnChatResult;
import com.brasabex.androidv4.bean.EnterRoomResult;
import com.brasabex.androidv4.bean.EnterVoiceRoomResult;
import com.brasabex.androidv4.bean.ExchangeResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.FollowTypeResult;
import com.brasabex.androidv4.bean.GameCategoryResult;
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult;
import com.brasabex.androidv4.bean.GetCartoonListResult;
import com.brasabex.androidv4.bean.GetChatTimeResult;
import com.brasabex.androidv4.bean.GetGiftWallResult;
import com.brasabex.androidv4.bean.GetGoodsBannerResult;
import com.brasabex.androidv4.bean.GetLiveTagsResult;
import com.brasabex.androidv4.bean.GetLiveTicketsResult;
import com.brasabex.androidv4.bean.GetLoginTaskListResult;
import com.brasabex.androidv4.bean.GetManagerListResult;
import com.brasabex.androidv4.bean.GetOrderListResult;
import com.brasabex.androidv4.bean.GetPaymentListResult;
import com.brasabex.androidv4.bean.GetShopLogisticsResult;
import com.brasabex.androidv4.bean.GetSystemMsgResult;
import com.brasabex.androidv4.bean.GetVersionRespond;
import com.brasabex.androidv4.bean.GetVoiceAnchorListResult;
import com.brasabex.androidv4.bean.GetVoiceBackgroundResult;
import com.brasabex.androidv4.bean.GetVoiceRoomApplySeatListResult;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.bean.GoodsCarResult;
import com.brasabex.androidv4.bean.GoodsHomePageResult;
import com.brasabex.androidv4.bean.GoodsListResult;
import com.brasabex.androidv4.bean.GooglePayResult;
import com.brasabex.androidv4.bean.GuardInfoResult;
import com.brasabex.androidv4.bean.GuardRankResult;
import com.brasabex.androidv4.bean.HistoryMessageResult;
import com.brasabex.androidv4.bean.HomeNoticeListResult;
import com.brasabex.androidv4.bean.HomeVideoResult;
import com.brasabex.androidv4.bean.HostResult;
import com.brasabex.androidv4.bean.HotKingResult;
import com.brasabex.androidv4.bean.InforListResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.InvitListResult;
import com.brasabex.androidv4.bean.InvitPicResult;
import com.brasabex.androidv4.bean.InviteLikeResult;
import com.brasabex.androidv4.bean.InvitePkResult;
import com.brasabex.androidv4.bean.IsBlackResult;
import com.brasabex.androidv4.bean.LikeListResult;
import com.brasabex.androidv4.bean.LiveAnnouncementResult;
import com.brasabex.androidv4.bean.LiveAreaListResult;
import com.brasabex.androidv4.bean.LiveGoodsClassResult;
import com.brasabex.androidv4.bean.LiveGoodsInfoResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListCateResult;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.bean.LivePreResult;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.bean.LiveRoomAdvResult;
import com.brasabex.androidv4.bean.LiveRoomUserInfoResult;
import com.brasabex.androidv4.bean.LiveSeekResult;
import com.brasabex.androidv4.bean.LiveSinResult;
import com.brasabex.androidv4.bean.LiveTagResult;
import com.brasabex.androidv4.bean.LiveUserListResult;
import com.brasabex.androidv4.bean.LiveVoteResult;
import com.brasabex.androidv4.bean.LoginOutResult;
import com.brasabex.androidv4.bean.LoginResult;
import com.brasabex.androidv4.bean.MyAppointmentListResult;
import com.brasabex.androidv4.bean.MyNearListResult;
import com.brasabex.androidv4.bean.NoticeListResult;
import com.brasabex.androidv4.bean.ObsLiveInfoResult;
import com.brasabex.androidv4.bean.OneChatAcceptResult;
import com.brasabex.androidv4.bean.OneChatListResult;
import com.brasabex.androidv4.bean.OperateResult;
import com.brasabex.androidv4.bean.OrderConfirmResult;
import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.bean.PayForListResult;
import com.brasabex.androidv4.bean.PayOrderResult;
import com.brasabex.androidv4.bean.PhoneRegisterResult;
import com.brasabex.androidv4.bean.PkApplyEntity;
import com.brasabex.androidv4.bean.PkInfoResult;
import com.brasabex.androidv4.bean.PkNumResult;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.bean.PoolScaResult;
import com.brasabex.androidv4.bean.ProprietaryGoodsCommonListResult;
import com.brasabex.androidv4.bean.PublishInviteResult;
import com.brasabex.androidv4.bean.PushBlackResult;
import com.brasabex.androidv4.bean.PwdShareInfoResult;
import com.brasabex.androidv4.bean.RankListResult;
import com.brasabex.androidv4.bean.RecommendAnchorResult;
import com.brasabex.androidv4.bean.RedBagResult;
import com.brasabex.androidv4.bean.RemoveCarResult;
import com.brasabex.androidv4.bean.ReportResult;
import com.brasabex.androidv4.bean.RoomGoodsCountResult;
import com.brasabex.androidv4.bean.RoomGoodsListResult;
import com.brasabex.androidv4.bean.RoomRankAllResult;
import com.brasabex.androidv4.bean.RoomRankListResult;
import com.brasabex.androidv4.bean.SaveUserDataResult;
import com.brasabex.androidv4.bean.ScaGoldInfoResult;
import com.brasabex.androidv4.bean.SearchGoodsDetailResult;
import com.brasabex.androidv4.bean.SendGiftResult;
import com.brasabex.androidv4.bean.SendMsgResult;
import com.brasabex.androidv4.bean.ShareLiveResult;
import com.brasabex.androidv4.bean.SharePwdSuccessResult;
import com.brasabex.androidv4.bean.ShopIncomeInfoResult;
import com.brasabex.androidv4.bean.SimpleUserInfoResult;
import com.brasabex.androidv4.bean.StartLiveResult;
import com.brasabex.androidv4.bean.StoreAllGoodsResult;
import com.brasabex.androidv4.bean.StoreInfoResult;
import com.brasabex.androidv4.bean.StoreSearchResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.brasabex.androidv4.bean.SubmitTrendsResult;
import com.brasabex.androidv4.bean.TokenBean;
import com.brasabex.androidv4.bean.TrendCommentLikeResult;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.bean.TrendShareResult;
import com.brasabex.androidv4.bean.TrendUnlikeResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.bean.UpdataUserDataResult;
import com.brasabex.androidv4.bean.UpdateAddressResult;
import com.brasabex.androidv4.bean.UpdateAppointmentResult;
import com.brasabex.androidv4.bean.UpdateCarGoodsNumResult;
import com.brasabex.androidv4.bean.UpdateInforResult;
import com.brasabex.androidv4.bean.UpdateOrAddInvoiceResult;
import com.brasabex.androidv4.bean.UpdatePwdResult;
import com.brasabex.androidv4.bean.UserAlbumResult;
import com.brasabex.androidv4.bean.UserInvoiceDonateListResult;
import com.brasabex.androidv4.bean.UserInvoiceListResult;
import com.brasabex.androidv4.bean.UserStartGoodsListResult;
import com.brasabex.androidv4.bean.VerticationCodeResult;
import com.brasabex.androidv4.bean.VipInfoResult;
import com.brasabex.androidv4.bean.VoiceResult;
import com.brasabex.androidv4.bean.VoiceRoomListResult;
import com.brasabex.androidv4.bean.WalletListBuyResult;
import com.brasabex.androidv4.bean.WalletListResult;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyInfoResult;
import com.brasabex.androidv4.bean.mypackge.CurrencyListResult;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderResult;
import com.brasabex.androidv4.bean.mypackge.MyPackgeInfoResult;
import com.brasabex.androidv4.bean.mypackge.UpdataCurrencyResult;
import com.brasabex.androidv4.bean.mypackge.WithDrawResult;
import com.brasabex.androidv4.bean.updateNoticeResult;
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceGiftRoomEntity;

import io.vellenor.common.entity.BaseEntityResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Retrofit's create() implements this interface at runtime. It needs an RxJava 1 call adapter for
 * the Observable returns and a converter that can build every result bean; without them, creating
 * the service or its first call fails. Paths without a leading slash are appended to the base
 * URL's own path. Paths starting with a slash are resolved from the host root. The two forms
 * therefore reach the same place only when the base URL has no path segment.
 */
public interface HttpPostService {
    /*检测是否有权限进入直播间*/
    @POST("live/checkEnterPrivilege")
    Observable<CheckEnterPrivilegeResult> CheckEnterPrivilege(@Query("access_token") String token, @Query("live_id") int live_id,
                                                              @Query("live_pwd") String live_pwd,
                                                              @Query("type") int type);

    //举报用户
    @GET("system/server/liveReport")
    Observable<ReportResult> reportAccount(@Query("access_token") String token, @Query("account") String account);

    /**
     * Needs no access_token, so it can run before any login. The int type is always sent, because
     * Retrofit only drops null query values and a primitive is never null.
     */
    @GET("system/server/getVersion")//获取版本信息
    Observable<GetVersionRespond> getVersion(@Query("type") int type);

    /**
     * Here type comes before the token, the reverse of most methods, so positional callers must
     * keep that order. A null token String is left out of the query rather than sent empty.
     */
    @GET("system/server/getAdvertisement")//获取开屏广告
    Observable<AdvResult> getAdv(@Query("type") int type, @Query("access_token") String token);

    /**
     * The leading slash resolves this path from the host root. index and count page the result,
     * which is parsed into the same LiveSeekResult bean as getQueryUserList and lookMentions.
     */
    @GET("/user/info/getRecommendAnchorList")//推荐列表
    Observable<LiveSeekResult> getRecommendAnchor(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * 查询用户
     * 参数（!必填）：query:查询关键字（字符串）
     * index:第几页(整型）count：每页数量(整型）
     */
    @GET("user/info/queryUserList")
    Observable<LiveSeekResult> getQueryUserList(@Query("access_token") String token, @Query("query") String query, @Query("index") int index, @Query("count") int count);

    /**
     * Sends six query values. A null type_value is dropped from the URL, while type, index, count
     * and tagId are ints and always appear, so a request with tagId 0 still carries tagId=0.
     */
    @GET("live/getLiveList")//直播列表
    Observable<LiveListResult> getLiveList(@Query("type") int type, @Query("access_token") String token, @Query("type_value") String type_value, @Query("index") int index, @Query("count") int count, @Query("tagId") int tagId);

    /**
     * Hits the same live/getLiveTags endpoint as getLiveTags below; only the bean the JSON is
     * parsed into differs. Both beans must keep matching one server reply shape.
     */
    @GET("live/getLiveTags")//直播间标签列表
    Observable<LiveTagResult> setTagList(@Query("access_token") String token);

    /**
     * Parses the same reply as setTagList, but into GetLiveTagsResult.
     */
    @GET("live/getLiveTags")//直播标签
    Observable<GetLiveTagsResult> getLiveTags(@Query("access_token") String token);

    /**
     * Sends only the token, so which account's game broadcast data comes back is decided from the
     * session on the server.
     */
    @GET("live/getGameLiveInfo")//游戏直播信息
    Observable<ObsLiveInfoResult> getGameInfo(@Query("access_token") String token);

    /**
     * A token-only GET. Its reply is parsed into GameCategoryResult, while startLive sends a
     * separate int game_category_id.
     */
    @GET("live/getGameCategory")//游戏分类
    Observable<GameCategoryResult> getGameCategory(@Query("access_token") String token);

    /**
     * A POST whose only value rides in the query string, so Retrofit attaches an empty request
     * body.
     */
    @POST("live/getRecommendLive")//推荐直播
    Observable<LiveListCateResult> getRecommendLive(@Query("access_token") String token);

    /**
     * All twenty-one values travel in the URL query even though this is a POST, so long titles,
     * slogans, announcements or backgroundUrl strings lengthen the URL after Retrofit
     * percent-encodes them. Null Strings such as live_pwd are omitted. The ints and booleans are
     * always sent, for example is_horizontal=false. longitude and latitude are written with
     * Double.toString, so 0.0 goes out as 0.0 and 116.4 as 116.4.
     */
    @POST("live/startLive")//开启直播
    Observable<StartLiveResult> startLive(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id,
                                          @Query("live_title") String live_title, @Query("live_cover") String live_cover,
                                          @Query("city") String city, @Query("live_tag_name") String live_tag_name,
                                          @Query("tagId") int tagId, @Query("activity_ids") String activity_ids,
                                          @Query("goods_commonids") String goods_commonids, @Query("longitude") double longitude,
                                          @Query("latitude") double latitude, @Query("live_type") int live_type,
                                          @Query("live_ticket") int live_ticket, @Query("is_horizontal") boolean is_horizontal,
                                          @Query("game_category_id") int game_category_id, @Query("live_pwd") String live_pwd,
                                          @Query("program_slogan") String program_slogan,
                                          @Query("is_official_live") boolean is_official_live,
                                          @Query("live_property") int live_property, @Query("backgroundUrl") String backgroundUrl,
                                          @Query("announcement") String announcement);

    /**
     * Identifies the broadcast by live_id alone, unlike pauseLive and resumeLive, which also send
     * live_stream_id.
     */
    @POST("live/endLive")//直播结束（结束拉流）
    Observable<EndLiveResult> endLive(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * Takes the same stream id and live id pair as resumeLive, so pausing and resuming one
     * broadcast use identical arguments. The reply is read only as an EmptyResult.
     */
    @POST("live/pauseLive")//暂停直播
    Observable<EmptyResult> pauseLive(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id, @Query("live_id") int live_id);

    /**
     * Mirror of pauseLive with the same two identifiers in the same order.
     */
    @POST("live/resumeLive")//恢复直播
    Observable<EmptyResult> resumeLive(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id, @Query("live_id") int live_id);

    /**
     * Nothing but the token is sent, so whatever is being bought is settled server-side from the
     * session.
     */
    @POST("live/openLive")//购买开播
    Observable<BuyOpenLiveResult> buyOpenLive(@Query("access_token") String token);

    /**
     * Records a share of live_id without any channel, unlike trendShare and shareSuccessPwd, which
     * pass a share_type String.
     */
    @POST("live/share")//直播分享
    Observable<ShareLiveResult> shareLive(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * Carries no like/unlike flag, so every call is one more like request for live_id.
     */
    @POST("live/like")//直播间点赞
    Observable<ActionLikeResult> actionLike(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * live_type is a String here while startLive sends an int live_type, so callers must convert
     * between the two. roomId and type are ints and always sent.
     */
    @POST("live/getGiftList")//礼物列表
    Observable<GiftListResult> getGiftList(@Query("access_token") String token, @Query("live_type") String live_type, @Query("live_id") int live_id,
                                           @Query("roomId") int roomId, @Query("type") int type);

    /**
     * The leading slash resolves from the host root. The reply is parsed into the same
     * GiftListResult as getGiftList.
     */
    @POST("/live/getDownloadGiftList")//获取礼物下载列表
    Observable<GiftListResult> getDownloadGiftList(@Query("access_token") String token);

    /**
     * device_type is a String here, while login sends an int device_type, so each call needs the
     * matching form.
     */
    @POST("pay/pocket/getRechargeList")//购买金额列表
    Observable<PayForListResult> getPayList(@Query("access_token") String token, @Query("type") int type, @Query("device_type") String device_type);

    /**
     * Both identifiers are Strings, so a null recharge_id or payment_code is dropped from the
     * query instead of being sent empty.
     */
    @POST("pay/pocket/buy")//充值下单
    Observable<PayOrderResult> getPayOrder(@Query("access_token") String token, @Query("recharge_id") String recharge_id, @Query("payment_code") String payment_code);

    /**
     * One of the form-posted calls: the four values go in an application/x-www-form-urlencoded
     * body, and the explicit header pins the charset to UTF-8. The field keys signture and
     * signtureData are the exact names the server receives, so they must stay as written even if
     * the Java parameters are renamed.
     */
    @POST("pay/googlePay")//GooglePay支付
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<GooglePayResult> getGooglePay(@Field("access_token") String token, @Field("signture") String signture, @Field("signtureData") String signtureData, @Field("order_sn") String order_sn);

    /**
     * count_num and gift_num are sent as two separate ints. room_id, also an int, always goes out.
     * receiveAccount and message_id are Strings and are dropped when null.
     */
    @POST("live/sendGift")//房间送礼物
    Observable<SendGiftResult> roomSendGift(@Query("access_token") String token, @Query("live_id") int live_id,
                                            @Query("gift_id") int gift_id, @Query("count_num") int count_num,
                                            @Query("gift_num") int gift_num, @Query("room_id") int room_id,
                                            @Query("receiveAccount") String receiveAccount, @Query("message_id") String message_id);

    /**
     * Sent as a form body, so message text with spaces, emoji or non-Latin characters is
     * percent-encoded as UTF-8 instead of lengthening the URL. roomId is a String here though
     * live_id is an int. A null referToAccount or roomId field is skipped.
     */
    @POST("live/sendMsg")//房间送消息
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    Observable<EmptyResult> roomSendMsg(@Field("access_token") String token, @Field("live_stream_id") String live_stream_id,
                                        @Field("live_id") int live_id, @Field("is_barrage") boolean is_barrage,
                                        @Field("msg") String msg, @Field("referToAccount") String referToAccount,
                                        @Field("roomId") String roomId);

    /**
     * Shares live/heart with anchorHeartbeat. Both send the same two values, and this variant
     * reads the reply only as an EmptyResult.
     */
    @POST("live/heart")//房间发送心跳
    Observable<EmptyResult> roomSendHeart(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * The same request as roomSendHeart, parsed into AnchorHeartbeatResult so the returned fields
     * are kept.
     */
    @POST("live/heart")//主播心跳
    Observable<AnchorHeartbeatResult> anchorHeartbeat(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * Needs the anchor account, live id and stream id together. getSwitchLive returns the same
     * EnterRoomResult bean.
     */
    @POST("live/enter")//房间进入
    Observable<EnterRoomResult> enterRoom(@Query("access_token") String token, @Query("anchor_account") String anchor_account,
                                          @Query("live_id") int live_id, @Query("live_stream_id") String live_stream_id);

    /**
     * Leaves one room and enters another in a single request. The exit side sends both its live id
     * and stream id, the enter side only its live id, and the reply is parsed like enterRoom's.
     */
    @GET("live/switchLive")//切换直播间
    Observable<EnterRoomResult> getSwitchLive(@Query("access_token") String token, @Query("exit_live_id") int exit_live_id,
                                              @Query("exit_live_stream_id") String exit_live_stream_id, @Query("enter_live_id") int enter_live_id);

    /**
     * Counterpart of enterRoom, but its parameter order is live_id before live_stream_id, the
     * reverse of pauseLive and resumeLive.
     */
    @POST("live/exit")//房间退出
    Observable<EmptyResult> exitRoom(@Query("access_token") String token, @Query("live_id") int live_id, @Query("live_stream_id") String live_stream_id);

    /***
     * 直播间进入语音直播房间
     * 参数（!必填）：
     * roomId：房间ID（字符串）
     * @param access_token
     * @param roomId
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/enterVoiceRoom")
    @FormUrlEncoded
    Observable<EnterVoiceRoomResult> enterVoiceRoom(@Field("access_token") String access_token, @Field("roomId") String roomId);

    //进入语音房间前检查是否需要密码
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/isPasswordVoice")
    Observable<CheckVoiceResult> enterVoiceCheck(@Field("access_token") String access_token, @Field("roomId") String roomId);

    /**
     * 直播间退出语音直播房间
     * 参数（!必填）：
     * roomId：房间ID（字符串）
     *
     * @param access_token
     * @param roomId
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/exitVoiceRoom")
    @FormUrlEncoded
    Observable<BaseResultEntity> exitVoiceRoom(@Field("access_token") String access_token, @Field("roomId") String roomId);

    //更新语音房间信息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/updVoiceRoomInfo")
    Observable<BaseResultEntity> updVoiceRoomInfo(@Field("access_token") String access_token, @Field("roomId") String roomId,
                                                  @Field("cover") String cover, @Field("announcement") String announcement,
                                                  @Field("content") String content, @Field("password") String password,
                                                  @Field("activityId") String activityId);

    //语音通话设置
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/updVoiceSet")
    Observable<BaseResultEntity> updVoiceSet(@Field("access_token") String access_token, @Field("status") Integer status,
                                             @Field("title") String title, @Field("fee") Integer fee);

    /**
     * A null account is left out of the query entirely, so only the token is sent in that case.
     */
    @GET("user/info/userInfo")//用户信息
    Observable<InforResult> getInfo(@Query("access_token") String token, @Query("account") String account);

    /**
     * Every field is in the query, so each profile update sends all twelve keys that are not null.
     * lng, lat, is_buy, isShow and modifyType are primitives and always present. Null Strings such
     * as birthday are skipped.
     */
    @POST("user/info/modify")//用户信息更新
    Observable<UpdateInforResult> getUpdateInfor(@Query("access_token") String token, @Query("sex") String sex,
                                                 @Query("nickname") String nickname, @Query("address") String address,
                                                 @Query("birthday") String birthday, @Query("signature") String signature,
                                                 @Query("lng") double lng, @Query("lat") double lat,
                                                 @Query("lang_code") String lang_code, @Query("is_buy") boolean is_buy,
                                                 @Query("isShow") int isShow, @Query("modifyType") int modifyType);

    /**
     * cart_ids is one String, so several cart ids must be packed into it by the caller before the
     * call. The reply is the generic BaseResultEntity.
     */
    @GET("/goods/removeToFavorite")//批量收藏本店商品
    Observable<BaseResultEntity> moveToFavorites(@Query("access_token") String access_token, @Query("cart_ids") String cart_ids);

    // 通过邮箱注册
    @POST("/user/account/emailRegister")
    Observable<EmailRegisterResult> emailRegister(@Query("email") String email, @Query("pwd") String pwd,
                                                  @Query("confirm_pwd") String confirm_pwd,
                                                  @Query("nickname") String nickname,
                                                  @Query("avatar") String avatar,
                                                  @Query("invite_code") String invite_code,
                                                  @Query("lang_code") String lang_code,
                                                  @Query("api_version") double api_version
    );

    // 通过手机号注册
    @GET("/user/account/phoneRegister")
    Observable<PhoneRegisterResult> register(@Query("phone") String phone,
                                             @Query("pwd") String pwd,
                                             @Query("captcha") String captcha,
                                             @Query("area_code") String code,
                                             @Query("lang_code") String lang_code);

    //绑定手机号
    @GET("user/account/bingPhone")
    Observable<BindPhoneResult> bindPhone(@Query("access_token") String token, @Query("phone") String phone,
                                          @Query("code") String code, @Query("area_code") String areaCode);


    /**
     * Sends the token being ended together with lang_code; a null lang_code is omitted.
     */
    @POST("user/account/logout")//退出
    Observable<LoginOutResult> loginout(@Query("access_token") String token, @Query("lang_code") String lang_code);

    /**
     * Fourteen query values, none in a form body. device_type is an int here, while getPayList and
     * setLog take it as a String. version and force are primitives and always appear. Null Strings
     * such as nickname, avatar or imei vanish from the URL, so a login that has no such values can
     * pass null for them.
     */
    @POST("user/account/login")//登录
    Observable<LoginResult> login(@Query("type") int type, @Query("user_name") String user_name,
                                  @Query("pwd") String pwd, @Query("nickname") String nickname,
                                  @Query("avatar") String avatar, @Query("device_model") String device_model,
                                  @Query("device_type") int device_type, @Query("imei") String imei,
                                  @Query("client_id") String client_id, @Query("deviceToken") String deviceToken,
                                  @Query("lang_code") String lang_code, @Query("area_code") String area_code,
                                  @Query("version") int version, @Query("force") boolean force);

    /**
     * The binding type is passed as a String, unlike most type parameters in this interface, which
     * are ints.
     */
    @POST("user/account/bing")//第三方账号绑定
    Observable<BindAccountResult> bindAccouny(@Query("access_token") String token, @Query("bing_num") String bing_num,
                                              @Query("type") String type);

    /**
     * index and count are Strings here rather than the ints used for paging elsewhere, so callers
     * convert their page numbers first. live_id is an int and always sent.
     */
    @GET("user/black/blackList")//黑名单列表
    Observable<BlackListResult> getBlackList(@Query("access_token") String token, @Query("index") String index, @Query("count") String count, @Query("live_id") int live_id);

    /**
     * Checks one account per request against the token's session.
     */
    @GET("user/black/isBlack")//是否在黑名单
    Observable<IsBlackResult> isBlack(@Query("access_token") String token, @Query("account") String account);

    /**
     * Reaches the same opeBlack endpoint as black below, but without the leading slash, with type
     * as a String and live_id as an int. black also sends live_stream_id.
     */
    @GET("user/black/opeBlack")//黑名单拉取
    Observable<PushBlackResult> pushBlack(@Query("access_token") String token, @Query("account") String account,
                                          @Query("type") String type, @Query("live_id") int live_id);

    /**
     * type is an int and live_id a String here, the reverse of pushBlack. Both end up as the same
     * decimal text in the query, so the same values reach the server identically through either
     * method.
     */
    @GET("/user/black/opeBlack")//直播间拉黑操作
    Observable<BlackResult> black(@Query("access_token") String token, @Query("type") int type, @Query("live_id") String live_id,
                                  @Query("live_stream_id") String live_stream_id, @Query("account") String account);

    /**
     * Runs without an access_token, so the phone, area_code and captcha are the only identity
     * values sent alongside the new pwd.
     */
    @GET("/user/account/editPwdByPhone")//忘记密码
    Observable<EditPwdByPhoneResult> editPwd(@Query("phone") String phone, @Query("pwd") String pwd, @Query("captcha") String captcha, @Query("area_code") String area_code, @Query("lang_code") String lang_code);

    /**
     * Unlike editPwd, this needs the session token plus the current password. All three values are
     * query strings.
     */
    @GET("/user/account/editPwdByOld")//通过旧密码修改密码
    Observable<UpdatePwdResult> updateOld(@Query("access_token") String token, @Query("old_pwd") String old_pwd, @Query("new_pwd") String new_pwd);

    /**
     * Form-posted without the explicit charset header most form calls here add, so the request
     * uses Retrofit's default form content type. sign is just one more field in the body.
     */
    @POST("user/account/sendCaptcha")//获取验证码
    @FormUrlEncoded
    Observable<VerticationCodeResult> getVerticationCode(@Field("phone") String phone,
                                                         @Field("area_code") String area_code,
                                                         @Field("type") String type,
                                                         @Field("lang_code") String lang_code,
                                                         @Field("sign") String sign);

    /**
     * 注销操作
     * 接口: /user/account/delUser
     * 参数:
     * access_token: 授权码(字符串)
     */
    @GET("user/account/delUser")
    Observable<DeletAccountResult> deleteAccount(@Query("access_token") String token);


    /**
     * Form-posted with only the token, and the leading slash resolves from the host root.
     */
    @POST("/task/getLoginRecommendAnchor")//主播推荐列表
    @FormUrlEncoded
    Observable<RecommendAnchorResult> getLoginRecommendAnchor(@Field("access_token") String token);

    /**
     * The int type is always sent with the token and chooses among the lists the server offers.
     */
    @GET("/task/getActivityList")//任务活动
    Observable<HostResult> getHostList(@Query("access_token") String token, @Query("type") int type);

    /**
     * A token-only GET under /task, the host-root prefix shared with the surrounding task calls.
     */
    @GET("/task/getEverydayTaskList")//每日必做列表
    Observable<DayMissionResult> getDayMission(@Query("access_token") String token);

    /**
     * Claims the reward for one task_id, and the reply is parsed only into the generic
     * BaseResultEntity rather than a dedicated bean.
     */
    @GET("/task/getEverydayTaskAward")//领取任务奖励
    Observable<BaseResultEntity> getDayMissionAward(@Query("access_token") String token, @Query("task_id") int task_id);

    /**
     * A token-only GET, resolved from the host root.
     */
    @GET("/live/getLiveRoomAward")//签到福利
    Observable<LiveRoomAdvResult> liveRoomAdv(@Query("access_token") String token);

    /**
     * Needs both the room and the task id; as ints they are always present in the query.
     */
    @GET("/live/checkLiveRoomAward")//领取签到福利
    Observable<CheckLiveRoomRewardResult> getLiveRoomReward(@Query("access_token") String token, @Query("live_id") int live_id, @Query("task_id") int task_id);

    /**
     * Relative path under task/, unlike the /task calls above, and it sends live_id with the
     * token.
     */
    @GET("task/getLiveSinInDay")//当天签到便利
    Observable<LiveSinResult> getLiveSinInDay(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * tagName is an optional String filter; passing null leaves it out of the query.
     */
    @GET("user/rank/getGameList")//游戏等级
    Observable<ActionRankResult> getActionRank(@Query("access_token") String token, @Query("tagName") String tagName);

    /**
     * ranking_type and sort are ints and therefore always sent, even as 0.
     */
    @GET("/user/rank/ranking")//排行榜
    Observable<RankListResult> getRankList(@Query("access_token") String token, @Query("ranking_type") int ranking_type, @Query("sort") int sort);

    /**
     * 直播间设置房管
     * 接口
     * /live/setManager
     * 参数（!必填）：
     * live_id:直播间ID(整型！）
     * live_stream_id:直播间流ID（字符串！）
     * manager_account：添加成为管理员的用户账号(字符串！）
     * authorization:是否授权：true 设置用户为房管 false:取消房管权限
     *
     * @return
     */
    @POST("live/setManager")
    Observable<EmptyResult> setManager(@Query("access_token") String token, @Query("live_id") int live_id,
                                       @Query("live_stream_id") String live_stream_id,
                                       @Query("manager_account") String manager_account,
                                       @Query("authorization") boolean authorization, @Query("type") int type);

    /**
     * 直播间内设置禁言
     * 接口
     * /live/bannedPost
     * 参数（!必填）：
     * live_id:直播间ID(整型！）
     * live_stream_id:直播间流ID（字符串！）
     * user_account:被禁言的用户账号(字符串！）
     * forbid:是否禁言：true:禁言 false:取消禁言
     */
    @POST("live/bannedPost")
    Observable<EmptyResult> setBanned(@Query("access_token") String token, @Query("live_id") int live_id,
                                      @Query("live_stream_id") String live_stream_id,
                                      @Query("user_account") String user_account,
                                      @Query("forbid") boolean forbid);

    /**
     * 直播间的用户列表
     * 接口
     * /live/getLiveUserList
     * 参数（!必填）：
     * live_id:直播间ID(整型！）
     * index: 分页索引
     * count: 每页数量
     */
    @POST("/live/getLiveUserList")
    @FormUrlEncoded
    Observable<LiveUserListResult> getLiveUserList(@Field("access_token") String token,
                                                   @Field("live_id") int live_id,
                                                   @Field("roomId") String roomId,
                                                   @Field("index") int index,
                                                   @Field("count") int count);

    /**
     * 获取当前直播间实时收益
     */
    @GET("/user/rank/getCurrentConsumptionList")
    Observable<RoomRankListResult> getRoomRankList(@Query("access_token") String token, @Query("live_id") int live_id,
                                                   @Query("index") int index,
                                                   @Query("count") int count);

    /***
     * 获取所有人贡献收益
     * @param token
     * @param account
     * @param index
     * @param count
     * @param type
     * @return
     */
    @GET("/user/rank/getContributionList")
    Observable<RoomRankAllResult> getRoomRankAllList(@Query("access_token") String token, @Query("account") String account,
                                                     @Query("index") int index,
                                                     @Query("count") int count, @Query("type") int type);

    /***
     * 获取直播间的管理员列表
     * /live/getManagerList
     * @param access_token
     * @param liveId
     * @return
     */
    @GET("live/getManagerList")
    Observable<GetManagerListResult> getManagerList(@Query("access_token") String access_token,
                                                    @Query("live_id") int liveId,
                                                    @Query("type") int type);

    /***
     * 直播间进行踢人操作
     * /live/kickOutRoom
     * @param token
     * @param live_id
     * @param account
     * @return
     */
    @GET("/live/kickOutRoom")
    Observable<BaseResultEntity> kickOutRoom(@Query("access_token") String token, @Query("account") String account, @Query("live_id") int live_id);


    /**
     * The Java parameter named access_token actually fills the account query key, while token
     * fills access_token, so arguments must be passed by position, not by name.
     */
    @GET("/live/anchorLiveAdvanceNotice")
    Observable<AnchorNoticeResult> getAnchorNoticeList(@Query("access_token") String token, @Query("account") String access_token);


    /**
     * A whole-room mute toggle for the String roomId. The boolean isMute is a primitive, so it
     * always reaches the form body as true or false.
     */
    @POST("/live/operateMute")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> allUserMute(@Field("access_token") String token, @Field("roomId") String roomId, @Field("isMute") boolean isMute);

    //麦位上自己的静音操作
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/operateSelfMute")
    Observable<BaseResultEntity> operateSelfMute(@Field("access_token") String token, @Field("roomId") String roomId,
                                                 @Field("seatIndex") int seatIndex, @Field("isMute") boolean isMute,
                                                 @Field("mutedAccount") String mutedAccount);

    ///////////////////////H5 ////////////////

    @POST
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> h5Request(@Url String url, @Field("data") String data);

    /**
     * A token-only GET. Several digital/wallet calls below start with a slash instead and resolve
     * from the host root.
     */
    @GET("digital/wallet/info")//我的钱包信息
    Observable<MyPackgeInfoResult> getPackgeInfo(@Query("access_token") String token);

    /**
     * item_id and type are ints, so both are always in the query.
     */
    @GET("/digital/wallet/convScaGold")//SCA金币兑换
    Observable<ChargeScaGoldResult> chargeScaGold(@Query("access_token") String token, @Query("item_id") int item_id, @Query("type") int type);

    /**
     * Pages records with index and count.
     */
    @GET("/digital/wallet/scaInfo")//sca矿池消费记录
    Observable<PoolScaResult> getPoolSca(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * Same paging pair as getPoolSca, and also resolved from the host root.
     */
    @GET("/digital/wallet/SCAGoldInfo")//SCA获取获取记录
    Observable<ScaGoldInfoResult> getScaGoldInfo(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * Served under pay/pocket rather than the digital/wallet prefix of getPackgeInfo.
     */
    @GET("pay/pocket/getPocketInfo")//钱包信息
    Observable<PocketInforResult> getPocketInfor(@Query("access_token") String token);

    /**
     * Filters one wallet's records by type and pages them. All four numbers are ints and always
     * sent.
     */
    @GET("digital/wallet/tokenInfo")//币种记录
    Observable<CurrencyInfoResult> getCurrencyInfo(@Query("access_token") String token, @Query("wallet_id") int wallet_id, @Query("type") int type, @Query("index") int index, @Query("count") int count);

    /**
     * A token-only GET under digital/wallet.
     */
    @GET("digital/wallet/currencyInfo")//币种列表
    Observable<CurrencyListResult> getCurrencyList(@Query("access_token") String token);

    /**
     * Looks up one entry by log_id and type, both ints.
     */
    @GET("digital/wallet/logInfo")//币种余额详情
    Observable<CurrencyOrderResult> getCurrencyOrderInfo(@Query("access_token") String token, @Query("log_id") int log_id, @Query("type") int type);

    /**
     * currency is a String code, and a null one is dropped from the query.
     */
    @GET("digital/wallet/changeCurrency")//修改首选币种
    Observable<UpdataCurrencyResult> updateCurrency(@Query("access_token") String token, @Query("currency") String currency);

    /**
     * draw_num and draw_money are doubles written with Double.toString, so 0.5 goes out as 0.5,
     * but 0.0005 becomes 5.0E-4 and 12345678.0 becomes 1.2345678E7. Among the payout Strings, any
     * left null are omitted from the query.
     */
    @GET("digital/applyWithdraw")//提币申请
    Observable<WithDrawResult> withdraw(@Query("access_token") String token, @Query("wallet_id") int wallet_id, @Query("draw_num") double draw_num, @Query("draw_money") double draw_money, @Query("pay_type") int pay_type, @Query("pay_account") String pay_account,
                                        @Query("pay_name") String pay_name, @Query("bank_account") String bank_account, @Query("bank_name") String bank_name, @Query("eth_address") String eth_address);

    /**
     * A form POST under /post whose reply uses the same TrendsListResult as the feed lists.
     */
    @POST("/post/getUserPostList")//收藏列表
    @FormUrlEncoded
    Observable<TrendsListResult> getCollectList(@Field("access_token") String token, @Field("index") int index, @Field("count") int count);

    /**
     * post_id is a long here, while most post calls take an int. type is sent beside it as an int.
     */
    @POST("/post/collectPost")//收藏微吧
    Observable<BaseResultEntity> setCollect(@Query("access_token") String token, @Query("post_id") long post_id, @Query("type") int type);

    /**
     * Relative path under pocket/ rather than pay/pocket, paged with index and count.
     */
    @GET("pocket/buyLog")//购买零钱记录
    Observable<WalletListBuyResult> getWalletBuyList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * Paged like getWalletBuyList and also under pocket/.
     */
    @GET("pocket/billLog")//消费记录
    Observable<WalletListResult> getWalletList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * post_id is sent with the paging values; being an int, it appears even when 0.
     */
    @GET("/post/getRecommendPost")//推荐微吧列表
    Observable<TrendsListResult> getRecommendTrend(@Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("post_id") int post_id);

    /**
     * A null account is dropped from the query, while post_id always appears.
     */
    @GET("/post/getFollowPost")//关注微吧列表
    Observable<TrendsListResult> getFollowTrendsList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("account") String account, @Query("post_id") int post_id);

    /**
     * Seven query values, with type and postType as separate ints that are both always sent.
     */
    @GET("/post/getHotPost")//热门微吧列表
    Observable<TrendsListResult> getTrendsList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("account") String account, @Query("post_id") int post_id, @Query("type") int type, @Query("postType") int postType);

    /**
     * getPath is substituted into /post/{getPath}. Retrofit percent-encodes the value, so a slash
     * inside it becomes %2F instead of adding a path level. Passing getHotPost, for example,
     * targets the same endpoint as getTrendsList, just without its account parameter.
     */
    @GET("/post/{getPath}")//微吧列表
    Observable<TrendsListResult> loadTrendsList(@Path("getPath") String pgePath, @Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("post_id") int post_id, @Query("type") int type, @Query("postType") int postType);

    /**
     * The reply is parsed directly into a single TrendsItem rather than a list wrapper.
     */
    @GET("/post/getPostInfo")//微吧详情
    Observable<TrendsItem> trendInfo(@Query("access_token") String token, @Query("post_id") int post_id);

    /**
     * A token-only GET resolved from the host root.
     */
    @GET("/post/getGiftBox")//微吧礼物盒
    Observable<TrendGiftBoxResult> TrendgiftBox(@Query("access_token") String token);

    /**
     * Thirteen form fields. longitude and latitude are Strings here, not doubles, so their text
     * form is set by the caller. expiry_time, type and is_guide are ints and always sent. mentions
     * and userInfo are single Strings, so any list must be packed into text before the call.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/post/submit")//发布微吧
    Observable<SubmitTrendsResult> submitTrends(@Field("access_token") String token, @Field("content") String content,
                                                @Field("images") String images, @Field("city") String city,
                                                @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                @Field("type") int type, @Field("expiry_time") int expiry_time,
                                                @Field("publish_code") String publish_code, @Field("is_guide") int is_guide,
                                                @Field("title") String title, @Field("mentions") String mentions,
                                                @Field("userInfo") String userInfo);

    /**
     * Carries the editable subset of submitTrends' fields plus post_id, and returns the same
     * SubmitTrendsResult.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/post/updatePost")//修改微吧
    Observable<SubmitTrendsResult> updateTrends(@Field("access_token") String token, @Field("content") String content,
                                                @Field("post_id") int post_id, @Field("type") int type,
                                                @Field("images") String images, @Field("title") String title,
                                                @Field("userInfo") String userInfo);

    /**
     * Sends only the post id, with no reason text.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/post/reportPost")//举报微吧
    Observable<BaseResultEntity> reportPost(@Field("access_token") String token, @Field("post_id") int post_id);

    /**
     * Returns the mentioned users as a LiveSeekResult, the same bean used for user search.
     */
    @FormUrlEncoded
    @POST("/post/lookMentions")//查看微吧提到的用户
    Observable<LiveSeekResult> lookMentions(@Field("access_token") String token, @Field("post_id") int post_id);

    /**
     * post_id follows the paging values in this signature.
     */
    @GET("/post/getCommentList")//微吧评论列表
    Observable<CommentListResult> getCommentList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("post_id") int post_id);

    /**
     * Comment text travels in the URL query of a GET, so Retrofit percent-encodes it. reply_id is
     * an int and always sent, so even a comment that replies to nothing still carries a number.
     */
    @GET("/post/comment")//微吧提交评论
    Observable<CommentResult> comment(@Query("access_token") String token, @Query("content") String content, @Query("post_id") int post_id, @Query("reply_id") int reply_id);

    /**
     * Needs both post_id and comment_id.
     */
    @GET("/post/delComment")//微吧删除评论
    Observable<DeleteCommentResult> deleteComment(@Query("access_token") String token, @Query("post_id") int post_id, @Query("comment_id") int comment_id);


    /**
     * Identifies the sender by account rather than token. The Java parameter token fills account
     * and item_id fills error_info, so the error text rides in the URL and a long stack trace
     * makes a long GET.
     */
    @GET("system/error/appError")//系统错误提交
    Observable<BaseResultEntity> setLog(@Query("account") String token, @Query("error_info") String item_id, @Query("device_type") String device_type, @Query("device_model") String device_model);

    /**
     * Also keyed by account instead of a token. The reply is parsed into BaseEntityResult, which
     * comes from a different package than the other generic replies.
     */
    @GET("/live/startError")//开播错误记录
    Observable<BaseEntityResult> setRecord(@Query("account") String account, @Query("live_stream_id") String live_stream_id);

    /**
     * One endpoint handles both directions through the is_like boolean, and poster_account is sent
     * alongside.
     */
    @GET("/post/like")//微吧点赞
    Observable<TrendsLikeResult> trendsLike(@Query("access_token") String token, @Query("post_id") int post_id, @Query("is_like") boolean is_like, @Query("poster_account") String poster_account);

    /**
     * Identifies the comment by its post and comment ids.
     */
    @GET("/post/comment/like")//微吧评论点赞
    Observable<TrendCommentLikeResult> trendCommentLike(@Query("access_token") String token, @Query("post_id") int post_id, @Query("comment_id") int comment_id);

    /**
     * post_id comes before the paging pair here.
     */
    @GET("/post/getLikeList")//微吧点赞列表
    Observable<LikeListResult> getLikeList(@Query("access_token") String token, @Query("post_id") int post_id, @Query("index") int index, @Query("count") int count);

    /**
     * Sends only post_id.
     */
    @GET("/post/delPost")//删除微吧
    Observable<DeleteTrendsResult> deleteTrends(@Query("access_token") String token, @Query("post_id") int post_id);

    /**
     * share_type is a String and if_like an int.
     */
    @GET("/post/share")//微吧分享
    Observable<TrendShareResult> trendShare(@Query("access_token") String token, @Query("post_id") int post_id, @Query("share_type") String share_type, @Query("if_like") int if_like);


    /**
     * Resolved under /goods rather than the /mall/goods prefix most shop calls use.
     */
    @GET("/goods/getNewGoodsCommonList")//新品首发
    Observable<GoodsListResult> getNewGoodsList(@Query("access_token") String token);


    /**
     * gc_id selects the category and is sent ahead of the paging pair.
     */
    @GET("/mall/goods/classGoodsCommonList")//分类商品列表
    Observable<GoodsListResult> getGoodsList(@Query("access_token") String token, @Query("gc_id") int gc_id, @Query("index") int index, @Query("count") int count);


    /**
     * price is a String, while store_id and isOwn are ints that are always sent. A search with no
     * store in mind still carries some store_id value.
     */
    @GET("/mall/goods/getSearchGoodsCommonList")//搜索
    Observable<GoodsListResult> getSearchGoodsCommonList(@Query("access_token") String token, @Query("query") String query, @Query("price") String price, @Query("store_id") int store_id, @Query("isOwn") int isOwn, @Query("index") int index, @Query("count") int count);


    /**
     * type plus the paging pair, all ints.
     */
    @GET("/mall/goods/goodsTypeList")//热销，升级，活动列表
    Observable<GoodsListResult> getGoodsTypeList(@Query("access_token") String token, @Query("type") int type, @Query("index") int index, @Query("count") int count);

    /**
     * A null query is dropped, leaving only the paging values.
     */
    @GET("/mall/goods/getProprietaryGoodsCommonList")//自营商品列表
    Observable<ProprietaryGoodsCommonListResult> getProprietaryGoodsCommonList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count, @Query("query") String query);


    /**
     * Counterpart of trendsLike, carrying a dislike boolean and the poster's account.
     */
    @GET("/post/dislike")//微吧dislike
    Observable<TrendUnlikeResult> trendUnlike(@Query("access_token") String token, @Query("post_id") int post_id, @Query("dislike") boolean dislike, @Query("poster_account") String poster_account);


    /**
     * Carries its arguments in one params String, so structured data must be serialized by the
     * caller; type is always sent as an int.
     */
    @GET("/live/server/operate")
    Observable<OperateResult> operate(@Query("access_token") String token,
                                      @Query("type") int type, @Query("params") String params);


    /**
     * Sends the target account together with the caller's stream_id.
     */
    @GET("live/videoChat/apply")//申请一对一视频
    Observable<ApplyChatResult> applyChat(@Query("access_token") String token, @Query("account") String account, @Query("stream_id") String stream_id);

    /**
     * room_id identifies the chat and the primitive accept boolean carries the answer, so it is
     * always present.
     */
    @GET("live/videoChat/accept")//接听一对一视频
    Observable<OneChatAcceptResult> acceptChat(@Query("access_token") String token, @Query("room_id") int room_id, @Query("accept") boolean accept, @Query("stream_id") String stream_id);

    /**
     * The Java parameter named live_id fills the room_id query key.
     */
    @GET("live/videoChat/end")//挂断一对一视频
    Observable<EndOnChatResult> endOneChat(@Query("access_token") String token, @Query("room_id") int live_id);

    /**
     * Needs only the room_id.
     */
    @GET("live/videoChat/getChatTime")//一对一时间
    Observable<GetChatTimeResult> getChatTime(@Query("access_token") String token, @Query("room_id") int room_id);

    /**
     * Paged with index and count.
     */
    @GET("live/videoChat/getChatList")//一对一视频列表
    Observable<OneChatListResult> chatList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * chat_price is an int and is_disturb a boolean, so both are always sent.
     */
    @GET("live/videoChat/editChatSystem")//一对一视频设置
    Observable<EditChatSysResult> editChatSys(@Query("access_token") String token, @Query("chat_price") int chat_price, @Query("is_disturb") boolean is_disturb);

    /**
     * Reuses SendGiftResult, the same bean as roomSendGift and sendGiftRoom.
     */
    @GET("live/videoChat/sendVideoChatGift")//一对一视频送礼物
    Observable<SendGiftResult> sendChatGift(@Query("access_token") String token, @Query("room_id") int room_id, @Query("gift_id") int gift_id);

    /**
     * 直播声音会话开启申请
     */
    @POST("live/applyLink")
    Observable<EmptyResult> applyLink(@Query("access_token") String token, @Query("live_id") int live_id);

    /**
     * accept is a primitive boolean, so both acceptance and refusal are sent explicitly.
     */
    @POST("live/acceptLink")//接受请求
    Observable<EmptyResult> acceptLink(@Query("access_token") String token, @Query("live_id") int live_id, @Query("accept") boolean accept);

    /**
     * Needs the room's own stream id, its live id and the linked stream id.
     */
    @POST("live/startLink")//开启连麦
    Observable<EmptyResult> startLink(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id, @Query("live_id") int live_id, @Query("link_live_stream_id") String link_live_stream_id);

    /**
     * Form-posted; goods_commonId and type are ints and always present in the body.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/setMainCommodity")
    Observable<BaseResultEntity> setMainCommodity(@Field("access_token") String token, @Field("live_id") int live_id, @Field("goods_commonId") int goods_commonId, @Field("type") int type);//设置主商品

    /**
     * Takes the same three identifiers, in the same order, as startLink.
     */
    @POST("live/endLink")//结束连麦
    Observable<EmptyResult> endLink(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id, @Query("live_id") int live_id, @Query("link_live_stream_id") String link_live_stream_id);

    /**
     * type is a String here, and account selects whose list is read.
     */
    @GET("user/follow/getRelationList")//关注粉丝列表
    Observable<InforListResult> getInforList(@Query("access_token") String token, @Query("account") String account, @Query("index") int index, @Query("count") int count, @Query("type") String type);

    /**
     * follow_type decides the action on this combined add/cancel endpoint, and the live stream and
     * live ids are sent too.
     */
    @POST("user/follow/addCancelFollow")//关注
    Observable<FollowStateResult> getFollow(@Query("access_token") String token, @Query("live_stream_id") String live_stream_id, @Query("follow_type") int follow_type,
                                            @Query("live_id") int live_id, @Query("to_account") String to_account);

    /**
     * Form-posted with operateType and msgId as ints.
     */
    @FormUrlEncoded
    @POST("/follow/operateApply")//处理关注申请
    Observable<FollowTypeResult> getFollwType(@Field("access_token") String token, @Field("operateType") int operateType, @Field("msgId") int msgId);

    /**
     * A token-only GET resolved from the host root.
     */
    @GET("/live/getLiveShowList")//炫耀主播
    Observable<CoastLiveList> getCoastLiveList(@Query("access_token") String token);


    /**
     * Parsed into the same LiveListResult as getLiveList.
     */
    @GET("/live/getFollowList")//用户关注的主播
    Observable<LiveListResult> getFollowList(@Query("access_token") String token);

    /**
     * A token-only GET.
     */
    @GET("user/account/bingInfo")//获取绑定信息
    Observable<BindInforResult> getBindInfor(@Query("access_token") String token);

    /**
     * invite_code is a String and is dropped when null.
     */
    @POST("user/info/setInviteCode")//设置邀请码
    Observable<EmptyResult> setInviteCode(@Query("access_token") String token, @Query("invite_code") String invite_code);

    //申请上麦
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/ApplySeat")
    Observable<BaseResultEntity> applyVoiceRoomSeat(@Field("access_token") String token, @Field("roomId") String roomId, @Field("type") int type, @Field("seatIndex") int seatIndex);

    /**
     * 上麦申请列表
     * 接口: /live/ApplySeatList
     * 参数(!必填)：
     * roomId:房间ID(字符串！）
     */
    @POST("/live/ApplySeatList")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetVoiceRoomApplySeatListResult> getApplySeatList(@Field("access_token") String token, @Field("roomId") String roomId);

    /**
     * 上/下麦操作
     * 接口: /live/operatingSeat
     * 参数(!必填)：
     * roomId:房间ID(字符串！）
     * applyId:申请ID
     * isAgree:是否同意：true:同意 false:不同意
     */
    @POST("/live/operatingSeat")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> processVoiceRoomApplySeat(@Field("access_token") String token, @Field("roomId") String roomId, @Field("applyId") int applyId, @Field("isAgree") boolean isAgree);

    /**
     * 互换麦位接口
     * 接口: /live/changeSeat
     * 参数（!必填）：
     * roomId:房间ID（字符串！）
     * oldSeatIndex:旧麦位序号
     * seatIndex: 调麦麦位序号
     */
    @POST("/live/changeSeat")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> voiceRoomSwitchSeat(@Field("access_token") String token, @Field("roomId") String roomId, @Field("oldSeatIndex") int oldSeatIndex, @Field("seatIndex") int seatIndex);

    //踢下麦位
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/kickDownSeat")
    Observable<BaseResultEntity> kickDownSeat(@Field("access_token") String token, @Field("roomId") String roomId, @Field("kickAccount") String kickAccount);

    //麦位上的主播列表
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/getSeatAnchorList")
    Observable<VoiceGiftRoomEntity> seatAnchors(@Field("access_token") String token, @Field("roomId") String roomId);

    /**
     * A token-only GET resolved from the host root.
     */
    @GET("/mall/shop/getAdvList")//轮播图
    Observable<GetGoodsBannerResult> getGoodsBanner(@Query("access_token") String access_token);


    /**
     * parentId and type are ints and always sent; the path is /address, not /mall/address.
     */
    @GET("/address/areaList")//地址列表
    Observable<LiveAreaListResult> liveAreaList(@Query("access_token") String access_token, @Query("parentId") int parentId, @Query("type") int type);

    /**
     * Lives under /mall/address, a different prefix from liveAreaList's /address.
     */
    @GET("/mall/address/countryList")//国家列表
    Observable<CountryListResult> getCountryList(@Query("access_token") String access_token, @Query("parentId") int parentId);


    /**
     * Sends both goods_id and goods_commonId.
     */
    @GET("/mall/goods/goodsCommonDetail")//商品详情
    Observable<LiveGoodsInfoResult> getGoodsInfo(@Query("access_token") String access_token, @Query("goods_id") int goods_id, @Query("goods_commonId") int goods_commonId);


    /**
     * A null query is dropped, leaving only the paging values.
     */
    @GET("/mall/goods/getUserGoodsCommonList")//用户在售列表
    Observable<UserStartGoodsListResult> getUserStartGoodsList(@Query("access_token") String access_token, @Query("index") int index, @Query("count") int count, @Query("query") String query);

    /**
     * Form-posted with just the token, and the reply is parsed straight into H5SelectGoodsEvent
     * from the event package.
     */
    @POST("/goods/getCheckedLiveGoods")//用户在售列表分享使用
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<H5SelectGoodsEvent> getCheckedLiveGoods(@Field("access_token") String access_token);

    /**
     * index and count are Strings here, like getBlackList.
     */
    @GET("user/info/getAnchorList")//主播列表
    Observable<AnchorListResult> getAnchorList(@Query("access_token") String access_token, @Query("index") String index, @Query("count") String count);

    /**
     * Form-posted, so the search text goes in the body rather than the URL.
     */
    @POST("/store/searchStoreList")//搜索商店
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<StoreSearchResult> searchStoreList(@Field("access_token") String access_token, @Field("query") String query, @Field("index") int index, @Field("count") int count);

    /**
     * A token-only GET under /goods.
     */
    @GET("/goods/goodsClass")//商品分类表
    Observable<LiveGoodsClassResult> getShopGoodsClass(@Query("access_token") String access_token);


    /**
     * Form-posted, with the reply parsed straight into a single LiveItemBean.
     */
    @POST("/live/getLiveInfo")//直播详情界面
    @FormUrlEncoded
    Observable<LiveItemBean> getLiveInfo(@Field("access_token") String access_token, @Field("live_id") int live_id);


    /**
     * A token-only POST.
     */
    @POST("live/getLiveTickets")//是否可以开启门票收费
    Observable<GetLiveTicketsResult> getLiveTickets(@Query("access_token") String access_token);

    /**
     * type is sent with live_id; both are ints.
     */
    @POST("live/buyTicket")//购票操作
    Observable<BuyTicketsResult> buyTicket(@Query("access_token") String access_token, @Query("live_id") int live_id, @Query("type") int type);

    /*开播前查看是否有等级权限*/
    @POST("live/checkLivePrivilege")
    Observable<CheckLivePrivilegeResult> checkLivePrivilege(@Query("access_token") String access_token);

    /**
     * price is a String, so the caller decides the amount's text form.
     */
    @GET("live/guard/buy")//购买守护
    Observable<BuyGuardResult> buyGuard(@Query("access_token") String access_token, @Query("live_id") int live_id, @Query("price") String price, @Query("account") String account);

    /**
     * live_id is sent before account here, while guardRankList takes account first.
     */
    @GET("live/guard/info")//守护信息
    Observable<GuardInfoResult> getGuardInfo(@Query("access_token") String access_token, @Query("live_id") int live_id, @Query("account") String account);

    /**
     * Same two identifiers as getGuardInfo, in reversed order.
     */
    @GET("live/guard/rank")//守护排行
    Observable<GuardRankResult> guardRankList(@Query("access_token") String access_token, @Query("account") String account, @Query("live_id") int live_id);

    /***
     * 购买商品接口
     * 接口: /mall/goods/addCart
     * 参数（!必填）：
     * goods_id: 商品ID
     * goods_num: 商品数量
     * live_id:直播间ID
     * @return
     */
    @GET("/mall/goods/addCart")
    Observable<AddCarResult> addShopCar(@Query("access_token") String access_token, @Query("goods_id") int goods_id,
                                        @Query("goods_num") int goods_num, @Query("live_id") int live_id, @Query("anchorId") int anchorId);

    /***
     * 移除购物车接口
     * 接口: /mall/goods/removeCart
     * 参数（!必填）：
     * goods_ids: 移除购物车项目ID
     * live_id: 直播间ID(int整型!)
     * @return
     */
    @GET("/mall/goods/removeCart")
    Observable<RemoveCarResult> removeCar(@Query("access_token") String access_token, @Query("goods_ids") String goods_ids, @Query("live_id") int live_id);

    /**
     * 确定购物车订单。
     * /mall/order/confirm
     *
     * @return 订单Json集合
     */
    @POST("/mall/order/confirm")
    Observable<ConfirmOrderResult> getConfirmOrderInfo(@Query("access_token") String access_token, @Query("goods_info") String goods_info, @Query("address_id") int address_id);


    /**
     * All six values are query parameters on a POST. A null store_msg is omitted, while
     * address_id, payment_id and type are ints and always present.
     */
    @POST("/mall/order/submitOrder")//提交订单
    Observable<CommitOrderResult> commitOrder(@Query("access_token") String access_token, @Query("goods_info") String goods_info, @Query("store_msg") String store_msg,
                                              @Query("address_id") int address_id, @Query("payment_id") int payment_id, @Query("type") int type);

    /**
     * 查询订单详情。
     * /mall/order/getOrderDetail
     *
     * @param access_token 授权码
     * @param order_id     订单id
     * @return 订单json集合
     */
    @GET("/mall/order/getOrderDetail")
    Observable<OrderInfoResult> getOrderInfo(@Query("access_token") String access_token, @Query("order_id") int order_id);

    /**
     * The key is goods_commonid in lower case, unlike goods_commonId elsewhere, so this exact
     * spelling must be kept.
     */
    @GET("/mall/goods/consignee")//根据直播地址查找收货人地址
    Observable<ConsigneeResult> consignee(@Query("access_token") String access_token, @Query("goods_commonid") int goods_commonid, @Query("type") int type);

    /**
     * 查询订单列表。
     * /mall/order/getOrderList
     *
     * @param access_token 授权码
     * @param pageType     订单列表类型
     * @param index        订单开始的序号
     * @param count        订单数量
     * @return 订单列表json
     */
    @GET("/mall/order/getOrderList")
    Observable<GetOrderListResult> getOrderList(@Query("access_token") String access_token, @Query("type") int pageType, @Query("index") int index, @Query("count") int count);

    /**
     * 确认收货
     *
     * @param order_id     订单id
     * @param access_token 授权码
     */
    @GET("/mall/order/confirmReceipt")
    Observable<ConfirmReceiveResult> confirmReceive(@Query("access_token") String access_token, @Query("order_id") int order_id);

    /**
     * 删除订单
     * /mall/order/delOrder
     *
     * @param order_id     订单ID
     * @param access_token 授权码
     */
    @GET("/mall/order/delOrder")
    Observable<DeleteOrderResult> DeleteOrderInfo(@Query("access_token") String access_token, @Query("order_id") int order_id);

    /**
     * order_ids is one String, so several ids can be packed into it. reason rides in the URL
     * query.
     */
    @GET("/mall/order/cancelOrder")//取消订单
    Observable<CancelOrderResult> cancelOrderInfo(@Query("access_token") String access_token, @Query("order_ids") String order_ids, @Query("reason") String reason);

    /**
     * 确认支付。
     * /mall/order/confirmPay
     */
    @GET("/mall/order/confirmPay")
    Observable<BaseResultEntity> confirmPay(@Query("access_token") String access_token, @Query("coin_amount") double coin_amount);

    /**
     * 确定订单。
     * /order/confirm
     *
     * @return 订单Json集合
     */
    @GET("/order/confirm")
    Observable<OrderConfirmResult> confirmOrder(@Query("access_token") String access_token, @Query("goods_id") int goods_id, @Query("buy_num") int buy_num, @Query("live_id") int live_id);

    /**
     * 订单支付。
     * /mall/order/paymentOrder
     *
     * @return 返回支付体
     */
    @GET("/mall/order/paymentOrder")
    Observable<PayOrderResult> payGoodsOrder(@Query("access_token") String access_token, @Query("pay_sn") String pay_sn, @Query("payment_id") int payment_id);

    /**
     * 获取购物车订单。
     * /order/cartConfirm
     *
     * @return 订单json集合
     */
    @GET("/order/cartConfirm")
    Observable<CartOrderConfirmResult> cartConfirm(@Query("access_token") String access_token, @Query("goods_info") String goods_info, @Query("live_id") int live_id);

    /***
     * 取消订单原因
     *  接口
     *  /order/cancelOrderReason
     *  参数（!必填）：
     *  type:类型
     * @return
     */
    @POST("/order/cancelOrderReason")
    @FormUrlEncoded
    Observable<CancelOrderReasonResult> cancelOrderReason(@Field("access_token") String access_token, @Field("type") int type);


    /**
     * A token-only GET.
     */
    @GET("/mall/goods/roomGoodsCount")//直播间商品数量
    Observable<RoomGoodsCountResult> getRoomGoodsCount(@Query("access_token") String access_token);


    /**
     * store_id and live_id are both ints and always sent.
     */
    @GET("/mall/goods/roomGoodsList")//获取商品集合
    Observable<RoomGoodsListResult> getRoomGoodsList(@Query("access_token") String access_token, @Query("store_id") int store_id, @Query("live_id") int live_id);


    /**
     * live_id scopes the cart read.
     */
    @GET("/mall/goods/cartList")//获取购物车列表
    Observable<GoodsCarResult> getGoodsCarList(@Query("access_token") String access_token, @Query("live_id") int live_id);


    /**
     * goods_num sets the new quantity for goods_id within the given live_id.
     */
    @GET("/mall/goods/updateCartGoodsNum")//修改购物车商品数量
    Observable<UpdateCarGoodsNumResult> updateCarGoodsNum(@Query("access_token") String access_token, @Query("goods_id") int goods_id, @Query("goods_num") int goods_num, @Query("live_id") int live_id);


    /**
     * Sends the new goods_id and the previous oldGoodsId together, with cart_id and goods_num.
     */
    @GET("/goods/updateCartGoodsSpec")//修改规格
    Observable<BaseResultEntity> updateCartGoodsSpec(@Query("access_token") String access_token, @Query("goods_id") int goods_id, @Query("cart_id") int cart_id, @Query("goods_num") int goods_num, @Query("live_id") int live_id, @Query("oldGoodsId") int oldGoodsId);


    /**
     * goods_commonids is one String, so several ids must be packed together by the caller, as in
     * startLive.
     */
    @GET("/mall/goods/choiceLiveGoodsCommon")//直播间分享
    Observable<ChoiceLiveGoodsResult> choiceLiveGoods(@Query("access_token") String access_token, @Query("goods_commonids") String goods_commonids);


    /**
     * Only address_id is needed.
     */
    @GET("/mall/address/delDeliveryAddress")//删除地址
    Observable<DeleteAddressResult> deleteAddress(@Query("access_token") String access_token, @Query("address_id") int address_id);

    /**
     * address_id alone selects the new default.
     */
    @GET("/mall/address/setDefaultDeliveryAddress")//设置默认地址
    Observable<AddressDefaultResult> setAddressDefault(@Query("access_token") String access_token, @Query("address_id") int address_id);


    /**
     * code is a String filter, dropped when null.
     */
    @GET("/mall/address/getDeliveryAddressList")//收获人列表
    Observable<AddressListResult> getAddressList(@Query("access_token") String access_token, @Query("code") String code);


    /**
     * Fourteen query values. is_default and country_id are Strings, while returnDeliver is an int
     * and always sent. Null Strings such as cvsStoreId or zip_code are omitted from the URL.
     */
    @GET("/mall/address/addDeliveryAddress")//添加地址
    Observable<AddAddressResult> addAddress(@Query("access_token") String access_token, @Query("true_name") String true_name, @Query("area") String area, @Query("city") String city, @Query("address") String address,
                                            @Query("mobile") String mobile, @Query("code") String code, @Query("is_default") String is_default, @Query("country_id") String country_id, @Query("zip_code") String zip_code,
                                            @Query("sign") String sign, @Query("returnDeliver") int returnDeliver, @Query("cvsStoreId") String cvsStoreId, @Query("cvsTelephone") String cvsTelephone);

    /**
     * Form-posted log upload whose reply is parsed into TokenBean, the same bean getToken returns.
     */
    @FormUrlEncoded
    @POST("/server/log/send-app-log")
    Observable<TokenBean> upLog(@Field("access_token") String access_token,
                                @Field("account") String account,
                                @Field("url") String url,
                                @Field("deviceType") int deviceType);

    /**
     * Carries the fields of addAddress plus address_id, but without code and in a different order,
     * so callers must follow this signature exactly.
     */
    @GET("/mall/address/updateDeliveryAddress")//更新地址
    Observable<UpdateAddressResult> updateAddress(@Query("access_token") String access_token, @Query("true_name") String true_name, @Query("area") String area, @Query("city") String city, @Query("address") String address,
                                                  @Query("mobile") String mobile, @Query("is_default") String is_default, @Query("returnDeliver") int returnDeliver, @Query("country_id") String country_id,
                                                  @Query("address_id") int address_id, @Query("zip_code") String zip_code, @Query("sign") String sign, @Query("cvsStoreId") String cvsStoreId,
                                                  @Query("cvsTelephone") String cvsTelephone);


    /**
     * Updates announcement, title, cover, slogan and link in one GET. Null Strings are left out of
     * the query.
     */
    @GET("live/setLiveAnnouncement")
    Observable<LiveAnnouncementResult> setAnnouncement(@Query("access_token") String access_token, @Query("live_id") int live_id,
                                                       @Query("announcement") String announcement, @Query("live_title") String live_title,
                                                       @Query("live_cover") String live_cover, @Query("program_slogan") String program_slogan,
                                                       @Query("link_url") String link_url);


    /**
     * Sends only the token, with no goods id.
     */
    @GET("/goods/delGoodsFavorite")//删除收藏
    Observable<BaseResultEntity> delGoodsFavorite(@Query("access_token") String access_token);

    /**
     * Form-posted; goods_commonId and type are ints.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/goods/updateShopFavorite")//收藏或取消收藏商品
    Observable<BaseResultEntity> updateShopFavorite(@Field("access_token") String access_token, @Field("goods_commonId") int goods_commonId, @Field("type") int type);


    /**
     * 密码直播间分享成功
     * /live/sharePwdLive
     */
    @GET("/live/sharePwdLive")
    Observable<SharePwdSuccessResult> shareSuccessPwd(@Query("access_token") String access_token, @Query("live_id") int live_id, @Query("share_type") String type);

    /**
     * 获取密码直播间分享壳
     * /live/pwdLiveShareInfo
     */
    @GET("/live/pwdLiveShareInfo")
    Observable<PwdShareInfoResult> getPwdShareInfo(@Query("access_token") String access_token, @Query("live_id") int live_id);


    /**
     * store_id and the paging pair are ints and always present.
     */
    @GET("/mall/goods/getStoreGoodsCommonList")//店铺全部商品
    Observable<StoreAllGoodsResult> getStoreAllGoods(@Query("access_token") String access_token, @Query("store_id") int store_id, @Query("index") int index, @Query("count") int count);

    /**
     * 查询商店信息
     */
    @GET("/mall/store/getStoreInfo")
    Observable<StoreInfoResult> getStoreInfo(@Query("access_token") String access_token, @Query("store_id") int store_id);

    //获取用户商店信息
    @GET("/mall/store/getStoreUserInfo")
    Observable<StoreUserInfoResult> getStoreUserInfo(@Query("access_token") String access_token, @Query("store_id") int store_id);

    /**
     * 商城首页数据
     *
     * @param access_token
     * @return
     */
    @GET("/mall/goods/index")
    Observable<GoodsHomePageResult> getGoodsHomeData(@Query("access_token") String access_token);


    /**
     * 获取上传凭证
     *
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @POST("/upload/token")
    Observable<TokenBean> getToken(@Field("access_token") String access_token, @Field("type") int type,
                                   @Field("name") String name,
                                   @Field("sufflx") String sufflx);

    /**
     * 语音房间列表
     *
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/getVoiceRoomList")
    Observable<VoiceRoomListResult> getVoiceRoomList(@Field("access_token") String access_token);

    /**
     * 发送预约单
     * /live/invite/release
     */

    @POST("live/invite/release")
    Observable<PublishInviteResult> publishInvite(@Query("access_token") String access_token, @Query("class_id") int class_id,
                                                  @Query("sex") int sex, @Query("city") String city, @Query("buy_way") int buy_way,
                                                  @Query("sincerity") int sincerity, @Query("remark") String remark, @Query("start_time") long start_time,
                                                  @Query("end_time") long end_time, @Query("lng") double lng, @Query("lat") double lat,
                                                  @Query("invite_picture") String invite_picture);

    /**
     * 邀约删除预约单
     */
    @GET("live/invite/delInvite")
    Observable<DeleteAppointResult> deleteAppoint(@Query("access_token") String access_token, @Query("invite_id") int invite_id);

    /**
     * 邀约编辑
     */
    @GET("live/invite/editInvite")
    Observable<EditInvitResult> editInvit(@Query("access_token") String access_token, @Query("invite_id") int invite_id,
                                          @Query("sex") int sex, @Query("city") String city, @Query("buy_way") int buy_way,
                                          @Query("sincerity") int sincerity, @Query("remark") String remark, @Query("start_time") long start_time,
                                          @Query("end_time") long end_time, @Query("lng") double lng, @Query("lat") double lat,
                                          @Query("invite_picture") String invite_picture);

    /**
     * 邀约列表
     */
    @GET("live/invite/list")
    Observable<InvitListResult> getInvitList(@Query("access_token") String access_token, @Query("class_id") int class_id,
                                             @Query("type") int type, @Query("index") int index, @Query("count") int count);

    /**
     * 邀约点赞
     */
    @GET("live/invite/like")
    Observable<InviteLikeResult> inviteLike(@Query("access_token") String access_token, @Query("invite_id") int invite_id, @Query("is_like") boolean is_like);

    /**
     * *预约
     */
    @GET("live/invite/appoint")
    Observable<AppointToResult> appointTo(@Query("access_token") String access_token, @Query("invite_id") int invite_id);

    /**
     * ** 预约列表
     */
    @GET("live/invite/appointUserList")
    Observable<AppointUserListResult> getAppointUserList(@Query("access_token") String access_token, @Query("invite_id") int invite_id,
                                                         @Query("index") int index, @Query("count") int count);

    /**
     * **修改预约状态
     */
    @GET("live/invite/updateAppointState")
    Observable<UpdateAppointmentResult> updataAppointment(@Query("access_token") String access_token, @Query("appoint_id") int appoint_id,
                                                          @Query("state") int state, @Query("is_buy") boolean is_buy);

    /**
     * **邀约详情
     */
    @GET("live/invite/detail")
    Observable<AppointmentBeanResult> appointmentInfo(@Query("access_token") String access_token, @Query("invite_id") int invite_id);

    /***
     * **预约详情
     */
    @GET("live/invite/appointDetail")
    Observable<AppointmentBeanResult> appointDetail(@Query("access_token") String access_token, @Query("appoint_id") int appoint_id);

    /***
     * **我的邀约列表
     */
    @GET("live/invite/myInviteList")
    Observable<MyNearListResult> myNearList(@Query("access_token") String access_token, @Query("account") String account, @Query("index") int index, @Query("count") int count);

    /***
     * **我的预约列表
     */
    @GET("live/invite/myAppointmentList")
    Observable<MyAppointmentListResult> getMyAppointList(@Query("access_token") String access_token, @Query("state") int state, @Query("index") int index, @Query("count") int count);

    /***
     * **邀约图片
     */
    @GET("/user/info/getInvitePic")
    Observable<InvitPicResult> invitPic(@Query("access_token") String access_token);

    //直播间投票
    /*开始投票*/
    @GET("/live/startGuessing")
    Observable<LiveVoteResult> startVote(@Query("access_token") String access_token, @Query("title") String title, @Query("option_one") String option_one,
                                         @Query("option_two") String option_two, @Query("diff") int diff, @Query("price") int price, @Query("live_id") int live_id, @Query("right_option") int right_option);

    /*参与投注*/
    @GET("/live/guess")
    Observable<LiveVoteResult> voteBet(@Query("access_token") String access_token, @Query("guessing_id") int guessing_id, @Query("live_id") int live_id, @Query("option") int option);

    /*参与竞猜*/
    @GET("/live/joinGuessing")
    Observable<LiveVoteResult> joinVote(@Query("access_token") String access_token, @Query("live_id") int live_id);

    /*结束竞猜*/
    @GET("/live/endGuessing")
    Observable<LiveVoteResult> endVote(@Query("live_id") int live_id);


    /***
     * 获取主播间PK邀请人
     * /live/getOnlineAnchorList
     * @param access_token
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/getOnlineAnchorList")
    Observable<InvitePkResult> invitePkAnchor(@Field("access_token") String access_token);

    /**
     * Form-posted, and the reply is parsed into PkApplyEntity.
     */
    @POST("/live/applyPk")
    @FormUrlEncoded
    Observable<PkApplyEntity> applyPk(@Field("access_token") String access_token, @Field("live_id") int live_id);

    //指定主播PK
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("live/appointAnchorPk")
    Observable<BaseResultEntity> appointAnchor(@Field("access_token") String access_token, @Field("liveId") int liveId, @Field("receiveLiveId") int receiveLiveId, @Field("receiveAccount") String receiveAccount);

    /**
     * isAgree is a boxed Boolean, so null leaves the field out of the form body, while true or
     * false are sent as text. The Java parameter live_id fills the liveId key.
     */
    @POST("/live/operatingPkApply")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> agreePk(@Field("access_token") String access_token, @Field("liveId") int live_id, @Field("logId") int logId, @Field("isAgree") Boolean isAgree);

    /**
     * Sends pk_id alongside live_id in a form body.
     */
    @POST("/live/endPkApply")
    @FormUrlEncoded
    Observable<BaseResultEntity> endApplyPk(@Field("access_token") String access_token, @Field("live_id") int live_id, @Field("pk_id") int pk_id);

    //主播间PK赠送
    @POST("/live/sendGiftToRoom")
    Observable<SendGiftResult> sendGiftRoom(@Query("access_token") String access_token, @Query("gift_id") int gift_id, @Query("gift_num") int gift_num, @Query("roomId") int roomId, @Query("receiveAccounts") String receiveAccounts);

    /*主播间PK直播列表*/
    @POST("/live/getPkLiveList")
    @FormUrlEncoded
    Observable<PkInfoResult> loadPkInfo(@Field("access_token") String token);

    /*确认PK*/
    @FormUrlEncoded
    @POST("/live/pkConfirm")
    Observable<PkNumResult> pkConfirm(@Field("access_token") String access_token, @Field("live_id") int liveId, @Field("pk_suit_id") int pkId);

    /*开始PK*/
    @FormUrlEncoded
    @POST("/live/startPk")
    Observable<BaseResultEntity> startPk(@Field("access_token") String access_token, @Field("live_id") int liveId, @Field("pk_id") int pkId);

    /*获取竞赛信息*/
    @FormUrlEncoded
    @POST("/live/getLivePkCount")
    Observable<PkNumResult> loadPkNum(@Field("access_token") String access_token);

    /*结束PK*/
    @FormUrlEncoded
    @POST("/live/endPk")
    Observable<BaseResultEntity> endPk(@Field("access_token") String access_token, @Field("pk_id") int pkId, @Field("type") int type, @Field("surrender_live_id") int surrenderId, @Field("isExit") int isExit);

    /*举手*/
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/putHands")
    Observable<BaseResultEntity> raiseYourHand(@Field("access_token") String access_token, @Field("roomId") String roomId, @Field("gifId") int gifId);


    /*坐驾列表*/
    @POST("/live/getCartoonList")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetCartoonListResult> getCartoonList(@Field("access_token") String access_token);

    /*主播拍一拍观众*/
    @FormUrlEncoded
    @POST("/live/livePoke")
    Observable<BaseResultEntity> livePoke(@Field("access_token") String access_token, @Field("live_id") int live_id, @Field("account") String account);

    /*观众回应主播拍TA*/
    @FormUrlEncoded
    @POST("/live/replayLivePoke")
    Observable<BaseResultEntity> responsePoke(@Field("access_token") String token, @Field("live_id") int live_id, @Field("poke_id") int poke_id, @Field("gift_id") int gift_id);

    /*抢红包*/
    @POST("/live/lootRedPacket")
    Observable<RedBagResult> lootRedPacket(@Query("access_token") String token, @Query("liveId") int liveId, @Query("redPacketId") long redPacketId, @Query("packetCount") int packetCount);

    /*获取直播记录列表*/
    @POST("live/getLivePlaybackList")
    Observable<LiveRecordResult> getLiveRecordList(@Query("access_token") String token, @Query("account") String account, @Query("index") String index, @Query("count") String count);

    /*删除直播记录列表*/
    @GET("live/delLivePlayBack")
    Observable<DeletRecordResult> deleteRecord(@Query("access_token") String access_token, @Query("live_id") String live_id, @Query("status") int status);


    /*修改直播间封面*/
    @FormUrlEncoded
    @POST("/live/updateLiveCover")
    Observable<BaseResultEntity> updateLiveRecordCover(@Field("access_token") String token, @Field("live_cover") String live_cover, @Field("live_id") int live_id);

    /**
     * id and type are ints, while live_time is a String whose format is up to the caller.
     */
    @GET("/live/updateLiveAdvanceNotice")
    Observable<updateNoticeResult> upDateNotice(@Query("access_token") String token, @Query("id") int id, @Query("type") int type, @Query("live_time") String live_time);


    /*获取首页预告列表*/
    @GET("/live/getAdvanceNoticeListIndex")
    Observable<LivePreResult> getLivePreList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /*获取直播预告列表*/
    @GET("/live/getAdvanceNoticeList")
    Observable<NoticeListResult> getNoticeList(@Query("access_token") String token, @Query("start_time") String start_time, @Query("end_time") String end_time);

    /*获取热门用户列表*/
    @GET("/live/getHostUserList")
    Observable<HotKingResult> getHostUserList(@Query("access_token") String token, @Query("index") int index, @Query("count") int count);

    /**
     * Paged with index and count.
     */
    @GET("/live/getHotVideo")//热门视频
    Observable<HomeVideoResult> getHomeVideoList(@Query("access_token") String access_token, @Query("index") int index, @Query("count") int count);

    /**
     * Form-posted, naming the conversation by account.
     */
    @POST("/msg/clearLastestMsg")//删除会话
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> clearLastestMsg(@Field("access_token") String access_token, @Field("account") String account);

    /**
     * im_data is one String in the query, so structured message data must be serialized and is
     * then percent-encoded in the URL.
     */
    @POST("/msg/sendMsg")//发送消息
    Observable<SendMsgResult> sendMsg(@Query("access_token") String access_token, @Query("to_id") String to_id, @Query("im_data") String im_data);

    /**
     * Form-posted with type and the paging pair as ints.
     */
    @FormUrlEncoded
    @POST("/msg/getInformList")//通知列表
    Observable<HomeNoticeListResult> getHomeNoticeList(@Field("access_token") String access_token, @Field("type") int type, @Field("index") int index, @Field("count") int count);


    /**
     * Form-posted with only the token.
     */
    @POST("/msg/getSystemMsg")//系统消息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetSystemMsgResult> getSystemMsg(@Field("access_token") String access_token);

    /**
     * Paged and parsed into the same GoodsListResult as the goods lists.
     */
    @GET("/goods/shopFavoriteList")//收藏列表
    Observable<GoodsListResult> shopFavoriteList(@Query("access_token") String access_token, @Query("index") int index, @Query("count") int count);


    /**
     * Form-posted with only the token, and the reply is the generic BaseResultEntity.
     */
    @POST("/shop/shopNotice")//店铺通知信息记录
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> shopNotice(@Field("access_token") String access_token);

    /**
     * Form-posted with only the token.
     */
    @POST("/shop/getShopLogistics")//取得物流列表
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetShopLogisticsResult> getShopLogistics(@Field("access_token") String access_token);


    /**
     * logisticsInfo is one String, so structured logistics data is packed by the caller.
     */
    @POST("/order/getPaymentList")//有关配送与物流信息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetPaymentListResult> getPaymentList(@Field("access_token") String access_token, @Field("logisticsInfo") String logisticsInfo, @Field("type") int type);

    /**
     * message_id is a String and is dropped when null, leaving only account.
     */
    @POST("/msg/getUserChatHistory")//拉取历史消息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<HistoryMessageResult> loadHistoryMessage(@Field("access_token") String access_token, @Field("account") String account, @Field("message_id") String message_id);


    /**
     * Form-posted with only the token.
     */
    @POST("/user/getUserInfo")//获取个人信息
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<SimpleUserInfoResult> getSimpleUserInfo(@Field("access_token") String access_token);

    /**
     * Form-posted with the account whose posts are blocked.
     */
    @POST("/post/blockPost")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> blockPost(@Field("access_token") String access_token, @Field("account") String account);

    /**
     * comment_ids is one String that can carry several ids, while deleteMessage takes a single int
     * comment_id.
     */
    @POST("/post/checkCommenSucceed")//信息更新
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> upDatePost(@Field("access_token") String access_token, @Field("post_id") int post_id, @Field("comment_ids") String comment_ids);


    /**
     * Form-posted without the explicit charset header, with one int comment_id.
     */
    @POST("/post/checkCommenRefuse")//信息更新
    @FormUrlEncoded
    Observable<BaseResultEntity> deleteMessage(@Field("access_token") String access_token, @Field("post_id") int post_id, @Field("comment_id") int comment_id);

    /**
     * time is a String whose format is up to the caller.
     */
    @GET("/live/getAnchorLiveIncome")//收益界面
    Observable<EarningsResult> getEarnings(@Query("access_token") String access_token, @Query("time") String time);

    /**
     * Sends the same five form fields as getShopIncomeInfo, with type choosing the breakdown.
     */
    @POST("/live/getAnchorLiveIncomeInfo")//日收益
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<AnchorLiveIncomeInfoResult> getAnchorLiveIncomeInfo(@Field("access_token") String access_token, @Field("time") String time, @Field("type") int type, @Field("index") int index, @Field("count") int count);

    /**
     * Same form fields as getAnchorLiveIncomeInfo, posted under /store.
     */
    @POST("/store/getShopIncomeInfo")//店铺收益
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<ShopIncomeInfoResult> getShopIncomeInfo(@Field("access_token") String access_token, @Field("time") String time, @Field("type") int type, @Field("index") int index, @Field("count") int count);

    /**
     * Resolved under /rank rather than getRankList's /user/rank, yet it returns the same
     * RankListResult.
     */
    @POST("/rank/getPkRankList")//pk排行榜
    @FormUrlEncoded
    Observable<RankListResult> getPkRankList(@Field("access_token") String access_token, @Field("type") int type);

    /**
     * Returns the same AnchorLiveIncomeInfoResult as getAnchorLiveIncomeInfo, but sends no type
     * field.
     */
    @POST("/live/getVoiceCallIncome")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<AnchorLiveIncomeInfoResult> getVoiceCallIncome(@Field("access_token") String access_token, @Field("time") String time, @Field("index") int index, @Field("count") int count);

    /**
     * Relative path under shopInvoice/, while checkPhoneCode starts with a slash.
     */
    @POST("shopInvoice/getInvoiceList")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<UserInvoiceListResult> getInvoiceList(@Field("access_token") String access_token);

    /**
     * code is sent as a String form field.
     */
    @POST("/shopInvoice/checkPhoneCode")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> checkPhoneCode(@Field("access_token") String access_token, @Field("code") String code);

    /**
     * A form POST with only the token.
     */
    @POST("shopInvoice/getInvoiceDonateList")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<UserInvoiceDonateListResult> getInvoiceDonateList(@Field("access_token") String access_token);

    /**
     * invoiceDonate is a long, so it is written as plain decimal digits.
     */
    @POST("shopInvoice/checkDonate")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<BaseResultEntity> checkInvoiceDonate(@Field("access_token") String access_token, @Field("invoiceDonate") long invoiceDonate);

    /**
     * Ten form fields. invoiceId is a long and donateCode an int, while isDefault is a String;
     * null Strings are skipped.
     */
    @POST("shopInvoice/updateOrAddInvoiceInfo")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<UpdateOrAddInvoiceResult> updateOrAddInvoiceInfo(@Field("access_token") String access_token, @Field("type") int type, @Field("invoiceId") long invoiceId, @Field("email") String email, @Field("companyName") String companyName, @Field("compile") String compile, @Field("donateCode") int donateCode, @Field("isDefault") String isDefault, @Field("invoiceType") int invoiceType,
                                                                @Field("barcode") String barcode);

    /**
     * discount_code is a String, and store_id ties it to one store.
     */
    @POST("/order/checkShopDiscountCode")
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<DiscountResult> checkCode(@Field("access_token") String access_token, @Field("discount_code") String discount_code, @Field("store_id") int store_id);

    /**
     * Nine query values on a GET to /order/submitOrder, a different endpoint from commitOrder's
     * POST /mall/order/submitOrder. goods_info and orderList are Strings packed by the caller.
     */
    @GET("/order/submitOrder")
    Observable<CommitOrderResult> submitOrder(@Query("access_token") String access_token, @Query("type") int type, @Query("goods_info") String goods_info, @Query("orderList") String orderList, @Query("payment_code") String payment_code,
                                              @Query("email") String email, @Query("live_id") int live_id, @Query("discount_code") String discount_code, @Query("anchorId") int anchorId);

    /**
     * Reuses CommitOrderResult, the reply bean of the order submission calls.
     */
    @GET("/order/paymentOrder")
    Observable<CommitOrderResult> livePaymentOrder(@Query("access_token") String access_token, @Query("order_id") int order_id, @Query("pay_sn") String pay_sn);

    /**
     * Form-posted with type and the paging pair; a null account is skipped.
     */
    @FormUrlEncoded
    @POST("/user/getGiftWall")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Observable<GetGiftWallResult> getGiftWall(@Field("access_token") String access_token, @Field("account") String account, @Field("type") int type, @Field("index") int index, @Field("count") int count);

    /**
     * Needs only goods_id.
     */
    @GET("/mall/goods/goodsDetail")
    Observable<SearchGoodsDetailResult> getGoodsDetail(@Query("access_token") String access_token, @Query("goods_id") int goods_id);

    /**
     * album_id is a long.
     */
    @FormUrlEncoded
    @POST("/user/delUserAlbum")
    Observable<BaseResultEntity> delUserAlbum(@Field("access_token") String access_token, @Field("album_id") long album_id);

    /**
     * album_id is a long, while albumCover and albumBody are Strings that are skipped when null.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/user/saveOrUpdateUserAlbum")
    Observable<BaseResultEntity> saveUserAlbum(@Field("access_token") String access_token, @Field("name") String name, @Field("album_id") long album_id, @Field("albumCover") String albumCover, @Field("albumBody") String albumBody);

    /**
     * A POST that carries userCover in the query string.
     */
    @POST("/user/saveOrUpdateUserCover")
    Observable<BaseResultEntity> saveUserCover(@Query("access_token") String access_token, @Query("userCover") String userCover);

    /**
     * data is one String, with type selecting what it holds.
     */
    @GET("user/saveUserData")//新增或更新个人标签
    Observable<SaveUserDataResult> saveUserData(@Query("access_token") String access_token, @Query("type") int type, @Query("data") String data);

    /**
     * data_id is an int and always sent.
     */
    @GET("user/delUserData")//删除个人标签
    Observable<DeleteUserDataResult> deleteUserData(@Query("access_token") String access_token, @Query("data_id") int data_id);

    /**
     * Form-posted; a null account is skipped.
     */
    @FormUrlEncoded
    @POST("/user/getUserAlbumList")
    Observable<UserAlbumResult> getUserAlbumList(@Field("access_token") String access_token, @Field("account") String account);


    /**
     * Keyed by goods_commonId under /goods.
     */
    @GET("/goods/getLikenessGoods")
    Observable<GoodsListResult> getLikenessGoods(@Query("access_token") String access_token, @Query("goods_commonId") int goods_commonId);

    /**
     * A token-only GET.
     */
    @GET("user/task/getLoginTaskList")//福利中心 每日签到，新手任务，主播入驻
    Observable<GetLoginTaskListResult> getLoginTaskList(@Query("access_token") String access_token);

    /**
     * data_id selects the entry and data_value is the new text.
     */
    @GET("user/updateUserData")
    Observable<UpdataUserDataResult> updateUserData(@Query("access_token") String access_token, @Query("data_id") int data_id, @Query("data_value") String data_value);


    /****
     * 直播间用户信息
     * @param accessToken
     * @return
     */
    @GET("live/getUserinfo")
    Observable<LiveRoomUserInfoResult> getLiveRoomUserInfo(@Query("access_token") String accessToken, @Query("live_id") int liveId, @Query("roomId") String roomId, @Query("account") String account);

    /**
     * 查询是否存在语音直播的房间
     * 返回结果
     *
     * data: 语音直播表数据
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/startVoiceRoom")
    Observable<CreateVoiceRoomResult> createVoiceRoom(@Field("access_token") String token);

    //通知语音房间创建状态
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/voiceLiveConfirm")
    Observable<CreateVoiceRoomResult> notifyCreateVoiceRoomState(@Field("access_token") String token, @Field("roomId") String roomId);

    /**
     * voiceLogId is a String form field.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/checkVoiceCallStatus")
    Observable<BaseResultEntity> checkVoiceCallStatus(@Field("access_token") String token, @Field("voiceLogId") String voiceLogId);

    /**
     * fee is an int, so it is always present in the form body.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    //主播语音请求
    @POST("/live/sendVoiceRequest")
    Observable<VoiceResult> sendVoiceRequest(@Field("access_token") String token,
                                             @Field("toAccount") String toAccount,
                                             @Field("fee") int fee);

    //查询语音通话主播状态
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/voiceAnchorStatus")
    Observable<GetCallAnchorInfoResult> voiceAnchorStatus(@Field("access_token") String token,
                                                          @Field("toAccount") String toAccount);

    /**
     * 用户语音响应
     * <p>
     * 参数（!必填）：
     * <p>
     * type: 接听状态（整型）
     *
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/answerOrRefuse")
    Observable<VoiceResult> answerOrRefuse(@Field("access_token") String token,
                                           @Field("type") int type);
    /*Vip 购买*/

    @GET("/user/getVipPrivilege")
    Observable<VipInfoResult> getVipInfo(@Query("access_token") String access_token);

    /**
     * 查询语音聊天的计费比例
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/getVoiceExchangeInfo")
    Observable<ExchangeResult> getVoiceExchangeInfo(@Field("access_token") String token);

    /**
     * 获取语音聊天主播的列表
     *
     * @param token
     * @return
     */

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/getVoiceAnchorList")
    Observable<GetVoiceAnchorListResult> getVoiceAnchorList(@Field("access_token") String token);

    /**
     * 直播间进行语音转换操作
     * 参数（!必填）：
     * costTicket:消费票（整型）
     * getTicket：获得票（整型）
     * isAuto：是否自动兑换：0:否 1 是
     *
     * @param token
     * @param costTicket
     * @param getTicket
     * @param isAuto
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/live/exchangeVoiceFee")
    Observable<ExchangeResult> exchangeVoiceFee(@Field("access_token") String token,
                                                @Field("costTicket") int costTicket,
                                                @Field("getTicket") int getTicket,
                                                @Field("isAuto") int isAuto);

    /**
     * 获取语音直播间的背景
     *
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/voiceLive/getVoiceBackground")
    @FormUrlEncoded
    Observable<GetVoiceBackgroundResult> getVoiceBackground(@Field("access_token") String token);

}
