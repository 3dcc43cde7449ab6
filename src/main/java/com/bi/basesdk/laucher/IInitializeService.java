/*
 * Declares a service that runs app initialization and reports its progress, exposes the process
 * name and back-press exit settings, and is torn down through onDestroy.
 */
package com.bi.basesdk.laucher;

public interface IInitializeService {

    long getBackPressedExitDuration();

    String getProcessName();

    boolean initialize();

    boolean isBackPressedExit();

    boolean isInitializeFinished();

    boolean isInitialized();

    void onDestroy();

    void setBackPressedExit(boolean v);

    class InitializeServiceStub {
    }
}
