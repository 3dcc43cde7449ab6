package com.bi.baseapi.service.expose;

/**
 * Video publishing: whether a publish is under way.
 */
public interface IExposeService {
    boolean isPublishing();
}
