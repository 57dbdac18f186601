/*
 * Keeps one shared set of listener lists and passes app-wide events to them. The add methods skip
 * a listener that is already present, and the remove methods drop it. The onPause, onResume,
 * onStart, onStop, dispatchData and triggerAll methods call each listener of their list in
 * registration order, on the caller's thread. getInstance creates the instance on first use and
 * keeps it in a public static field. Start/stop and trigger listeners have no add method here, so
 * they can only be registered through their public lists.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * App全局状态事件 管理类~~
 *
 */
public class AppEventManager {
    /**
     * Marker interface with no methods, so this class never calls subscribers.
     */
    public interface Subscriber{
    }
    public interface DataListener{
        void onData(Object data);
    }
    public interface TriggerListener{
        void onTrigger();
    }

    public interface StartStopListener{
        void onStart();
        void onStop();
    }

    public interface LifecycleListener{
        void onPause();
        void onResume();
    }

    /**
     * The field is public and not final, so other code can replace it or null it; if it is null,
     * the next getInstance call creates a new instance.
     */
    public static AppEventManager instance;

    /**
     * Only creation is synchronized, so two first callers on different threads still share one
     * instance. The list methods below are not synchronized.
     */
    public static synchronized AppEventManager getInstance(){
        if(instance==null){
            instance = new AppEventManager();
        }
        return instance;
    }

    public List<Object> objects = new ArrayList<>();
    public List<Subscriber> subscribers = new ArrayList<>();
    public List<StartStopListener> startStopListeners = new ArrayList<>();
    public List<DataListener> dataListeners = new ArrayList<>();
    public List<TriggerListener> triggerListeners = new ArrayList<>();
    public List<Object> extras = new ArrayList<>();
    public List<LifecycleListener> lifecycleListeners = new ArrayList<>();

    public void subscribe(Subscriber subscriber){
        // Duplicates are ignored, so a subscriber registered twice is kept once. Equality follows
        // the subscriber's equals.
        if(subscribers.contains(subscriber)) return;
        subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber){
        if(!subscribers.contains(subscriber)) return;
        // Add never stores an equal entry twice, so removing the first equal entry removes the
        // listener completely.
        subscribers.remove(subscriber);
    }

    public void addLifecycleListener(LifecycleListener listener){
        if(lifecycleListeners.contains(listener)) return;
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleListener(LifecycleListener listener){
        if(!lifecycleListeners.contains(listener)) return;
        lifecycleListeners.remove(listener);
    }

    /**
     * A listener that adds or removes a lifecycle listener from inside its callback makes the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    public void onPause() {
        for(LifecycleListener listener: lifecycleListeners){
            listener.onPause();
        }
    }

    public void onResume() {
        for(LifecycleListener listener: lifecycleListeners){
            listener.onResume();
        }
    }

    /**
     * No add method exists for startStopListeners, so only code that writes the public list
     * directly gets these calls.
     */
    public void onStart(){
        for(StartStopListener listener: startStopListeners){
            listener.onStart();
        }
    }

    public void onStop(){
        for(StartStopListener listener: startStopListeners){
            listener.onStop();
        }
    }

    public void addDataListener(DataListener listener){
        if(dataListeners.contains(listener)) return;
        dataListeners.add(listener);
    }
    public void removeDataListener(DataListener listener){
        if(!dataListeners.contains(listener)) return;
        dataListeners.remove(listener);
    }

    /**
     * The same object, null included, goes to every data listener in turn; the first listener that
     * throws stops the rest.
     */
    public void dispatchData(Object data){
        for(DataListener listener: dataListeners){
            listener.onData(data);
        }
    }

    public void triggerAll(){
        for(TriggerListener listener: triggerListeners){
            listener.onTrigger();
        }
    }

}
