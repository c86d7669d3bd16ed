// Stand-in for DSBridge (wendu.dsbridge): CompletionHandler, through which a Java method called from the
// page returns its result (complete) or reports progress (setProgressData).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}
