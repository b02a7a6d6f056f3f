// Stands in for android.arch.lifecycle.LifecycleRegistry (lifecycle runtime 1.1.1, AAR only): holds
// the owner's state and moves every observer through the events up or down to it. When the owner
// is an Activity it follows the activity's own lifecycle callbacks, as the runtime's
// ReportFragment/LifecycleDispatcher does for activities that are LifecycleOwners.
package android.arch.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> mLifecycleOwner;
    private final Map<LifecycleObserver, ObserverWithState> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        mLifecycleOwner = new WeakReference<>(provider);
        if (provider instanceof Activity) {
            ((Activity) provider).registerActivityLifecycleCallbacks(new ActivityEvents());
        }
    }

    public void markState(State state) {
        moveToState(state);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(getStateAfter(event));
    }

    private void moveToState(State next) {
        if (mState == next) {
            return;
        }
        mState = next;
        // A state change made by an observer while events are being dispatched starts a nested
        // sync here at once, whereas the library's registry has guards that hold it back until the
        // running pass ends.
        sync();
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        State initialState = mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        mObservers.put(observer, new ObserverWithState(observer, initialState));
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    private void sync() {
        LifecycleOwner owner = mLifecycleOwner.get();
        if (owner == null) {
            return;
        }
        // A copy, as an observer may remove itself (LiveData does on ON_DESTROY) or add others.
        List<ObserverWithState> observers = new ArrayList<>(mObservers.values());
        // Observers move down as well as up in insertion order here, whereas the library moves
        // them down newest first and up oldest first.
        for (ObserverWithState observer : observers) {
            while (observer.mState.compareTo(mState) != 0 && mObservers.containsValue(observer)) {
                Event event = observer.mState.compareTo(mState) < 0 ? upEvent(observer.mState) : downEvent(observer.mState);
                observer.dispatchEvent(owner, event);
            }
        }
    }

    static State getStateAfter(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return State.STARTED;
            case ON_RESUME:
                return State.RESUMED;
            case ON_DESTROY:
                return State.DESTROYED;
            default:
                throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }

    private static Event downEvent(State state) {
        switch (state) {
            case CREATED:
                return Event.ON_DESTROY;
            case STARTED:
                return Event.ON_STOP;
            case RESUMED:
                return Event.ON_PAUSE;
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    private static Event upEvent(State state) {
        switch (state) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            case STARTED:
                return Event.ON_RESUME;
            default:
                throw new IllegalArgumentException("Unexpected state value " + state);
        }
    }

    private static class ObserverWithState {
        State mState;
        final GenericLifecycleObserver mLifecycleObserver;

        ObserverWithState(LifecycleObserver observer, State initialState) {
            mLifecycleObserver = Lifecycling.getCallback(observer);
            mState = initialState;
        }

        void dispatchEvent(LifecycleOwner owner, Event event) {
            mState = getStateAfter(event);
            mLifecycleObserver.onStateChanged(owner, event);
        }
    }

    private class ActivityEvents implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            handleLifecycleEvent(Event.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            handleLifecycleEvent(Event.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            handleLifecycleEvent(Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            handleLifecycleEvent(Event.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            handleLifecycleEvent(Event.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            handleLifecycleEvent(Event.ON_DESTROY);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
