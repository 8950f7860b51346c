/*
 * Fills the multi-step sign-up binding from its layout. mapBindings walks the root into a
 * thirty-five-slot array, the ids table assigning thirty-four views to slots 1 to 34, and the
 * second constructor casts every slot to the type the base constructor declares, passing them in
 * parameter order while slot 0 stays the RelativeLayout root. The constructor then tags the root
 * and calls invalidateAll; with no variables or observed fields, executeBindings does nothing
 * beyond clearing the dirty flag.
 */
package com.weldetra.android.eve.databinding;

import android.view.View;
import com.weldetra.android.eve.R;

public class ActivityStepsSignUpBindingImpl extends ActivityStepsSignUpBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The first three entries use raw ids instead of R.id constants; they fill slots 1, 2 and
        // 3, which become the toolbar, errorText and avatarImage.
        sViewsWithIds.put(2131298144, 1);
        sViewsWithIds.put(2131297539, 2);
        sViewsWithIds.put(2131297399, 3);
        sViewsWithIds.put(R.id.height_container, 4);
        sViewsWithIds.put(R.id.weight_text, 5);
        // Table names need not match the base fields: name_input fills slot 6, which becomes
        // emailInput, while country_input's slot 12 becomes nameInput.
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.birthday_container, 7);
        sViewsWithIds.put(R.id.birthday_text, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.gender_container, 10);
        sViewsWithIds.put(R.id.title_label, 11);
        sViewsWithIds.put(R.id.country_input, 12);
        sViewsWithIds.put(R.id.remember_box, 13);
        sViewsWithIds.put(R.id.phone_container, 14);
        sViewsWithIds.put(R.id.country_code_picker, 15);
        sViewsWithIds.put(R.id.email, 16);
        sViewsWithIds.put(R.id.reminder_container, 17);
        sViewsWithIds.put(R.id.notes_hint, 18);
        sViewsWithIds.put(R.id.notes_input, 19);
        sViewsWithIds.put(R.id.goal_container, 20);
        sViewsWithIds.put(R.id.author_avatar, 21);
        sViewsWithIds.put(R.id.date_text_3, 22);
        sViewsWithIds.put(R.id.password_input, 23);
        sViewsWithIds.put(R.id.date_container, 24);
        sViewsWithIds.put(R.id.secondary_button, 25);
        sViewsWithIds.put(R.id.step_text, 26);
        sViewsWithIds.put(R.id.date_container_param, 27);
        sViewsWithIds.put(R.id.reminder_text, 28);
        sViewsWithIds.put(R.id.next_text, 29);
        sViewsWithIds.put(R.id.reminder_box, 30);
        sViewsWithIds.put(R.id.header_container, 31);
        sViewsWithIds.put(R.id.agree_check_box, 32);
        sViewsWithIds.put(R.id.male_check_box, 33);
        sViewsWithIds.put(R.id.hint_text, 34);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ActivityStepsSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 35 is the root slot plus the thirty-four ids in the table, so adding an id means
        // raising this count along with the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public ActivityStepsSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 25 must hold a FrameLayout since it becomes progressContainer; any slot whose view
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.weldetra.android.eve.ui.countrypicker.CountryCodePicker) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 has no entry in the ids table; it holds the RelativeLayout root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2; hasPendingBindings and executeBindings only test or clear the whole
                // value, so any nonzero mark means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none can be set.
        return false;
    }



    @Override
    public void executeBindings() {
        // Updating the 64-bit flag under the same lock as invalidateAll and hasPendingBindings
        // keeps reads and writes of it atomic and visible across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
