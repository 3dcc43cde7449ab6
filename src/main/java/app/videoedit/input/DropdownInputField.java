/*
 * Shows one form input as a labelled row whose value is picked from the input's dropdown list in a
 * single-choice dialog. bindData sets the title and the first choice: the input's stored selection
 * if it is a Dropdown, otherwise the first entry of the list, otherwise no choice and the tips
 * text is shown. Tapping the value text or the arrow button opens the dialog with the current
 * choice preselected by name. A pick is stored, passed to setSelectData and shown, then
 * completeHandling is called.
 */
package app.videoedit.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.widget.VeSingleChoiceDialog;

import java.util.Arrays;

public class DropdownInputField extends BaseEditComponent<InputBean.Dropdown> {
    public View rootView;
    public TextView titleView;
    public TextView valueView;
    public ImageButton dropButton;
    /**
     * The current choice. It stays null while neither bindData nor the dialog has set one, and the
     * row then shows the tips text.
     */
    public InputBean.Dropdown selectedItem;

    public DropdownInputField(@NonNull Context context, @NonNull ViewGroup container, int componentId){
        super(context, container, componentId);
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the row is not
        // added to it here.
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_effect, container, false);
        titleView = rootView.findViewById(R.id.title_tv);
        valueView = rootView.findViewById(R.id.value_tv);
        dropButton = rootView.findViewById(R.id.drop_down_ib);
    }

    @Override
    public View getView(){
        return rootView;
    }

    public InputBean.Dropdown getSelectedItem(){
        return selectedItem;
    }

    public final void showDropdownDialog() {
        InputBean inputBean = getInputBean();
        // With a missing or empty list there is nothing to choose, so no dialog opens.
        if(inputBean == null || inputBean.dropdown == null || inputBean.dropdown.size() <= 0)
            return;

        FragmentActivity activity = getFragment().getActivity();
        // getActivity returns null while the fragment is not attached, and no dialog can be shown
        // then.
        if (activity == null)
            return;

        // Stays -1 when no entry's name equals the current choice's name. If several names match,
        // the last match wins.
        int selectedIndex = -1;
        try {
            String selectedValue = selectedItem == null ? "" : selectedItem.name;
            String[] selectValues = new String[inputBean.dropdown.size()];
            for (int i = 0; i < inputBean.dropdown.size(); i++) {
                selectValues[i] = inputBean.dropdown.get(i).name;
                if (selectedValue.equals(inputBean.dropdown.get(i).name)) {
                    selectedIndex = i;
                }
            }

            VeSingleChoiceDialog dlg = new VeSingleChoiceDialog(activity);

            dlg.setItems(Arrays.asList(selectValues), selectedIndex);
            dlg.setOnItemSelectedListener((dialogInterface, index, selectedTitles) -> {
                // Ignores an index outside the list, so an out-of-range pick leaves the current
                // choice unchanged.
                if (index >= 0 && index < inputBean.dropdown.size()) {
                    selectedItem = inputBean.dropdown.get(index);
                    setSelectData(selectedItem);
                    valueView.setText(selectedItem.name);

                    completeHandling();
                }
                // Runs for every pick, valid or not, so the dialog always closes after a
                // selection.
                dialogInterface.dismiss();
            });
            dlg.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropdownDialog();
            }
        };
        valueView.setOnClickListener(clickListener);
        dropButton.setOnClickListener(clickListener);
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        // The order of checks sets the initial choice: an existing Dropdown selection wins over
        // the first list entry. A selectData of any other type is ignored.
        if(inputBean.selectData instanceof InputBean.Dropdown){
            selectedItem = (InputBean.Dropdown) inputBean.selectData;
        }else if(inputBean.dropdown != null && inputBean.dropdown.size() > 0){
            selectedItem = inputBean.dropdown.get(0);
        }

        if(selectedItem != null){
            valueView.setText(selectedItem.name);
        }else{
            valueView.setText(inputBean.tips);
        }
    }

    @Override
    public boolean validate(boolean showToast) {
        // Every state passes, including having no choice.
        return true;
    }
}
