/*
 * Runs a binary patch on the service's worker thread and reports the outcome by broadcast.
 * startPatch puts the old, new and patch file paths into an intent for this IntentService.
 * onHandleIntent checks the action, requires the old and patch files to exist, deletes any
 * existing output file, then calls YYPatch.patch. It broadcasts actionPatchBroadcast with
 * argumentResult set to 0 when patch returns 0, and -1 for any other code or an exception.
 */
package com.yy.patch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c.k.b.util.FileUtil2;

/**
 * 接收补丁升级
 */
public class YYPatchService extends IntentService {

    /**
     * Intent action that onHandleIntent requires; an intent with any other action is ignored.
     */
    public static String actionPatchService = "action_patch_service";
    public static String argumentOld = "argument_old";
    public static String argumentNew = "argument_new";
    public static String argumentPatch = "argument_patch";

    /**
     * Result broadcast action; receivers read the int code from argumentResult.
     */
    public static String actionPatchBroadcast = "action_patch_broadcast";
    public static String argumentResult = "argument_result";


    public YYPatchService() {
        super(YYPatchService.class.getSimpleName());
    }

    public static void startPatch(Context context, String oldFilePath,
                                  String newFilePath, String patchFilePath){
        Log.i("YYPatchService", "patch():" + context + " oldFilePath:" + oldFilePath + " newFilePath:" +
                newFilePath + " patchFilePatch:" + patchFilePath);
        // With a null context nothing is started, so no result broadcast follows.
        if(context == null) return;
        Intent intent = new Intent (context, YYPatchService.class);
        intent.setAction(actionPatchService);
        intent.putExtra(argumentOld, oldFilePath);
        intent.putExtra(argumentNew, newFilePath);
        intent.putExtra(argumentPatch, patchFilePath);
        Log.i("YYPatchService", "patch():" + oldFilePath);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent == null) return;
        String action = intent.getAction();
        // Intents without the patch action return here without patching or broadcasting.
        if(!actionPatchService.equals(action)) return;

        String oldFilePath = intent.getStringExtra(argumentOld);
        String newFilePath = intent.getStringExtra(argumentNew);
        String patchFilePath = intent.getStringExtra(argumentPatch);

        // If either input file is missing the method returns before notifyPatchResult, so
        // listeners get no broadcast for this request.
        if(!FileUtil2.isFileExist(oldFilePath)
        || !FileUtil2.isFileExist(patchFilePath)){
            Log.i("YYPatchService", "oldFilePath or patchFilePatch not exit");
            return;
        }

        // remove a stale output file before patching
        if(FileUtil2.isFileExist(newFilePath)){
            FileUtil2.deleteFile(newFilePath);
        }

        boolean patchSuccess = false;
        try{
            long startTime = System.currentTimeMillis();
            int result = YYPatch.patch(oldFilePath, newFilePath, patchFilePath);
            // Only return code 0 counts as success; for example, 1 or a thrown exception leaves
            // patchSuccess false and the broadcast carries -1.
            patchSuccess = (result == 0);
            Log.i("Jotan", "time of patch(bsdiff):" + (System.currentTimeMillis()-startTime));
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyPatchResult(patchSuccess ? 0 : -1);

        System.gc();
    }

    /**
     * 发送升级结果
     */
    public final void notifyPatchResult(int code){
        Log.i("YYPatchService", "notifyPatchResult: code: " + code);
        // The intent carries only an action, so any receiver registered for actionPatchBroadcast
        // gets it.
        Intent intent = new Intent(actionPatchBroadcast);
        intent.putExtra(argumentResult, code);
        sendBroadcast(intent);
    }

}
