/*
 * Builds and holds the schema descriptor for a set of protobuf message types, along with
 * per-message lookup objects that protobuf reflection reads. A static initializer parses the
 * serialized descriptor in descriptorData and captures the resulting FileDescriptor through an
 * assigner callback. It then walks the top-level message types by index, and the first nested type
 * of some of them, storing each Descriptor in a public static field paired with a
 * FieldAccessorTable built from camel-case field names. Order matters: descriptor must be set
 * before getDescriptor() is read, and every index and name list must follow the serialized
 * declaration order. The extension-registration methods add nothing to a registry.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Descriptors;

/**
 * Final holder class made only of static members, so all of its state is created once, when the
 * class is initialized; the first access to getDescriptor() or to any public static field triggers
 * that.
 */
public final class LoginServer {

  /**
   * Overload for the full registry type; it exists so callers holding an ExtensionRegistry can use
   * the same entry point as callers holding the lite type.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast only picks the overload taking ExtensionRegistryLite; it can't fail because
    // ExtensionRegistry extends ExtensionRegistryLite. Without it, the call would pick this same
    // method again and recurse without end.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Body is empty, so the registry comes back unchanged whatever its type or contents; no
   * extensions declared by this schema are added. A null registry is not dereferenced here either.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Descriptor for top-level message type 0, set once in the static block from
   * getMessageTypes().get(0). Like every descriptor field below, it is static final and is
   * definitely assigned only there, so reading it from outside always sees the initialized value
   * once class initialization has finished.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_Request_descriptor;

  /**
   * Accessor table paired with the Request descriptor. It holds only the descriptor and the
   * camel-case name list until ensureFieldAccessorsInitialized binds it to concrete message and
   * builder classes.
   */
  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_Request_fieldAccessorTable;
  /**
   * Descriptor for top-level message type 1, the second entry in getMessageTypes().
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_Response_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_Response_fieldAccessorTable;
  /**
   * Descriptor for top-level message type 2; its nested type 0 is stored separately in the
   * ExtmapEntry field that follows its accessor table.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ProtoHeader_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable;
  /**
   * Nested descriptor, taken from the ProtoHeader descriptor's getNestedTypes() rather than from
   * the file, so it can be assigned only after the ProtoHeader descriptor field has been set.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_fieldAccessorTable;
  /**
   * Descriptor for top-level message type 3, which also owns a nested entry type cached two fields
   * below.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ProtoUserData_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable;
  /**
   * Descriptor for top-level message type 4; no nested-type field is kept for it, unlike the types
   * on either side of it.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable;
  /**
   * SendSmsReq and SendSmsRsp each keep a descriptor, an accessor table and a nested ExtmapEntry
   * pair, and so have four static fields each.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_fieldAccessorTable;
  /**
   * From here through PwdLoginRsp, each request and response type has the same four-field pattern:
   * descriptor, accessor table, nested entry descriptor, nested entry table.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_fieldAccessorTable;
  /**
   * From SmsRegisterReq to VerifyEmailCodeRsp, the types keep only a descriptor and an accessor
   * table, and no nested-entry fields.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrScanReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrScanRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrScanRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrCancelReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_BindMobileReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendEmailReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable;
  /**
   * GuestLoginReq and GuestLoginRsp go back to the four-field pattern with a nested ExtmapEntry.
   * They are the last two top-level types, at indices 37 and 38.
   */
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginReq_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginRsp_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor;

  public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_fieldAccessorTable;

  /**
   * Returns the shared FileDescriptor. Calling it runs the static initializer first if the class
   * isn't initialized yet. The static block itself calls it only after the assigner has stored the
   * parsed descriptor, so inside the block it never returns null.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Left non-final because it is assigned from inside the anonymous assigner's method, and Java
   * lets a static final field be assigned only directly in a static initializer. Being public and
   * mutable, a later assignment from outside would change what getDescriptor() returns.
   */
  public static Descriptors.FileDescriptor descriptor;
  static {
    // Serialized schema data kept as a one-element array: the quoted pieces are joined with + into
    // a single string constant. The contents are consumed only by internalBuildGeneratedFileFrom,
    // and they fix both the order of message types that the get(i) calls below rely on and the
    // field order that each name list must follow.
    String[] descriptorData = {
      "\n\021LoginServer.proto\022\022UdbApp.LoginServer\"" +
      "\027\n\007Request\022\014\n\004name\030\001 \001(\t\"\031\n\010Response\022\r\n\005" +
      "greet\030\001 \001(\t\"\276\002\n\013ProtoHeader\022\017\n\007inf_ver\030\001" +
      " \001(\t\022\016\n\006app_id\030\002 \001(\t\022\013\n\003sys\030\003 \001(\t\022\017\n\007sys" +
      "_ver\030\004 \001(\t\022\017\n\007app_ver\030\005 \001(\t\022\021\n\tdevice_id" +
      "\030\006 \001(\t\022\013\n\003mac\030\007 \001(\t\022\014\n\004imei\030\010 \001(\t\022\017\n\007sim" +
      "_num\030\t \001(\t\022\016\n\006region\030\n \001(\t\022\022\n\ncapsupport" +
      "\030\013 \001(\t\022\020\n\010clientip\030\014 \001(\t\022;\n\006extmap\030\r \003(\013" +
      "2+.UdbApp.LoginServer.ProtoHeader.Extmap" +
      "Entry\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005val" +
      "ue\030\002 \001(\t:\0028\001\"\360\001\n\rProtoUserData\022\013\n\003uid\030\001 " +
      "\001(\004\022\016\n\006credit\030\003 \001(\t\022\021\n\tsignapotp\030\004 \001(\t\022\023" +
      "\n\013accesstoken\030\005 \001(\t\022\022\n\nreg_region\030\006 \001(\t\022" +
      "\022\n\nmobilemask\030\007 \001(\t\022=\n\006extmap\030\010 \003(\0132-.Ud" +
      "bApp.LoginServer.ProtoUserData.ExtmapEnt" +
      "ry\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030" +
      "\002 \001(\t:\0028\001J\004\010\002\020\003\"4\n\rProtoAntiCode\022\020\n\010biz_" +
      "name\030\001 \001(\t\022\021\n\tanti_code\030\002 \001(\t\"\226\002\n\nSendSm" +
      "sReq\0221\n\010prheader\030\001 \001(\0132\037.UdbApp.LoginSer" +
      "ver.ProtoHeader\022\017\n\007context\030\002 \001(\t\022\023\n\013sess" +
      "iondata\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(\t\022\014\n\004user\030" +
      "\005 \001(\t\022\020\n\010sms_type\030\006 \001(\t\022\022\n\ncodelength\030\007 " +
      "\001(\t\022:\n\006extmap\030\010 \003(\0132*.UdbApp.LoginServer" +
      ".SendSmsReq.ExtmapEntry\032-\n\013ExtmapEntry\022\013" +
      "\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\203\002\n\nSendS" +
      "msRsp\022\017\n\007context\030\001 \001(\t\022,\n\007errcode\030\002 \001(\0162" +
      "\033.UdbApp.LoginServer.Errcode\022\023\n\013descript" +
      "ion\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondat" +
      "a\030\005 \001(\t\022\020\n\010extjsstr\030\006 \001(\t\022:\n\006extmap\030\007 \003(" +
      "\0132*.UdbApp.LoginServer.SendSmsRsp.Extmap" +
      "Entry\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005val" +
      "ue\030\002 \001(\t:\0028\001\"\312\002\n\013SmsLoginReq\0221\n\010prheader" +
      "\030\001 \001(\0132\037.UdbApp.LoginServer.ProtoHeader\022" +
      "\017\n\007context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n" +
      "\010dyn_code\030\004 \001(\t\022\014\n\004user\030\005 \001(\t\022\017\n\007smscode" +
      "\030\006 \001(\t\0225\n\npranticode\030\007 \001(\0132!.UdbApp.Logi" +
      "nServer.ProtoAntiCode\022\016\n\006extstr\030\010 \001(\t\022;\n" +
      "\006extmap\030\t \003(\0132+.UdbApp.LoginServer.SmsLo" +
      "ginReq.ExtmapEntry\032-\n\013ExtmapEntry\022\013\n\003key" +
      "\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\357\002\n\013SmsLoginRs" +
      "p\022\017\n\007context\030\001 \001(\t\022,\n\007errcode\030\002 \001(\0162\033.Ud" +
      "bApp.LoginServer.Errcode\022\023\n\013description\030" +
      "\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 " +
      "\001(\t\022\013\n\003url\030\006 \001(\t\0223\n\010userData\030\007 \001(\0132!.Udb" +
      "App.LoginServer.ProtoUserData\022\023\n\013server_" +
      "time\030\010 \001(\r\022\021\n\tisnewuser\030\t \001(\r\022\020\n\010extjsst" +
      "r\030\n \001(\t\022;\n\006extmap\030\013 \003(\0132+.UdbApp.LoginSe" +
      "rver.SmsLoginRsp.ExtmapEntry\032-\n\013ExtmapEn" +
      "try\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\317\002\n\016" +
      "CreditLoginReq\0221\n\010prheader\030\001 \001(\0132\037.UdbAp" +
      "p.LoginServer.ProtoHeader\022\017\n\007context\030\002 \001" +
      "(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(" +
      "\t\022\014\n\004user\030\005 \001(\t\022\016\n\006credit\030\006 \001(\t\0225\n\nprant" +
      "icode\030\007 \001(\0132!.UdbApp.LoginServer.ProtoAn" +
      "tiCode\022\016\n\006extstr\030\010 \001(\t\022>\n\006extmap\030\t \003(\0132." +
      ".UdbApp.LoginServer.CreditLoginReq.Extma" +
      "pEntry\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005va" +
      "lue\030\002 \001(\t:\0028\001\"\342\002\n\016CreditLoginRsp\022\017\n\007cont" +
      "ext\030\001 \001(\t\022,\n\007errcode\030\002 \001(\0162\033.UdbApp.Logi" +
      "nServer.Errcode\022\023\n\013description\030\003 \001(\t\022\017\n\007" +
      "dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t\022\013\n\003ur" +
      "l\030\006 \001(\t\0223\n\010userData\030\007 \001(\0132!.UdbApp.Login" +
      "Server.ProtoUserData\022\023\n\013server_time\030\010 \001(" +
      "\r\022\020\n\010extjsstr\030\t \001(\t\022>\n\006extmap\030\n \003(\0132..Ud" +
      "bApp.LoginServer.CreditLoginRsp.ExtmapEn" +
      "try\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value" +
      "\030\002 \001(\t:\0028\001\"\313\002\n\013PwdLoginReq\0221\n\010prheader\030\001" +
      " \001(\0132\037.UdbApp.LoginServer.ProtoHeader\022\017\n" +
      "\007context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010d" +
      "yn_code\030\004 \001(\t\022\014\n\004user\030\005 \001(\t\022\020\n\010password\030" +
      "\006 \001(\t\0225\n\npranticode\030\007 \001(\0132!.UdbApp.Login" +
      "Server.ProtoAntiCode\022\016\n\006extstr\030\010 \001(\t\022;\n\006" +
      "extmap\030\t \003(\0132+.UdbApp.LoginServer.PwdLog" +
      "inReq.ExtmapEntry\032-\n\013ExtmapEntry\022\013\n\003key\030" +
      "\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\356\002\n\013PwdLoginRsp" +
      "\022\017\n\007context\030\001 \001(\t\022,\n\007errcode\030\002 \001(\0162\033.Udb" +
      "App.LoginServer.Errcode\022\023\n\013description\030\003" +
      " \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001" +
      "(\t\022\013\n\003url\030\006 \001(\t\0223\n\010userData\030\007 \001(\0132!.UdbA" +
      "pp.LoginServer.ProtoUserData\022\023\n\013server_t" +
      "ime\030\010 \001(\r\022\020\n\010strategy\030\t \001(\r\022\020\n\010extjsstr\030" +
      "\n \001(\t\022;\n\006extmap\030\013 \003(\0132+.UdbApp.LoginServ" +
      "er.PwdLoginRsp.ExtmapEntry\032-\n\013ExtmapEntr" +
      "y\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\357\001\n\016Sm" +
      "sRegisterReq\0221\n\010prheader\030\001 \001(\0132\037.UdbApp." +
      "LoginServer.ProtoHeader\022\017\n\007context\030\002 \001(\t" +
      "\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(\t\022" +
      "\014\n\004user\030\005 \001(\t\022\017\n\007smscode\030\006 \001(\t\0225\n\npranti" +
      "code\030\007 \001(\0132!.UdbApp.LoginServer.ProtoAnt" +
      "iCode\022\017\n\007sha1pwd\030\010 \001(\t\022\013\n\003ext\030\t \001(\t\"\370\001\n\016" +
      "SmsRegisterRsp\022\017\n\007context\030\001 \001(\t\0226\n\007errco" +
      "de\030\002 \001(\0162%.UdbApp.LoginServer.ClientRegi" +
      "sterErr\022\023\n\013description\030\003 \001(\t\022\017\n\007dyn_ver\030" +
      "\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t\022\013\n\003url\030\006 \001(\t\022" +
      "3\n\010userData\030\007 \001(\0132!.UdbApp.LoginServer.P" +
      "rotoUserData\022\023\n\013server_time\030\010 \001(\r\022\013\n\003ext" +
      "\030\t \001(\t\"\360\001\n\017SmsModifyPwdReq\0221\n\010prheader\030\001" +
      " \001(\0132\037.UdbApp.LoginServer.ProtoHeader\022\017\n" +
      "\007context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010d" +
      "yn_code\030\004 \001(\t\022\014\n\004user\030\005 \001(\t\022\017\n\007smscode\030\006" +
      " \001(\t\0225\n\npranticode\030\007 \001(\0132!.UdbApp.LoginS" +
      "erver.ProtoAntiCode\022\017\n\007sha1pwd\030\010 \001(\t\022\013\n\003" +
      "ext\030\t \001(\t\"\267\001\n\017SmsModifyPwdRsp\022\017\n\007context" +
      "\030\001 \001(\t\0226\n\007errcode\030\002 \001(\0162%.UdbApp.LoginSe" +
      "rver.ClientRegisterErr\022\023\n\013description\030\003 " +
      "\001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(" +
      "\t\022\023\n\013server_time\030\010 \001(\r\022\013\n\003ext\030\t \001(\t\"\333\001\n\t" +
      "QrScanReq\0221\n\010prheader\030\001 \001(\0132\037.UdbApp.Log" +
      "inServer.ProtoHeader\0225\n\npranticode\030\002 \001(\013" +
      "2!.UdbApp.LoginServer.ProtoAntiCode\022\017\n\007c" +
      "ontext\030\003 \001(\t\022\023\n\013sessiondata\030\004 \001(\t\022\020\n\010dyn" +
      "_code\030\005 \001(\t\022\014\n\004user\030\006 \001(\t\022\021\n\tqrcode_id\030\007" +
      " \001(\t\022\013\n\003ext\030\010 \001(\t\"\270\001\n\tQrScanRsp\022\017\n\007conte" +
      "xt\030\001 \001(\t\022,\n\007errcode\030\002 \001(\0162\033.UdbApp.Login" +
      "Server.Errcode\022\023\n\013description\030\003 \001(\t\022\017\n\007d" +
      "yn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t\022\017\n\007app" +
      "info\030\006 \001(\t\022\023\n\013server_time\030\007 \001(\005\022\013\n\003ext\030\010" +
      " \001(\t\"\353\001\n\014QrConfirmReq\0221\n\010prheader\030\001 \001(\0132" +
      "\037.UdbApp.LoginServer.ProtoHeader\0225\n\npran" +
      "ticode\030\002 \001(\0132!.UdbApp.LoginServer.ProtoA" +
      "ntiCode\022\017\n\007context\030\003 \001(\t\022\023\n\013sessiondata\030" +
      "\004 \001(\t\022\020\n\010dyn_code\030\005 \001(\t\022\014\n\004user\030\006 \001(\t\022\013\n" +
      "\003otp\030\007 \001(\t\022\021\n\tqrcode_id\030\010 \001(\t\022\013\n\003ext\030\t \001" +
      "(\t\"\252\001\n\014QrConfirmRsp\022\017\n\007context\030\001 \001(\t\022,\n\007" +
      "errcode\030\002 \001(\0162\033.UdbApp.LoginServer.Errco" +
      "de\022\023\n\013description\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t" +
      "\022\023\n\013sessiondata\030\005 \001(\t\022\023\n\013server_time\030\006 \001" +
      "(\005\022\013\n\003ext\030\007 \001(\t\"\266\001\n\013QrCancelReq\0221\n\010prhea" +
      "der\030\001 \001(\0132\037.UdbApp.LoginServer.ProtoHead" +
      "er\0225\n\npranticode\030\002 \001(\0132!.UdbApp.LoginSer" +
      "ver.ProtoAntiCode\022\017\n\007context\030\003 \001(\t\022\014\n\004us" +
      "er\030\004 \001(\t\022\021\n\tqrcode_id\030\005 \001(\t\022\013\n\003ext\030\006 \001(\t" +
      "\"\203\001\n\013QrCancelRsp\022\017\n\007context\030\001 \001(\t\022,\n\007err" +
      "code\030\002 \001(\0162\033.UdbApp.LoginServer.Errcode\022" +
      "\023\n\013description\030\003 \001(\t\022\023\n\013server_time\030\004 \001(" +
      "\005\022\013\n\003ext\030\005 \001(\t\"\370\001\n\rBindMobileReq\0221\n\010prhe" +
      "ader\030\001 \001(\0132\037.UdbApp.LoginServer.ProtoHea" +
      "der\022\017\n\007context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(" +
      "\t\022\020\n\010dyn_code\030\004 \001(\t\022\014\n\004user\030\005 \001(\t\022\016\n\006mob" +
      "ile\030\006 \001(\t\022\017\n\007smscode\030\007 \001(\t\022\013\n\003otp\030\010 \001(\t\022" +
      "3\n\010anticode\030\t \001(\0132!.UdbApp.LoginServer.P" +
      "rotoAntiCode\022\013\n\003ext\030\n \001(\t\"\265\001\n\rBindMobile" +
      "Rsp\022\017\n\007context\030\001 \001(\t\0226\n\007errcode\030\002 \001(\0162%." +
      "UdbApp.LoginServer.ClientRegisterErr\022\023\n\013" +
      "description\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013se" +
      "ssiondata\030\005 \001(\t\022\023\n\013server_time\030\010 \001(\r\022\013\n\003" +
      "ext\030\t \001(\t\"\360\001\n\013SendSmsReq2\0221\n\010prheader\030\001 " +
      "\001(\0132\037.UdbApp.LoginServer.ProtoHeader\022\017\n\007" +
      "context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dy" +
      "n_code\030\004 \001(\t\022\016\n\006mobile\030\005 \001(\t\022\017\n\007codelen\030" +
      "\006 \001(\r\022\017\n\007smstype\030\007 \001(\r\022*\n\004type\030\010 \001(\0162\034.U" +
      "dbApp.LoginServer.BusiType\022\013\n\003otp\030\t \001(\t\022" +
      "\013\n\003ext\030\n \001(\t\"\263\001\n\013SendSmsRsp2\022\017\n\007context\030" +
      "\001 \001(\t\0226\n\007errcode\030\002 \001(\0162%.UdbApp.LoginSer" +
      "ver.ClientRegisterErr\022\023\n\013description\030\003 \001" +
      "(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t" +
      "\022\023\n\013server_time\030\006 \001(\005\022\013\n\003ext\030\007 \001(\t\"\337\001\n\014S" +
      "endEmailReq\0221\n\010prheader\030\001 \001(\0132\037.UdbApp.L" +
      "oginServer.ProtoHeader\022\017\n\007context\030\002 \001(\t\022" +
      "\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(\t\022\r" +
      "\n\005email\030\005 \001(\t\022\017\n\007codelen\030\006 \001(\r\022*\n\004type\030\007" +
      " \001(\0162\034.UdbApp.LoginServer.BusiType\022\013\n\003ot" +
      "p\030\010 \001(\t\022\013\n\003ext\030\t \001(\t\"\264\001\n\014SendEmailRsp\022\017\n" +
      "\007context\030\001 \001(\t\0226\n\007errcode\030\002 \001(\0162%.UdbApp" +
      ".LoginServer.ClientRegisterErr\022\023\n\013descri" +
      "ption\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiond" +
      "ata\030\005 \001(\t\022\023\n\013server_time\030\006 \001(\r\022\013\n\003ext\030\007 " +
      "\001(\t\"\355\001\n\021RegisterByCodeReq\0221\n\010prheader\030\001 " +
      "\001(\0132\037.UdbApp.LoginServer.ProtoHeader\022\017\n\007" +
      "context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dy" +
      "n_code\030\004 \001(\t\022\014\n\004user\030\005 \001(\t\022\014\n\004code\030\006 \001(\t" +
      "\0223\n\010anticode\030\007 \001(\0132!.UdbApp.LoginServer." +
      "ProtoAntiCode\022\017\n\007sha1pwd\030\010 \001(\t\022\013\n\003ext\030\t " +
      "\001(\t\"\373\001\n\021RegisterByCodeRsp\022\017\n\007context\030\001 \001" +
      "(\t\0226\n\007errcode\030\002 \001(\0162%.UdbApp.LoginServer" +
      ".ClientRegisterErr\022\023\n\013description\030\003 \001(\t\022" +
      "\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t\022\013\n" +
      "\003url\030\006 \001(\t\0223\n\010userData\030\007 \001(\0132!.UdbApp.Lo" +
      "ginServer.ProtoUserData\022\023\n\013server_time\030\010" +
      " \001(\r\022\013\n\003ext\030\t \001(\t\"\373\001\n\022ModifyPwdByCodeReq" +
      "\0221\n\010prheader\030\001 \001(\0132\037.UdbApp.LoginServer." +
      "ProtoHeader\022\017\n\007context\030\002 \001(\t\022\023\n\013sessiond" +
      "ata\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(\t\022\014\n\004user\030\005 \001(" +
      "\t\022\014\n\004code\030\006 \001(\t\0223\n\010anticode\030\007 \001(\0132!.UdbA" +
      "pp.LoginServer.ProtoAntiCode\022\017\n\007sha1pwd\030" +
      "\010 \001(\t\022\013\n\003otp\030\t \001(\t\022\013\n\003ext\030\n \001(\t\"\272\001\n\022Modi" +
      "fyPwdByCodeRsp\022\017\n\007context\030\001 \001(\t\0226\n\007errco" +
      "de\030\002 \001(\0162%.UdbApp.LoginServer.ClientRegi" +
      "sterErr\022\023\n\013description\030\003 \001(\t\022\017\n\007dyn_ver\030" +
      "\004 \001(\t\022\023\n\013sessiondata\030\005 \001(\t\022\023\n\013server_tim" +
      "e\030\010 \001(\r\022\013\n\003ext\030\t \001(\t\"\341\001\n\020VerifySMSCodeRe" +
      "q\0221\n\010prheader\030\001 \001(\0132\037.UdbApp.LoginServer" +
      ".ProtoHeader\022\017\n\007context\030\002 \001(\t\022\023\n\013session" +
      "data\030\003 \001(\t\022\020\n\010dyn_code\030\004 \001(\t\022\016\n\006mobile\030\005" +
      " \001(\t\022\014\n\004code\030\006 \001(\t\022*\n\004type\030\007 \001(\0162\034.UdbAp" +
      "p.LoginServer.BusiType\022\013\n\003otp\030\010 \001(\t\022\013\n\003e" +
      "xt\030\t \001(\t\"\270\001\n\020VerifySMSCodeRsp\022\017\n\007context" +
      "\030\001 \001(\t\0226\n\007errcode\030\002 \001(\0162%.UdbApp.LoginSe" +
      "rver.ClientRegisterErr\022\023\n\013description\030\003 " +
      "\001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023\n\013sessiondata\030\005 \001(" +
      "\t\022\023\n\013server_time\030\006 \001(\r\022\013\n\003ext\030\007 \001(\t\"\342\001\n\022" +
      "VerifyEmailCodeReq\0221\n\010prheader\030\001 \001(\0132\037.U" +
      "dbApp.LoginServer.ProtoHeader\022\017\n\007context" +
      "\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t\022\020\n\010dyn_code\030" +
      "\004 \001(\t\022\r\n\005email\030\005 \001(\t\022\014\n\004code\030\006 \001(\t\022*\n\004ty" +
      "pe\030\007 \001(\0162\034.UdbApp.LoginServer.BusiType\022\013" +
      "\n\003otp\030\010 \001(\t\022\013\n\003ext\030\t \001(\t\"\272\001\n\022VerifyEmail" +
      "CodeRsp\022\017\n\007context\030\001 \001(\t\0226\n\007errcode\030\002 \001(" +
      "\0162%.UdbApp.LoginServer.ClientRegisterErr" +
      "\022\023\n\013description\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023" +
      "\n\013sessiondata\030\005 \001(\t\022\023\n\013server_time\030\006 \001(\r" +
      "\022\013\n\003ext\030\007 \001(\t\"\257\002\n\rGuestLoginReq\0221\n\010prhea" +
      "der\030\001 \001(\0132\037.UdbApp.LoginServer.ProtoHead" +
      "er\022\017\n\007context\030\002 \001(\t\022\023\n\013sessiondata\030\003 \001(\t" +
      "\022\020\n\010dyn_code\030\004 \001(\t\0225\n\npranticode\030\005 \001(\0132!" +
      ".UdbApp.LoginServer.ProtoAntiCode\022\016\n\006ext" +
      "str\030\006 \001(\t\022=\n\006extmap\030\007 \003(\0132-.UdbApp.Login" +
      "Server.GuestLoginReq.ExtmapEntry\032-\n\013Extm" +
      "apEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"" +
      "\363\002\n\rGuestLoginRsp\022\017\n\007context\030\001 \001(\t\022,\n\007er" +
      "rcode\030\002 \001(\0162\033.UdbApp.LoginServer.Errcode" +
      "\022\023\n\013description\030\003 \001(\t\022\017\n\007dyn_ver\030\004 \001(\t\022\023" +
      "\n\013sessiondata\030\005 \001(\t\022\013\n\003url\030\006 \001(\t\0223\n\010user" +
      "Data\030\007 \001(\0132!.UdbApp.LoginServer.ProtoUse" +
      "rData\022\023\n\013server_time\030\010 \001(\r\022\021\n\tisnewuser\030" +
      "\t \001(\r\022\020\n\010extjsstr\030\n \001(\t\022=\n\006extmap\030\013 \003(\0132" +
      "-.UdbApp.LoginServer.GuestLoginRsp.Extma" +
      "pEntry\032-\n\013ExtmapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005va" +
      "lue\030\002 \001(\t:\0028\001*3\n\007Errcode\022\013\n\007SUCCESS\020\000\022\014\n" +
      "\010NEXT_VER\020\001\022\r\n\tVCODE_ERR\020\r*!\n\021ClientRegi" +
      "sterErr\022\014\n\010CSUCCESS\020\000*\037\n\010BusiType\022\023\n\017CBU" +
      "SITYPE_NOUSE\020\000B0\n\037com.yy.platform.loginl" +
      "ite.protoB\013LoginServerP\001b\006proto3"
    };
      // Callback through which the library hands back the FileDescriptor it built. This is the
      // only place descriptor gets its value.
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
          new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                Descriptors.FileDescriptor root) {
              // Stores the root before internalBuildGeneratedFileFrom returns, which is why the
              // getDescriptor() calls after the build step see a non-null value.
              descriptor = root;
              // Returning null tells the library there is no extension registry to apply when
              // re-parsing options, which matches the empty registerAllExtensions above.
              return null;
            }
          };
      // Parses descriptorData into a FileDescriptor and invokes the assigner with it. The empty
      // array means the schema declares no dependency files. If the data can't be parsed or
      // cross-linked, the library throws here; since this runs in a static initializer, class
      // loading then fails with ExceptionInInitializerError, and every later use of the class
      // fails too.
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
          }, assigner);
    // Message types are looked up by position in declaration order, so index 0 must remain the
    // Request type. Inserting or removing a message in the serialized data would shift every later
    // index and silently pair fields with the wrong descriptors.
    internal_static_UdbApp_LoginServer_Request_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // FieldAccessorTable pairs names with the descriptor's fields by position. Here the single
    // name "Name" stands for field 0, and the library later derives accessor method names from it,
    // such as getName and setName. A name with no matching method would fail when the table is
    // bound by ensureFieldAccessorsInitialized.
    internal_static_UdbApp_LoginServer_Request_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_Request_descriptor,
        new String[] { "Name", });
    // Index 1 is the second declared message type. The same get(i) pattern continues with i rising
    // by one per top-level type, up to 38.
    internal_static_UdbApp_LoginServer_Response_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_UdbApp_LoginServer_Response_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_Response_descriptor,
        new String[] { "Greet", });
    // Index 2. This descriptor has to be stored before its nested type is looked up at the next
    // assignment, because that lookup reads this field.
    internal_static_UdbApp_LoginServer_ProtoHeader_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Thirteen camel-case names, so the message's fields are expected in exactly this order:
    // position 0 is InfVer and position 12 is Extmap. Swapping two names would bind each to the
    // other field's accessors.
    internal_static_UdbApp_LoginServer_ProtoHeader_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoHeader_descriptor,
        new String[] { "InfVer", "AppId", "Sys", "SysVer", "AppVer", "DeviceId", "Mac", "Imei", "SimNum", "Region", "Capsupport", "Clientip", "Extmap", });
    // getNestedTypes().get(0) takes the first type declared inside the parent message. Each
    // ExtmapEntry lookup below uses index 0 of its own parent, so every such parent must keep that
    // entry type as its first nested declaration.
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_ProtoHeader_descriptor.getNestedTypes().get(0);
    // Entry tables list only Key and Value, position 0 and 1 in the nested type, and each of the
    // twelve nested entry types cached here gets the same two-name list.
    internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoHeader_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 3. Top-level indices skip nested types: ProtoHeader's nested entry does not take a
    // slot in getMessageTypes(), so this is the fourth top-level type, not the fifth declared one.
    internal_static_UdbApp_LoginServer_ProtoUserData_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Seven names. Uid is position 0 and Extmap position 6, so seven fields are expected in this
    // order.
    internal_static_UdbApp_LoginServer_ProtoUserData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoUserData_descriptor,
        new String[] { "Uid", "Credit", "Signapotp", "Accesstoken", "RegRegion", "Mobilemask", "Extmap", });
    // Assigned after the ProtoUserData descriptor at index 3, which it reads.
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_ProtoUserData_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoUserData_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 4 with a two-name table, BizName then AntiCode. No nested lookup follows, so this
    // type's nested types, if any, are not cached.
    internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_UdbApp_LoginServer_ProtoAntiCode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ProtoAntiCode_descriptor,
        new String[] { "BizName", "AntiCode", });
    // Index 5. With SendSmsReq2 at index 25 appearing later, the two send-SMS request types are
    // separate messages with separate descriptors and tables, not aliases.
    internal_static_UdbApp_LoginServer_SendSmsReq_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // Eight names. Prheader comes first here, while the response tables start with Context, so
    // request and response layouts differ from the first position on.
    internal_static_UdbApp_LoginServer_SendSmsReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "SmsType", "Codelength", "Extmap", });
    // Nested entry of SendSmsReq, read from the descriptor assigned two statements earlier.
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SendSmsReq_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 6, the response type following its request at index 5; request and response types
    // alternate from here, with every request at an odd index until GuestLoginReq at 37.
    internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Seven names, starting Context, Errcode, Description, which is the prefix shared by every
    // response-side table in this block.
    internal_static_UdbApp_LoginServer_SendSmsRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SendSmsRsp_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 7.
    internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Nine names. Compared with SendSmsReq's list, Smscode, Pranticode and Extstr take the place
    // of SmsType and Codelength, and Extmap is still last at position 8.
    internal_static_UdbApp_LoginServer_SmsLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SmsLoginReq_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 8.
    internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // Eleven names, the longest list here along with PwdLoginRsp and GuestLoginRsp. Position 6 is
    // UserData and position 10 is Extmap.
    internal_static_UdbApp_LoginServer_SmsLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Isnewuser", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_SmsLoginRsp_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 9.
    internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Same nine-name layout as SmsLoginReq except that position 5 is Credit instead of Smscode.
    internal_static_UdbApp_LoginServer_CreditLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Credit", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_CreditLoginReq_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 10.
    internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // Ten names: the SmsLoginRsp list without Isnewuser, so Extjsstr moves to position 8 and
    // Extmap to 9.
    internal_static_UdbApp_LoginServer_CreditLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_CreditLoginRsp_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_CreditLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 11.
    internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // Position 5 is Password, so the accessors derived for this type are built around that name.
    internal_static_UdbApp_LoginServer_PwdLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Password", "Pranticode", "Extstr", "Extmap", });
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_PwdLoginReq_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 12.
    internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Eleven names. Strategy sits at position 8, where SmsLoginRsp has Isnewuser.
    internal_static_UdbApp_LoginServer_PwdLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Strategy", "Extjsstr", "Extmap", });
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_PwdLoginRsp_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_PwdLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 13; from here until GuestLoginReq no nested-type lookup is made.
    internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Nine names ending in Sha1Pwd and Ext. The library derives accessors from these exact
    // spellings, so Sha1Pwd must match the message class's method names as written.
    internal_static_UdbApp_LoginServer_SmsRegisterReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsRegisterReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Sha1Pwd", "Ext", });
    // Index 14.
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // Nine names ending in ServerTime and Ext instead of Extjsstr and Extmap.
    internal_static_UdbApp_LoginServer_SmsRegisterRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsRegisterRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Ext", });
    // Index 15.
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor =
      getDescriptor().getMessageTypes().get(15);
    // Same nine-name list as SmsRegisterReq, so the two request types expose identically named
    // accessors.
    internal_static_UdbApp_LoginServer_SmsModifyPwdReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsModifyPwdReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode", "Sha1Pwd", "Ext", });
    // Index 16.
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // Seven names: the common response prefix, then ServerTime and Ext.
    internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SmsModifyPwdRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 17.
    internal_static_UdbApp_LoginServer_QrScanReq_descriptor =
      getDescriptor().getMessageTypes().get(17);
    // Pranticode is at position 1 here, directly after Prheader, unlike the login requests where
    // it sits at position 6.
    internal_static_UdbApp_LoginServer_QrScanReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrScanReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "QrcodeId", "Ext", });
    // Index 18.
    internal_static_UdbApp_LoginServer_QrScanRsp_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // Eight names, with Appinfo at position 5 before ServerTime.
    internal_static_UdbApp_LoginServer_QrScanRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrScanRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Appinfo", "ServerTime", "Ext", });
    // Index 19.
    internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor =
      getDescriptor().getMessageTypes().get(19);
    // Nine names. Otp and QrcodeId occupy positions 6 and 7.
    internal_static_UdbApp_LoginServer_QrConfirmReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrConfirmReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "Otp", "QrcodeId", "Ext", });
    // Index 20.
    internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_UdbApp_LoginServer_QrConfirmRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrConfirmRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 21.
    internal_static_UdbApp_LoginServer_QrCancelReq_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Six names, and neither Sessiondata nor DynCode is among them.
    internal_static_UdbApp_LoginServer_QrCancelReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrCancelReq_descriptor,
        new String[] { "Prheader", "Pranticode", "Context", "User", "QrcodeId", "Ext", });
    // Index 22.
    internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor =
      getDescriptor().getMessageTypes().get(22);
    // Five names, the shortest response list: Description is followed directly by ServerTime.
    internal_static_UdbApp_LoginServer_QrCancelRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_QrCancelRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "ServerTime", "Ext", });
    // Index 23.
    internal_static_UdbApp_LoginServer_BindMobileReq_descriptor =
      getDescriptor().getMessageTypes().get(23);
    // Ten names. Here the anti-code field is named Anticode, not Pranticode, so its derived
    // accessor names differ from the login request types.
    internal_static_UdbApp_LoginServer_BindMobileReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_BindMobileReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Mobile", "Smscode", "Otp", "Anticode", "Ext", });
    // Index 24.
    internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor =
      getDescriptor().getMessageTypes().get(24);
    internal_static_UdbApp_LoginServer_BindMobileRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_BindMobileRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 25.
    internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor =
      getDescriptor().getMessageTypes().get(25);
    // Ten names, including Codelen, Smstype and Type, instead of the SmsType and Codelength
    // spelled in SendSmsReq's list.
    internal_static_UdbApp_LoginServer_SendSmsReq2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsReq2_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Codelen", "Smstype", "Type", "Otp", "Ext", });
    // Index 26.
    internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor =
      getDescriptor().getMessageTypes().get(26);
    internal_static_UdbApp_LoginServer_SendSmsRsp2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendSmsRsp2_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 27.
    internal_static_UdbApp_LoginServer_SendEmailReq_descriptor =
      getDescriptor().getMessageTypes().get(27);
    // Nine names: Email stands where SendSmsReq2 has Mobile, and there is no Smstype.
    internal_static_UdbApp_LoginServer_SendEmailReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendEmailReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Email", "Codelen", "Type", "Otp", "Ext", });
    // Index 28.
    internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor =
      getDescriptor().getMessageTypes().get(28);
    internal_static_UdbApp_LoginServer_SendEmailRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_SendEmailRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 29.
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor =
      getDescriptor().getMessageTypes().get(29);
    // Code at position 5 and Anticode at position 6.
    internal_static_UdbApp_LoginServer_RegisterByCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_RegisterByCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode", "Sha1Pwd", "Ext", });
    // Index 30.
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor =
      getDescriptor().getMessageTypes().get(30);
    // Nine names that match SmsRegisterRsp's list position for position.
    internal_static_UdbApp_LoginServer_RegisterByCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_RegisterByCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Ext", });
    // Index 31.
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor =
      getDescriptor().getMessageTypes().get(31);
    // Ten names: RegisterByCodeReq's list with Otp inserted before Ext.
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode", "Sha1Pwd", "Otp", "Ext", });
    // Index 32.
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor =
      getDescriptor().getMessageTypes().get(32);
    internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_ModifyPwdByCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 33.
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor =
      getDescriptor().getMessageTypes().get(33);
    // Nine names with Mobile at position 4 and Code at position 5.
    internal_static_UdbApp_LoginServer_VerifySMSCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifySMSCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Code", "Type", "Otp", "Ext", });
    // Index 34.
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor =
      getDescriptor().getMessageTypes().get(34);
    internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifySMSCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 35.
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor =
      getDescriptor().getMessageTypes().get(35);
    // Same as VerifySMSCodeReq's list except that position 4 is Email.
    internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifyEmailCodeReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Email", "Code", "Type", "Otp", "Ext", });
    // Index 36.
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor =
      getDescriptor().getMessageTypes().get(36);
    internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_VerifyEmailCodeRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext", });
    // Index 37, the second-to-last top-level lookup.
    internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor =
      getDescriptor().getMessageTypes().get(37);
    // Seven names with no User entry; Extmap is at position 6.
    internal_static_UdbApp_LoginServer_GuestLoginReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor,
        new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Pranticode", "Extstr", "Extmap", });
    // Nested entry of GuestLoginReq, again index 0 of its parent.
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_GuestLoginReq_descriptor.getNestedTypes().get(0);
    internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginReq_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
    // Index 38, the highest index used. Any message type declared after it in the serialized data
    // gets no cached descriptor or table here.
    internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor =
      getDescriptor().getMessageTypes().get(38);
    // Eleven names, identical in order to SmsLoginRsp's list.
    internal_static_UdbApp_LoginServer_GuestLoginRsp_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor,
        new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData", "ServerTime", "Isnewuser", "Extjsstr", "Extmap", });
    // Last nested lookup. It reads the GuestLoginRsp descriptor assigned just above.
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor =
      internal_static_UdbApp_LoginServer_GuestLoginRsp_descriptor.getNestedTypes().get(0);
    // Final assignment of the static block. Once it completes, every static final field in the
    // class has been set exactly once.
    internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_UdbApp_LoginServer_GuestLoginRsp_ExtmapEntry_descriptor,
        new String[] { "Key", "Value", });
  }
}
