/*
 * Robolectric tests for @Extra field injection. An activity's annotated fields, including those
 * inherited from its superclass, are expected to be filled from its launch intent by the end of
 * setup(). A fragment's fields are expected to be filled from its arguments once it is attached.
 * Each key is the annotation value, or the field name when the annotation has none. Values may be
 * stored plainly or as JSON strings.
 */
package com.dallalix.lego.annotation.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.mvvm.LegoBaseActivity;
import com.dallalix.lego.mvvm.LegoBaseFragment;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoFieldAnnotationHandlerTest {

    /**
     * Has no annotations of its own and is only ever carried as JSON. Its fields are
     * package-private so the assertions can read them back.
     */
    static class Order {
        String id;
        int count;
    }

    public static class BaseExtraActivity extends LegoBaseActivity<ViewDataBinding, LegoBaseViewModel> {
        /**
         * Has no key and is declared on the superclass. The test expects the key "title" and
         * expects the field to be filled on an ExtraActivity, so the lookup has to include
         * inherited fields.
         */
        @Extra
        protected String title;
    }

    public static class ExtraActivity extends BaseExtraActivity {
        @Extra("extra_count")
        private int count;
        @Extra("extra_order")
        private Order order;
        @Extra("extra_just_bind")
        private boolean justBind;
        /**
         * The key falls back to the field name, "orders". The check on orders.get(0).id passes
         * only if each element is rebuilt as an Order, which needs the field's generic element
         * type.
         */
        @Extra
        private List<Order> orders;
        /**
         * No extra is ever put under "missing", so the field initializer's value must survive
         * injection.
         */
        @Extra
        private String missing = "kept";
    }

    public static class ExtraFragment extends LegoBaseFragment<ViewDataBinding, LegoBaseViewModel> {
        @Extra("extra_title")
        String title;
    }

    /** What LegoIntent#putObjectExtra writes: the value as JSON. */
    private static void putObjectExtra(Intent intent, String key, Object value) {
        // Gson writes the Order from the test as {"id":"A7","count":3} and the boolean true as the
        // string "true". Every such value reaches the intent as a String extra.
        intent.putExtra(key, new Gson().toJson(value));
    }

    @Test
    public void extraFieldsAreFilledFromPlainAndJsonExtras() {
        Order order = new Order();
        order.id = "A7";
        order.count = 3;
        ArrayList<Order> orders = new ArrayList<>();
        orders.add(order);
        // title and count go in as a plain String and a plain int, while the other three go in as
        // JSON text. The handler therefore has to accept both forms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtraActivity.class)
                .putExtra("title", "Songs")
                .putExtra("extra_count", 4);
        putObjectExtra(intent, "extra_order", order);
        putObjectExtra(intent, "extra_just_bind", true);
        putObjectExtra(intent, "orders", orders);

        // setup() drives create, start and resume. Injection must have happened somewhere in that
        // sequence, because the fields are read straight afterwards.
        ExtraActivity activity = Robolectric.buildActivity(ExtraActivity.class, intent).setup().get();

        assertEquals("Songs", activity.title);
        assertEquals(4, activity.count);
        assertEquals("A7", activity.order.id);
        assertEquals(3, activity.order.count);
        // The only source for this field is the JSON string "true", so it has to be parsed into
        // the primitive boolean.
        assertTrue(activity.justBind);
        assertEquals("A7", activity.orders.get(0).id);
        assertEquals("kept", activity.missing);
    }

    @Test
    public void fragmentExtrasComeFromItsArguments() {
        ExtraFragment fragment = new ExtraFragment();
        Bundle arguments = new Bundle();
        arguments.putString("extra_title", "Mood");
        fragment.setArguments(arguments);
        // This activity is built without an intent, so title stays null. That shows an absent
        // extra leaves a field with no initializer untouched.
        ExtraActivity activity = Robolectric.buildActivity(ExtraActivity.class).setup().get();
        assertNull(activity.title);

        // commitNow attaches the fragment synchronously, so its injected field can be checked on
        // the very next line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "extra").commitNow();

        assertEquals("Mood", fragment.title);
    }
}
