package com.sytebex.ycsf.config;

/**
 * Server settings: every endpoint is BASE_URL plus a relative path. The base URL comes from the
 * system property "ycsf.server", so a run can point the app at any backend.
 */
public class FrameConfig {

    public static final String BASE_URL = System.getProperty("ycsf.server", "http://127.0.0.1:8910/");

    /** Reply code of a successful call. */
    public static final String SUCCESS_CODE = "1";

    /** Key pair of the ID-card / face SDK (development values). */
    public static final String APP_KEY = "ycsf-dev-app-key";
    public static final String SECRET_KEY = "ycsf-dev-secret";

    // account
    public static final String LOGIN = BASE_URL + "user/login";
    public static final String REGISTER = BASE_URL + "user/register";
    public static final String REGISTER_CAPTCHA = BASE_URL + "user/captcha";
    public static final String REGISTER_CODE = BASE_URL + "user/sms-code";
    public static final String FORGET_PASSWORD = BASE_URL + "user/password/reset";
    public static final String SMSISHIDE = BASE_URL + "user/sms-hidden";
    public static final String GET_MINE_DATA = BASE_URL + "user/mine";
    public static final String UPDATE_AVATAR = BASE_URL + "user/avatar";
    public static final String GET_STATUS = BASE_URL + "user/status";
    public static final String GET_MERCHANT_STATUS = BASE_URL + "user/audit-status";
    public static final String NAME_AUTHENTICATION = BASE_URL + "user/name-auth";
    public static final String ID_CARD_OCR = BASE_URL + "user/idcard-ocr";
    public static final String FILE_UPLOAD = BASE_URL + "file/upload";

    // app
    public static final String APP_VERSION = BASE_URL + "app/version";
    public static final String ABOUT_US = BASE_URL + "app/about";
    public static final String GET_BANNER = BASE_URL + "app/banner";
    public static final String GET_SERVICE_QQ = BASE_URL + "app/service-qq";
    public static final String MESSAGE = BASE_URL + "message/list";
    public static final String TEMPLATE = BASE_URL + "template/list";
    public static final String UPDATE_TEMPLATE = BASE_URL + "template/update";

    // home
    public static final String GET_TODAY_DATA = BASE_URL + "home/today";
    public static final String SPLIT_AMOUNT = BASE_URL + "home/split-amount";
    public static final String GET_QR_CODE = BASE_URL + "home/qr-code";
    public static final String GET_REGISTER_CODE = BASE_URL + "home/register-code";
    public static final String MY_MERCHANT = BASE_URL + "merchant/mine";
    public static final String GET_MERCHANT_LIST = BASE_URL + "merchant/list";
    public static final String GET_AGENCY_LIST = BASE_URL + "agency/list";
    public static final String GET_ALL_AGENCY_LIST = BASE_URL + "agency/all";
    public static final String GET_ALL_AGENCY_LIST1 = BASE_URL + "agency/children";
    public static final String RANK_TRANSACTION = BASE_URL + "rank/transaction";
    public static final String RANK_ACTIVATE = BASE_URL + "rank/activate";
    public static final String RANK_DETAIL = BASE_URL + "rank/detail";
    public static final String DEAL_FORM = BASE_URL + "report/deal";

    // agent management
    public static final String AGENT_MANAGER_LIST = BASE_URL + "agent/list";
    public static final String MER_PERFECT_STATUS = BASE_URL + "agent/perfect-status";
    public static final String BASE_INFO = BASE_URL + "agent/base-info";
    public static final String UPDATE_MERNEW = BASE_URL + "agent/base-info/update";
    public static final String SUPANDSUB = BASE_URL + "agent/fee/range";
    public static final String SUPANDSUB_2020 = BASE_URL + "agent/fee2020/range";
    public static final String SUPANDSUB_NOPRICE = BASE_URL + "agent/fee-noprice/range";
    public static final String MERFEE_INFO = BASE_URL + "agent/fee";
    public static final String MERFEE_INFO_2020 = BASE_URL + "agent/fee2020";
    public static final String MERFEE_INFO_NOPRICE = BASE_URL + "agent/fee-noprice";
    public static final String UPDATE_FEEINFO = BASE_URL + "agent/fee/update";
    public static final String UPDATE_FEEINFO_2020 = BASE_URL + "agent/fee2020/update";
    public static final String UPDATE_FEEINFO_NOPRICE = BASE_URL + "agent/fee-noprice/update";
    public static final String MERACT_CASHBACK = BASE_URL + "agent/cashback";
    public static final String MERACT_CASHBACK_2020 = BASE_URL + "agent/cashback2020";
    public static final String MERACT_CASHBACK_NOPRICE = BASE_URL + "agent/cashback-noprice";
    public static final String UPDATE_MERCASH_INFO = BASE_URL + "agent/cashback/update";
    public static final String UPDATE_MERCASH_INFO_2020 = BASE_URL + "agent/cashback2020/update";
    public static final String UPDATE_MERCASH_NOPRICE = BASE_URL + "agent/cashback-noprice/update";
    public static final String AGENT_JJSTATISTS = BASE_URL + "agent/pos-summary";
    public static final String AGENT_JJSTATISTS_DETAILS = BASE_URL + "agent/pos-summary/detail";
    public static final String POS_STATISTICS = BASE_URL + "agent/pos-statistics";
    public static final String POS_STATISTICS_DETAIL = BASE_URL + "agent/pos-statistics/detail";
    public static final String AGEN_FEE = BASE_URL + "agent/terminal-fee";
    public static final String UPDATE_AGEN_FEE = BASE_URL + "agent/terminal-fee/update";

    // business
    public static final String POLICY_LIST = BASE_URL + "pos/policy";
    public static final String GETMANFACTURE_NAMELIST = BASE_URL + "pos/manufacturer";
    public static final String GET_TERM_MODEL_LIST = BASE_URL + "pos/term-model";
    public static final String ADDPOS_ONESELF = BASE_URL + "pos/own/apply";
    public static final String LIST_POS_ZBJ = BASE_URL + "pos/own/list";
    public static final String ZBPOS_NETIN = BASE_URL + "pos/own/approve";
    public static final String GET_FEE = BASE_URL + "pos/fee";
    public static final String UPDATE_TERMINAL_FEE = BASE_URL + "pos/fee/update";
    public static final String UPDATE_FEE_INFO = BASE_URL + "pos/fee/changes";
    public static final String STOCK_INQUIRY = BASE_URL + "stock/list";
    public static final String PUT_OFF_SALE = BASE_URL + "stock/off-sale";
    public static final String ALL_SN_LIST = BASE_URL + "stock/sn";
    public static final String ALLOT = BASE_URL + "stock/allot";
    public static final String ALLBOT_DETAILS = BASE_URL + "stock/allot/list";
    public static final String WEANING_APPLY = BASE_URL + "weaning/apply";
    public static final String WEANING_APPLY_LIST = BASE_URL + "weaning/list";
    public static final String REJECT = BASE_URL + "weaning/check";
    public static final String GET_PRODUCT_AGENCY = BASE_URL + "product/agency";
    public static final String MODIFY_AMOUNT = BASE_URL + "product/amount/update";

    // shop and orders
    public static final String PRODUCT_LIST = BASE_URL + "shop/products";
    public static final String SHOPPING_CART_PROS = BASE_URL + "shop/cart";
    public static final String RECEIVER_ADDRESS = BASE_URL + "shop/address";
    public static final String SUMBIT = BASE_URL + "shop/order/submit";
    public static final String GET_ORDER_LIST = BASE_URL + "shop/order/list";
    public static final String CANACLE_ORDER = BASE_URL + "shop/order/cancel";
    public static final String ORDER_LOGISTICS = BASE_URL + "shop/order/logistics";

    // earnings and wallet
    public static final String GET_FENRUN_DETAILS = BASE_URL + "earning/profit";
    public static final String GET_FANXIAN_DETAILS = BASE_URL + "earning/cashback";
    public static final String GET_FENHONG_DETAILS = BASE_URL + "earning/bonus";
    public static final String GET_WALLET = BASE_URL + "wallet/list";
    public static final String PAY_PSW = BASE_URL + "wallet/pay-password/status";
    public static final String CODE_CORRECT = BASE_URL + "wallet/pay-password/code";
    public static final String UPDATE_BALANCE_DEPOSIT = BASE_URL + "wallet/pay-password/update";
    public static final String GET_DEPOSIT_INFO = BASE_URL + "wallet/deposit/info";
    public static final String MIN_DEPOSIT_VALUE = BASE_URL + "wallet/deposit/min";
    public static final String GET_DEPOSIT_DETAIL = BASE_URL + "wallet/deposit/list";
    public static final String FENRUN_WITHDRAWAL_AMOUNT = BASE_URL + "wallet/profit/arrival";
    public static final String FANXIAN_WITHDRAWAL_AMOUNT = BASE_URL + "wallet/cashback/arrival";
    public static final String FENHONG_WITHDRAWAL_AMOUNT = BASE_URL + "wallet/bonus/arrival";
    public static final String FENRUN_BALANCE_DEPOSIT = BASE_URL + "wallet/profit/withdraw";
    public static final String FANXIAN_BALANCE_DEPOSIT = BASE_URL + "wallet/cashback/withdraw";
    public static final String FENHONG_BALANCE_DEPOSIT = BASE_URL + "wallet/bonus/withdraw";
    public static final String ACCOUNT_INFO = BASE_URL + "settle/account";
    public static final String GET_BANK_INFO = BASE_URL + "settle/bank-info";
    public static final String BIND_CARD = BASE_URL + "settle/bind";
}
