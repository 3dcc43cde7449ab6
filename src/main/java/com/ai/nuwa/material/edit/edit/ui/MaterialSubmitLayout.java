/*
 * Bottom submit button for a material. It inflates its layout into itself and forwards clicks on
 * either the button area or its label to one listener. It also sets the label from a text type and
 * a material item. Every constructor runs init, which finds the label view that updateSubmitText
 * writes to.
 */
package com.ai.nuwa.material.edit.edit.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.nuwa.common.api.bean.MaterialItem;
import com.ai.nuwa.material.edit.R;

/**
 * 素材底部按钮
 */
public class MaterialSubmitLayout extends FrameLayout implements View.OnClickListener {

    public View submitView = null;
    public TextView submitTextView = null;
    public View.OnClickListener submitClickListener = null;

    public MaterialSubmitLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MaterialSubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation attaches the layout to this view, so findViewById searches the inflated children;
     * both ids must exist in that layout, since the listener calls below dereference the results.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.material_edit_btn_item, this, true);
        submitView = findViewById(R.id.submit_view);
        submitTextView = findViewById(R.id.submit_tv);

        submitTextView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    /**
     * Clicks on either child arrive here and are passed on with the clicked view; with no listener
     * set they are dropped.
     */
    @Override
    public void onClick(View view) {
        if (submitClickListener != null) {
            submitClickListener.onClick(view);
        }
    }

    public void setSubmitClickListener(View.OnClickListener listener) {
        submitClickListener = listener;
    }

    /**
     * Type 0 shows the item's submit name, falling back to the make string when that name is null
     * or empty. Type 1 formats the item price into the price string, and -1 shows the download
     * string. Any other value shows the make string. Types 0 and 1 read the item, so it must be
     * non-null for them.
     */
    public void updateSubmitText(int textType, MaterialItem materialItem) {
        String submitText;

        switch (textType) {
            case 0:
                if (!TextUtils.isEmpty(materialItem.biSubmitName)) {
                    submitText = materialItem.biSubmitName;
                } else {
                    submitText = getContext().getString(R.string.material_edit_material_make);
                }
                break;

            case 1:
                // The price goes straight into String.format, so the format specifier in the
                // string resource must match the type of price.
                submitText = String.format(getResources().getString(R.string.material_edit_material_price), materialItem.price);
                break;

            case -1:
                submitText = getResources().getString(R.string.material_edit_material_zip_download);
                break;

            default:
                submitText = getResources().getString(R.string.material_edit_material_make);
                break;
        }

        submitTextView.setText(submitText);
    }
}
