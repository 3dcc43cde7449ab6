/*
 * Declares two start entry points that take a context and either a gid string or a MaterialItem.
 */
package com.ai.nuwa.material.edit.api;

import android.content.Context;

import com.ai.nuwa.common.api.bean.MaterialItem;

public interface MaterialEditService {

   void start(Context context, String gid);

   void start(Context context, MaterialItem item);
}
