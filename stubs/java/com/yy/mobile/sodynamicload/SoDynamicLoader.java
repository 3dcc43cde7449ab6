// Stand-in for the native-library loader SDK (com.yy.mobile.sodynamicload.SoDynamicLoader), which can't be had
// here: it loads a library by name through the system loader (which throws when the library is not there).
package com.yy.mobile.sodynamicload;

public final class SoDynamicLoader {
    private SoDynamicLoader() {
    }

    public static void loadSo(String name) {
        System.loadLibrary(name);
    }
}
