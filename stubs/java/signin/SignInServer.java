// Stand-in for the sign-in backend behind the login RPC functions (UdbApp.LoginServer,
// UdbApp.RegisterServer, UdbApp.ThirdloginServer, UdbApp.QrServer), which can't be had here. It runs
// in process, keeps its accounts in memory and answers each request message with the response message
// the app parses: SMS/e-mail codes are issued per account (readable through lastSmsCode), a login with
// that code, a stored password or a credential it issued succeeds with a uid (stable per phone or per
// third-party id) and a fresh random credential; a wrong code fails with Errcode VCODE_ERR; a
// third-party login needs a token that ThirdPartyTokens issued. Other error numbers are the server
// codes listed in tv.athena.auth.api.AuthFailResult.Code (less 400000). It also checks the one-time
// password a service bind carries (verifyOtp) against the credential it issued.
package signin;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeRsp;
import com.yy.platform.loginlite.proto.ProtoHeader;
import com.yy.platform.loginlite.proto.ProtoUserData;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.QrCancelReq;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmReq;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.proto.QrScanReq;
import com.yy.platform.loginlite.proto.QrScanRsp;
import com.yy.platform.loginlite.proto.QuickBindMobileReq;
import com.yy.platform.loginlite.proto.QuickBindMobileRes;
import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.proto.SendEmailReq;
import com.yy.platform.loginlite.proto.SendEmailRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsReq2;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SendSmsRsp2;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsModifyPwdRsp;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.SmsRegisterRsp;
import com.yy.platform.loginlite.proto.ThirdloginReq;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.proto.VerifyEmailCodeReq;
import com.yy.platform.loginlite.proto.VerifyEmailCodeRsp;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignInServer {

    /** A call that gets no answer: sdkCode 1 means the server refused it with srvCode. */
    public static final class Failure extends Exception {
        public final int sdkCode;
        public final int srvCode;

        public Failure(int sdkCode, int srvCode, String message) {
            super(message);
            this.sdkCode = sdkCode;
            this.srvCode = srvCode;
        }
    }

    public static final int PWD_ERR = 2;
    public static final int USER_NOT = 3;
    public static final int PARAM_ERR = 7;
    public static final int CREDIT_ERR = 20;
    public static final int GEN_CREDIT_ERR = 24;
    public static final int QRCODE_NO_SCAN = 61;
    public static final int QRCODE_NOT_EXIST = 63;
    public static final int FUNCTION_NOT_FOUND = 404;
    /** How long (seconds) a one-time password stays good for a service bind. */
    public static final int OTP_MAX_AGE = 300;

    private static final class Account {
        final long uid;
        String phone = "";
        String passwordHash;
        String credit;

        Account(long uid) {
            this.uid = uid;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Account> BY_NAME = new HashMap<>();   // phone, e-mail, or channel:openid
    private static final Map<Long, Account> BY_UID = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();      // account name -> last code
    private static final Map<String, Long> QR_SCANNED = new HashMap<>();   // qrcode id -> uid that scanned it
    private static int sFailSdk;
    private static int sFailSrv;

    private SignInServer() {
    }

    // ---------------------------------------------------------------- test API

    /** The last SMS (or e-mail) code issued for account and not used yet, or null. */
    public static synchronized String lastSmsCode(String account) {
        return CODES.get(account);
    }

    /** The uid the stand-in gives (or has given) the account with this phone number. */
    public static synchronized long uidOf(String phone) {
        Account a = BY_NAME.get(phone);
        return a != null ? a.uid : computeUid(phone);
    }

    /** The credential last issued to uid, or null. */
    public static synchronized String creditOf(long uid) {
        Account a = BY_UID.get(uid);
        return a == null ? null : a.credit;
    }

    /** Stores a password for phone, as the hash the app sends (YYLoginliteUtils.getPasswdSha1). */
    public static synchronized long setPassword(String phone, String passwordHash) {
        Account a = account(phone, false);
        a.passwordHash = passwordHash;
        return a.uid;
    }

    /**
     * Makes every later call fail until clearFailure(): sdkCode other than 1 is a channel failure
     * (no answer), sdkCode 1 a refusal by the server with srvCode.
     */
    public static synchronized void setFailure(int sdkCode, int srvCode) {
        sFailSdk = sdkCode;
        sFailSrv = srvCode;
    }

    public static synchronized void clearFailure() {
        sFailSdk = 0;
        sFailSrv = 0;
    }

    public static synchronized void reset() {
        BY_NAME.clear();
        BY_UID.clear();
        CODES.clear();
        QR_SCANNED.clear();
        clearFailure();
    }

    // ---------------------------------------------------------------- RPC entry

    /** Answers one RPC: the request message's bytes in, the response message's bytes out. */
    public static synchronized byte[] call(String server, String function, byte[] request) throws Failure {
        if (sFailSdk != 0) {
            throw new Failure(sFailSdk, sFailSrv, "sign-in stand-in set to fail");
        }
        try {
            switch (server + "/" + function) {
                case "UdbApp.LoginServer.LoginObj/LoginSendSms": return loginSendSms(SendSmsReq.parseFrom(request));
                case "UdbApp.LoginServer.LoginObj/LoginBySms": return loginBySms(SmsLoginReq.parseFrom(request));
                case "UdbApp.LoginServer.LoginObj/LoginByPwd": return loginByPwd(PwdLoginReq.parseFrom(request));
                case "UdbApp.LoginServer.LoginObj/LoginByCredit": return loginByCredit(CreditLoginReq.parseFrom(request));
                case "UdbApp.ThirdloginServer.ThirdloginObj/Thirdlogin": return thirdLogin(ThirdloginReq.parseFrom(request), false);
                case "UdbApp.ThirdloginServer.ThirdloginObj/BindThirdUserByUid": return thirdLogin(ThirdloginReq.parseFrom(request), true);
                case "UdbApp.ThirdloginServer.ThirdloginObj/QuickBindMobile": return quickBindMobile(QuickBindMobileReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/SendSMS": return sendSms2(SendSmsReq2.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/SendEmail": return sendEmail(SendEmailReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/RegisterBySms": return registerBySms(SmsRegisterReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/RegisterByCode": return registerByCode(RegisterByCodeReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/ModifyPwdBySms": return modifyPwdBySms(SmsModifyPwdReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/ModifyPwdByCode": return modifyPwdByCode(ModifyPwdByCodeReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/BindMobile": return bindMobile(BindMobileReq.parseFrom(request));
                case "UdbApp.RegisterServer.RegisterObj/VerifySmsCode": {
                    VerifySMSCodeReq r = VerifySMSCodeReq.parseFrom(request);
                    return verifyCode(r.getMobile(), r.getCode(), r.getContext());
                }
                case "UdbApp.RegisterServer.RegisterObj/VerifyEmailCode": {
                    VerifyEmailCodeReq r = VerifyEmailCodeReq.parseFrom(request);
                    return verifyCode(r.getEmail(), r.getCode(), r.getContext());
                }
                case "UdbApp.QrServer.QrObj/QrScan": return qrScan(QrScanReq.parseFrom(request));
                case "UdbApp.QrServer.QrObj/QrConfirm": return qrConfirm(QrConfirmReq.parseFrom(request));
                case "UdbApp.QrServer.QrObj/QrCancel": return qrCancel(QrCancelReq.parseFrom(request));
                default:
                    throw new Failure(1, FUNCTION_NOT_FOUND, "no function " + function + " on server " + server);
            }
        } catch (InvalidProtocolBufferException e) {
            throw new Failure(1, PARAM_ERR, "unreadable request: " + e.getMessage());
        }
    }

    /**
     * Checks the token a service bind carries for uid: the login core's one-time password
     * "uid:ts:hex", hex being HMAC-SHA256 keyed by the credential last issued to uid over
     * "appId|uid|ts|sign", made at most OTP_MAX_AGE seconds ago. Throws a refusal otherwise.
     */
    public static synchronized void verifyOtp(long uid, byte[] token, String appId, String sign) throws Failure {
        if (sFailSdk != 0) {
            throw new Failure(sFailSdk, sFailSrv, "sign-in stand-in set to fail");
        }
        Account a = BY_UID.get(uid);
        String[] p = (token == null ? "" : new String(token, StandardCharsets.UTF_8)).split(":");
        if (a == null || a.credit == null || p.length != 3 || parseUid(p[0]) != uid) {
            throw new Failure(1, CREDIT_ERR, "token not valid for uid " + uid);
        }
        long ts = parseUid(p[1]);
        if (ts < 0 || Math.abs(now() - ts) > OTP_MAX_AGE) {
            throw new Failure(1, CREDIT_ERR, "token expired");
        }
        String text = appId + "|" + uid + "|" + ts + "|" + (sign == null ? "" : sign);
        byte[] expected;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(a.credit.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            expected = sb.toString().getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (!MessageDigest.isEqual(expected, p[2].getBytes(StandardCharsets.UTF_8))) {
            throw new Failure(1, CREDIT_ERR, "token not valid for uid " + uid);
        }
    }

    // ---------------------------------------------------------------- LoginServer

    private static byte[] loginSendSms(SendSmsReq req) {
        SendSmsRsp.Builder rsp = SendSmsRsp.newBuilder().setContext(req.getContext());
        if (req.getUser().isEmpty()) {
            return rsp.setErrcodeValue(PARAM_ERR).setDescription("phone number is empty").build().toByteArray();
        }
        // Nothing is sent to the phone, unlike a real SMS login service: the code only goes into
        // the in-memory CODES map, where lastSmsCode reads it, and the reply still says it was
        // sent.
        issueCode(req.getUser(), parseLength(req.getCodelength()));
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("code sent to " + mask(req.getUser()))
                .setSessiondata(session(req.getUser())).build().toByteArray();
    }

    private static byte[] loginBySms(SmsLoginReq req) {
        SmsLoginRsp.Builder rsp = SmsLoginRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (!useCode(req.getUser(), req.getSmscode())) {
            return rsp.setErrcode(Errcode.VCODE_ERR).setDescription("wrong verification code")
                    .setSessiondata(session(req.getUser())).build().toByteArray();
        }
        boolean isNew = !BY_NAME.containsKey(req.getUser());
        Account a = account(req.getUser(), false);
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok").setIsnewuser(isNew ? 1 : 0)
                .setUserData(login(a, req.getPrheader())).build().toByteArray();
    }

    private static byte[] loginByPwd(PwdLoginReq req) {
        PwdLoginRsp.Builder rsp = PwdLoginRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        Account a = BY_NAME.get(req.getUser());
        if (a == null) {
            return rsp.setErrcodeValue(USER_NOT).setDescription("no such user").build().toByteArray();
        }
        if (a.passwordHash == null || !a.passwordHash.equals(req.getPassword())) {
            return rsp.setErrcodeValue(PWD_ERR).setDescription("wrong password").build().toByteArray();
        }
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok")
                .setUserData(login(a, req.getPrheader())).build().toByteArray();
    }

    private static byte[] loginByCredit(CreditLoginReq req) {
        CreditLoginRsp.Builder rsp = CreditLoginRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        Account a = null;
        try {
            a = BY_UID.get(Long.parseLong(req.getUser()));
        } catch (NumberFormatException ignored) {
            // not a uid: no such user
        }
        if (a == null) {
            return rsp.setErrcodeValue(USER_NOT).setDescription("no such user").build().toByteArray();
        }
        if (a.credit == null || !a.credit.equals(req.getCredit())) {
            return rsp.setErrcodeValue(CREDIT_ERR).setDescription("credential not valid").build().toByteArray();
        }
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok")
                .setUserData(userData(a, req.getPrheader())).build().toByteArray();
    }

    // ---------------------------------------------------------------- ThirdloginServer

    // The answer's data is JSON text: uid (decimal text), credit, ts (seconds), isnewuser (0/1),
    // channel, openid, bizparam, ext, and thirdinfo (JSON text with openid, nickname, avatar).

    private static byte[] thirdLogin(ThirdloginReq req, boolean bindToUid) throws Failure {
        ThirdloginRsp.Builder rsp = ThirdloginRsp.newBuilder();
        ThirdPartyTokens.Grant g = ThirdPartyTokens.verify(req.getToken());
        if (g == null || (!req.getOpenid().isEmpty() && !req.getOpenid().equals(g.openid))) {
            return rsp.setRescode(String.valueOf(GEN_CREDIT_ERR)).setMessage("third-party token not valid")
                    .build().toByteArray();
        }
        String name = g.channel + ":" + g.openid;
        boolean isNew = !BY_NAME.containsKey(name);
        Account a;
        if (bindToUid) {
            a = BY_UID.get(parseUid(req.getUid()));
            if (a == null) {
                return rsp.setRescode(String.valueOf(USER_NOT)).setMessage("no such user").build().toByteArray();
            }
            BY_NAME.put(name, a);
            isNew = false;
        } else {
            a = account(name, true);
        }
        String credit = newToken();
        a.credit = credit;
        JSONObject data = new JSONObject();
        try {
            data.put("uid", String.valueOf(a.uid));
            data.put("credit", credit);
            data.put("ts", now());
            data.put("isnewuser", isNew ? 1 : 0);
            data.put("channel", req.getChannel());
            data.put("openid", g.openid);
            data.put("bizparam", "");
            data.put("ext", req.getExtInfo());
            // The third party's profile: a nickname and avatar made from the openid, as its app would give them.
            String shortId = g.openid.substring(Math.max(0, g.openid.length() - 6));
            // The profile is made up from the openid's last six characters rather than fetched
            // from the third party, so every account gets a nickname of the form "WX " plus those
            // characters and an avatar path built from them.
            data.put("thirdinfo", new JSONObject().put("openid", g.openid).put("nickname", "WX " + shortId)
                    .put("avatar", "/img/avatar/" + shortId + ".png").toString());
        } catch (JSONException e) {
            throw new Failure(1, PARAM_ERR, e.getMessage());
        }
        return rsp.setRescode("0").setMessage("ok").setData(data.toString()).build().toByteArray();
    }

    private static byte[] quickBindMobile(QuickBindMobileReq req) {
        QuickBindMobileRes.Builder rsp = QuickBindMobileRes.newBuilder();
        if (!BY_UID.containsKey(req.getUid())) {
            return rsp.setRescode(String.valueOf(USER_NOT)).setResmsg("no such user").build().toByteArray();
        }
        return rsp.setRescode("0").setResmsg("ok").build().toByteArray();
    }

    // ---------------------------------------------------------------- RegisterServer

    private static byte[] sendSms2(SendSmsReq2 req) {
        SendSmsRsp2.Builder rsp = SendSmsRsp2.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (req.getMobile().isEmpty()) {
            return rsp.setErrcodeValue(PARAM_ERR).setDescription("phone number is empty").build().toByteArray();
        }
        issueCode(req.getMobile(), req.getCodelen());
        return rsp.setDescription("code sent to " + mask(req.getMobile())).build().toByteArray();
    }

    private static byte[] sendEmail(SendEmailReq req) {
        SendEmailRsp.Builder rsp = SendEmailRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (req.getEmail().isEmpty()) {
            return rsp.setErrcodeValue(PARAM_ERR).setDescription("e-mail is empty").build().toByteArray();
        }
        // No e-mail goes out here, unlike a real e-mail code service: the code is only stored in
        // CODES under the address, and the reply still reports it as sent.
        issueCode(req.getEmail(), req.getCodelen());
        return rsp.setDescription("code sent").build().toByteArray();
    }

    // Checks a code without using it up: the register or modify-password call that follows uses it.
    private static byte[] verifyCode(String account, String code, String context) {
        VerifyEmailCodeRsp.Builder rsp = VerifyEmailCodeRsp.newBuilder().setContext(context).setServerTime(now());
        String issued = CODES.get(account);
        if (issued == null || !issued.equals(code)) {
            return rsp.setErrcodeValue(Errcode.VCODE_ERR_VALUE).setDescription("wrong verification code").build().toByteArray();
        }
        return rsp.setDescription("ok").build().toByteArray();
    }

    private static byte[] registerBySms(SmsRegisterReq req) {
        SmsRegisterRsp.Builder rsp = SmsRegisterRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (!useCode(req.getUser(), req.getSmscode())) {
            return rsp.setErrcodeValue(Errcode.VCODE_ERR_VALUE).setDescription("wrong verification code").build().toByteArray();
        }
        Account a = account(req.getUser(), false);
        a.passwordHash = req.getSha1Pwd();
        return rsp.setDescription("ok").setUserData(login(a, req.getPrheader())).build().toByteArray();
    }

    private static byte[] registerByCode(RegisterByCodeReq req) {
        RegisterByCodeRsp.Builder rsp = RegisterByCodeRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (!useCode(req.getUser(), req.getCode())) {
            return rsp.setErrcodeValue(Errcode.VCODE_ERR_VALUE).setDescription("wrong verification code").build().toByteArray();
        }
        Account a = account(req.getUser(), false);
        a.passwordHash = req.getSha1Pwd();
        return rsp.setDescription("ok").setUserData(login(a, req.getPrheader())).build().toByteArray();
    }

    private static byte[] modifyPwdBySms(SmsModifyPwdReq req) {
        SmsModifyPwdRsp.Builder rsp = SmsModifyPwdRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        int err = setPasswordWithCode(req.getUser(), req.getSmscode(), req.getSha1Pwd());
        return rsp.setErrcodeValue(err).setDescription(err == 0 ? "ok" : "password not changed").build().toByteArray();
    }

    private static byte[] modifyPwdByCode(ModifyPwdByCodeReq req) {
        ModifyPwdByCodeRsp.Builder rsp = ModifyPwdByCodeRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        int err = setPasswordWithCode(req.getUser(), req.getCode(), req.getSha1Pwd());
        return rsp.setErrcodeValue(err).setDescription(err == 0 ? "ok" : "password not changed").build().toByteArray();
    }

    private static byte[] bindMobile(BindMobileReq req) {
        BindMobileRsp.Builder rsp = BindMobileRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        Account a = BY_UID.get(parseUid(req.getUser()));
        if (a == null) {
            return rsp.setErrcodeValue(USER_NOT).setDescription("no such user").build().toByteArray();
        }
        if (!useCode(req.getMobile(), req.getSmscode())) {
            return rsp.setErrcodeValue(Errcode.VCODE_ERR_VALUE).setDescription("wrong verification code").build().toByteArray();
        }
        a.phone = req.getMobile();
        BY_NAME.put(req.getMobile(), a);
        return rsp.setDescription("ok").build().toByteArray();
    }

    // ---------------------------------------------------------------- QrServer

    private static byte[] qrScan(QrScanReq req) {
        QrScanRsp.Builder rsp = QrScanRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        long uid = parseUid(req.getUser());
        if (!BY_UID.containsKey(uid)) {
            return rsp.setErrcodeValue(USER_NOT).setDescription("no such user").build().toByteArray();
        }
        QR_SCANNED.put(req.getQrcodeId(), uid);
        String appInfo;
        try {
            appInfo = new JSONObject().put("qrcode_id", req.getQrcodeId())
                    .put("appid", req.getPrheader().getAppId()).put("uid", String.valueOf(uid)).toString();
        } catch (JSONException e) {
            appInfo = "{}";
        }
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok").setAppinfo(appInfo).build().toByteArray();
    }

    private static byte[] qrConfirm(QrConfirmReq req) {
        QrConfirmRsp.Builder rsp = QrConfirmRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        Long scanner = QR_SCANNED.get(req.getQrcodeId());
        if (scanner == null || scanner != parseUid(req.getUser())) {
            return rsp.setErrcodeValue(QRCODE_NO_SCAN).setDescription("qr code not scanned by this user").build().toByteArray();
        }
        QR_SCANNED.remove(req.getQrcodeId());
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok").build().toByteArray();
    }

    private static byte[] qrCancel(QrCancelReq req) {
        QrCancelRsp.Builder rsp = QrCancelRsp.newBuilder().setContext(req.getContext()).setServerTime(now());
        if (QR_SCANNED.remove(req.getQrcodeId()) == null) {
            return rsp.setErrcodeValue(QRCODE_NOT_EXIST).setDescription("no such qr code").build().toByteArray();
        }
        return rsp.setErrcode(Errcode.SUCCESS).setDescription("ok").build().toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static int setPasswordWithCode(String user, String code, String passwordHash) {
        Account a = BY_NAME.get(user);
        if (a == null) {
            return USER_NOT;
        }
        if (!useCode(user, code)) {
            return Errcode.VCODE_ERR_VALUE;
        }
        a.passwordHash = passwordHash;
        return 0;
    }

    /** The account under name, made on first use with a uid computed from the name. */
    private static Account account(String name, boolean thirdParty) {
        Account a = BY_NAME.get(name);
        if (a == null) {
            long uid = computeUid(name);
            while (BY_UID.containsKey(uid)) {
                uid++;
            }
            a = new Account(uid);
            if (!thirdParty && !name.contains("@")) {
                a.phone = name;
            }
            BY_NAME.put(name, a);
            BY_UID.put(uid, a);
        }
        return a;
    }

    private static long computeUid(String name) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
            long v = 0;
            for (int i = 0; i < 8; i++) {
                v = (v << 8) | (d[i] & 0xFF);
            }
            return 100_000_000L + Math.floorMod(v, 2_000_000_000L);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProtoUserData login(Account a, ProtoHeader header) {
        a.credit = newToken();
        return userData(a, header);
    }

    private static ProtoUserData userData(Account a, ProtoHeader header) {
        return ProtoUserData.newBuilder()
                .setUid(a.uid)
                .setCredit(a.credit)
                .setMobilemask(mask(a.phone))
                .setRegRegion(header.getRegion())
                .build();
    }

    private static void issueCode(String account, int length) {
        int n = length >= 4 && length <= 8 ? length : 6;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        CODES.put(account, sb.toString());
    }

    /** True (and the code is spent) when code is the one last issued for account. */
    private static boolean useCode(String account, String code) {
        String issued = CODES.get(account);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        CODES.remove(account);
        return true;
    }

    private static int parseLength(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 6;
        }
    }

    private static long parseUid(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String session(String account) {
        return Integer.toHexString(account.hashCode()) + Long.toHexString(System.currentTimeMillis());
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
