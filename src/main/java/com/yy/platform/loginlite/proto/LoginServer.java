package com.yy.platform.loginlite.proto;

import c.j.f.o_2;
import c.j.f.q;

import com.google.protobuf.Descriptors;

public final class LoginServer {

  public static void registerAllExtensions(
      o_2 registry) {
    registerAllExtensions(
        (q) registry);
  }
  public static void registerAllExtensions(
      q registry) {
  }
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_Request_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_Request_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_Response_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_Response_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrScanReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrScanRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrScanRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendEmailReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginReq_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginRsp_fieldAccessorTable;
  public static final Descriptors.b_2
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
          new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public o_2 assignDescriptors(
                Descriptors.FileDescriptor root) {
              descriptor = root;
              return null;
            }
          };
      Descriptors.FileDescriptor
        .a(descriptorData, new Descriptors.FileDescriptor[] {
          }, assigner);
    internal_static_UdbApp_LoginServer_Request_descriptor =
      getDescriptor().g().get(0);
    internal_static_UdbApp_LoginServer_Request_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_Request_descriptor,
        new String[] { "Name", });
    internal_static_UdbApp_LoginServer_Response_descriptor =
      getDescriptor().g().get(1);
    internal_static_UdbApp_LoginServer_Response_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_Response_descriptor,
        new String[] { "Greet", });
    internal_static_UdbApp_LoginServer_ProtoHeader_descriptor =
      getDescriptor().g().get(2);
    internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoHeader_descriptor,
        new String[] { "", "AppId", "", "", "", "DeviceId", "Mac", "Imei", "SimNum", "Region", "Capsupport", "Clientip", "Extmap", });
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_ProtoHeader_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_ProtoUserData_descriptor =
      getDescriptor().g().get(3);
    internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoUserData_descriptor,
        new String[] { "Uid", "", "Credit", "Signapotp", "Accesstoken", "RegRegion", "Mobilemask", "Extmap", });
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_ProtoUserData_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor =
      getDescriptor().g().get(4);
    internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor,
        new String[] { "", "AntiCode", });
    internal_static_UdbApp_LoginServer_SendSmsReq_descriptor =
      getDescriptor().g().get(5);
    internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "SmsType", "Codelength", "Extmap", });
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SendSmsReq_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor =
      getDescriptor().g().get(6);
    internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor =
      getDescriptor().g().get(7);
    internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Smscode", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor =
      getDescriptor().g().get(8);
    internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "Isnewuser", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor =
      getDescriptor().g().get(9);
    internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Credit", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor =
      getDescriptor().g().get(10);
    internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor =
      getDescriptor().g().get(11);
    internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Password", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor =
      getDescriptor().g().get(12);
    internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "Strategy", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor =
      getDescriptor().g().get(13);
    internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Smscode", "Pranticode", "", "", });
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor =
      getDescriptor().g().get(14);
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor =
      getDescriptor().g().get(15);
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Smscode", "Pranticode", "", "", });
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor =
      getDescriptor().g().get(16);
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_QrScanReq_descriptor =
      getDescriptor().g().get(17);
    internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrScanReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "", "User", "QrcodeId", "", });
    internal_static_UdbApp_LoginServer_QrScanRsp_descriptor =
      getDescriptor().g().get(18);
    internal_static_UdbApp_LoginServer_QrScanRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrScanRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Appinfo", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor =
      getDescriptor().g().get(19);
    internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "", "User", "", "QrcodeId", "", });
    internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor =
      getDescriptor().g().get(20);
    internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_QrCancelReq_descriptor =
      getDescriptor().g().get(21);
    internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrCancelReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "User", "QrcodeId", "", });
    internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor =
      getDescriptor().g().get(22);
    internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_BindMobileReq_descriptor =
      getDescriptor().g().get(23);
    internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_BindMobileReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Mobile", "Smscode", "", "Anticode", "", });
    internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor =
      getDescriptor().g().get(24);
    internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor =
      getDescriptor().g().get(25);
    internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "Mobile", "Codelen", "Smstype", "Type", "", "", });
    internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor =
      getDescriptor().g().get(26);
    internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_SendEmailReq_descriptor =
      getDescriptor().g().get(27);
    internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendEmailReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "Email", "Codelen", "Type", "", "", });
    internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor =
      getDescriptor().g().get(28);
    internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor =
      getDescriptor().g().get(29);
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Code", "Anticode", "", "", });
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor =
      getDescriptor().g().get(30);
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor =
      getDescriptor().g().get(31);
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "User", "Code", "Anticode", "", "", "", });
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor =
      getDescriptor().g().get(32);
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor =
      getDescriptor().g().get(33);
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "Mobile", "Code", "Type", "", "", });
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor =
      getDescriptor().g().get(34);
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor =
      getDescriptor().g().get(35);
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "Email", "Code", "Type", "", "", });
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor =
      getDescriptor().g().get(36);
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "ServerTime", "", });
    internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor =
      getDescriptor().g().get(37);
    internal_static_UdbApp_LoginServer_GuestLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor =
      getDescriptor().g().get(38);
    internal_static_UdbApp_LoginServer_GuestLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "", "Sessiondata", "Url", "UserData", "ServerTime", "Isnewuser", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor.i().get(0);
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
  }
}
