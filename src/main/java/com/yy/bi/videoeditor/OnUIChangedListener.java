/*
 * Callback interface: a no-argument preChanged and an onChanged taking a nullable path.
 */
package com.yy.bi.videoeditor;

import androidx.annotation.Nullable;

public interface OnUIChangedListener {
    void preChanged();

    void onChanged(@Nullable String path);
}
