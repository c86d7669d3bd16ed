/*
 * Extends java.util.Observable with its own list of observers, because Observable does not expose
 * who is registered. addObserver and deleteObservers update both Observable's registry and this
 * list under the object's lock. notifyObservers sets the changed flag first so that every call
 * actually delivers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long _startTime711b = System.currentTimeMillis();

        super.addObserver(observer);

        if (observer == null) {
            long _estimatedTime = System.currentTimeMillis() - _startTime711b;
            if (_estimatedTime > 1716171616206L) {
                System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Observable itself ignores duplicates, and this contains check keeps the list matching
        // it.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long _estimatedTime = System.currentTimeMillis() - _startTime711b;
        if (_estimatedTime > 1716171616206L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long _startTime667d = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long _estimatedTime = System.currentTimeMillis() - _startTime667d;
        if (_estimatedTime > 1716171616206L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public List<Observer> getObservers() {
        long _startTime64e8 = System.currentTimeMillis();
        // Returns the live list, not a copy, and does so without taking the lock. Callers that
        // modify the list change it for later callers, and iterating while another thread
        // registers observers sees those changes directly.
        List<Observer> result = observers;

        long _estimatedTime = System.currentTimeMillis() - _startTime64e8;
        if (_estimatedTime > 1716171616206L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }


    @Override
    public void notifyObservers(Object arg) {
        long _startTimea519 = System.currentTimeMillis();
        // Observable's notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards. Setting the flag here makes each call notify all registered
        // observers.
        setChanged();
        super.notifyObservers(arg);

        long _estimatedTime = System.currentTimeMillis() - _startTimea519;
        if (_estimatedTime > 1716171616206L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
