/*
 * Describes the outcome of a third-party step as a FailType category, a raw code and a
 * description, and folds the category and code into one resultCode. The category sets the
 * hundred-thousands part and the raw code is reduced into the lower digits, so resultCode can be
 * compared against the constants in Code. Both parts are recomputed on every read from the stored
 * values.
 */
package tv.athena.thirdparty.api

class ThirdPartyFailResult(failType: FailType, code: Int, description: String) {
    private val sdkPre: Int
        /**
         * Category prefix is FailType.type times 100000; for example, THIRDPARTY_ARCH (2) gives
         * 200000 and UNKNOWN (-1) gives -100000.
         */
        private get() = failType.type * fix

    private val sdkCode: Int
        private get() {
            // A negative raw code becomes 10000 plus its magnitude; for example, -5 becomes 10005.
            return if (code < 0) {
                nagative - code
            } else {
                // A raw code of exactly 1 maps to 0.
                if (code == 1) {
                    0
                } else {
                    // Any other non-negative code keeps only its remainder modulo 100000; for
                    // example, 100003 becomes 3.
                    code % fix
                }
            }
        }

    /**
     * For example, THIRDPARTY_ARCH with code 3 gives 200000 + 3 = 200003, which equals
     * Code.ARCH_ERROR.
     */
    val resultCode: Int
        get() = sdkPre + sdkCode
    val failType: FailType
    private val code: Int
    val description: String
    /**
     * fix and nagative are read only by the getters above, which run after construction, so
     * declaring them below the getters does no harm.
     */
    private val fix = 100000
    private val nagative = 10000

    enum class FailType(val type: Int) {
        UNKNOWN(-1), SUCCESS(0), THIRDPARTY_SDK(1), THIRDPARTY_ARCH(2), THIRDPARTY_LOCAL(3);

    }


    override fun toString(): String {
        return "ThirdPartyFailResult(failType=$failType, ResultCode=$resultCode, description='$description')"
    }

    /**
     * Known resultCode values. Those in the 100000 and 200000 ranges line up with the
     * THIRDPARTY_SDK and THIRDPARTY_ARCH prefixes.
     */
    object Code {
        const val ARCH_UNINSTALL = 200001
        const val ARCH_LOW_VERSION = 200002
        const val ARCH_ERROR = 200003
        const val ARCH_API_ERROR = 200004
        const val SUCCESS = 0
        const val SDK_INTERRUPTED_ERROR = 100002
        const val SDK_PARSE_ERROR = 100001
        const val SDK_CANCELED_ERROR = 100003
        const val SDK_ERROR = 100020
        const val SDK_FACEBOOK_ERROR = 100060
        const val SDK_MOBILE_SUCCESS = 13000
        const val SDK_MOBILE_KEY = 13101
        const val SDK_MOBILE_KEY_FAIL = 13119
        const val SDK_MOBILE_LIMIT = 13911
        const val SDK_MOBILE_LIMIT_TODAY = 15021
        const val SDK_MOBILE_PACKAGE = 13102
        const val SDK_MOBILE_SMS = 13108
        const val SDK_MOBILE_OTHER = 13211
        const val SDK_MOBILE_UM = 15001
        const val SDK_MOBILE_MM = 15002
        const val SDK_MOBILE_TM = 15003
        const val SDK_MOBILE_NUMBER = 13125
        const val SDK_MOBILE_NETWORK = 12102
        const val SDK_MOBILE_TIMEOUT = 12507
        const val SDK_MOBILE_CANCEL = 20020
        const val SDK_MOBILE_DATA_ERROR = 20021
        const val SDK_MOBILE_NO_NETWORK = 20022
        const val SDK_MOBILE_REQ_TIMEOUT = 20023
        const val SDK_MOBILE_NETWORK_MOBILE = 20027
        const val SDK_MOBILE_PARAM = 20026
        const val SDK_MOBILE_STATE = 20005
        const val SDK_MOBILE_SMS_TIMEOUT = 13109
        const val SDK_MOBILE_IP = 13111
        const val SDK_MOBILE_AUTH_FAIL = 20048
        const val SDK_MOBILE_EOF = 20050
        const val SDK_MOBILE_RESOURCE = 20040
        const val SDK_MOBILE_CHANGE_ACCOUNT = 20060
    }

    /**
     * Assigns the constructor arguments to the vals above. Property initializers and init blocks
     * run in declaration order, so fix and nagative are already set by this point.
     */
    init {
        this.failType = failType
        this.code = code
        this.description = description
    }
}
