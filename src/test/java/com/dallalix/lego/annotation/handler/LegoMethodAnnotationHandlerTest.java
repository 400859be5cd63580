/*
 * Robolectric tests for @OnMessage handlers that receive messages sent through the shared
 * LegoMessageManager instance. Each handler is expected to answer to two keys: its annotation
 * value, when it has one, and "DeclaringClassSimpleName&&methodName". Delivery is expected to
 * start once the screen is set up, to continue while the screen is stopped, and to end when it is
 * destroyed. Objects that are not screens can be tied to a screen's lifetime through dispatch.
 */
package com.dallalix.lego.annotation.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.lego.mvvm.LegoBaseActivity;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoMethodAnnotationHandlerTest {

    public static class BaseMessageActivity extends LegoBaseActivity<ViewDataBinding, LegoBaseViewModel> {
        final List<String> received = new ArrayList<>();

        /**
         * Has no annotation value, so the only key for it is "BaseMessageActivity&&onRefresh".
         * That key is built from the declaring class, not from the runtime class MessageActivity.
         */
        @OnMessage
        public void onRefresh() {
            received.add("refresh");
        }
    }

    public static class MessageActivity extends BaseMessageActivity {
        /**
         * This handler is private and takes one argument. The message object sent under either of
         * its keys is passed in as that argument.
         */
        @OnMessage("greeting")
        private void onGreeting(String text) {
            received.add(text);
        }
    }

    /** Not a screen: registered for the lifetime of a screen. */
    static class Helper {
        final List<Object> received = new ArrayList<>();

        /**
         * A package-private method on a plain object. Its parameter type is a generic List, and
         * the sent list is passed to it unchanged.
         */
        @OnMessage("playlist")
        void setList(List<String> list) {
            received.add(list);
        }
    }

    /**
     * The main looper is idled after sending, so delivery posted to the main thread runs before
     * the caller asserts.
     */
    private static void send(String key, Object message) {
        LegoMessageManager.getInstance().sendMessage(key, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageReachesOnMessageMethodByBothKeysUntilTheScreenIsDestroyed() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();

        send("greeting", "hello");
        // "MessageActivity&&onGreeting" joins the class's simple name and the method name with
        // "&&".
        send("MessageActivity&&onGreeting", "hi");
        // A null message is sent to a method that takes no arguments.
        send("BaseMessageActivity&&onRefresh", null);
        // The list order matches the send order, so each send is handled before the next one
        // starts.
        assertEquals(List.of("hello", "hi", "refresh"), activity.received);

        // After destroy, neither key form delivers anything, so the count stays at the 3 already
        // received.
        controller.pause().stop().destroy();
        send("greeting", "late");
        send("BaseMessageActivity&&onRefresh", null);
        assertEquals(3, activity.received.size());
    }

    @Test
    public void messagesReachAStoppedScreenButNotOneSentBeforeSubscribing() {
        // This message is sent before any subscriber exists. The assertion below expects it not to
        // be replayed when the activity subscribes.
        send("greeting", "early");
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();
        assertEquals(0, activity.received.size());

        // Pausing and stopping do not unsubscribe, so both later messages arrive.
        controller.pause().stop();
        send("greeting", "one");
        send("greeting", "two");
        assertEquals(List.of("one", "two"), activity.received);
    }

    @Test
    public void anObjectThatIsNotAScreenIsSubscribedWhileItsOwnerLives() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        Helper helper = new Helper();
        // Subscribes the helper's annotated methods for as long as the given activity lives.
        new LegoMethodAnnotationHandler().dispatch(helper, controller.get());

        send("playlist", List.of("a"));
        send("Helper&&setList", List.of("b"));
        controller.pause().stop().destroy();
        // Once the owner is destroyed, "c" is no longer delivered, while "a" and "b" remain.
        send("playlist", List.of("c"));
        assertEquals(List.of(List.of("a"), List.of("b")), helper.received);
    }
}
