/*
 * Observable holding the latest Message; setMessage stores it before notifying, so observers that
 * call getMessage see the new value.
 */
package app.util.hook;

import android.os.Message;

import app.media.Observable;

public class MessageHolder extends Observable {

    public Message message;

    public MessageHolder() {}

    public void setMessage(Message message) {
        this.message = message;
        super.notifyObservers();
    }

    public Message getMessage() {
        return message;
    }
}
