/*
 * Covers the appointment flow reached from the Me tab. A hospital is picked from a paged,
 * searchable list. The form is filled from text boxes, picker pop-ups, the address tree and
 * server-defined extend fields. The appointment is then found on the orders list, edited and
 * cancelled, with each change checked against the test server's orders and extendValues maps. A
 * second test drags the native-place wheels to a province with fewer cities. The helpers find
 * boxes by hint, read row bindings and confirm the newest pop-up.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.widget.picker.OptionPickerGroupView;
import com.dallalix.widget.picker.PickerDragKt;

import com.google.gson.JsonObject;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityCollectionStorehousePickBinding;
import com.torvavia.soundcollection.databinding.ActivityOrderCollectionStorehouseBinding;
import com.torvavia.soundcollection.databinding.ItemExtendFieldBinding;
import com.torvavia.soundcollection.databinding.ItemOrderBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel;
import com.torvavia.soundcollection.viewmodel.MyOrdersViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {

    /**
     * The test server's store, where assertions look for what the app saved.
     */
    private final Store store = TestMainApplication.server().store();

    /**
     * A hospital is searched and paged, the form filled from the dicts, the address tree and
     * the extend fields, the appointment listed, edited and cancelled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, on a 360x640 dp phone
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void appointmentIsMadeListedEditedAndCancelled() {
        MeFragment me = MeTab.open("13130000041");
        me.onCollectionStorehouseClick.onClick(null);
        CollectionStorehousePickActivity pick = next(me.requireActivity(), CollectionStorehousePickActivity.class);
        CollectionStorehousePickViewModel pickVm = pick.getViewModel();
        // The first page holds 20 hospitals with more pending; loading more adds the other 8, for
        // 28 in all, and marks no more data.
        waitUntil("the hospitals", () -> pickVm.dataList.size() == 20);
        assertFalse(pickVm.isNoMoreData.getValue());
        pickVm.onLoadMore.execute(null);
        waitUntil("the second page", () -> pickVm.dataList.size() == 28);
        assertTrue(pickVm.isNoMoreData.getValue());
        ActivityCollectionStorehousePickBinding pickBinding = pick.getViewDataBinding();
        pickBinding.searchEdit.setText("上海");
        // The search is submitted through the keyboard's search action; six hospitals match 上海.
        pickBinding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> pickVm.dataList.size() == 6);
        waitUntil("the rows", () -> pickBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Picking the second result closes the pick screen and opens the form for that hospital.
        pickBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(pick.isFinishing());

        OrderCollectionStorehouseActivity form = next(pick, OrderCollectionStorehouseActivity.class);
        ActivityOrderCollectionStorehouseBinding binding = form.getViewDataBinding();
        OrderData order = form.getViewModel().orderDataObserver.getValue();
        assertEquals("上海华山医院", order.getHospitalName());
        // Idling the main looper lets the form finish laying out, so the address text is measured
        // as drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The hospital's address must show whole on the 360 dp screen.
        Screens.assertShownWhole(Screens.shown(form.getWindow().getDecorView(), "上海市静安区乌鲁木齐中路12号"));
        type(form, "Your name", "李雷");
        type(form, "ID number", "110101198001010011");
        type(form, "Phone number", "13130000042");
        // Each picker is confirmed with its first option, which yields sex "1", birth date
        // 1980-01-01 and nationality CN in the saved order.
        form.onSexPickClick(null);
        confirmPopup();
        form.onBirthdayPickClick(null);
        confirmPopup();
        form.onNationPickClick(null);
        confirmPopup();
        form.onIDTypeClick(null);
        confirmPopup();
        // The native place's first choice shows 北京市北京市东城区 and is saved as code 100101.
        form.onNativePlacePickClick(null);
        confirmPopup();
        waitUntil("the native place", () -> "北京市北京市东城区".equals(binding.nativePlaceText.getText().toString()));
        // The extend fields come from the server into the form's list; the first asks for an
        // emergency contact.
        waitUntil("the extend fields", () -> binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ItemExtendFieldBinding contact = extendField(binding.recyclerView, 0);
        assertEquals("请输入紧急联系人", contact.fieldValueText.getHint().toString());
        contact.fieldValueText.setText("韩梅梅");
        // The rules box is the last check before the form submits.
        form.onRuleCheckClick(null);
        binding.submitBtn.performClick();
        waitUntil("the appointment", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String userId = TestMainApplication.getInstance().getUserInfo().getPatientInfo().getPatientId();
        // The subscribe id is assigned by the server, so the saved order is found by patient id
        // instead.
        JsonObject saved = store.orders.values().stream().filter(o -> userId.equals(o.get("patientId").getAsString())).findFirst().get();
        assertEquals("李雷", saved.get("patientName").getAsString());
        assertEquals("1", saved.get("patientSex").getAsString());
        assertEquals("1980-01-01", saved.get("patientBirth").getAsString());
        assertEquals("CN", saved.get("patientNationality").getAsString());
        assertEquals("100101", saved.get("patientNativePlace").getAsString());
        String id = saved.get("subscribeId").getAsString();
        // Extend values are stored per subscribe id as a map from field name to value.
        assertEquals(Map.of("emergencyContact", "韩梅梅"), store.extendValues.get(id));

        me.onMyOrdersClick.onClick(null);
        MyOrdersActivity orders = next(me.requireActivity(), MyOrdersActivity.class);
        MyOrdersViewModel ordersVm = orders.getViewModel();
        RecyclerView list = orders.getViewDataBinding().recyclerView;
        waitUntil("the order", () -> list.findViewHolderForAdapterPosition(0) != null && ordersVm.dataList.size() == 1);
        ItemOrderBinding row = (ItemOrderBinding) row(list, 0);
        assertEquals("上海华山医院", row.collectionStorehouseView.getText().toString());
        // The card's colour is read from its GradientDrawable so each text's contrast ratio
        // against it can be computed; 3 is the lowest ratio accepted.
        int card = ((GradientDrawable) row.getRoot().getBackground()).getColor().getDefaultColor();
        for (TextView text : Screens.views(row.getRoot(), TextView.class)) {
            assertTrue(text.getText() + " reads on its card", ColorUtils.calculateContrast(text.getCurrentTextColor(), card) >= 3);
        }

        // a second on the list: its refresh indicator closes, so the list can refresh again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Screens.tap finds the text Change inside the row and clicks it.
        Screens.tap(row.getRoot(), "Change");
        OrderCollectionStorehouseActivity edit = next(orders, OrderCollectionStorehouseActivity.class);
        ActivityOrderCollectionStorehouseBinding editBinding = edit.getViewDataBinding();
        // The edit form loads the saved extend values after it opens, so the test waits until the
        // first field shows the stored contact.
        waitUntil("the extend values", () -> editBinding.recyclerView.findViewHolderForAdapterPosition(0) != null
                && "韩梅梅".equals(extendField(editBinding.recyclerView, 0).fieldValueText.getText().toString()));
        type(edit, "Your name", "李磊");
        // The second extend field is filled only here, so the stored map gains hearingHistory
        // while keeping emergencyContact.
        extendField(editBinding.recyclerView, 1).fieldValueText.setText("无");
        editBinding.submitBtn.performClick();
        waitUntil("the edit", edit::isFinishing);
        // The edit screen's result is handed back to the orders list by hand; the list then
        // reloads and shows the new name.
        MeTab.returnResult(orders, edit);
        assertEquals("李磊", store.orders.get(id).get("patientName").getAsString());
        assertEquals(Map.of("emergencyContact", "韩梅梅", "hearingHistory", "无"), store.extendValues.get(id));
        waitUntil("the list again", () -> "李磊".equals(ordersVm.dataList.get(0).getPatientName()));

        // After the reload the row is looked up again rather than reusing the earlier binding.
        waitUntil("the row", () -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(row(list, 0).getRoot(), "Cancel");
        waitUntil("the cancel", () -> ordersVm.dataList.isEmpty());
        // Cancelling must remove the order on the server, not only from the list.
        assertFalse(store.orders.containsKey(id));
    }

    /**
     * The native place picker: a city further down one province, then a province with fewer
     * cities; the city and district shown are the new province's (PopHelper took the old city
     * index into the new city list).
     */
    @Test
    public void nativePlaceFollowsAProvinceWithFewerCities() {
        MeTab.open("13130000043");
        // The form is opened only after SPHelper holds the address tree that the native place
        // picker lists.
        waitUntil("the address tree", () -> !SPHelper.getAddressData().isEmpty());
        OrderCollectionStorehouseActivity form = Screens.open(OrderCollectionStorehouseActivity.class, null);
        form.onNativePlacePickClick(null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // settle lets the pop-up's wheels finish their first layout before they are dragged.
        PickerDragKt.settle(picker);
        OptionPickerGroupView wheels = picker.findViewById(R.id.pickerGroupView);
        // One wheel row's height is the distance each step of dragWheel moves; wheel 0 lists
        // provinces and wheel 1 cities.
        float row = form.getResources().getDimension(R.dimen.lib_wheelview_item_height);
        PickerDragKt.dragWheel(wheels.getPickerViewByIndex(0), -2, row); // 广东省
        PickerDragKt.dragWheel(wheels.getPickerViewByIndex(1), -1, row); // 深圳市, its second city
        // The chosen province has a single city, so the city wheel must not keep index 1; the
        // expected text shows its only city and first district.
        PickerDragKt.dragWheel(wheels.getPickerViewByIndex(0), -2, row); // 四川省, one city
        picker.findViewById(R.id.confirmBtn).performClick();
        ActivityOrderCollectionStorehouseBinding binding = form.getViewDataBinding();
        waitUntil("the native place", () -> "四川省成都市锦江区".equals(binding.nativePlaceText.getText().toString()));
    }

    private static ItemExtendFieldBinding extendField(RecyclerView list, int position) {
        return (ItemExtendFieldBinding) row(list, position);
    }

    /**
     * The binding comes from the Lego holder laid out at that position, which is why callers first
     * wait for the holder to exist.
     */
    private static ViewDataBinding row(RecyclerView list, int position) {
        return ((LegoBaseRecyclerViewBindingHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Types into the form's text box with the hint. */
    static void type(Activity form, String hint, String text) {
        // find searches the decor view depth first and returns the first EditText whose hint
        // matches exactly.
        EditText field = find(form.getWindow().getDecorView(), hint);
        field.setText(text);
    }

    private static EditText find(View view, String hint) {
        // String.valueOf turns a missing hint into the text "null", so the comparison works on any
        // EditText.
        if (view instanceof EditText && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere under this view.
        return null;
    }

    /** Confirms the picker pop-up with what it shows first. */
    private static void confirmPopup() {
        // The pop-up appears after the click, so the newest pop-up window must exist and be
        // showing before its confirm button is pressed; no wheel is moved, so the first option is
        // accepted.
        waitUntil("the picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirmBtn).performClick();
    }
}
