/*
 * Extension property on RuntimeInfo that stores a version code in one file-level integer,
 * initially 0.
 */
package app.runtime

import tv.athena.util.RuntimeInfo

var RuntimeInfo.sVersionCode: Int
    get() {
        return runtimeVersionCode
    }
    set(value) {
        runtimeVersionCode = value
    }

private var runtimeVersionCode: Int = 0
