package com.yy.mobile.http;

/**
 * How long one try of a request may take, how often a failed try is repeated, and by how much the
 * time grows for each repeat (time += time * backoffMultiplier).
 */
public class DefaultRetryPolicy {
    final int timeoutMs;
    final int maxRetries;
    final float backoffMultiplier;

    public DefaultRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
