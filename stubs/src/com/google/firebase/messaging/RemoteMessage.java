// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): string extras become data; "notification.title"/"notification.body" make the notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final String KEY_NOTIFICATION_TITLE = "notification.title";
    public static final String KEY_NOTIFICATION_BODY = "notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) continue;
                if (KEY_NOTIFICATION_TITLE.equals(key)) {
                    title = (String) value;
                } else if (KEY_NOTIFICATION_BODY.equals(key)) {
                    body = (String) value;
                } else {
                    // Every other string extra becomes data; Firebase also drops its reserved
                    // google. and gcm. keys, which this keeps.
                    data.put(key, (String) value);
                }
            }
        }
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
