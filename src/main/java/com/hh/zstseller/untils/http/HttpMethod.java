/*
 * Collects the server endpoint paths the app requests, as string constants named by feature. Each
 * value is relative, with no scheme, host or leading slash, so a base address must be joined on
 * elsewhere. Most start with voip/, but several, such as the cashier/, shop/ and member/ ones, do
 * not. Six values end in a slash so that a value can be appended. The class holds no state and no
 * methods.
 */
package com.hh.zstseller.untils.http;

/**
 * All members are compile-time String constants, so their values are inlined into calling classes;
 * changing a path requires recompiling those callers too.
 */
public class HttpMethod {

  public static final String LOGON="voip/login";//请求登录验证
  public static final String FINDPWD="voip/forgetpwd";//请求用短信的方式找回密码（短信）
  public static final String LOGINOUT="voip/logout";//登出
  public static final String MOTIFYPWD="voip/modifypwd";//请求修改密码（短信）
  /**
   * Unlike most entries, this path starts with staffinfo/ rather than voip/, so a shared prefix
   * cannot be assumed when building URLs.
   */
  public static final String GETBALANCE="staffinfo/balance";//请求获取员工帐户的账户余额
  /**
   * ORDERLIST, ORDERINFO and COUNT share the voip/onlineorder prefix with the comment, refund,
   * delivery and write-off code paths further down.
   */
  public static final String ORDERLIST="voip/onlineorder/list";//获取订单列表
  public static final String ORDERINFO="voip/onlineorder/detail";//获取订单详情
  public static final String COUNT="voip/onlineorder/count/state";//获取各状态订单数量
  /**
   * The v2 segment is part of the literal path, so a different server version means editing this
   * value.
   */
  public static final String SMS="voip/v2/smsSecurityCode";//请求短信验证码
  /**
   * MEMBERLIST and MEMBERLIST2 differ only by the trailing /v2, so each caller chooses one version
   * explicitly.
   */
  public static final String MEMBERLIST ="voip/member/list";//请求会员列表
  public static final String EDITMEMBER ="member/remark/edit";//请求修改会员昵称
  public static final String PUSHHISTORY ="voip/push/history";//请求推送消息记录
  /**
   * The three address entries share voip/shop/receive/address and differ only in the final list,
   * edit or delete segment.
   */
  public static final String RECEIPTADDRESS ="voip/shop/receive/address/list";//请求店铺收货地址列表
  public static final String EDITRECVADDRESS ="voip/shop/receive/address/edit";//请求更新店铺收货地址
  public static final String DELRECVADDRESS ="voip/shop/receive/address/delete";//删除收货地址
  public static final String VALIDATA_ACTIVECODE = "voip/recharge/valid/activecode";//使用激活码
  public static final String WATIER_INFO = "voip/get/staff/detail";//获取水站最新信息
  /**
   * VERFY_USERINFO and UPDATA_USERINFO use voip/shop/user/info and voip/shop/update/userInfo,
   * which are different paths from USERINFO_DETAIL and USER_INFO_EDIT near the end.
   */
  public static final String VERFY_USERINFO = "voip/shop/user/info";//获取是否第一次注册
  public static final String UPDATA_USERINFO = "voip/shop/update/userInfo";//配置直销水站个人信息
  /**
   * The version is in the last segment, and like ADD_INVITE the path begins with add/.
   */
  public static final String ADD_SHOP = "add/shop/v2";//添加店铺
  public static final String RECHARGEPARTNERS ="voip/recharge/venture/partners/ordernum";//拉取运营商充值记录
  public static final String TOTAL_COUNT ="voip/shop/statics/count/total";//获取总营业额和总营业质押额
  public static final String EVERYDAY_COUNT ="voip/shop/statics/count";//获取当天营业额
  public static final String AMOUNTS ="voip/shop/zstAmounts/log";//活动返现记录
  public static final String PREINCOME ="voip/shop/preincomeamounts/log";//预计收入
  public static final String MEMBERLIST2 ="voip/member/list/v2";//请求会员列表
  public static final String CARD_RECORD ="voip/shop/card/record";//请求优惠卡激活记录列表
  public static final String INCREASECOUNT = "voip/member/daily/increaseCount";//获取每日新增会员数量
  public static final String DATA_COUNT = "voip/index/bottum/count/statics";//查询数据汇总
  /**
   * The cashier/ entries here and below, including CALLBACK, sit outside voip/, while PAY_FOR_VIP
   * uses voip/cashier instead.
   */
  public static final String RECEIVEQRIMG = "cashier/receiveQrImg";//绑定二维码
  public static final String INTGRALACTIVE="cashier/integralactive/discount";//获取积分抵现活动
  /**
   * URL paths are case-sensitive, so keep the mixed letter case in these integral-active segments
   * exactly as written.
   */
  public static final String INTEGRALACTIVELIST="voip/biIntegralactiveList";//获取活动列表
  public static final String SET_INTEGER_DEFAULT = "voip/integralactive/isDefault";//设置是否默认活动
  public static final String INSERTINTEGRALACTIVE ="voip/insertIntegralactive";//添加编辑积分抵现活动
  public static final String STOPINACTIVITY ="voip/stopInActive";//停止活动
  public static final String SET_INACTIVITY ="voip/setInActiveAttribute";//设置活动是否指定商品
  public static final String BINTEGERAL ="voip/biIntegralactiveListDetail";//抵现详情
  public static final String GETPAYORDER="cashier/validateactivebarcode";//获取付款订单信息
  /**
   * Ends with a slash so an id can be appended, as the byId note suggests: id 42 would give
   * voip/scanPay/detail/42.
   */
  public static final String SCANPAY="voip/scanPay/detail/";//获取付款订单信息byId
  public static final String SETTLEACCOUNTS = "cashier/settleAccounts";//结算账单
  /**
   * Also ends with a slash, so a value is expected to follow scanPay/.
   */
  public static final String BIND_SCANPAY ="voip/mini/scanPay/";//绑定店铺微信支付
  public static final String CASHACCOUT = "voip/shop/cashAccount";//店铺账户信息
  public static final String APPLYCASH = "shop/applycash";//申请提现
  public static final String MEMBERBALANCE = "member/balance";//用户账户信息
  /**
   * From STOPBARGAIN to QRCUT_ORDER_HEXIAO, every path begins with voip/shop/bargain.
   */
  public static final String STOPBARGAIN ="voip/shop/bargain/over";//结束砍价
  public static final String BARGAIN_COUNT ="voip/shop/bargain/statics";//砍价统计
  public static final String BARGAIN_LIST ="voip/shop/bargain/list";//砍价活动列表
  public static final String BARGAIN_INFO ="voip/shop/bargain/detail";//获取砍价信息详情
  public static final String ADDBARGAIN ="voip/shop/bargain/add";//添加编辑砍价信息
  public static final String HELP_MEB_LIST ="voip/shop/bargaintaskslog/list";//助力成员列表
  public static final String QUAN_USERD_LIST ="voip/shop/bargaintasks/couponlog/list";//用券成员列表
  public static final String WIN_MEB_LIST ="voip/shop/bargaintasks/list";//中奖成员列表
  public static final String QRCUT_ORDER_INFO ="voip/shop/bargaintasks/wrteoff/detail";//砍价订单详情
  public static final String QRCUT_ORDER_HEXIAO ="voip/shop/bargaintasks/wrteoff";//确认核销
  /**
   * Lives under voip/onlineorder, unlike QRCUT_ORDER_HEXIAO, so online orders and bargain tasks
   * are written off through different endpoints.
   */
  public static final String WRITE_OFF_CODE ="voip/onlineorder/writeOffCode";//确认提货
  public static final String WRITE_OFF_LOG_LIST ="voip/shop/bargaintasks/wrteofflog/list";//核销记录列表
  /**
   * Its comment matches ORDERINFO's, but the path differs (getWriteOffCode versus detail), so
   * choose between them by path.
   */
  public static final String WRITE_OFF_INFO ="voip/onlineorder/getWriteOffCode";//获取订单详情
  /**
   * A single bare segment with no slash, the shortest path here.
   */
  public static final String PUSHMEMBERS ="push";//发送消息给用户
  public static final String APPVERSION ="app/version";//APP更新
  public static final String SUBAREA ="voip/find/subarea";//获取地区信息
  public static final String CARDCOUPON ="voip/cardcouponActionList";//请求优惠券列表
  /**
   * CARDCOUPONDETIAL and CARDCOUPONDETAL are separate constants pointing at
   * cardcouponActionListDetail and cardcouponDetal respectively; confirm which one a caller uses
   * before editing.
   */
  public static final String CARDCOUPONDETIAL="voip/cardcouponActionListDetail";//请求优惠券明细
  public static final String CARDCOUPONDETAL="voip/cardcouponDetal";//请求优惠券详情
  public static final String END_CARDCOUPON="voip/cardCouponStop";//终止优惠券
  public static final String INSERTCARDCOUPON="voip/insertCardcoupon";//添加，编辑优惠券
  public static final String SHOP_TYPE="shop/dealcate/type";//获取商铺类型
  public static final String PAY_FOR_CARD="voip/shop/card/purchase";//购买充值卡
  public static final String GET_CARD_FOMATE = "voip/shop/card/formate";//获取充值卡样式
  public static final String ACTIVITEMEMBERLIST = "voip/activeMemberList";//活动的吃瓜群众
  public static final String CURRDAYSTATUS = "voip/active/currDayStatistics";//获取当前活动状态
  public static final String COUTIERCOMPANY = "voip/couriercompany/list";//获取快递公司
  /**
   * The comment, reply-list and reply endpoints all extend voip/onlineorder/comment.
   */
  public static final String COMMENTLIST = "voip/onlineorder/comment/list"; //获取评论列表
  public static final String REQUESTLIST = "voip/onlineorder/comment/reply/list";//获取评论回复列表
  public static final String COMMENTREQUEST = "voip/onlineorder/comment/reply";//添加评论回复
  /**
   * The three index entries differ only in the middle segment (onlineorder, transboundary or
   * offlineorder), and each ends in /statics.
   */
  public static final String ONLINE_ORDER = "voip/index/onlineorder/statics";//首页在线订单滚动数据
  public static final String TRANS_BOUNDARY = "voip/index/transboundary/statics";//首页跨境收入滚动数据
  public static final String OFFLINE_ORDER = "voip/index/offlineorder/statics";//首页滚动数据
  public static final String REFUND = "voip/onlineorder/refund";//退款接口
  public static final String PLAYBILL = "voip/shop/playbill";//获取店铺海报
  public static final String PAY_FOR_VIP = "voip/cashier/svip/recharge";//购买svip卡
  public static final String DELIVERY = "voip/onlineorder/delivery";//订单发货
  public static final String SHARE_CARD_LIST = "voip/shop/svipcard/share/list";//获取分享卡列表
  public static final String SHARE_CARD_UPDATA_STATE = "voip/shop/svip/sharecard/update/state";//更改分享卡默认状态
  public static final String GET_REFERENCE_INFO = "shop/reference/info";//获取店铺推荐码
  /**
   * The statistic entries share voip/shop/statistic, while the two list endpoints below drop that
   * segment.
   */
  public static final String GET_SHOP_REVENUE = "voip/shop/statistic/revenue";//获取店铺在线订单收入统计
  public static final String GET_SHOP_ORDER = "voip/shop/statistic/order";//获取店铺订单维度统计
  public static final String GET_SHOP_MEB = "voip/shop/statistic/member";//获取店铺会员数
  public static final String TRANSBOUNDARY_PROFIT = "voip/shop/statistic/transboundary/profit";//获取店铺跨境管理收益
  public static final String GET_PROFIT = "voip/shop/statistic/management/profit";//获取店铺管理收益
  public static final String PROFIT_LIST = "voip/shop/management/profit/list";//获取店铺管理收益列表
  public static final String TRANSBOUNDARY_LIST = "voip/shop/transboundary/profit/list";//跨境贸易管理收益列表
  /**
   * NEWSLIST and PUSHHISTORY both sit under voip/push but are different endpoints: list versus
   * history.
   */
  public static final String NEWSLIST = "voip/push/list";//查询新闻列表
  /**
   * The advert entries share voip/shopadvert; SHOP_CHECK_LIST extends the list path with /modify.
   */
  public static final String EDITORSET_AD_DETAIL = "voip/shopadvert/edit";//编辑广告
  public static final String GET_AD_DETAIL = "voip/shopadvert/detail";//获取广告详情
  public static final String PUBLISH_AD = "voip/shopadvert/publish";//发布广告
  public static final String SPCARD_LIST = "voip/shopadvert/list";//获取广告列表
  public static final String SHOP_CHECK_LIST = "voip/shopadvert/list/modify";//获取广告修改列表
  public static final String STORE_ADD = "voip/shop/store/add";//绑定员工店铺
  public static final String STORE_AGENT_INFO = "voip/shop/store/agent/info";//绑定员工获取列表
  /**
   * The only entry under hangb/, despite sitting among the voip/shop/store paths.
   */
  public static final String BIND_HANG_BAI_LIST = "hangb/share/ordernum/list";//获取挂牌记录
  public static final String STORE_RECORDS = "voip/shop/store/records";//获取充值卡绑定记录
  public static final String STORE_DETAIL = "voip/shop/store/detail";//获取店铺信息
  public static final String STORE_SET_DISCOUNTCARD = "voip/shop/store/edit/share/discountcard";//编辑店铺信息
  public static final String AUDITOPINITONLIST = "voip/shop/store/auditopinion/list";//获取店铺审核意见列表
  public static final String PAY_CHANNEL = "voip/shop/store/pay/channel";//获取店铺支付渠道
  public static final String SVIP_USER_INFO = "voip/shop/svip/user/detail";//svip用户信息
  public static final String SEARTCH_FOR_USER = "voip/user/member/info";//查询会员用户信息
  public static final String EDIT_OR_NEW_NEWS = "voip/push/mobile/news/edit";//添加编辑新闻
  public static final String CALLBACK = "cashier/creditcard/callback";//信用卡支付回调
  public static final String VIOCE_TEST = "voip/shop/store/letoiot/play/voice";//测试语音播放
  public static final String EDIT_LETOIOT = "voip/shop/store/edit/letoiot";//编辑收款帐号
  /**
   * Shares its comment with INTEGRALACTIVELIST but targets the svip active list, a separate
   * endpoint.
   */
  public static final String ACTIVITY_LIST = "voip/shop/svip/active/list";//获取活动列表
  public static final String ACTIVITY_DETAIL = "voip/shop/svip/active/detail";//获取活动详情
  /**
   * EDIT_ACTIVITY and ACTIVITY_SAVE are distinct paths ending in edit and save under the same svip
   * active prefix.
   */
  public static final String EDIT_ACTIVITY = "voip/shop/svip/active/edit";//编辑活动
  /**
   * These four entries end in a slash so a value can follow; PREVIEW_NEWS sits under
   * voip/im/push/mobile, not voip/push/mobile like the other three.
   */
  public static final String EDIT_NEWS_DETAIL = "voip/push/mobile/news/detail/";//编辑获取新闻
  public static final String TOP_NEWS = "voip/push/mobile/news/settop/";//置顶新闻
  public static final String DELETE_NEWS = "voip/push/mobile/news/del/";//删除新闻
  public static final String PREVIEW_NEWS = "voip/im/push/mobile/";//预览新闻
  public static final String ACTIVITY_SAVE = "voip/shop/svip/active/save";//添加编辑活动
  public static final String PARTAKE_LIST = "voip/shop/svip/active/partake/list";//活动参与用户列表
  public static final String SVIP_USER_LIST = "voip/shop/svip/user/list";//vip卡用户列表
  public static final String SVIP_COST_LIST = "voip/shop/svip/user/recharge/consume/logs";//vip卡消费记录列表
  public static final String INVITE_SHOP = "voip/shop/invite/shop/entry";//邀请店铺入驻
  public static final String SVIP_STORE_LIST = "voip/shop/stores/list";//获取vip卡挂靠店铺列表
  public static final String SVIP_ACTIVITY = "voip/shop/store/actives";//获取vip卡活动列表
  /**
   * Ending an activity uses the obtained segment, not a stop or over segment like STOPINACTIVITY
   * or STOPBARGAIN.
   */
  public static final String ACTIVITY_END = "voip/shop/svip/active/obtained";//结束活动
  public static final String REFER_SHOP_LIST = "voip/shop/refer/shop/list";//获取推荐店铺列表
  public static final String REFER_SHOP_DETAIL = "voip/shop/refer/shop/indirect/profit";//获取推荐店铺间接收益
  public static final String ADD_INVITE = "add/inviter/username";//添加邀请人
  /**
   * Both lottery entries share voip/lotteryactive/prize/exchange; the record list adds /record.
   */
  public static final String LOTTER_EXCHANGE = "voip/lotteryactive/prize/exchange";//兑换奖品
  public static final String LOTTER_EXCHANGE_RECORD = "voip/lotteryactive/prize/exchange/record";//查看当前商家兑换记录
  /**
   * USERINFO_DETAIL and USER_INFO_EDIT close the list under voip/shop/userInfo.
   */
  public static final String USERINFO_DETAIL = "voip/shop/userInfo/detail";//获取商家信息详情
  public static final String USER_INFO_EDIT = "voip/shop/userInfo/edit";//编辑商家信息
}
