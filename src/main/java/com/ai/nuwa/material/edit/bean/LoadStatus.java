/*
 * Describes one step of a load as a status code from Status, plus whichever of reason, progress,
 * error and data the chosen constructor or factory fills in. The success, error and loading
 * factories pick the status code, and every form that takes a Throwable yields FAILED. SUCCESS,
 * LOADING, START and CANCEL are single shared instances with public fields, reused by every
 * caller.
 */
package com.ai.nuwa.material.edit.bean;

public class LoadStatus {
    /**
     * Fields declared in an annotation type are implicitly public static final, so these act as
     * plain int codes for status.
     */
    public @interface Status {
        int SUCCESS = 0;
        int LOADING = 1;
        int FAILED = 2;
        int START = 3;
        int CANCEL = 4;
    }

    @Status
    public int status;
    public String reason;
    public float progress;
    public Throwable error;
    public Object data;
    /**
     * Which of how many resources a load is for; only the multi-resource forms below set them.
     */
    public int current;
    public int total;

    /**
     * Sets only status and progress; loading uses it, and START and CANCEL use it with 0.
     */
    public LoadStatus(int status, float progress) {
        this.status = status;
        this.progress = progress;
    }

    public LoadStatus(int status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    public LoadStatus(int status, String reason, Object data) {
        this.status = status;
        this.reason = reason;
        this.data = data;
    }

    /**
     * Both Throwable forms force FAILED and leave reason null.
     */
    public LoadStatus(Throwable error) {
        this.status = Status.FAILED;
        this.error = error;
    }

    public LoadStatus(Throwable error, Object data) {
        this.status = Status.FAILED;
        this.error = error;
        this.data = data;
    }

    public LoadStatus(int status, String reason, Object data, int current, int total) {
        this(status, reason, data);
        this.current = current;
        this.total = total;
    }

    /**
     * Builds on the two-argument success and then fills the position; success("ok", file, 2, 5)
     * gives SUCCESS, reason "ok", current 2, total 5.
     */
    public static LoadStatus success(String msg, Object data, int current, int total) {
        LoadStatus s = success(msg, data);
        s.current = current;
        s.total = total;
        return s;
    }

    public static LoadStatus error(Throwable error, Object data, int current, int total) {
        LoadStatus s = error(error, data);
        s.current = current;
        s.total = total;
        return s;
    }

    public static LoadStatus success(String msg) {
        return new LoadStatus(Status.SUCCESS, msg);
    }

    public static LoadStatus error(String msg) {
        return new LoadStatus(Status.FAILED, msg);
    }

    public static LoadStatus loading(float progress) {
        return new LoadStatus(Status.LOADING, progress);
    }

    public static LoadStatus success(String msg, Object data) {
        return new LoadStatus(Status.SUCCESS, msg, data);
    }

    public static LoadStatus error(String msg, Object data) {
        return new LoadStatus(Status.FAILED, msg, data);
    }

    public static LoadStatus error(Throwable error, Object data) {
        return new LoadStatus(error, data);
    }

    public static LoadStatus error(Throwable error) {
        return new LoadStatus(error);
    }

    /**
     * success(null) gives SUCCESS with both reason and data null.
     */
    public static final LoadStatus SUCCESS = success(null);
    public static final LoadStatus LOADING = loading(0.f);
    public static final LoadStatus START = new LoadStatus(Status.START, 0.f);
    public static final LoadStatus CANCEL = new LoadStatus(Status.CANCEL, 0.f);
}
