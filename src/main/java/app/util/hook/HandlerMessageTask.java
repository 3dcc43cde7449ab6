/*
 * Observer adapter that reads the current Message from a MessageHolder and passes it to onMessage;
 * registering it on any other Observable fails the cast.
 */
package app.util.hook;

import android.os.Message;

import app.media.Observable;

public abstract class HandlerMessageTask extends Observable.Observer {

    @Override
    public void update(Observable observable) {
        MessageHolder holder = (MessageHolder)observable;
        onMessage(holder.getMessage());
    }

    public abstract void onMessage(Message message);
}
