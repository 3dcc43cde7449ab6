package app.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Something observers can watch: notifyObservers hands this object to each observer's update, in
 * the order they were added.
 */
public abstract class Observable {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyObservers() {
        for (Observer o : observers) {
            o.update(this);
        }
    }

    public abstract static class Observer {
        public abstract void update(Observable observable);
    }
}
