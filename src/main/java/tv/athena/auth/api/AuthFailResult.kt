package tv.athena.auth.api

/**
 * @Description:  登录请求失败时的处理说明
 */
class AuthFailResult constructor(val failType: FailType, val code: Int, val description: String) {
    /**
     * type supplies the leading digits of resultCode. The numbers are not contiguous, since 6-8
     * and 14-17 are unused.
     */
    enum class FailType(val type: Int) {
        UNKNOWN(-1), // 未知分类错误
        SUCCESS(0),
        SERVICE_SDK(1), //service错误 分类:sdk
        SERVICE_SERVER(2), //service错误 分类:server
        AUTH_SDK(3), //auth错误 分类:sdk
        AUTH_SERVER(4), //auth错误 分类:server
        AUTH_SRV_REGISTER(5), //auth错误 分类:srv_register
        AUTH_ARCH(9), //auth错误 分类:框架
        AUTH_LOCAL(10), //即时通讯
        THIRDPARTY_SDK(11), //thirdparty错误 分类:sdk
        THIRDPARTY_ARCH(12), //thirdparty错误 分类:框架
        BUSINESS(13), // 业务错误 分类:业务

        BIND_SDK(18) ,//BIND错误 分类:sdk
        BIND_ARCH(19),//BIND错误 分类:框架
    }

    /**
     * resultCode keeps only these codes modulo 100000, so its leading digits come from FailType,
     * not from the code ranges below.
     */
    object Code {
        const val QRCODE_NO_CONFIRM = 400060 //user not login
        const val QRCODE_NO_SCAN = 400061 //user not scan
        const val QRCODE_EXPIRE = 400062 //user qr expired
        const val QRCODE_NOT_EXIST = 400063 //user qr not exist
        const val QRCODE_CANCLE = 400064 //user qr cancel
        const val QRCODE_USER = 400065 //user banded

        const val UID_ERROR = -9

        const val LOGINING = -10  //登录中

        const val SDK_InvalidProtocol = 300000 //协议出解析错误？
        const val SDK_ERROR = 1100000 //sdk错误分类码号段开始

        //AuthFailResult错误码
        const val ARCH_SERVICE_UNCONNECTED = 900001 // 连接失败
        const val ARCH_AUTO_LOGIN_FAIL = 900002    //自动登录失败
        const val ARCH_TIME_OUT = 900003    //自动登录超时失败
        const val ARCH_USER_EMPTY = 900004       //用户信息为空
        const val ARCH_USER_ERROR = 900005       //用户信息错误
        const val ARCH_BIND_ERROR = 900006       //未绑定手机
        const val ARCH_VERIFY_ERROR = 900007       //真实身份验证失败
        const val ARCH_THIRDPARTY = 900010       //第三方SDK登陆失败
        const val ARCH_THIRDPARTY_CANCEL = 900011 //第三方SDK需要取消登陆

        //框架相关错误  1200000 - 1299999
        const val ARCH_UNINSTALL = 1200001 // airbase未安装、版本号过低
        const val ARCH_LOW_VERSION = 1200002 // airbase版本过低
        const val ARCH_ERROR = 1200003  //airbase 框架相关错误

        //flash sdk相关错误  1800000 - 1899999
        const val ARCH_BIND_SDK = 1800000 // sdk，未绑定手机号


        //flash 框架相关错误 1900000 - 1999999
        const val ARCH_BIND_UNLOGIN = 1900001 // 框架 ，未登录
        const val ARCH_BIND_UNTHIRDPARTY = 1900002 // 框架 ，未绑定其他第三方账户


        const val SVR_SUCCESS = 400000
        const val SVR_NEXT_VER = 400001     //输入口令
        const val SVR_PWD_ERR = 400002     //输入口令
        const val SVR_USER_NOT = 400003    //用户不存在
        const val SVR_USER_LOCK = 400004   //用户帐号已锁
        const val SVR_REJECT = 400005      //跨区登陆
        const val SVR_BAND = 400006        //token异地登入
        const val SVR_PARAM_ERR = 400007   //输入参数错误
        const val SVR_SMS_LIMIT = 400010   //超过验证码请求标准
        const val SVR_SMSCODE_ERR = 400011  //验证码输入错误
        const val SVR_SMSCODE_EXPIRE = 400012  //验证码过期
        const val SVR_VCODE_ERR = 400013    //图形验证码输入错误
        const val SVR_VCODE_EXPIRE = 400014    //图形验证码过期
        const val SVR_BAND_THIRD = 410014  //超过第三方账号绑定数上限

        const val SVR_CREDIT_ERR = 400020  //票据错误
        const val SVR_CREDIT_EXPIRE = 400021  //票据过期
        const val SVR_DEVICE_ERR = 400022   //设备信息错误
        const val SVR_APPID_ERR = 400023   //第三方appid错误，未提交到IAS
        const val SVR_GEN_CREDIT_ERR = 400024 //第三方登陆信息验证失败

        const val SVR_SESS_EXPIRE = 400031   //session cookie过期
        const val SVR_SESS_DECODE = 400032   //session cookie解析失败
        const val SVR_SESS_VER_ERR = 400033  //SESSION_VER错误
        const val SVR_SESS_NULL = 400034     //SESSION为空

        const val SVR_CLIENT_RETRY = 400099  //通知客户端重试
        const val SVR_SYS_BUSY = 400100      // 系统繁忙，请稍后再试
    }

    companion object {
        @JvmStatic
        fun convertType(type: Int): FailType {
            return when (type) {

                0 -> {
                    FailType.SERVICE_SDK
                }
                1 -> {
                    FailType.SERVICE_SERVER
                }
                FailType.AUTH_SDK.type -> {
                    FailType.AUTH_SDK
                }
                FailType.AUTH_SERVER.type -> {
                    FailType.AUTH_SERVER
                }
                FailType.AUTH_SRV_REGISTER.type -> {
                    FailType.AUTH_SRV_REGISTER
                }
                else -> {
                    FailType.UNKNOWN
                }
            }
        }
    }

    /**
     * Aliases of code and description, fixed at construction.
     */
    val resCode = code

    val resDesc = description

    /**
     * Width of each category block: resultCode = failType.type * 100000 + sdkCode.
     */
    private val fix: Int = 100000

    val nagative = 10000

    /**
     * Negative codes become positive, e.g. LOGINING -10 gives 10000 + 10 = 10010. Code 1 gives 0.
     * Any other code keeps its last five digits, e.g. 400062 gives 62.
     */
    private val sdkCode: Int
        get() {
            return if (code < 0) {
                nagative - code
            } else if (code == 1) {
                0
            } else {
                code % fix
            }
        }

    private val sdkPre: Int
        get() {
            return fix * failType.type
        }

    /**
     * For example, AUTH_SERVER(4) with 400062 gives 400062, and AUTH_SDK(3) with -10 gives 310010.
     * UNKNOWN gives a negative prefix, so code 5 yields -99995.
     */
    val resultCode: Int
        get() = sdkCode + sdkPre

    override fun toString(): String {
        return "AuthFailResult(failType=$failType, code=$code, description='$description', resultCode=$resultCode, nagative=$nagative)"
    }


}
