package com.bi.basesdk.http;

/**
 * The base URLs of one server in the production, development and pre-release environments, and
 * the one in use ({@link #host()}).
 */
public interface EnvHost {
    String host();

    String quicHost();

    String productHost();

    String devHost();

    String preHost();
}
