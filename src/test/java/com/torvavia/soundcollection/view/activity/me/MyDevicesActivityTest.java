/*
 * Sets up Robolectric's Bluetooth adapter so its headset profile reports one connected device. It
 * then opens the device screen from the Me tab. Tapping the binding state binds the headset to the
 * signed-in user on the test server, and a second tap unbinds it. After each tap the test checks
 * the view model's device list and the server's deviceOwners map, keyed by MAC.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.MyDevicesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyDevicesActivityTest {

    private static final String MAC = "00:1A:7D:DA:71:02";

    /** The connected headset is listed, bound to the user on the server, then unbound. */
    @Test
    public void connectedHeadsetIsShownBoundAndUnbound() {
        // The shadow adapter hands back a device for the MAC; naming it lets the bound entry's
        // nickname be compared.
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(headset).setName("声音耳机 S2");
        // Shadow.newInstanceOf builds a BluetoothHeadset without a real service; registering it as
        // the adapter's HEADSET proxy makes the headset appear connected to the app.
        BluetoothHeadset profile = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(profile).addConnectedDevice(headset);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, profile);

        MeFragment me = MeTab.open("13130000021");
        Store store = TestMainApplication.server().store();
        me.onMyDevicesClick.onClick(null);
        MyDevicesActivity devices = next(me.requireActivity(), MyDevicesActivity.class);
        MyDevicesViewModel vm = devices.getViewModel();
        // The main screen looks for the connected headset five seconds after it starts: the clock runs on.
        waitUntil("the connected headset", Screens.WAIT, Duration.ofMillis(100), () -> vm.dataList.contains(headset()));
        RecyclerView list = devices.getViewDataBinding().recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.connectStateText);
        assertEquals(devices.getString(R.string.connected), state.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bindingStateText).performClick();
        // Status 1 goes with the server recording an owner, and status 0 with the owner being
        // cleared.
        waitUntil("the bound headset", () -> vm.dataList.size() == 1 && vm.dataList.get(0).getMacStatus() == 1);
        assertEquals("声音耳机 S2", vm.dataList.get(0).getMacNick());
        assertTrue(vm.dataList.get(0).isConnected);
        // The owner stored for the MAC is the signed-in patient's id.
        assertEquals(TestMainApplication.getInstance().getUserInfo().getPatientInfo().getPatientId(), store.deviceOwners.get(MAC));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bindingStateText).performClick();
        waitUntil("the unbound headset", () -> vm.dataList.size() == 1 && vm.dataList.get(0).getMacStatus() == 0);
        assertNull(store.deviceOwners.get(MAC));
    }

    /**
     * Builds a Device carrying only the MAC, used as the lookup value in dataList.contains.
     */
    private static Device headset() {
        Device device = new Device();
        device.setMacAddress(MAC);
        return device;
    }
}
