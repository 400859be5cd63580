/*
 * Lazily created singleton that sends keyed messages by posting them to the matching LegoEventBus
 * channel, with Object as the channel type.
 */
package com.dallalix.lego.message;

public class LegoMessageManager {

    private static LegoMessageManager nInstance;
    private static final Object nLock = new Object();

    private static LegoMessageManager initInstance() {
        synchronized (nLock) {
            // Checked again under the lock because two threads can both pass the unlocked check in
            // getInstance.
            if (null == nInstance) {
                nInstance = new LegoMessageManager();
                return nInstance;
            } else {
                return nInstance;
            }
        }
    }

    public static LegoMessageManager getInstance() {
        if (null != nInstance) {
            return nInstance;
        }
        return initInstance();
    }

    private LegoMessageManager() {
    }

    public void sendEmptyMessage(String key) {
        // An empty message is a null value posted to the key's channel.
        this.sendMessage(key, null);
    }

    public <T> void sendMessage(String key, T message) {
        LegoEventBus.use(key, Object.class).postValue(message);
    }
}
