package com.bi.baseapi.uriprovider;

/**
 * Told when the server environment changes.
 */
public interface ChangeEnvListener {
    void changeEnvHost(Env currentEnv);
}
