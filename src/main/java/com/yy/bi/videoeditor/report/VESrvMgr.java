/*
 * Keeps one process-wide set of editor services plus the id and name of the material being edited.
 * Setters build a service from the given class by reflection; getters fill a missing service
 * lazily with a default, a plain IVEToastSrv or a stat or report object that does nothing, so
 * callers never get null. release clears everything, after which the getters hand out defaults
 * again until new classes are set.
 */
package com.yy.bi.videoeditor.report;

import java.util.Map;

/**
 * Holds the services the host app hands to the editor (VideoEditOptions: toast, statistics and
 * report event classes, made here with their public no-argument constructors) and the material
 * being edited. Without a class, toasts use the plain IVEToastSrv and statistics/report events are
 * dropped.
 */
public class VESrvMgr {

    private static final VESrvMgr INSTANCE = new VESrvMgr();

    private IVEToastSrv toastSrv;
    private IVEStatSrv statSrv;
    private IVEReportEventSrv reportEventSrv;
    private String materialId;
    private String materialName;

    public static VESrvMgr getInstance() {
        return INSTANCE;
    }

    /**
     * A null class clears the service, so the next get returns the default.
     */
    public synchronized void setIVEToastSrv(Class<? extends IVEToastSrv> clazz) {
        toastSrv = create(clazz);
    }

    public synchronized void setStatSrvClass(Class<? extends IVEStatSrv> clazz) {
        statSrv = create(clazz);
    }

    public synchronized void setReportEventSrvClass(Class<? extends IVEReportEventSrv> clazz) {
        reportEventSrv = create(clazz);
    }

    public synchronized IVEToastSrv getToastSrv() {
        if (toastSrv == null) {
            toastSrv = new IVEToastSrv();
        }
        return toastSrv;
    }

    public synchronized IVEStatSrv getStatSrv() {
        if (statSrv == null) {
            statSrv = NO_STAT;
        }
        return statSrv;
    }

    public synchronized IVEReportEventSrv getReportEventSrv() {
        if (reportEventSrv == null) {
            reportEventSrv = NO_REPORT;
        }
        return reportEventSrv;
    }

    /**
     * The material fields are read and written without the lock that guards the services.
     */
    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /** Drops the services and the material of the closed editor. */
    public synchronized void release() {
        toastSrv = null;
        statSrv = null;
        reportEventSrv = null;
        materialId = null;
        materialName = null;
    }

    /**
     * The class needs a public no-argument constructor; a missing one, or one that throws,
     * surfaces as IllegalArgumentException with the reflective error as its cause.
     */
    private static <T> T create(Class<? extends T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't create " + clazz.getName(), e);
        }
    }

    /**
     * Default statistics sink: every event is dropped.
     */
    private static final IVEStatSrv NO_STAT = new IVEStatSrv() {
        @Override
        public void onEvent(String eventId) {
        }

        @Override
        public void onEvent(String eventId, String label) {
        }

        @Override
        public void onEvent(String eventId, Map<String, String> params) {
        }
    };

    /**
     * Default report sink: every event is dropped.
     */
    private static final IVEReportEventSrv NO_REPORT = new IVEReportEventSrv() {
        @Override
        public void onReportEvent(String eventId, String label) {
        }

        @Override
        public void onReportEvent(String eventId, String label, int value, String extra) {
        }

        @Override
        public void onReportEvent(String eventId, String label, String extra) {
        }
    };
}
