// Stands in for android.arch.lifecycle.Observer (livedata-core 1.1.1, AAR only).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
