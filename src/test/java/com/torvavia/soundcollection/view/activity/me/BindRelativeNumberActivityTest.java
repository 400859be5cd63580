/*
 * Runs the relative-binding flow from the Me tab twice. The first pass adds a relative by choosing
 * a relation from a dialog list and typing a phone. The second reopens the screen, finds it
 * prefilled, and changes only the phone. The checks cover the complete button's enabled state, the
 * test server's relatives map keyed by the patient id, and the Me tab's view model, which is
 * refreshed after each save.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityBindRelativeNumberBinding;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.MeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindRelativeNumberActivityTest {

    /** A relative's phone and relation are added, then the phone is changed, from the Me tab. */
    @Test
    public void relativeIsAddedThenEdited() {
        MeFragment me = MeTab.open("13130000031");
        MeViewModel meVm = me.getViewModel();
        // The signed-in patient's id is the key the server stores the relative under.
        String userId = TestMainApplication.getInstance().getUserInfo().getPatientInfo().getPatientId();

        me.onBindPhoneClick.onClick(null);
        BindRelativeNumberActivity add = next(me.requireActivity(), BindRelativeNumberActivity.class);
        ActivityBindRelativeNumberBinding binding = add.getViewDataBinding();
        // With neither a relation nor a phone given, the complete button starts disabled.
        assertFalse(binding.btnComplete.isEnabled());
        binding.tvRelationship.performClick();
        // The relation dialog is added with an empty tag, so it is looked up by "" and must have
        // its view before its list can be read.
        waitUntil("the relations", () -> add.getSupportFragmentManager().findFragmentByTag("") != null
                && add.getSupportFragmentManager().findFragmentByTag("").getView() != null);
        RecyclerView relations = add.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.rv);
        waitUntil("the rows", () -> relations.findViewHolderForAdapterPosition(1) != null);
        // Five relations are offered; the row at position 1 shows as 母亲 and is sent as relation
        // code "2".
        assertEquals(5, relations.getAdapter().getItemCount());
        relations.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_relationship).performClick();
        assertEquals("母亲", binding.tvRelationship.getText().toString());
        binding.etPhone.setText("13130000032");
        assertTrue(binding.btnComplete.isEnabled());
        binding.btnComplete.performClick();
        waitUntil("the relative on the Me tab", () -> meVm.bindRelativePhoneBean.getValue() != null);
        // By the time the Me tab's bean is set, the add screen has already closed itself.
        assertTrue(add.isFinishing());
        Model.Relative relative = TestMainApplication.server().store().relatives.get(userId);
        assertEquals("13130000032", relative.bindPhone);
        assertEquals("2", relative.bindUserRel);

        me.onBindPhoneClick.onClick(null);
        BindRelativeNumberActivity edit = next(me.requireActivity(), BindRelativeNumberActivity.class);
        ActivityBindRelativeNumberBinding editBinding = edit.getViewDataBinding();
        assertEquals("母亲", editBinding.tvRelationship.getText().toString());
        assertEquals("13130000032", editBinding.etPhone.getText().toString());
        editBinding.etPhone.setText("13130000033");
        editBinding.btnComplete.performClick();
        waitUntil("the edit", edit::isFinishing);
        // The Relative read earlier is checked again: the edit must change the stored phone and
        // keep relation "2".
        assertEquals("13130000033", relative.bindPhone);
        assertEquals("2", relative.bindUserRel);
        // The Me tab reloads after the edit screen closes, so its bean is polled until it shows
        // the new phone.
        waitUntil("the Me tab", () -> "13130000033".equals(meVm.bindRelativePhoneBean.getValue().getBindPhone()));
    }
}
