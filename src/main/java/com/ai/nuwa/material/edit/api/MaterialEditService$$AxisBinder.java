/*
 * Supplies MaterialEditService to the Axis lookup by building a new MaterialEditServiceImpl on
 * each call, ignoring the key.
 */
package com.ai.nuwa.material.edit.api;

import app.material.edit.MaterialEditServiceImpl;

import tv.athena.core.axis.AxisProvider;

public final class MaterialEditService$$AxisBinder implements AxisProvider<MaterialEditService> {
    @Override
    public MaterialEditService buildAxisPoint(Class<MaterialEditService> key) {
        return new MaterialEditServiceImpl();
    }
}
