/*
 * Fulfils MaterialEditService by forwarding each start call to MaterialEditActivity: a material id
 * goes to startWithId and a full MaterialItem to startWithItem, with the given Context used to
 * launch it.
 */
package app.material.edit;

import android.content.Context;

import com.ai.nuwa.common.api.bean.MaterialItem;
import com.ai.nuwa.material.edit.api.MaterialEditService;
import com.ai.nuwa.material.edit.edit.MaterialEditActivity;

public class MaterialEditServiceImpl implements MaterialEditService {
    @Override
    public void start(Context context, String biId) {
        MaterialEditActivity.startWithId(context, biId);
    }

    @Override
    public void start(Context context, MaterialItem item) {
        MaterialEditActivity.startWithItem(context, item);
    }
}
